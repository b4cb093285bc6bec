// Cases of ComposableAction.invoke moved verbatim out of ComposableAction.java (not compiled): case 2 and the
// default case are never constructed (only cases 4, 6 and 7 are), and their targets
// CoroutineDispatchers.StyledText and ComposeUiUtils.AgreementText exist nowhere in the tree.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = IdGenerator.mergeFlags(this.flags | 1);

                CoroutineDispatchers.StyledText((String) this.firstArg, (TextStyle) this.secondArg, composer3, i3);
                return UnitValue.INSTANCE;
            // Any caseId above 8 reaches this branch.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int ai4 = IdGenerator.mergeFlags(this.flags | 1);
                ComposeUiUtils.AgreementText(ai4, composer10, (Function2) this.firstArg, (Modifier) this.secondArg);
                return UnitValue.INSTANCE;
