package com.velvitix.pokerrecorder.runtime.preprocess;

import java.util.Map;

import unnamed.FR;
import unnamed.PersistentLuaVm;

final class NativePreprocessLuaRuntime implements PreprocessLuaRuntime {
   /**
    * Each instance holds a single VM, so compile, execute and function calls on this object all
    * share that runtime.
    */
   private final PersistentLuaVm runtime = new PersistentLuaVm(250_000, "PreprocessLuaExecutor", false);

   public NativePreprocessLuaRuntime() {
   }

   @Override
   public boolean compileAndCache(String source) {
      FR.r(source, "source");
      return this.runtime.compileScript(source);
   }

   @Override
   public Map<String, Object> execute(Map<String, ? extends Object> input) {
      FR.r(input, "input");
      // The last two arguments are always passed as null.
      return this.runtime.runMain(input, null, null);
   }

   @Override
   public Object executeFunction(String functionName, Map<String, ? extends Object> input) {
      FR.r(functionName, "functionName");
      FR.r(input, "input");
      return PersistentLuaVm.callGlobal(this.runtime, functionName, input);
   }
}
