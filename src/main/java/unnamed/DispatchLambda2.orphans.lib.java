// App code moved verbatim out of DispatchLambda2.java (not compiled, not library code): cases 0, 2,
// 3, 6, 7, 8, 12, 13, 15, 16, 19 and 20, which nothing in the tree constructs (only branches 1, 11
// and 14 are built), and whose targets (PlayModeViews, AppUpdateManager, DeepLinkHandler, FSRSTime,
// HelpAboutScreen, FeedbackScreen.SelectionList, UpgradeDialogKt, MessageScreenKt, LoginScreen,
// VideoConfigSheet, FSRSTimeKt, AppInstallReceiver) exist nowhere in the tree.
package unnamed;

final class DispatchLambda2Orphans {
	public final Object invoke(Object p1, Object p2) {
		switch (kind) {
            case 0:
                PlayModeViews.PlayModeSelector((PlayMode) this.receiver, (Function1) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 2:
                AppUpdateManager.UpdateContent((Function0) this.receiver, (VersionViewModel) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 3:
                DeepLinkHandler.AuthGate((AuthManager) this.receiver, (Function0) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 6:
                FSRSTime.invoke((TimeInfo) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 7:
                // The argument order differs from the other branches: flags come first, then the
                // composer, the Function1 and the Modifier2.
                HelpAboutScreen.AboutContent(IdGenerator.changedFlags(439), (Composer) p1, (Function1) this.argument, (Modifier) this.receiver);
                return Unit.a;
            case 8:
                FeedbackScreen.SelectionList((MutableListRef) this.receiver, (Collection) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 12:
                UpgradeDialogKt.UpgradeDialog((UpgradeOffer) this.receiver, (Function0) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 13:
                MessageScreenKt.MessageScreen((HasLifecycle) this.receiver, (Function1) this.argument, (Composer) p1, IdGenerator.changedFlags(7));
                return Unit.a;
            case 15:
                LoginScreen.LoginContent((LoginUiState) this.receiver, (ComposableLambda4) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 16:
                VideoConfigSheet.VideoConfigContent((NetworkMonitorService) this.receiver, (Function0) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 19:
                FSRSTimeKt.openFSRSLink((Function0) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
            case 20:
                AppInstallReceiver.loadAppInstallChannels((Function0) this.receiver, (SuspendFunction2) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.a;
		}
	}
}
