/*
 * Holds one process-wide Lua VM and answers whether the whiteboard card is enabled by calling a
 * global function in the loaded script. The answer is cached. Loading a new script through
 * invalidate clears the cache, so the next query asks the VM again.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteboardCardConfig {
    public static final Object LOCK = new Object();
    public static volatile WhiteboardCardConfig instance;
    public volatile Boolean capabilityCache;
    public final PersistentLuaVm vm = new PersistentLuaVm(1000000, "LuaExecutor", true);

    /**
     * Process-wide executor, created once under LOCK.
     */
    public static WhiteboardCardConfig getInstance() {
        WhiteboardCardConfig current = instance;
        if (current == null) {
            synchronized (LOCK) {
                current = instance;
                if (current == null) {
                    current = new WhiteboardCardConfig();
                    instance = current;
                }
            }
        }
        return current;
    }

    public final synchronized boolean invalidate(String script) {
        boolean compiled;
        // The cache is cleared only after a successful compile; a failed compile keeps the old
        // answer.
        compiled = this.vm.compileScript(script);
        if (compiled) {
            this.capabilityCache = null;
        }
        return compiled;
    }

    public final boolean isRunning() {
        PersistentLuaVm persistentLuaVm = this.vm;
        boolean loaded;
        // Reads under the VM's own lock rather than this object's monitor, so it does not wait on
        // the synchronized methods here.
        synchronized (persistentLuaVm.lock) {
            loaded = persistentLuaVm.bytecode != null;
        }
        return loaded;
    }

    public final synchronized boolean isWhiteboardCardEnabled() {
        Object result;
        Boolean bool = this.capabilityCache;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            Object objCallGlobal = PersistentLuaVm.callGlobal(this.vm, "whiteboard_card_capability", MapsKt.emptyMap());
            // Only a returned Boolean.TRUE enables the card; any other value, including null,
            // counts as false. That false result is cached like any other, so it is not retried
            // until invalidate succeeds.
            result = Intrinsics.areEqual(objCallGlobal, Boolean.TRUE);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any failure counts as "capability off"
        if (result instanceof Failure) {
            result = Boolean.FALSE;
        }
        this.capabilityCache = (Boolean) result;
        return ((Boolean) result).booleanValue();
    }
}
