/*
 * Keeps one Lua state alive across calls and reuses bytecode compiled from the script text,
 * rebuilding the state only when the script's hash changes or the state has been destroyed.
 * compileScript stores the bytecode and drops the old state. runFunction has ensureVm create the
 * state when needed, pushes a Java map as the single argument, calls a named global and converts
 * the single result back to Java values. Failures are counted by recordFailure, and at the
 * threshold runFunction stops executing at all. runMain and callGlobal hold lock around
 * runFunction, which does not take it itself, and every run leaves its timings in lastRecord.
 */
package unnamed;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.lua.LuaJni;
import com.velvitix.pokerrecorder.lua.LuaNativeAPI;
import com.velvitix.pokerrecorder.service.OcrProcessor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 持久化 Lua VM 管理器
 * 复用 Lua 字节码，避免每次重新编译
 */
public final class PersistentLuaVm {

    public final String tag;
    /**
     * Installed with setInstructionHook when a state is created and again before each call, so
     * each run starts with this hook.
     */
    public final int hookMask;
    public final boolean nativeEnabled;
    /**
     * Monitor taken by compileScript, runMain and callGlobal; runFunction, ensureVm and destroyVm
     * do not lock it themselves.
     */
    public final Object lock;

    /**
     * bytecodeHash is String.hashCode of the source that produced bytecode; compileScript treats
     * an equal hash as an unchanged script.
     */
    public byte[] bytecode = null;
    public int bytecodeHash = 0;
    public String script = null;

    /**
     * Zero means no live state; loadedHash is the bytecodeHash the state was loaded from, so a
     * mismatch makes ensureVm rebuild it.
     */
    public long luaState = 0 /* nullptr */;
    public int loadedHash = 0;
    /**
     * Cleared by destroyVm whenever the state goes away.
     */
    public Boolean lastStatus = null;

    /**
     * Why the state was last reset; a recording run hands it to the script once as
     * runtime_reset_reason and then clears it.
     */
    public String lastReason;
    public String lastFailureReason = null;
    /**
     * Incremented by recordFailure and reset only by a successful run with recordResult set.
     */
    public int failureCount = 0;
    /** Whether the loaded script supports shishou wild cards, as probed by recognition; null until probed on this VM. */
    public Boolean shishouSupported = null;

    /**
     * Replaced after every runFunction call; volatile so a thread reading it sees the newest
     * record.
     */
    public volatile LuaRuntimeExecutionMetrics lastRecord = null;

    private static final int FAILURE_THRESHOLD = 10;

    /**
     * lastReason starts as "vm_bootstrap", so the first recording run tells the script its state
     * is new.
     */
    public PersistentLuaVm(int hookMask, String tag, boolean enableNativeFeatures) {
        this.tag = tag;
        this.hookMask = hookMask;
        nativeEnabled = enableNativeFeatures;
        lastReason = "vm_bootstrap";
        lock = new Object();
    }

    /**
     * Returns true when the script is unchanged or compiled, false if compileAndDump returns null,
     * in which case the previous bytecode and state stay in use.
     */
    public final boolean compileScript(String script) {
        synchronized (lock) {
            int hash = script.hashCode();
            if (hash == bytecodeHash && bytecode != null) {
                AppLogger.INSTANCE.debug(tag + ": 脚本未变更，跳过重新编译");
                return true;
            } else {
                byte[] compiled = LuaJni.instance.compileAndDump(script);
                if (compiled == null) {
                    AppLogger.INSTANCE.error(tag + ": 字节码编译失败");
                    return false;
                } else {
                    bytecode = compiled;
                    bytecodeHash = hash;
                    this.script = script;
                    // The hash alone would make ensureVm rebuild, but destroying here also sets
                    // lastReason so the next main run learns why.
                    destroyVm("script_recompiled");
                    AppLogger.INSTANCE.info(tag + ": 字节码编译成功，大小: " + compiled.length + " bytes");
                    return true;
                }
            }
        }
    }

