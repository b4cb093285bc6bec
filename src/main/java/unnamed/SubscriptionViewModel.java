/*
 * Backs the subscription screen: it loads purchasable products, picks a default plan and starts a
 * purchase for the plan held in purchaseState. When a SubscriptionService singleton is already
 * initialized, products come from it through coroutines that collect its flows; otherwise
 * LoadProductsLambda loads them directly. selectDefaultProduct reads productsState,
 * defaultTierState and playerCount to fill purchaseState, and purchase hands that product to
 * WechatPrepayLambda. All coroutines run in viewModelScope, and onCleared stops the game timer.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan;
import com.velvitix.pokerrecorder.service.GameService;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Each piece of screen state lives in a MutableStateFlow and is exposed through a read-only
 * StateFlow. When SubscriptionService is present, products are mirrored from it. Otherwise
 * they are loaded directly.
 */
@HiltViewModel
public final class SubscriptionViewModel extends ViewModel {
    public final Context context;
    public final SubscriptionRepository subscriptionRepository;
    public final GameService gameService;
    /**
     * Null when the singleton was not yet initialized at construction; each service-driven branch
     * checks it and otherwise loads directly.
     */
    public final SubscriptionService subscriptionService;


    public final MutableStateFlow productsState;
    public final StateFlow productsFlow;

    public final MutableStateFlow loadingState;
    public final StateFlow loadingFlow;

    public final MutableStateFlow selectedProductState;
    public final StateFlow selectedProductFlow;

    public final MutableStateFlow selectedPlanState;
    public final StateFlow selectedPlanFlow;

    public final MutableStateFlow tierState;
    public final StateFlow tierFlow;

    /**
     * Seeded from GameService.getCachedGameCount(), a game count rather than the player count,
     * before FetchGameCountLambda is launched.
     */
    public final MutableStateFlow playerCountState;
    public final StateFlow playerCountFlow;

    /**
     * Read once from PokerGameState at construction; selectDefaultProduct uses it to prefer the
     * 90-day SVIP plan when it is 4 or more.
     */
    public int playerCount;

    public Job gameTimer;
    public final long retryDelayMs;

    /**
     * Holds the product a purchase will use; purchase does nothing while it is null, and
     * selectDefaultProduct writes it.
     */
    public final MutableStateFlow purchaseState;
    public final StateFlow purchaseFlow;

    /**
     * Preset tier for the default choice; it starts null, so a default chosen during construction
     * skips the preset-matching stages.
     */
    public final MutableStateFlow defaultTierState;
    public final StateFlow defaultTierFlow;

    /**
     * Fixed list of four feature rows, each a drawable resource paired with a caption.
     */
    public final List<FeatureItem> features = CollectionsKt.listOf(new FeatureItem[]{
            new FeatureItem(R.drawable.spade, "亿级数据训练，AI 识别准确率＞99%"),
            new FeatureItem(R.drawable.heart, "支持扑克游戏玩法＞300 款（持续更新中）"),
            new FeatureItem(R.drawable.club, "支持 2·3·4·5·6 人游戏，无限场次使用"),
            new FeatureItem(R.drawable.diamond, "7*12 专属客服，随时解决使用问题")
    });

