// App code moved verbatim out of BundleLambdaDispatcher.java (not compiled, not library code): the restart lambdas
// of previews (modes 0-2, 8, 18, 19, 22-28), which nothing in the tree constructs; uncalled, and the composables
// they call (DrawablePreview, RecorderPanel, ServiceContent, IntentHeader, ListDivider ...) exist nowhere.
package unnamed;

final class BundleLambdaDispatcherOrphans {
    /**
     * Dispatches on mode to one composable per case. obj is cast to ep, and a non-ep argument
     * throws ClassCastException before anything is drawn. obj2 is never read.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Every case passes IdGenerator.changedFlags(1) as its first argument and returns
                // cF0.a, so the result is the same whichever mode ran.
                DrawableLoader.DrawablePreview(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 1:
                ActivityScreenKt.ActivityScreen(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 2:
                // Mode 2 is the only case that calls into FR; its call takes the same two
                // arguments as the other cases.
                FR.a(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 8:
                RecorderUiUtils.RecorderPanel(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 18:
                CustomerServiceContent.ServiceContent(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 19:
                FontScaling.FontScalingPreview(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 22:
                // Modes 22, 23 and 24 each call a different ActivityIntents method. Modes 26 and
                // 27 likewise share CollectionUtils.
                ActivityIntents.IntentHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 23:
                ActivityIntents.IntentBody(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 24:
                ActivityIntents.IntentFooter(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 25:
                MembershipComponentsKt.MembershipHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 26:
                CollectionUtils.CollectionHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 27:
                CollectionUtils.CollectionFooter(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 28:
                ListComponents.ListDivider(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
        }
    }
}