    /**
     * Returns null on every failure. shouldContainResult demands a table result,
     * destroyOnMissingFunction counts a missing global as a failure and drops the state, and
     * recordResult decides whether failures are counted, success resets the count and the reset
     * reason is passed on. Every exit path ends in recordRun.
     */
    public final Serializable runFunction(
            String functionName,
            Map context,
            Bitmap bitmap,
            OcrProcessor ocrProcessor,
            boolean shouldContainResult,
            boolean destroyOnMissingFunction,
            boolean recordResult) {
        long executionStartTime = System.currentTimeMillis();
        long ensureVmMs = 0;
        long setupMs = 0;
        long pushInputMs = 0;
        long pcallMs = 0;
        long pullOutputMs = 0;
        long cleanupMs = 0;
        boolean vmFresh = false;
        String runtimeResetReason = null;
        String outputType = null;
        boolean success = false;
        String failureStatus = null;

        // Once recordFailure has reached the threshold, nothing runs; the call is only recorded.
        if (failureCount >= FAILURE_THRESHOLD) {
            failureStatus = "disabled_by_failure";
            recordRun(executionStartTime, success, failureStatus, ensureVmMs, setupMs, pushInputMs, pcallMs, pullOutputMs, cleanupMs, vmFresh, runtimeResetReason, outputType);
            return null;
        }

        // Read once so this run uses the same bytecode throughout.
        byte[] currentBytecode = bytecode;
        if (currentBytecode == null) {
            AppLogger.INSTANCE.error(tag + ": 无字节码缓存，跳过执行");
            failureStatus = "missing_bytecode";
            if (recordResult) {
                recordFailure(failureStatus);
            }
            recordRun(executionStartTime, success, failureStatus, ensureVmMs, setupMs, pushInputMs, pcallMs, pullOutputMs, cleanupMs, vmFresh, runtimeResetReason, outputType);
            return null;
        }

        long previousState = luaState;
        // Captured before ensureVm so vmFresh reports whether this run had to build a new state.
        boolean wasVmLoaded = previousState != 0 /* nullptr */ && loadedHash == bytecodeHash;
        long ensureVmStart = System.currentTimeMillis();

        Long stateHandle = ensureVm(currentBytecode);
        if (stateHandle == null) {
            ensureVmMs = System.currentTimeMillis() - ensureVmStart;
            String reason = lastFailureReason;
            failureStatus = reason != null ? reason : "ensure_vm_failed";
            recordRun(executionStartTime, success, failureStatus, ensureVmMs, setupMs, pushInputMs, pcallMs, pullOutputMs, cleanupMs, vmFresh, runtimeResetReason, outputType);
            return null;
        }

        ensureVmMs = System.currentTimeMillis() - ensureVmStart;
        vmFresh = !wasVmLoaded;

        long currentLuaState = stateHandle.longValue();

        // 设置原生函数上下文
        if (nativeEnabled) {
            // These static fields are how native functions reach the frame and OCR; the finally
            // block clears them again.
            LuaNativeAPI.latestBitmap = bitmap;
            LuaNativeAPI.ocrProcessor = ocrProcessor;
        }

        try {
            long setupStart = System.currentTimeMillis();
            LuaJni.instance.setInstructionHook(currentLuaState, hookMask);
            // Empties the stack so leftovers from an earlier run cannot shift the function and
            // argument positions.
            LuaJni.instance.setTop(currentLuaState, 0);
            LuaJni.instance.getGlobal(currentLuaState, functionName);
            int type = LuaJni.instance.getType(currentLuaState, -1);

            // 6 = LUA_TFUNCTION
            if (type == 6) {
                setupMs = System.currentTimeMillis() - setupStart;

                if (recordResult) {
                    // Only recording runs see and consume the reset reason, so callGlobal leaves
                    // it for the next main run.
                    runtimeResetReason = lastReason;
                }

                Map effectiveContext = context;
                if (runtimeResetReason != null) {
                    // The copy keeps the caller's map unchanged; for example {a=1} after a
                    // recompile arrives in Lua as {a=1, runtime_reset_reason="script_recompiled"}.
                    Map augmented = new LinkedHashMap(context);
                    augmented.put("runtime_reset_reason", runtimeResetReason);
                    effectiveContext = augmented;
                }

                long pushInputStart = System.currentTimeMillis();
                pushValue(currentLuaState, effectiveContext);

                if (recordResult) {
                    // Cleared before the call, so the reason is delivered only once even if the
                    // script then fails.
                    lastReason = null;
                }

                pushInputMs = System.currentTimeMillis() - pushInputStart;

                long pcallStart = System.currentTimeMillis();
                // One argument (the context table) and one result; a non-zero code leaves the
                // error message on the stack.
                int result = LuaJni.instance.pcall(currentLuaState, 1, 1);

                if (result != 0) {
                    pcallMs = System.currentTimeMillis() - pcallStart;
                    String error = LuaJni.instance.getErrorMessage(currentLuaState);
                    // Logs the script lines around the line number found in the error.
                    logErrorContext(error);
                    AppLogger.INSTANCE.error(tag + ": " + functionName + "() pcall 失败: " + error);
                    failureStatus = functionName + "_failed";

                    if (recordResult) {
                        recordFailure(failureStatus);
                    }

                    return null;
                } else {
                    pcallMs = System.currentTimeMillis() - pcallStart;

                    long pullOutputStart = System.currentTimeMillis();
                    Serializable output = pullValue(currentLuaState);
                    // An empty or array-like table was read as a list; a caller that needs a table
                    // gets it as a map keyed "1".."n", as readTable keys any other table.
                    if (shouldContainResult && output instanceof List) {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        for (Object item : (List<?>) output) {
                            // Numbering comes from the map's current size, so [x, y] becomes {"1":
                            // x, "2": y}.
                            map.put(String.valueOf(map.size() + 1), item);
                        }
                        output = map;
                    }
                    pullOutputMs = System.currentTimeMillis() - pullOutputStart;

                    String outputClassName = output != null ? output.getClass().getSimpleName() : null;
                    outputType = outputClassName;

                    // Not passed to recordFailure, so a wrong result type leaves failureCount and
                    // the state as they are.
                    if (shouldContainResult && !(output instanceof Map)) {
                        String outputTableType = output != null ? output.getClass().getSimpleName() : null;
                        AppLogger.INSTANCE.error(tag + ": " + functionName + "() 返回值不是 table (实际类型: " + outputTableType + ")");
                        failureStatus = "output_not_table";

                        return null;
                    } else {
                        LuaJni.instance.setTop(currentLuaState, 0);

                        if (recordResult) {
                            // A success ends the run of failures, so only failures without a
                            // success in between reach the threshold.
                            failureCount = 0;
                        }

                        success = true;

                        return output;
                    }
                }
            } else {
                setupMs = System.currentTimeMillis() - setupStart;
                AppLogger.INSTANCE.error(tag + ": 未找到全局 " + functionName + " 函数");
                failureStatus = functionName + "_missing";

                // Only runMain sets this; a state whose script lacks the function is counted as
                // failed and destroyed.
                if (destroyOnMissingFunction) {
                    recordFailure(failureStatus);
                    destroyVm(failureStatus);
                }

                return null;
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e, tag + ": 执行 Lua 时发生 JNI/Kotlin 异常");
            failureStatus = "exception";

            if (recordResult) {
                recordFailure(failureStatus);
                // The state may be left inconsistent after a JNI exception, so a recording run
                // drops it and the next run rebuilds it.
                destroyVm("exception");
            }

            return null;
        } finally {
            long cleanupStart = System.currentTimeMillis();
            try {
                // If destroyVm ran above, luaState is zero and the closed handle must not be
                // touched.
                if (luaState == currentLuaState) {
                    LuaJni.instance.setTop(currentLuaState, 0);
                }
            } catch (Throwable ignored) {
            }

            if (nativeEnabled) {
                LuaNativeAPI.latestBitmap = null;
                LuaNativeAPI.ocrProcessor = null;
            }

            cleanupMs = System.currentTimeMillis() - cleanupStart;
            // Running in finally gives every exit inside the try a metrics record that includes
            // the cleanup time.
            recordRun(executionStartTime, success, failureStatus, ensureVmMs, setupMs, pushInputMs, pcallMs, pullOutputMs, cleanupMs, vmFresh, runtimeResetReason, outputType);
        }
    }