    @Inject
    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository, GameService gameService, @ApplicationContext Context context) {
        super();
        // Fails fast, naming the parameter, when any injected dependency is null.
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(gameService, "gameService");
        Intrinsics.checkNotNullParameter(context, "context");
        this.subscriptionRepository = subscriptionRepository;
        this.gameService = gameService;
        this.context = context;

        // 尝试获取SubscriptionService单例（optional）
        this.subscriptionService = SubscriptionService.Companion.getInstanceIfInitialized();

        this.productsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.productsFlow = FlowKt.asStateFlow(this.productsState);

        this.loadingState = StateFlowKt.MutableStateFlow(false);
        this.loadingFlow = FlowKt.asStateFlow(this.loadingState);

        this.selectedProductState = StateFlowKt.MutableStateFlow(null);
        this.selectedProductFlow = FlowKt.asStateFlow(this.selectedProductState);

        this.selectedPlanState = StateFlowKt.MutableStateFlow(null);
        this.selectedPlanFlow = FlowKt.asStateFlow(this.selectedPlanState);

        this.tierState = StateFlowKt.MutableStateFlow(SubscriptionTier.NONE);
        this.tierFlow = FlowKt.asStateFlow(this.tierState);

        this.playerCountState = StateFlowKt.MutableStateFlow(Integer.valueOf(gameService.getCachedGameCount()));
        this.playerCountFlow = FlowKt.asStateFlow(this.playerCountState);

        this.retryDelayMs = 1000L;

        this.purchaseState = StateFlowKt.MutableStateFlow(null);
        this.purchaseFlow = FlowKt.asStateFlow(this.purchaseState);

        this.defaultTierState = StateFlowKt.MutableStateFlow(null);
        this.defaultTierFlow = FlowKt.asStateFlow(this.defaultTierState);

        // Must be set before the default-selection call below, which reads playerCount.
        this.playerCount = ((Number) PokerGameState.Companion.getInstance(context).getPlayerCount().getValue()).intValue();

        // 初始化逻辑：优先使用预加载数据
        if (this.subscriptionService != null) {
            List<SubscriptionProduct> cachedProducts = this.subscriptionService.getCurrentProducts();
            // Cached products are published before selectDefaultProduct runs, since it reads
            // productsState; a default is chosen only when no purchase product is set yet.
            if (!cachedProducts.isEmpty()) {
                this.productsState.setValue(cachedProducts);
                this.loadingState.setValue(false);
                this.selectedProductState.setValue(null);

                if (this.purchaseState.getValue() == null) {
                    selectDefaultProduct();
                }
                AppLogger.INSTANCE.log("✅ [SubscriptionViewModel] 从SubscriptionService获取预加载产品: " + cachedProducts.size() + " 个");
            } else if (!((Boolean) this.subscriptionService.isProductsReady().getValue()).booleanValue() && ((Boolean) this.subscriptionService.isProductsLoading().getValue()).booleanValue()) {
                // Reached when the service reports products as not ready but still loading: only
                // the loading flag is raised, and no direct load is started.
                this.loadingState.setValue(true);
                AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] SubscriptionService正在预加载产品，等待中...");
            } else {
                // Any other service state, such as ready with an empty list or not loading at all,
                // falls back to a direct API load.
                AppLogger.INSTANCE.warn("⚠️ [SubscriptionViewModel] SubscriptionService无预加载数据，回退到直接API调用");
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsLambda(this));
            }
        } else {
            AppLogger.INSTANCE.warn("⚠️ [SubscriptionViewModel] SubscriptionService无预加载数据，回退到直接API调用");
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsLambda(this));
        }

        // Launched in every case, whichever product path was taken.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchGameCountLambda(this));

        // The four collectors, one per service flow, are started only when the service exists.
        if (this.subscriptionService != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceProductsCollector(this.subscriptionService, this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceReadyCollector(this.subscriptionService, this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductsLoadingCollector(this.subscriptionService, this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceStateCollector(this.subscriptionService, this));
        }

        // Runs whether or not the service exists.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionCollector(this));
    }

    /**
     * Maps an API plan to a display product. The total is price / 1000, and the per-day text is
     * price / 1000.0 / duration to two decimals, so price 30000 over 30 days gives a daily text of
     * 1.00. The type is SVIP when the lowercased plan type contains "svip" anywhere, otherwise
     * VIP.
     */
    public static final SubscriptionProduct toSubscriptionProduct(SubscriptionViewModel subscriptionViewModel, VIPPlan vIPPlan) {
        // Only a null check on the view model; no instance state is read.
        subscriptionViewModel.getClass();
        String lowerCase = vIPPlan.getType().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        // String.format is called without a Locale and so uses the default locale, making the
        // decimal separator follow the device setting.
        return new SubscriptionProduct(
                vIPPlan.getPlanCode(),
                vIPPlan.getName(),
                "¥" + (vIPPlan.getPrice() / 1000),
                "每天¥" + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((vIPPlan.getPrice() / 1000.0) / vIPPlan.getDuration())}, 1)),
                vIPPlan.getDefaultSelected(),
                vIPPlan.getPriority(),
                vIPPlan.getFeatures(),
                StringsKt.contains(lowerCase, "svip", false) ? SubscriptionProduct.VIPType.SVIP : SubscriptionProduct.VIPType.VIP,
                vIPPlan.getDescription(),
                vIPPlan.getDuration(),
                vIPPlan.getUiConfig()
        );
    }

    /**
     * Picks a default purchase product in stages, each tried only if the previous one found
     * nothing. The stages are: exact preset type and duration, then any product of the preset
     * type, then the 90-day SVIP for four or more players, then the recommended product with the
     * lowest priority value. Example: no preset, playerCount 5, and products VIP/30 and SVIP/90
     * gives SVIP/90. With an empty list or no match in any stage, purchaseState is left as it is.
     */
    public final void selectDefaultProduct() {
        SubscriptionProduct subscriptionProduct;
        List value = (List) this.productsState.getValue();
        if (value.isEmpty()) {
            return;
        }
        MutableStateFlow configState = this.purchaseState;
        SubscriptionProduct subscriptionProduct3 = (SubscriptionProduct) configState.getValue();
        ProductType planOption = (ProductType) this.defaultTierState.getValue();
        int i = this.playerCount;
        // A null preset maps to -1, which skips the exact-match stage; values 1 to 4 come from the
        // ProductType ordinal mapping.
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
                // Any mapped value other than 1 to 4 throws here rather than falling through.
                throw new NoWhenBranchMatchedException();
            }
            subscriptionProduct = null;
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
            // Among products marked recommended, the smallest priority value wins; with none
            // recommended the result stays null and nothing is selected.
            if (subscriptionProduct == null) {
                Iterable iterable = (Iterable) value;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (((SubscriptionProduct) obj2).isRecommended()) {
                        arrayList.add(obj2);
                    }
                }
                // Sorted by priority, and the first element is taken.
                subscriptionProduct = arrayList.isEmpty() ? null : (SubscriptionProduct) CollectionsKt.first(CollectionsKt.sortedWith(arrayList, (Object a, Object b) -> Integer.compare(((SubscriptionProduct) a).getPriority(), ((SubscriptionProduct) b).getPriority())));
            }
        }
        if (subscriptionProduct != null) {
            // Keep the current selection if it is still listed and already equals the default
            if (subscriptionProduct3 != null) {
                // The scan covers every product, so a current product whose id is no longer listed
                // is replaced even when it matches the chosen id; the early return also skips the
                // rewrite and the log.
                Iterable iterable2 = (Iterable) value;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it4 = iterable2.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            if (Intrinsics.areEqual(((SubscriptionProduct) it4.next()).getId(), subscriptionProduct3.getId())) {
                                if (Intrinsics.areEqual(subscriptionProduct3.getId(), subscriptionProduct.getId())) {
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
            // The default goes into purchaseState, not selectedProductState, so purchase will use
            // it directly.
            configState.setValue(subscriptionProduct);
            Logger2 logTree = AppLogger.INSTANCE;
            String title = subscriptionProduct.getTitle();
            SubscriptionProduct.VIPType type = subscriptionProduct.getType();
            int duration = subscriptionProduct.getDuration();
            StringBuilder sb = new StringBuilder("🎯 [SubscriptionViewModel] 默认选中: ");
            sb.append(title);
            sb.append(" (");
            sb.append(type);
            sb.append("/");
            logTree.log(sb.append(duration).append(")").toString());
        }
    }

    /**
     * Clears the selected product, then reloads through whichever source is in use; with the
     * service, this method only triggers its refresh and does not write productsState itself.
     */
    public final void refreshProducts() {
        this.selectedProductState.setValue(null);

        // 优先使用SubscriptionService刷新
        if (this.subscriptionService != null) {
            this.subscriptionService.refreshProducts();
            AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] 已触发SubscriptionService刷新");
        } else {
            // Fallback: 直接API调用
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsLambda(this));
            AppLogger.INSTANCE.log("🔄 [SubscriptionViewModel] 直接API刷新");
        }
    }

    /**
     * Cancels the running timer job, if any, and clears the field; with no job it only logs, so it
     * can be called more than once.
     */
    public final void stopGameTimer() {
        Job launchedJob = this.gameTimer;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        this.gameTimer = null;
        AppLogger.INSTANCE.log("🔢 [SubscriptionViewModel] 游戏计数定时器已停止");
    }

    @Override
    public final void onCleared() {
        // Stops the timer as the view model is cleared, alongside the cancellation of
        // viewModelScope.
        stopGameTimer();
        AppLogger.INSTANCE.log("🛒 [SubscriptionViewModel] ViewModel清理");
    }

    /**
     * Launches the prepay coroutine for the product in purchaseState, passing it the given context
     * and callback; nothing happens when no product is set.
     */
    public final void purchase(Context context, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        SubscriptionProduct subscriptionProduct = (SubscriptionProduct) this.purchaseState.getValue();
        if (subscriptionProduct == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WechatPrepayLambda(subscriptionProduct, this, context, function1));
    }
}
