/*
 * Holds every argument for one render call. When invoked with a composer, it forwards all of them
 * to CoroutineDispatchers.render. The two trailing integers are passed through
 * IdGenerator.adjustFlags first, and the first of them has its lowest bit set before that.
 */
package unnamed;

/**
 * Compose 内容 lambda：用捕获的参数调用 render
 */
public final class ScriptInvoker implements Lambda2 {

    public final String scriptName;
    public final TypedLayoutItem sourceConfig;
    public final TypedLayoutItem targetConfig;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final ScriptListener listener;
    public final CallbackHandler callbackHandler;
    public final ScriptHelper helper;
    public final Lambda1 onSuccess;
    public final Lambda1 onFailure;
    public final ComposableLambda4 vault;
    /**
     * These raw values are stored unchanged, so every invoke recomputes token and stage from the
     * same numbers.
     */
    public final int timeoutA;
    public final int timeoutB;

    public ScriptInvoker(
            String scriptName,
            TypedLayoutItem sourceConfig,
            TypedLayoutItem targetConfig,
            int flagsA,
            int flagsB,
            int flagsC,
            ScriptListener listener,
            CallbackHandler callbackHandler,
            ScriptHelper helper,
            Lambda1 onSuccess,
            Lambda1 onFailure,
            ComposableLambda4 vault,
            int timeoutA,
            int timeoutB
    ) {
        this.scriptName = scriptName;
        this.sourceConfig = sourceConfig;
        this.targetConfig = targetConfig;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.listener = listener;
        this.callbackHandler = callbackHandler;
        this.helper = helper;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.vault = vault;
        this.timeoutA = timeoutA;
        this.timeoutB = timeoutB;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The first argument must be a UiComposer, and it is passed to render as the composer. The
        // second argument is cast to Integer, so any other type throws ClassCastException.
        UiComposer composer = (UiComposer) first;
        ((Integer) second).intValue();
        // OR with 1 sets the low bit before adjustment: a timeoutA of 4 becomes 5, while 5 stays
        // 5.
        int token = IdGenerator.adjustFlags(this.timeoutA | 1);
        int stage = IdGenerator.adjustFlags(this.timeoutB);
        CoroutineDispatchers.render(
                this.scriptName,
                this.sourceConfig,
                this.targetConfig,
                this.flagsA,
                this.flagsB,
                this.flagsC,
                this.listener,
                this.callbackHandler,
                this.helper,
                this.onSuccess,
                this.onFailure,
                this.vault,
                composer,
                token,
                stage
        );
        // invoke always returns UnitValue.INSTANCE; the rendering itself is the useful effect.
        return UnitValue.INSTANCE;
    }
}
