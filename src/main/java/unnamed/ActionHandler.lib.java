// Library code moved verbatim out of ActionHandler.java (not compiled): R8 had merged these library
// lambdas into the app's ActionHandler; the real libraries are built instead. Case 7 is navigation-compose's
// DialogHost DisposableEffect (add the entry; DisposableAction kind 2 completes its transition), case 10 is
// lifecycle-runtime-compose's LifecycleStartEffect/ResumeEffect observer effect, and the default case is
// coil-compose's AsyncImagePainter state transform (placeholder/error/fallback painters).
package unnamed;

final class ActionHandlerLib {
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 7: {
                ObserverSource $this$DisposableBox = (ObserverSource) obj;
                ComposableInfo composable = (ComposableInfo) this.capturedViewModel;
                MutableListRef listRef = (MutableListRef) this.capturedContext;
                // The entry is added on composition; the returned DisposableAction receives the
                // same list and entry.
                listRef.add(composable);
                return new DisposableAction((Owner) this.capturedPopupState, composable, listRef, 2);
            }

            case 10: {
                ObserverSource $this$DisposableBox = (ObserverSource) obj;
                // One flag instance is shared by the observer and the returned DisposableAction.
                BooleanRef2 isBackground = new BooleanRef2(0);
                BackgroundObserver observer = new BackgroundObserver((LifecycleOwnerRef) this.capturedViewModel, isBackground, (Function1) this.capturedPopupState, 0);
                HasLifecycle owner = (HasLifecycle) this.capturedContext;
                // The observer is registered on entry; the returned DisposableAction holds the
                // owner, the observer and the flag.
                owner.getLifecycle().addObserver(observer);
                return new DisposableAction(owner, observer, isBackground);
            }

            default: {
                // Reached for any kind outside 0 to 11; holders other than FrameTypeA and
                // ErrorState are returned unchanged.
                DataHolder holder = (DataHolder) obj;
                if (holder instanceof FrameTypeA) {
                    Transformer mapper = (Transformer) this.capturedContext;
                    FrameTypeA obj2 = (FrameTypeA) holder;
                    // A non-null mapper yields a new FrameTypeA built from the mapper alone; with
                    // a null mapper the original is returned.
                    holder = mapper != null ? new FrameTypeA(mapper) : obj2;
                } else if (holder instanceof ErrorState) {
                    ErrorState obj3 = (ErrorState) holder;
                    holder = obj3;
                    // The mapper is picked by source: capturedViewModel for DirectSource results,
                    // capturedPopupState otherwise; a null mapper keeps the original state.
                    if (obj3.result.source instanceof DirectSource) {
                        Transformer mapper2 = (Transformer) this.capturedViewModel;
                        if (mapper2 != null) {
                            holder = new ErrorState(mapper2, obj3.result);
                        }
                    } else {
                        Transformer mapper3 = (Transformer) this.capturedPopupState;
                        if (mapper3 != null) {
                            holder = new ErrorState(mapper3, obj3.result);
                        }
                    }
                }
                return holder;
            }
        }
    }
}
