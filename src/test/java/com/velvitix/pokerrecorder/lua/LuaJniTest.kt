/*
 * Compiles a Lua chunk that defines main, loads it as bytecode and runs it, then calls main with a
 * table argument to make it raise an error.
 */
package com.velvitix.pokerrecorder.lua

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Lua bridge's error path: a script's runtime error comes back, with its line, through getErrorMessage. */
class LuaJniTest {
    @Test
    fun aScriptErrorReachesGetErrorMessage() {
        val lua = LuaJni.instance
        val state = lua.newState()
        lua.openLibs(state)
        assertEquals(0, lua.loadBytecode(state, lua.compileAndDump("function main(input)\n  error(\"no areas for \" .. input.game)\nend")!!))
        assertEquals(0, lua.pcall(state, 0, 0))
        lua.getGlobal(state, "main")
        lua.newTable(state)
        lua.pushString(state, "跑得快")
        // Index -2 is the table, below the pushed string, so this sets its game field.
        lua.setField(state, -2, "game")
        assertNotEquals(0, lua.pcall(state, 1, 1))
        // ":2:" is the line of the error call inside the chunk.
        assertTrue(lua.getErrorMessage(state)!!.endsWith("]:2: no areas for 跑得快"))
        lua.closeState(state)
    }
}
