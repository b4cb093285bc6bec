// Library code (navigation back-stack lifecycle, a Compose tracker) and a leftover TaskManager
// callback that R8 merged into StateChangeObserver.onStateChanged(); moved here verbatim, not compiled.

            case 2:
                dX targetState = event.a();
                L60 controller = (L60) obj;
                // The target state is recorded even when controller.c is null; entries are updated
                // only when it is set.
                controller.q = targetState;
                if (controller.c != null) {
                    // Loops over the ArrayList returned by CollectionUtils2.F0 rather than over
                    // controller.f directly.
                    ArrayList entries = CollectionUtils2.F0(controller.f);
                    int size = entries.size();
                    while (i < size) {
                        Object item = entries.get(i);
                        i++;
                        ComposableInfo composableInfo = (ComposableInfo) item;
                        composableInfo.getClass();
                        D60 holder = composableInfo.h;
                        holder.getClass();
                        dX entryState = event.a();
                        ComposableInfo composableInfo2 = holder.a;
                        composableInfo2.getClass();
                        // Both the entry's info and the holder receive the new state before
                        // holder.b() runs.
                        composableInfo2.d = entryState;
                        holder.d = event.a();
                        holder.b();
                    }
                    return;
                }
                return;
            case 4:
                fo0 tracker = (fo0) obj;
                // tracker.h is true between ON_START and ON_STOP; every other event leaves it
                // unchanged.
                if (event == LifecycleState.ON_START) {
                    tracker.h = true;
                    return;
                } else {
                    if (event == LifecycleState.ON_STOP) {
                        tracker.h = false;
                        return;
                    }
                    return;
                }
            default:
                TaskManager.i((TaskManager) obj, owner, event);
                return;
        }
