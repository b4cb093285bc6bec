// Java interop bridge for androidx.compose.material3.ColorScheme's colours (mangled getters: Color is an inline
// class); each returns the packed colour as the Java call sites keep it (a long).
package unnamed

import androidx.compose.material3.ColorScheme

object ColorSchemes {
    @JvmStatic fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
