/*
 * Packs two deferred actions into one Function0, chosen by the kind value. Kind 0 starts activity
 * loading in the view model's coroutine scope and returns Unit. Any other kind asks
 * ActivityConfigManager for an instance built from the view model's context and the shared API
 * client's activity repository.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 配置初始化任务
 */
public final class ConfigInitTask implements Function0<Object> {

    public final SubscriptionPlansViewModel config;
    public final int kind;

    public ConfigInitTask(SubscriptionPlansViewModel config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                SubscriptionPlansViewModel viewModel = this.config;
                // The launch does not wait: invoke returns Unit at once, and the coroutine ends
                // when the view model's scope is cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadLambda(viewModel));
                return Unit.INSTANCE;
            }
            default: {
                SubscriptionPlansViewModel activity = this.config;
                try {
                    ApiClient client = ApiClient.instance;
                    // When there is no shared client, this falls through to the null return
                    // without throwing.
                    if (client != null) {
                        return ActivityConfigManager.Companion.getInstance(activity.context, client.getActivityRepository());
                    }
                } catch (Exception e) {
                    // Exceptions are logged, and the caller just gets null.
                    AppLogger.INSTANCE.d(e, "ActivityConfigManager 初始化失败");
                }
                return null;
            }
        }
    }
}
