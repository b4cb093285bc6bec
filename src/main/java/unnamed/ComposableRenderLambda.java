/*
 * Two-argument callback that stores every argument of the owner's render call and replays that
 * call with whatever composer it is given, so the same render can run again later. Only the
 * composer argument is used. The change flags passed to render are derived from the stored flags
 * rather than from the second argument.
 */
package unnamed;

public final class ComposableRenderLambda extends ArityLambda implements JL {
   public final RenderOwner owner;
   public final String name;
   public final JL callback;
   public final boolean flagE;
   public final boolean flagF;
   public final GammaTransform transform;
   public final ComposeExtra extra;
   public final boolean flagI;
   public final ComposableLambda4 firstContent;
   public final ComposableLambda4 secondContent;
   public final ComposableLambda4 thirdContent;
   public final RenderState state;
   public final bc0 padding;
   public final ComposableLambda4 fourthContent;
   public final int flags;

   public ComposableRenderLambda(RenderOwner owner, String name, JL callback, boolean flagE, boolean flagF, GammaTransform transform, ComposeExtra extra, boolean flagI, ComposableLambda4 firstContent, ComposableLambda4 secondContent, ComposableLambda4 thirdContent, RenderState state, bc0 padding, ComposableLambda4 fourthContent, int flags) {

      // Arity 2 matches invoke's two parameters, the composer and the boxed changed value.
      super(2);
      this.owner = owner;
      this.name = name;
      this.callback = callback;
      this.flagE = flagE;
      this.flagF = flagF;
      this.transform = transform;
      this.extra = extra;
      this.flagI = flagI;
      this.firstContent = firstContent;
      this.secondContent = secondContent;
      this.thirdContent = thirdContent;
      this.state = state;
      this.padding = padding;
      this.fourthContent = fourthContent;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      ep composer = (ep) composerArg;
      ((Number) changedArg).intValue();
      // Bit 0 is forced on before the flags are transformed; for example, stored flags 6 become 7
      // before IdGenerator.changedFlags is applied.
      int changed = IdGenerator.changedFlags(this.flags | 1);
      this.owner.render(this.name, this.callback, this.flagE, this.flagF, this.transform, this.extra, this.flagI, this.firstContent, this.secondContent, this.thirdContent, this.state, this.padding, this.fourthContent, composer, changed);
      // The render call's outcome is not returned; the callback always returns the shared cF0.a
      // value.
      return cF0.a;
   }
}
