/*
 * Adapts PreprocessLuaRuntime to a single PersistentLuaVm held for the object's lifetime.
 * compileAndCache compiles a script into that VM, execute runs its main entry with an input map,
 * and executeFunction calls a named global. All three methods act on that one shared VM.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import unnamed.PersistentLuaVm;

final class NativePreprocessLuaRuntime implements PreprocessLuaRuntime {
   private final PersistentLuaVm runtime = new PersistentLuaVm(250_000, "PreprocessLuaExecutor", false);

   public NativePreprocessLuaRuntime() {
   }

   @Override
   public boolean compileAndCache(String source) {
      // The null check throws before the VM is touched.
      Intrinsics.checkNotNullParameter(source, "source");
      return this.runtime.compileScript(source);
   }

   @Override
   public Map<String, Object> execute(Map<String, ? extends Object> input) {
      Intrinsics.checkNotNullParameter(input, "input");
      return this.runtime.runMain(input, null, null);
   }

   @Override
   public Object executeFunction(String functionName, Map<String, ? extends Object> input) {
      Intrinsics.checkNotNullParameter(functionName, "functionName");
      Intrinsics.checkNotNullParameter(input, "input");
      return PersistentLuaVm.callGlobal(this.runtime, functionName, input);
   }
}
