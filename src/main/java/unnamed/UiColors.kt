package unnamed

/** ARGB colours of the one-click login page, from the app's dark palette (AppColors). */
object UiColors {
    @JvmField val primaryColor: Int = 0xFF141414.toInt()
    @JvmField val secondaryColor: Int = 0xFFA6A6A6.toInt()
    @JvmField val textColor: Int = 0xFFFFFFFF.toInt()
    @JvmField val accentColor: Int = 0xFFFFB800.toInt()
}
