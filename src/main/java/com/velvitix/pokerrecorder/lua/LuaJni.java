/*
 * Declares the JNI entry points of the native Lua bridge library, which is loaded when the class
 * initializes. Every method except compileAndDump takes the long handle returned by newState, so a
 * state must be created first and the same handle passed to each later call up to closeState. The
 * instance field carries no state of its own.
 */
package com.velvitix.pokerrecorder.lua;

public final class LuaJni {
    private LuaJni() {
    }

    public static final LuaJni instance = new LuaJni();

    public native long newState();

    public native void closeState(long L);

    public native void openLibs(long L);

    /**
     * compileAndDump turns source into bytes without needing a state, so a script can be compiled
     * once and its bytes loaded here into any state; the int is the native status code.
     */
    public native int loadBytecode(long L, byte[] bytecode);

    public native int pcall(long L, int nArgs, int nResults);

    public native void pushNil(long L);

    public native void pushBoolean(long L, boolean value);

    public native void pushInteger(long L, long value);

    public native void pushNumber(long L, double value);

    public native void pushString(long L, String value);

    public native void newTable(long L);

    public native void setField(long L, int index, String key);

    public native void getGlobal(long L, String name);

    public native void registerNativeFunctions(long L);

    public native void setInstructionHook(long L, int limit);

    public native int getTop(long L);

    public native void setTop(long L, int index);

    public native void pop(long L, int n);

    public native boolean toBoolean(long L, int index);

    public native double toNumber(long L, int index);

    public native long toInteger(long L, int index);

    public native boolean isInteger(long L, int index);

    public native String toStringAt(long L, int index);

    public native int getType(long L, int index);

    public native int rawLen(long L, int index);

    public native void rawGetI(long L, int index, long i);

    public native void rawSetI(long L, int index, long i);

    public native int next(long L, int index);

    public native String getErrorMessage(long L);

    public native byte[] compileAndDump(String code);

    public native void removeDangerousFunctions(long L);

    static {
        System.loadLibrary("luabridge");
    }
}
