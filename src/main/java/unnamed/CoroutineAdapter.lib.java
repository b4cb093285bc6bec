// Cases of CoroutineAdapter.invoke moved verbatim out of CoroutineAdapter.java (not compiled): kind 1 and
// the default kind are never constructed (only kind 2, from SubscriptionComposables), and their targets
// ColorUtils.renderImage and SectionComposables.DefaultSection exist nowhere in the tree.
            case 1:
                int changedInstance2 = ArgUtils.changedFlags(1);
                ColorUtils.renderImage((ImageConfig) this.realLambda, this.arg1, composer, changedInstance2);
                return Unit.INSTANCE;
            default:
                int changedInstance4 = ArgUtils.changedFlags(49);
                SectionComposables.DefaultSection(this.arg1, (ActionCallback) this.realLambda, composer, changedInstance4);
                return Unit.INSTANCE;
// kind 2 (RemainingTimeText restart), moved with SubscriptionComposables' members to SubscriptionComposables.orphans.lib.java (never reached):
            case 2:
                // Only this branch builds its flags from arg1, with bit 0 forced on. The other
                // branches pass constants, and arg1 there is only a plain argument.
                int changedInstance3 = ArgUtils.changedFlags(this.arg1 | 1);
                SubscriptionComposables.RemainingTimeText((SubscriptionService.RemainingTime) this.realLambda, composer, changedInstance3);
                return Unit.INSTANCE;
