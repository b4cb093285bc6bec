/*
 * One Function1 class serves several subscription plans screen callbacks, chosen by type and all
 * acting on one SubscriptionPlansViewModel. Type 0 is the resume effect that starts loading and at
 * most one polling job. Types 1 and 3 select a SKU, and 2 and 4 build a SKU's display. Any other
 * type unwraps a result and caches it as the game count. The polling Job lives in the view model's
 * pendingJob and is shared across every resume.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

/**
 * 按 type 分派的订阅计划页面回调
 */
public final class ViewModelActionHandler implements Function1 {
    public ViewModelActionHandler(SubscriptionPlansViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.type) {
            case 0: {
                // 挂载:进入页面时调度后台任务
                LifecycleResumePauseEffectScope ownerRef = (LifecycleResumePauseEffectScope)arg;
                Intrinsics.checkNotNullParameter(ownerRef, "$this$LifecycleResumeEffect");
                final SubscriptionPlansViewModel viewModel = this.viewModel;

                InitialLoadLambda initialLoad = new InitialLoadLambda(viewModel, null);

                // The initial load is launched on every resume, before the polling check, so it
                // runs even when polling is already live.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, initialLoad, 3);

                // While the previous polling job is still active, the disposer is returned at once
                // and neither the refresh nor a second poller starts.
                Job job = viewModel.pendingJob;
                if (job != null) {
                    if (!job.isActive()) {
                        job = null;
                    }

                    // 防止重复进入
                    if (job != null) {
                        return new ResumeEffectDisposer(ownerRef, viewModel, 0);
                    }
                }
                // Reached with pendingJob null or finished; it is cancelled anyway and cleared
                // before the new job replaces it.
                Job previousJob = viewModel.pendingJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }

                viewModel.pendingJob = null;

                // The game count refresh is launched too, but only the polling job is kept, so
                // only it decides whether the next resume skips.
                GameCountRefreshLambda refresh = new GameCountRefreshLambda(viewModel, null);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, refresh, 3);

                PollingLambda polling = new PollingLambda(viewModel, null);
                Job pollingJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, polling, 3);
                viewModel.pendingJob = pollingJob;
                return new ResumeEffectDisposer(ownerRef, viewModel, 0);
            }
            // Types 1 and 3 are the same selection action, and 2 and 4 are the same display
            // builder.
            case 1: {
                ActivitySKU sKU = (ActivitySKU)arg;

                Intrinsics.checkNotNullParameter(sKU, "it");

                this.viewModel.selectSku(sKU);
                return Unit.INSTANCE;
            }
            case 2: {
                ActivitySKU sKU = (ActivitySKU)arg;

                Intrinsics.checkNotNullParameter(sKU, "it");
                SubscriptionPlansViewModel viewModel = this.viewModel;

                return viewModel.buildSkuDisplay(sKU);
            }
            case 3: {
                ActivitySKU sKU = (ActivitySKU)arg;

                Intrinsics.checkNotNullParameter(sKU, "it");

                this.viewModel.selectSku(sKU);
                return Unit.INSTANCE;
            }
            case 4: {
                ActivitySKU sKU = (ActivitySKU)arg;

                Intrinsics.checkNotNullParameter(sKU, "it");
                SubscriptionPlansViewModel viewModel = this.viewModel;

                return viewModel.buildSkuDisplay(sKU);
            }
            default: {
                Object results = ExceptionExtractor.value(arg);
                // A failed result leaves cachedGameCount at its previous value; a successful one
                // must be a Number and is stored as its int value.
                if (ExceptionExtractor.exceptionOrNull(arg) == null) {
                    int humanWins = ((Number)results).intValue();

                    MutableStateFlow gameCountState = this.viewModel.cachedGameCount;
                    Integer boxed = humanWins;

                    gameCountState.getClass();
                    gameCountState.setValue(boxed);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int type;
    public final SubscriptionPlansViewModel viewModel;

}
