/*
 * A two-argument Compose lambda, taking a composer and changed flags, that defers one of three
 * composable calls. Each constructor stores its arguments into the same shared fields and fixes
 * variant at 0, 1 or 2, and invoke casts those fields back to the types that constructor stored.
 * Variants 0 and 2 re-call ExceptionHandler.c or ComposeDispatcher.c with the captured arguments.
 * Variant 1 emits a layout node measured by a ks policy and then composes handle content from the
 * text state.
 */
package unnamed;

public final class DeferredContentLambda extends Lambda implements Function2 {
   /**
    * Selects the invoke branch and is fixed by the constructor used. The other fields hold
    * different arguments per variant, so a field must always be cast to the type its variant's
    * constructor stored.
    */
   public final int variant;
   public final Object $parkCheckbox;
   public final Object $throwable;
   public final Object $manager;
   public final Object $accessor;
   public final boolean $isParkLotFull;
   public final Object $scanner;
   public final Object $window;
   /**
    * In variants 0 and 2 these are the changed flags of the captured call. In variant 1 they are
    * handed to the ks measure policy instead.
    */
   public final int $keyCode;

   public DeferredContentLambda(Rr contentState, Function0 firstAction, S1 option, ModifierCompanion modifier, boolean flag, Function0 secondAction, ComposableLambda4 content, int changed) {
      super(2);
      this.variant = 0;
      this.$parkCheckbox = contentState;
      this.$throwable = firstAction;
      this.$manager = option;
      this.$accessor = modifier;
      this.$isParkLotFull = flag;
      this.$scanner = secondAction;
      this.$window = content;
      this.$keyCode = changed;
   }

   public DeferredContentLambda(ServiceOwner owner, WW textState, boolean enabled, Function1 onChange, TextField field, z90 mapping, hx layoutInput, int changed) {
      super(2);
      this.variant = 1;
      this.$parkCheckbox = owner;
      this.$throwable = textState;
      this.$isParkLotFull = enabled;
      // onChange is cast to Lambda before storing, so this constructor throws ClassCastException
      // for a Function1 that is not a Lambda subclass.
      this.$scanner = (Lambda) onChange;
      this.$manager = field;
      this.$accessor = mapping;
      this.$window = layoutInput;
      this.$keyCode = changed;
   }

   public DeferredContentLambda(xt0 panelState, Modifier2 modifier, boolean flag, CpuFrequencyTable table, ComposeExtra extra, ComposableLambda4 firstContent, ComposableLambda4 secondContent, int changed) {
      super(2);
      this.variant = 2;
      this.$parkCheckbox = panelState;
      this.$throwable = modifier;
      this.$isParkLotFull = flag;
      this.$scanner = table;
      this.$manager = extra;
      this.$window = firstContent;
      this.$accessor = secondContent;
      this.$keyCode = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0 -> {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            // Sets bit 0 of the captured flags before IdGenerator.ai, so captured 4 becomes 5. The
            // incoming changed argument is unboxed but not used in this branch.
            int updatedChanged = IdGenerator.ai(this.$keyCode | 1);
            ComposableLambda4 content = (ComposableLambda4) this.$window;
            S1 option = (S1) this.$manager;
            ModifierCompanion modifier = (ModifierCompanion) this.$accessor;
            boolean flag = this.$isParkLotFull;
            ExceptionHandler.c((Rr) this.$parkCheckbox, (Function0) this.$throwable, option, modifier, flag, (Function0) this.$scanner, content, composer, updatedChanged);
            return Unit.INSTANCE;
         }
         case 1 -> {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // composer.N gets bit 0 of changed and whether the low two bits differ from 2. Changed
            // 3 passes (1, true) and changed 2 passes (0, false). When N returns false, only
            // composer.Q runs.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               WW textState = (WW) this.$throwable;
               // The measure policy receives every captured value except the owner and the enabled
               // flag; $keyCode goes in as its last argument.
               ks measurePolicy = new ks(textState, (Function1) this.$scanner, (TextField) this.$manager, (z90) this.$accessor, (hx) this.$window, this.$keyCode);
               ModifierCompanion companion = ModifierCompanion.b;
               int compoundHash = composer.P;
               CompositionHandle locals = composer.m();
               Modifier2 materialized = Collect.A(composer, companion);
               Constants3.defaults.getClass();
               EmptyContext nodeFactory = ComposeNodeTypes.b;
               // Between composer.Z and composer.p(true), the node comes from nodeFactory when
               // composer.O is true and from composer.aj otherwise. Its measure policy, locals,
               // key hash and materialized modifier are then written in that order through
               // ResultUtils.M.
               composer.Z();
               if (composer.O) {
                  composer.l(nodeFactory);
               } else {
                  composer.aj();
               }

               ResultUtils.M(composer, ComposeNodeTypes.e, measurePolicy);
               ResultUtils.M(composer, ComposeNodeTypes.d, locals);
               EmptyKeyProvider setHash = ComposeNodeTypes.f;
               // The hash is rewritten only when composer.O is true or when FR.i reports that
               // composer.K() differs from compoundHash.
               if (composer.O || !FR.i(composer.K(), compoundHash)) {
                  StringHelper.writeIntAndPair(compoundHash, composer, compoundHash, setHash);
               }

               ResultUtils.M(composer, ComposeNodeTypes.c, materialized);
               composer.p(true);
               YN handleState = textState.a();
               YN none = YN.None;
               boolean enabled = this.$isParkLotFull;
               boolean showHandle;
               // showHandle is true only when the state is not None, textState.c() is non-null,
               // the position's D() is true and enabled is set. c() is called twice: once for the
               // null check and once for the value.
               if (handleState != none && textState.c() != null) {
                  PackedPosition position = textState.c();
                  FR.o(position);
                  showHandle = position.D() && enabled;
               } else {
                  showHandle = false;
               }

               ServiceOwner owner = (ServiceOwner) this.$parkCheckbox;
               // BuiltinSerializers.g always runs with the owner and the computed flag, whatever
               // the branch below chooses.
               BuiltinSerializers.g(owner, showHandle, composer, 0);
               // BuiltinSerializers.f runs only for the Cursor state while enabled. Both paths
               // call composer.V with a distinct key and end with p(false), so each path makes the
               // same sequence of calls.
               if (textState.a() == YN.Cursor && enabled) {
                  composer.V(-7167858);
                  BuiltinSerializers.f(owner, composer, 0);
                  composer.p(false);
               } else {
                  composer.V(-7090978);
                  composer.p(false);
               }
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         default -> {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            // The flag update matches variant 0. The two content lambdas come from $window and
            // then $accessor, the order in which the third constructor stored them.
            int updatedChanged = IdGenerator.ai(this.$keyCode | 1);
            ComposableLambda4 firstContent = (ComposableLambda4) this.$window;
            ComposableLambda4 secondContent = (ComposableLambda4) this.$accessor;
            xt0 panelState = (xt0) this.$parkCheckbox;
            CpuFrequencyTable table = (CpuFrequencyTable) this.$scanner;
            ComposeExtra extra = (ComposeExtra) this.$manager;
            ComposeDispatcher.c(panelState, (Modifier2) this.$throwable, this.$isParkLotFull, table, extra, firstContent, secondContent, composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