    /**
     * The total is measured here, so it covers everything up to the moment of recording.
     */
    private final void recordRun(
            long executionStartTime,
            boolean success,
            String failureStatus,
            long ensureVmMs,
            long setupMs,
            long pushInputMs,
            long pcallMs,
            long pullOutputMs,
            long cleanupMs,
            boolean vmFresh,
            String runtimeResetReason,
            String outputType) {
        lastRecord = new LuaRuntimeExecutionMetrics(
                success,
                failureStatus,
                System.currentTimeMillis() - executionStartTime,
                ensureVmMs,
                setupMs,
                pushInputMs,
                pcallMs,
                pullOutputMs,
                cleanupMs,
                vmFresh,
                runtimeResetReason,
                outputType);
    }

    /**
     * Runs global main with full failure handling and returns its result only as a map, otherwise
     * null.
     */
    public final Map runMain(Map context, Bitmap bitmap, OcrProcessor ocrProcessor) {
        synchronized (lock) {
            Serializable result = runFunction("main", context, bitmap, ocrProcessor, true, true, true);
            return result instanceof Map ? (Map) result : null;
        }
    }

    /**
     * The name must be a plain Lua identifier such as "get_config"; anything else throws before
     * the lock is taken. No bitmap or OCR is supplied, the result may be of any type, and failures
     * are neither counted nor cause the state to be dropped.
     */
    public static Serializable callGlobal(PersistentLuaVm vm, String functionName, Map context) {
        Pattern pattern = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
        Matcher matcher = pattern.matcher(functionName);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("invalid lua function name: " + functionName);
        }
        synchronized (vm.lock) {
            return vm.runFunction(functionName, context, null, null, false, false, false);
        }
    }

    /**
     * Returns the live handle when it was loaded from the current bytecode. Otherwise it builds a
     * new state: libraries, removal of functions, optional natives, hook, bytecode load, then one
     * run of the chunk. Any failure closes the new state, records a reason in lastFailureReason
     * (which runFunction reports) and returns null.
     */
    public final Long ensureVm(byte[] currentBytecode) {
        long existingState = luaState;
        if (existingState != 0 /* nullptr */ && loadedHash == bytecodeHash) {
            return existingState;
        }

        if (existingState != 0 /* nullptr */) {
            // Closes a state loaded from older bytecode before it is replaced.
            destroyVm("reload_vm");
        }

        long newState = LuaJni.instance.newState();
        if (newState == 0 /* nullptr */) {
            AppLogger.INSTANCE.error(tag + ": 无法创建 Lua state");
            recordFailure("create_state_failed");
            return null;
        }

        try {
            LuaJni.instance.openLibs(newState);
            LuaJni.instance.removeDangerousFunctions(newState);

            if (nativeEnabled) {
                LuaJni.instance.registerNativeFunctions(newState);
            }

            LuaJni.instance.setInstructionHook(newState, hookMask);

            int loadResult = LuaJni.instance.loadBytecode(newState, currentBytecode);
            if (loadResult != 0) {
                String error = LuaJni.instance.getErrorMessage(newState);
                AppLogger.INSTANCE.error(tag + ": 加载字节码失败: " + error);
                LuaJni.instance.closeState(newState);
                recordFailure("load_bytecode_failed");
                return null;
            }

            // Running the main chunk once with no arguments and no results defines the globals
            // that runFunction later looks up by name.
            int pcallResult = LuaJni.instance.pcall(newState, 0, 0);
            if (pcallResult != 0) {
                String error = LuaJni.instance.getErrorMessage(newState);
                logErrorContext(error);
                AppLogger.INSTANCE.error(tag + ": 脚本初始化失败: " + error);
                LuaJni.instance.closeState(newState);
                recordFailure("init_failed");
                return null;
            }

            LuaJni.instance.setTop(newState, 0);

            // Stored only after full setup, so a state that failed to initialise is never kept or
            // reused.
            luaState = newState;
            loadedHash = bytecodeHash;
            AppLogger.INSTANCE.info(tag + ": 持久 Lua VM 已就绪");
            return newState;
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e, tag + ": 初始化持久 Lua VM 失败");
            try {
                LuaJni.instance.closeState(newState);
            } catch (Throwable ignored) {
            }
            recordFailure("init_exception");
            return null;
        }
    }

    /**
     * Clears the handle and loadedHash even when closing throws, so the next run always builds a
     * fresh state.
     */
    public final void destroyVm(String reason) {
        lastReason = reason;
        lastStatus = null;
        // The probe's edits live in the Lua state, so a new state is probed again.
        shishouSupported = null;

        long existingState = luaState;
        if (existingState == 0 /* nullptr */) {
            // With no state there is nothing to close; zeroing loadedHash keeps it from matching
            // bytecodeHash.
            loadedHash = 0;
            return;
        }

        try {
            LuaJni.instance.setTop(existingState, 0);
            LuaJni.instance.closeState(existingState);
            AppLogger.INSTANCE.info(tag + ": 持久 Lua VM 已销毁，reason=" + reason);
        } catch (Throwable e) {
            AppLogger.INSTANCE.warnException(e, tag + ": 销毁持久 Lua VM 失败，reason=" + reason);
        }

        luaState = 0 /* nullptr */;
        loadedHash = 0;
    }

    /**
     * Example: the tenth failure raises failureCount to 10, destroys the state and from then on
     * runFunction returns null at once.
     */
    public final void recordFailure(String status) {
        lastFailureReason = status;
        failureCount++;
        if (failureCount >= FAILURE_THRESHOLD) {
            AppLogger.INSTANCE.warn(tag + ": 连续失败达到阈值，禁用 Lua 引擎，reason=" + status);
            destroyVm("failure_threshold");
        }
    }

    public final void logErrorContext(String errorMessage) {
        String scriptContent = script;
        if (scriptContent == null) return;

        Pattern pattern = Pattern.compile("]:(\\d+):");
        Matcher matcher = pattern.matcher(errorMessage);
        if (matcher.find()) {
            String lineStr = matcher.group(1);
            if (lineStr != null) {
                Integer lineNumber;
                try {
                    lineNumber = Integer.valueOf(lineStr);
                } catch (NumberFormatException e) {
                    lineNumber = null;
                }
                if (lineNumber != null) {
                    int line = lineNumber.intValue();
                    // 按 \r\n、\n、\r 分行，保留末尾空行
                    List<String> lines = Arrays.asList(scriptContent.split("\r\n|\n|\r", -1));
                    if (line >= 1 && line <= lines.size()) {
                        int startLine = Math.max(1, line - 3);
                        int endLine = Math.min(lines.size(), line + 3);

                        StringBuilder context = new StringBuilder();
                        for (int index = startLine; index <= endLine; index++) {
                            if (index > startLine) {
                                context.append("\n");
                            }
                            String marker = index == line ? ">>> " : "    ";
                            context.append(marker).append(index).append(": ").append(lines.get(index - 1));
                        }

                        AppLogger.INSTANCE.error(tag + ": Lua 报错上下文:\n" + context);
                    }
                }
            }
        }
    }

    /**
     * These match Lua's type tags for boolean, number, string and table as returned by getType.
     */
    private static final int TYPE_BOOLEAN = 1;
    private static final int TYPE_NUMBER = 3;
    private static final int TYPE_STRING = 4;
    private static final int TYPE_TABLE = 5;

    /** Pushes value onto the stack of L: maps and lists become tables. */
    private static void pushValue(long L, Object value) {
        LuaJni lua = LuaJni.instance;
        if (value == null) {
            lua.pushNil(L);
        } else if (value instanceof Boolean) {
            lua.pushBoolean(L, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            // Integral boxed types become Lua integers, other Numbers become floats.
            lua.pushInteger(L, ((Number) value).longValue());
        } else if (value instanceof Number) {
            lua.pushNumber(L, ((Number) value).doubleValue());
        } else if (value instanceof Map) {
            lua.newTable(L);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // The value is pushed first; setField with -2 stores it into the table below it
                // and pops it, and keys are always strings, so a key 1 becomes field "1".
                pushValue(L, entry.getValue());
                lua.setField(L, -2, String.valueOf(entry.getKey()));
            }
        } else if (value instanceof Iterable) {
            lua.newTable(L);
            long index = 1;
            for (Object item : (Iterable<?>) value) {
                pushValue(L, item);
                // Elements go to indexes 1, 2, 3 and so on, so Lua sees the list as a sequence.
                lua.rawSetI(L, -2, index++);
            }
        } else if (value instanceof Object[]) {
            // Arrays are copied into a list and pushed through the Iterable branch.
            List<Object> items = new ArrayList<>();
            for (Object item : (Object[]) value) {
                items.add(item);
            }
            pushValue(L, items);
        } else {
            // Any other object reaches Lua as its toString text.
            lua.pushString(L, value.toString());
        }
    }

    /**
     * Pops the value on top of the stack of L; a table with keys 1..n becomes a list, any other
     * table a map, and nil or a function null.
     */
    private static Serializable pullValue(long L) {
        Serializable value = readValue(L, -1);
        // Popping the value keeps the stack balanced after pcall has left one result.
        LuaJni.instance.pop(L, 1);
        return value;
    }

    /**
     * Reads without popping; any type besides these four, including nil and functions, gives null.
     */
    private static Serializable readValue(long L, int index) {
        LuaJni lua = LuaJni.instance;
        switch (lua.getType(L, index)) {
            case TYPE_BOOLEAN:
                return lua.toBoolean(L, index);
            case TYPE_NUMBER:
                // Lua numbers with an integer subtype stay integral; the rest are read as floats.
                if (lua.isInteger(L, index)) {
                    return lua.toInteger(L, index);
                }
                return lua.toNumber(L, index);
            case TYPE_STRING:
                return lua.toStringAt(L, index);
            case TYPE_TABLE:
                return readTable(L, index);
            default:
                return null;
        }
    }

    private static Serializable readTable(long L, int index) {
        LuaJni lua = LuaJni.instance;
        // Turns a relative index into an absolute one, because pushNil and next move the top; with
        // top 3, index -1 becomes 3.
        int table = index < 0 ? lua.getTop(L) + index + 1 : index;
        LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
        boolean sequence = true;
        // Traversal starts from a nil key; next pushes key and value, and popping only the value
        // leaves the key for the next step.
        lua.pushNil(L);
        while (lua.next(L, table) != 0) {
            Object key;
            // Only integer keys keep the sequence flag; string and other keys clear it and are
            // read as text.
            if (lua.getType(L, -2) == TYPE_NUMBER && lua.isInteger(L, -2)) {
                key = lua.toInteger(L, -2);
            } else {
                key = lua.toStringAt(L, -2);
                sequence = false;
            }
            // A nested table is at -1 and is read by the same recursion before the value is
            // popped.
            entries.put(key, readValue(L, -1));
            lua.pop(L, 1);
        }
        if (sequence) {
            ArrayList<Object> list = new ArrayList<>();
            // The keys must be exactly 1 to n; for {[1]=a, [3]=b} the size is 2, key 2 is missing,
            // and the table becomes the map {"1": a, "3": b}.
            for (long i = 1; i <= entries.size(); i++) {
                if (!entries.containsKey(i)) {
                    sequence = false;
                    break;
                }
                list.add(entries.get(i));
            }
            if (sequence) {
                return list;
            }
        }
        // Every key is turned into a string, so integer and text keys share one key space in the
        // returned map.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return map;
    }
}
