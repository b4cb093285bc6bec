/*
 * A pointer-input handler whose behaviour is fixed by handlerType. Each case casts delegate to the
 * type that case expects and runs a gesture or coroutine block for the given pointer scope. Every
 * branch follows the coroutine convention: it passes COROUTINE_SUSPENDED straight back when the
 * work suspends and otherwise returns Unit, so callers see only those two results.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerInputDispatcher implements PointerInputEventHandler {

    public final int handlerType;
    /**
     * Its type must match handlerType: 0 a GesturePointerNode, 1 a GestureLoopOwner, 2 an
     * ActivityStateMachine, 3 a BufferCursor, 4 a DelegatingLayoutNode, 5 a Scope, anything else a
     * CollectHost. A mismatch throws ClassCastException on invoke.
     */
    public final Object delegate;

    public PointerInputDispatcher(int i, Object obj) {
        this.handlerType = i;
        this.delegate = obj;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.handlerType) {
            case 0:
                GesturePointerNode pointerNode = (GesturePointerNode) this.delegate;
                Object handleResult = pointerNode.handlePointerInput(scope, continuation);
                // The node's own result is dropped unless it is the suspension marker, because
                // this handler always completes with Unit.
                return handleResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? handleResult : Unit.INSTANCE;

            case 1:
                GestureLoopOwner loopOwner = (GestureLoopOwner) this.delegate;
                GestureLoopBlock loopBlock = new GestureLoopBlock(loopOwner, null);
                Object loopResult = Collect.runGestureLoop(scope, loopBlock, continuation);
                return loopResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? loopResult : Unit.INSTANCE;

            case 2:
                // A new cache is made on each invoke and handed to the state, scope and cache
                // callbacks. They work on the same instance within this call, and nothing carries
                // over between calls.
                SizeBoundedCache sharedCache = new SizeBoundedCache();
                ActivityStateMachine stateMachine = (ActivityStateMachine) this.delegate;
                StateCallback stateCallback = new StateCallback(3, stateMachine, sharedCache);
                ScopeCallback scopeCallback = new ScopeCallback(sharedCache, scope, stateMachine, 8);
                StateMachineAction firstAction = new StateMachineAction(stateMachine, 0);
                StateMachineAction secondAction = new StateMachineAction(stateMachine, 1);
                CacheCallback cacheCallback = new CacheCallback(10, sharedCache, stateMachine);
                StateMachineGestureBlock gestureBlock = new StateMachineGestureBlock(stateMachine, scope, stateCallback, scopeCallback, firstAction, secondAction, cacheCallback, null);
                Object coroutineResult = CoroutineScopeUtils.runInScope(gestureBlock, continuation);
                return coroutineResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coroutineResult : Unit.INSTANCE;

            case 3:
                CursorGestureBlock cursorBlock = new CursorGestureBlock(scope, (BufferCursor) this.delegate, null);
                Object cursorResult = CoroutineScopeUtils.runInScope(cursorBlock, continuation);
                return cursorResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? cursorResult : Unit.INSTANCE;

            case 4:
                DelegatingLayoutNode layoutNode = (DelegatingLayoutNode) this.delegate;
                LayoutNodeGestureBlock layoutNodeBlock = new LayoutNodeGestureBlock(layoutNode, null);
                Object layoutNodeResult = Collect.runGestureLoop(scope, layoutNodeBlock, continuation);
                return layoutNodeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? layoutNodeResult : Unit.INSTANCE;

            case 5:
                BlockingAction blockingAction = new BlockingAction(scope, (Scope) this.delegate, null);
                Object runInScopeResult = CoroutineScopeUtils.runInScope(blockingAction, continuation);
                boolean resultEquals = runInScopeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Object result = resultEquals ? runInScopeResult : Unit.INSTANCE;
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;

            default:
                CollectHost collectHost = (CollectHost) this.delegate;
                // enabled is read each time the handler runs; when it is false the collect job is
                // not started and Unit returns at once.
                if (collectHost.enabled) {
                    Object s = CoroutineScopeUtils.runInScope(new ScopedCollectJob(scope, collectHost, null), continuation);
                    if (s == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return s;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
