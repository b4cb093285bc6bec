package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan;
import com.velvitix.pokerrecorder.service.GameService;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Each piece of screen state lives in a ConfigState and is exposed through a read-only
 * ParserWrapper. When SubscriptionService is present, products are mirrored from it. Otherwise
 * they are loaded directly.
 */
@HiltViewModel
public final class SubscriptionViewModel extends ViewModelInstance {
    public final Context context;
    public final SubscriptionRepository subscriptionRepository;
    public final GameService gameService;
    public final SubscriptionService subscriptionService;


    public final ConfigState productsState;
    public final ParserWrapper productsFlow;

    public final ConfigState loadingState;
    public final ParserWrapper loadingFlow;

    public final ConfigState selectedProductState;
    public final ParserWrapper selectedProductFlow;

    public final ConfigState selectedPlanState;
    public final ParserWrapper selectedPlanFlow;

    public final ConfigState tierState;
    public final ParserWrapper tierFlow;

    public final ConfigState playerCountState;
    public final ParserWrapper playerCountFlow;

    public int playerCount;

    public LaunchedJob gameTimer;
    public final long retryDelayMs;

    public final ConfigState purchaseState;
    public final ParserWrapper purchaseFlow;

    public final ConfigState defaultTierState;
    public final ParserWrapper defaultTierFlow;

