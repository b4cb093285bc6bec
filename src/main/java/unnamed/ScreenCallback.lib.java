// R8-merged LIBRARY code moved out of ScreenCallback.java (not compiled): kind 2 of the merged Function1 is
// androidx.navigation NavController.navigate's navigator callback { navigated = true; addEntryToBackStack(node,
// finalArgs, it) } (ol0 = Ref.BooleanRef, cD.a = the default emptyList() of restoredEntries).
            case 2: { // marks the entry as handled and records it
                NavBackStackEntry entry = (NavBackStackEntry) arg;
                ((ol0) this.context).a = true;
                cD empty = cD.a;
                ((AnalyticsEvent2) this.state).record((AnalyticsTarget) this.arg1, (Bundle) this.arg2, entry, empty);
                return Unit.INSTANCE;
            }
