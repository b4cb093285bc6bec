package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The persistent Lua VM tells the script's main why its runtime was reset, and hands back the table main returns. */
class PersistentLuaVmTest {
    @Test
    fun theFirstRunAfterARecompileGetsScriptRecompiled() {
        val vm = PersistentLuaVm(250_000, "PersistentLuaVmTest", false)
        vm.compileScript("function main(ctx) return { reason = ctx.runtime_reset_reason } end")
        assertEquals("script_recompiled", vm.runMain(mapOf("game" to "掼蛋"), null, null)!!["reason"])
    }

    @Test
    fun anEmptyOrArrayLikeTableFromMainIsATable() {
        val vm = PersistentLuaVm(250_000, "PersistentLuaVmTest", false)
        vm.compileScript("function main(ctx) if ctx.game == '' then return {} end return { ctx.game } end")
        assertEquals(emptyMap<String, Any?>(), vm.runMain(mapOf("game" to ""), null, null))
        assertEquals(mapOf("1" to "掼蛋"), vm.runMain(mapOf("game" to "掼蛋"), null, null))
    }
}
