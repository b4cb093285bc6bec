package unnamed;

/**
 * Both kinds clear the flag and launch a coroutine. They differ only in which suspend body runs.
 */
public final class FlagResetTask implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableValue flag;
   public final AuthManager dispatcher;
   public final Function0 block;
   public final MutableValue result;

   public FlagResetTask(CoroutineScope scope, MutableValue flag, AuthManager dispatcher, Function0 block, MutableValue result, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.flag = flag;
      this.dispatcher = dispatcher;
      this.block = block;
      this.result = result;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The flag is cleared before launching, so it is already false when the coroutine
            // starts. The launch returns without waiting for it.
            this.flag.setValue(false);
            SuspendFlagTask task = new SuspendFlagTask(this.dispatcher, this.block, this.result, null);
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
            break;
         default:
            this.flag.setValue(false);
            SuspendFlagAction action = new SuspendFlagAction(this.dispatcher, this.block, this.result, null);
            CoroutineLauncher.launch(this.scope, null, null, action, 3);
      }

      return Unit.INSTANCE;
   }
}
