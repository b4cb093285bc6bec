/*
 * Contract for a script runtime that runs named functions or whole input maps, and compiles and
 * caches source.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import java.util.Map;

public interface PreprocessLuaRuntime {
    public Object executeFunction(String functionName, Map<String, ? extends Object> arguments);

    public Map<String, Object> execute(Map<String, ? extends Object> input);

    public boolean compileAndCache(String source);
}