    public final List<FeatureItem> features = CoroutineLauncher.listOf(new FeatureItem[]{
            new FeatureItem(R.drawable.spade, "亿级数据训练，AI 识别准确率＞99%"),
            new FeatureItem(R.drawable.heart, "支持扑克游戏玩法＞300 款（持续更新中）"),
            new FeatureItem(R.drawable.club, "支持 2·3·4·5·6 人游戏，无限场次使用"),
            new FeatureItem(R.drawable.diamond, "7*12 专属客服，随时解决使用问题")
    });

    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository, GameService gameService, Context context) {
        Checks.requireParameter(subscriptionRepository, "subscriptionRepository");
        Checks.requireParameter(gameService, "gameService");
        Checks.requireParameter(context, "context");
        super();
        this.subscriptionRepository = subscriptionRepository;
        this.gameService = gameService;
        this.context = context;

        // 尝试获取SubscriptionService单例（optional）
        this.subscriptionService = SubscriptionService.Companion.getInstanceIfInitialized();

        this.productsState = CoroutineLauncher.stateFlowOf(EmptyItems.INSTANCE);
        this.productsFlow = new ParserWrapper(this.productsState);

        this.loadingState = CoroutineLauncher.stateFlowOf(false);
        this.loadingFlow = new ParserWrapper(this.loadingState);

        this.selectedProductState = CoroutineLauncher.stateFlowOf(null);
        this.selectedProductFlow = new ParserWrapper(this.selectedProductState);

        this.selectedPlanState = CoroutineLauncher.stateFlowOf(null);
        this.selectedPlanFlow = new ParserWrapper(this.selectedPlanState);

        this.tierState = CoroutineLauncher.stateFlowOf(SubscriptionTier.NONE);
        this.tierFlow = new ParserWrapper(this.tierState);

        // Seeded from the game service's cached count.
        this.playerCountState = CoroutineLauncher.stateFlowOf(Integer.valueOf(gameService.getCachedGameCount()));
        this.playerCountFlow = new ParserWrapper(this.playerCountState);

        this.retryDelayMs = 1000L;

        this.purchaseState = CoroutineLauncher.stateFlowOf(null);
        this.purchaseFlow = new ParserWrapper(this.purchaseState);

        this.defaultTierState = CoroutineLauncher.stateFlowOf(null);
        this.defaultTierFlow = new ParserWrapper(this.defaultTierState);

        // Read once here. selectDefaultProduct uses this snapshot for its four-or-more-players
        // rule.
        this.playerCount = ((Number) PokerGameState.Companion.getInstance(context).getPlayerCount().getValue()).intValue();

        // 初始化逻辑：优先使用预加载数据
        if (this.subscriptionService != null) {
            List<SubscriptionProduct> cachedProducts = this.subscriptionService.getProducts_2();
            // Cached products are published at once and loading is cleared. A default is picked
            // only when nothing is selected yet.
            if (!cachedProducts.isEmpty()) {
                this.productsState.setState(cachedProducts);
                this.loadingState.replaceState(null, false);
                this.selectedProductState.setState(null);

                if (this.purchaseState.getValue() == null) {
                    selectDefaultProduct();
                }
                AppLogger.INSTANCE.log("✅ [SubscriptionViewModel] 从SubscriptionService获取预加载产品: " + cachedProducts.size() + " 个");
            } else if (!((Boolean) this.subscriptionService.isProductsReady().getValue()).booleanValue() && ((Boolean) this.subscriptionService.isProductsLoading().getValue()).booleanValue()) {
                this.loadingState.replaceState(null, true);
                AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] SubscriptionService正在预加载产品，等待中...");
            } else {
                AppLogger.INSTANCE.warn("⚠️ [SubscriptionViewModel] SubscriptionService无预加载数据，回退到直接API调用");
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new LoadProductsLambda(this, null), 3);
            }
        } else {
            AppLogger.INSTANCE.warn("⚠️ [SubscriptionViewModel] SubscriptionService无预加载数据，回退到直接API调用");
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new LoadProductsLambda(this, null), 3);
        }

        // This launch runs whether or not the service exists.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new SubscriptionLoadLambda(this, null), 3);

        // These collectors keep this ViewModel in step with later service updates. They exist only
        // when the service was already initialized.
        if (this.subscriptionService != null) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ServiceProductsCollector(this.subscriptionService, this, null), 3);
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ServiceReadyCollector(this.subscriptionService, this, null), 3);
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ServiceLoadingCollector(this.subscriptionService, this, null), 3);
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ServiceStateCollector(this.subscriptionService, this, null), 3);
        }

        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new SubscriptionCollector(this, null), 3);
    }

    /**
     * The type is matched case-insensitively: any type containing "svip" maps to SVIP, everything
     * else to VIP. Integer division drops the fraction of the full price, while the daily price
     * keeps it. For example, price 29900 with duration 30 gives 29 and "%.2f" of 0.9967, i.e.
     * "1.00". A duration of 0 yields an infinite or NaN daily price rather than an exception.
     */
    public static final SubscriptionProduct toSubscriptionProduct(SubscriptionViewModel subscriptionViewModel, VIPPlan vIPPlan) {
        subscriptionViewModel.getClass();
        String lowerCase = vIPPlan.getType().toLowerCase(Locale.ROOT);
        Checks.requireValue(lowerCase, "toLowerCase(...)");

        return new SubscriptionProduct(
                vIPPlan.getPlanCode(),
                vIPPlan.getName(),
                HttpStatusFormatter.withPrefix(vIPPlan.getPrice() / 1000, "¥"),
                "每天¥" + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((vIPPlan.getPrice() / 1000.0) / vIPPlan.getDuration())}, 1)),
                vIPPlan.getDefaultSelected(),
                vIPPlan.getPriority(),
                vIPPlan.getFeatures(),
                StringUtils.contains(lowerCase, "svip", false) ? SubscriptionProduct.VIPType.SVIP : SubscriptionProduct.VIPType.VIP,
                vIPPlan.getDescription(),
                vIPPlan.getDuration(),
                vIPPlan.getUiConfig()
        );
    }

    /**
     * The search order is: exact preset type and duration, then any product of the preset type,
     * then the 90-day SVIP for four or more players, then the highest-sorted recommended product.
     * If none is found, the selection is left unchanged. An empty list also returns without
     * changes.
     */
    public final void selectDefaultProduct() {
        SubscriptionProduct subscriptionProduct;
        List value = (List) this.productsState.getValue();
        if (value.isEmpty()) {
            return;
        }
        ConfigState configState = this.purchaseState;
        SubscriptionProduct subscriptionProduct3 = (SubscriptionProduct) configState.getValue();
        ProductType planOption = (ProductType) this.defaultTierState.getValue();
        int i = this.playerCount;
        // -1 means no preset is stored. Values 1-4 select a type and duration pair, and any other
        // value throws.
        int i2 = planOption == null ? -1 : PlanOptionWhenMappings.$SwitchMap$unnamed$ProductType[planOption.ordinal()];
        if (i2 == -1) {
            subscriptionProduct = null;
        } else {
            // Exact match on type and duration for the preset plan
            SubscriptionProduct.VIPType wantedType;
            int wantedDuration;
            if (i2 == 1) {
                wantedType = SubscriptionProduct.VIPType.SVIP;
                wantedDuration = 90;
            } else if (i2 == 2) {
                wantedType = SubscriptionProduct.VIPType.VIP;
                wantedDuration = 90;
            } else if (i2 == 3) {
                wantedType = SubscriptionProduct.VIPType.SVIP;
                wantedDuration = 30;
            } else if (i2 == 4) {
                wantedType = SubscriptionProduct.VIPType.VIP;
                wantedDuration = 30;
            } else {
                throw new NoMatchingBranchException(0);
            }
            subscriptionProduct = null;
            // The first match in list order wins.
            for (Object obj : value) {
                SubscriptionProduct candidate = (SubscriptionProduct) obj;
                if (candidate.getType() == wantedType && candidate.getDuration() == wantedDuration) {
                    subscriptionProduct = candidate;
                    break;
                }
            }
        }
        if (subscriptionProduct == null) {
            // Fall back to any product of the preset's type
            int i3 = planOption == null ? -1 : PlanOptionWhenMappings.$SwitchMap$unnamed$ProductType[planOption.ordinal()];
            SubscriptionProduct.VIPType fallbackType = null;
            if (i3 == 1 || i3 == 3) {
                fallbackType = SubscriptionProduct.VIPType.SVIP;
            } else if (i3 == 2 || i3 == 4) {
                fallbackType = SubscriptionProduct.VIPType.VIP;
            }
            if (fallbackType != null) {
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((SubscriptionProduct) next).getType() == fallbackType) {
                        subscriptionProduct = (SubscriptionProduct) next;
                        break;
                    }
                }
            }
            // Larger tables default to the 90-day SVIP plan
            if (subscriptionProduct == null && i >= 4) {
                Iterator it3 = value.iterator();
                while (it3.hasNext()) {
                    SubscriptionProduct subscriptionProduct4 = (SubscriptionProduct) it3.next();
                    if (subscriptionProduct4.getType() == SubscriptionProduct.VIPType.SVIP && subscriptionProduct4.getDuration() == 90) {
                        subscriptionProduct = subscriptionProduct4;
                        break;
                    }
                }
            }
            if (subscriptionProduct == null) {
                Iterable iterable = (Iterable) value;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (((SubscriptionProduct) obj2).isRecommended()) {
                        arrayList.add(obj2);
                    }
                }
                // Sorted with SortComparator(3), and the first element is taken.
                subscriptionProduct = arrayList.isEmpty() ? null : (SubscriptionProduct) CollectionUtils.first(CollectionUtils.sortedWith(arrayList, new SortComparator(3)));
            }
        }
        // A current selection that differs from the computed default is replaced.
        if (subscriptionProduct != null) {
            // Keep the current selection if it is still listed and already equals the default
            if (subscriptionProduct3 != null) {
                Iterable iterable2 = (Iterable) value;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it4 = iterable2.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            if (Checks.objectsEqual(((SubscriptionProduct) it4.next()).getId(), subscriptionProduct3.getId())) {
                                if (Checks.objectsEqual(subscriptionProduct3.getId(), subscriptionProduct.getId())) {
                                    return;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            configState.getClass();
            configState.replaceState(null, subscriptionProduct);
            LogTree logTree = AppLogger.INSTANCE;
            String title = subscriptionProduct.getTitle();
            SubscriptionProduct.VIPType type = subscriptionProduct.getType();
            int duration = subscriptionProduct.getDuration();
            StringBuilder sb = new StringBuilder("🎯 [SubscriptionViewModel] 默认选中: ");
            sb.append(title);
            sb.append(" (");
            sb.append(type);
            sb.append("/");
            logTree.log(StringHelper.appendIntAndFinish(sb, duration, ")"));
        }
    }

    public final void refreshProducts() {
        // The new products arrive asynchronously, either through the service collectors or through
        // LoadProductsLambda.
        this.selectedProductState.setState(null);

        // 优先使用SubscriptionService刷新
        if (this.subscriptionService != null) {
            this.subscriptionService.refreshProducts();
            AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] 已触发SubscriptionService刷新");
        } else {
            // Fallback: 直接API调用
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new LoadProductsLambda(this, null), 3);
            AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] 直接API刷新");
        }
    }

    /**
     * This can be called repeatedly; with no running timer it only clears and logs.
     */
    public final void stopGameTimer() {
        LaunchedJob launchedJob = this.gameTimer;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        this.gameTimer = null;
        AppLogger.INSTANCE.log("🔢 [SubscriptionViewModel] 游戏计数定时器已停止");
    }

    @Override
    public final void onCleared() {
        stopGameTimer();
        AppLogger.INSTANCE.log("🛒 [SubscriptionViewModel] ViewModel清理");
    }

    /**
     * Does nothing when no product is selected. The product is captured at call time, so later
     * selection changes do not affect this purchase.
     */
    public final void purchase(Context context, Callback1 function1) {
        Checks.requireParameter(context, "context");
        SubscriptionProduct subscriptionProduct = (SubscriptionProduct) this.purchaseState.getValue();
        if (subscriptionProduct == null) {
            return;
        }
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new WechatPrepayLambda(subscriptionProduct, this, context, function1, null), 3);
    }
}
