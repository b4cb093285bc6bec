package unnamed;

/**
 * 配置初始化任务
 */
public final class ConfigInitTask implements Lambda0 {

    public final SubscriptionPlansViewModel config;
    public final int kind;

    public ConfigInitTask(SubscriptionPlansViewModel config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object invoke() {
        // Kind 0 starts loading in the view model's scope and returns unit at once. Any other kind
        // initializes synchronously.
        switch (this.kind) {
            case 0: {
                SubscriptionPlansViewModel viewModel = this.config;
                CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), null, null, new ActivityLoadLambda(viewModel, null), 3);
                return UnitValue.INSTANCE;
            }
            default: {
                SubscriptionPlansViewModel activity = this.config;
                try {
                    ApiClient client = ApiClient.instance;
                    // Returns null without initializing when no client instance exists.
                    if (client != null) {
                        String baseUrl = client.baseUrl;
                        return ActivityConfigManager.instance.initialize(activity.context, baseUrl);
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.d(e, "ActivityConfigManager 初始化失败");
                }
                return null;
            }
        }
    }
}
