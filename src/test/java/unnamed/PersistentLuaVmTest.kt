package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The persistent Lua VM tells the script's main why its runtime was reset. */
class PersistentLuaVmTest {
    @Test
    fun theFirstRunAfterARecompileGetsScriptRecompiled() {
        val vm = PersistentLuaVm(250_000, "PersistentLuaVmTest", false)
        vm.compileScript("function main(ctx) return { reason = ctx.runtime_reset_reason } end")
        assertEquals("script_recompiled", vm.runMain(mapOf("game" to "掼蛋"), null, null)!!["reason"])
    }
}
