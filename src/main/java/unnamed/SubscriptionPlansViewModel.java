/*
 * Backs the subscription purchase screen. The constructor seeds every state flow with a default,
 * picks the starting tab from the player count, starts five coroutines in viewModelScope and then
 * stores the cached game count once. sortSkus orders a sku list against an activity config, and
 * buildSkuDisplay turns one sku plus the current config's per-plan UI maps into card display
 * settings. switchTab changes the tab and reselects the first sku of that tab's list, selectSku
 * toggles the selection and logs an analytics event, and purchase starts a prepay coroutine for
 * the selected sku. onCleared cancels pendingJob.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.network.model.activity.SKUActivityConfig;
import com.velvitix.pokerrecorder.service.GameService;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import timber.log.Timber;

/**
 * Holds the subscription screen state. Each MutableStateFlow is written only here, and the UI reads it
 * through the paired read-only StateFlow view.
 */
@HiltViewModel
public final class SubscriptionPlansViewModel extends ViewModel {

    public final SubscriptionRepository subscriptionRepository;
    public final GameService gameService;
    public final Context context;

    /** 配置管理器，延迟初始化 */
    public final Lazy lazyStore;

    /** 订阅服务 */
    public final SubscriptionService subscriptionService;

    /** 活动配置 */
    public final MutableStateFlow activityConfigState;
    public final StateFlow activityConfigFlow;

    /** 加载状态 */
    public final MutableStateFlow loadingState;
    public final StateFlow loadingFlow;

    /** VIP 条目 */
    public final MutableStateFlow vipSkus;
    public final StateFlow vipSkusFlow;

    /** SVIP 条目 */
    public final MutableStateFlow svipSkus;
    public final StateFlow svipSkusFlow;

    /** 选中的条目 */
    public final MutableStateFlow selectedSku;
    public final StateFlow selectedSkuFlow;

    /** 订阅状态 */
    public final MutableStateFlow purchaseStatus;
    public final StateFlow purchaseStatusFlow;

    /** 展开状态 */
    public final MutableStateFlow expandedState;
    public final StateFlow expandedFlow;

    /** 错误消息 */
    public final MutableStateFlow errorMessage;
    public final StateFlow errorMessageFlow;

    /** 缓存对局数 */
    public final MutableStateFlow cachedGameCount;
    public final StateFlow cachedGameCountFlow;

    /** 定时任务 */
    public Job pendingJob;
    public final long debounceMillis = 1000L;

    /**
     * 当前选中的 Tab
     */
    public final MutableStateFlow selectedTab;

    /**
     * 功能列表
     */
    public final List features = CollectionsKt.listOf(new FeatureItem[]{
            new FeatureItem(R.drawable.spade, "亿级数据训练，AI 识别准确率＞99%"),
            new FeatureItem(R.drawable.heart, "支持扑克游戏玩法＞300 款（持续更新中）"),
            new FeatureItem(R.drawable.club, "支持 2·3·4·5·6 人游戏，无限场次使用"),
            new FeatureItem(R.drawable.diamond, "7*12 专属客服，随时解决使用问题")
    });

    /**
     * The initializer given to lazyStore runs on the first call, and its result is cached and
     * returned by every later call.
     */
    public final ActivityConfigManager getStore() {
        return (ActivityConfigManager) lazyStore.getValue();
    }

    @Inject
    public SubscriptionPlansViewModel(SubscriptionRepository subscriptionRepository, GameService gameService, @ApplicationContext Context context) {
        super();
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(gameService, "gameService");
        Intrinsics.checkNotNullParameter(context, "context");
        this.subscriptionRepository = subscriptionRepository;
        this.gameService = gameService;
        this.context = context;

        // Only builds the lazy holder, so ConfigInitTask does no work until getStore is first
        // called.
        this.lazyStore = LazyKt.lazy(new ConfigInitTask(this, 1));

        // 获取订阅服务实例
        this.subscriptionService = SubscriptionService.Companion.getInstanceIfInitialized();

        // Defaults before anything loads: no activity config, not loading, empty VIP and SVIP
        // lists, nothing selected, tier NONE, expanded, no error and a game count of 0.
        this.activityConfigState = StateFlowKt.MutableStateFlow(null);
        this.activityConfigFlow = FlowKt.asStateFlow(this.activityConfigState);

        this.loadingState = StateFlowKt.MutableStateFlow(false);
        this.loadingFlow = FlowKt.asStateFlow(this.loadingState);

        this.vipSkus = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.vipSkusFlow = FlowKt.asStateFlow(this.vipSkus);

        this.svipSkus = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.svipSkusFlow = FlowKt.asStateFlow(this.svipSkus);

        this.selectedSku = StateFlowKt.MutableStateFlow(null);
        this.selectedSkuFlow = FlowKt.asStateFlow(this.selectedSku);

        this.purchaseStatus = StateFlowKt.MutableStateFlow(SubscriptionTier.NONE);
        this.purchaseStatusFlow = FlowKt.asStateFlow(this.purchaseStatus);

        this.expandedState = StateFlowKt.MutableStateFlow(true);
        this.expandedFlow = FlowKt.asStateFlow(this.expandedState);

        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        this.errorMessageFlow = FlowKt.asStateFlow(this.errorMessage);

        this.cachedGameCount = StateFlowKt.MutableStateFlow(0);
        this.cachedGameCountFlow = FlowKt.asStateFlow(this.cachedGameCount);

        // 初始化当前选中的 Tab：根据玩家人数决定
        int playerCount;
        // Any exception here, including a failed cast or unboxing a null count, falls back to 4
        // players so construction never fails on this read.
        try {
            playerCount = ((Number) PokerGameState.Companion.getInstance(context).getPlayerCount().getValue()).intValue();
        } catch (Exception e) {
            Timber.Forest.w(e, "获取玩家人数失败，使用默认值 4");
            playerCount = 4;
        }

        // For example, 2 or 3 players give VIP, while 4 (also the fallback) or more give SVIP; 0
        // or a negative count also gives VIP.
        this.selectedTab = StateFlowKt.MutableStateFlow(playerCount <= 3 ? SubscriptionTier.VIP : SubscriptionTier.SVIP);
        Timber.Forest logger = Timber.Forest;
        String playerCountText = String.valueOf(playerCount);
        Object tab = this.selectedTab.getValue();
        logger.d("🎉 根据玩家人数 " + playerCountText + " 初始化默认 Tab: " + tab);

        // 启动后台协程
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadLambda(this));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseStatusObserver(this));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowObserver(this));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandedStateObserver(this));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CachedGameCountObserver(this));

        // 同步读取一次缓存对局数
        MutableStateFlow gameCountState = this.cachedGameCount;
        // Read synchronously, so the flow holds the cached count right after construction instead
        // of the default 0.
        Integer gameCount = gameService.getCachedGameCount();
        gameCountState.getClass();
        gameCountState.setValue(gameCount);
    }

    /**
     * 根据活动配置重排条目：有 sortOrder 时按其顺序排序，否则按默认规则排序。
     */
    public static final List sortSkus(SubscriptionPlansViewModel viewModel, List skus, ActivityConfig config) {
        // Config must not be null because getSkuConfig is called on it directly; a missing sku
        // config or sortOrder falls through to the priority order.
        SKUActivityConfig skuConfig = config.getSkuConfig();
        List<Long> sortOrder = skuConfig != null ? skuConfig.getSortOrder() : null;
        // An empty sortOrder is treated the same as none.
        if (sortOrder != null && !sortOrder.isEmpty()) {
            // Skus listed in sortOrder come first, in that order; the rest keep their order after them.
            return CollectionsKt.sortedWith((Iterable<ActivitySKU>) skus, (ActivitySKU a, ActivitySKU b) -> {
                int ia = sortOrder.indexOf(a.getId());
                int ib = sortOrder.indexOf(b.getId());
                // Unlisted ids rank as Integer.MAX_VALUE, and Integer.compare avoids the overflow
                // a subtraction would hit; for example, with sortOrder [30, 10] and ids 10, 20,
                // 30, the ranks are 1, MAX and 0, giving 30, 10, 20.
                return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
            });
        } else {
            // Default order: by priority, skus without one last.
            return CollectionsKt.sortedWith((Iterable<ActivitySKU>) skus, (ActivitySKU a, ActivitySKU b) -> Integer.compare(
                    a.getPriority() != null ? a.getPriority() : Integer.MAX_VALUE,
                    b.getPriority() != null ? b.getPriority() : Integer.MAX_VALUE));
        }
    }

    /**
     * 根据活动配置和 SKU 计算展示用的活动信息
     */
    public final ActivityProductCardConfig buildSkuDisplay(ActivitySKU sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // With no config loaded yet, every lookup below is null and all the defaults apply.
        ActivityConfig config = (ActivityConfig) this.activityConfigState.getValue();
        SKUActivityConfig skuConfig;
        if (config != null) {
            skuConfig = config.getSkuConfig();
        } else {
            skuConfig = null;
        }

        Map<String, Long> originalPrices;
        Long originalPrice;
        if (skuConfig != null && (originalPrices = skuConfig.getOriginalPrices()) != null) {
            // Original prices are keyed by the sku id as a string, so id 12 looks up "12".
            originalPrice = originalPrices.get(String.valueOf(sku.getId()));
        } else {
            originalPrice = null;
        }

        Map<String, Map<String, Object>> skuUiConfigs;
        Map<String, Object> skuUi;
        if (skuConfig != null && (skuUiConfigs = skuConfig.getSkuUiConfigs()) != null) {
            // The UI settings are keyed by plan code, not by id.
            skuUi = skuUiConfigs.get(sku.getPlanCode());
        } else {
            skuUi = null;
        }

        // 折扣配置
        Object discountValue = skuUi != null ? skuUi.get("discount") : null;
        // Each nested value is checked with instanceof, so a missing key or a value of the wrong
        // type becomes null instead of throwing; the discount keys are camelCase, while the badge
        // and per-day keys below are snake_case.
        Map discountInfo = discountValue instanceof Map ? (Map) discountValue : null;
        Object discountImageUrlValue = discountInfo != null ? discountInfo.get("discountImageUrl") : null;
        String discountImageUrl = discountImageUrlValue instanceof String ? (String) discountImageUrlValue : null;
        Object shouldShowValue = discountInfo != null ? discountInfo.get("shouldShow") : null;
        Boolean shouldShowFlag = shouldShowValue instanceof Boolean ? (Boolean) shouldShowValue : null;
        boolean showPerDayPrice = false;
        // 未配置 shouldShow 时，原价高于现价才显示原价
        boolean showOriginalPrice = shouldShowFlag != null
                ? shouldShowFlag.booleanValue()
                : originalPrice != null && originalPrice.longValue() > sku.getPrice();

        // 角标配置
        Object badgeValue = skuUi != null ? skuUi.get("badge") : null;
        Map badgeInfo = badgeValue instanceof Map ? (Map) badgeValue : null;
        Object disabledValue = badgeInfo != null ? badgeInfo.get("disabled") : null;
        Boolean badgeDisabled = disabledValue instanceof Boolean ? (Boolean) disabledValue : null;
        boolean showCountdown;
        // The countdown shows only when the badge is not disabled and show_countdown is the
        // Boolean true; a missing or non-Boolean value gives false.
        if (badgeDisabled == null || !badgeDisabled.booleanValue()) {
            Object countdownValue = badgeInfo != null ? badgeInfo.get("show_countdown") : null;
            Boolean countdownFlag = countdownValue instanceof Boolean ? (Boolean) countdownValue : null;
            if (countdownFlag != null) {
                showCountdown = countdownFlag;
            } else {
                showCountdown = false;
            }
        } else {
            showCountdown = false;
        }

        Object badgeTextValue = badgeInfo != null ? badgeInfo.get("text") : null;
        String badgeText = badgeTextValue instanceof String ? (String) badgeTextValue : null;
        if (badgeText == null) {
            badgeText = "限时活动";
        }

        Object iconUrlValue = badgeInfo != null ? badgeInfo.get("icon_url") : null;
        String badgeIconUrl = iconUrlValue instanceof String ? (String) iconUrlValue : null;
        Object backgroundColorValue = badgeInfo != null ? badgeInfo.get("background_color") : null;
        String badgeBackgroundColor = backgroundColorValue instanceof String ? (String) backgroundColorValue : null;
        Object badgeTextColorValue = badgeInfo != null ? badgeInfo.get("text_color") : null;
        String badgeTextColor = badgeTextColorValue instanceof String ? (String) badgeTextColorValue : null;

        // 每日价格配置
        Object perDayPriceValue = skuUi != null ? skuUi.get("per_day_price") : null;
        Map perDayPriceConfig = perDayPriceValue instanceof Map ? (Map) perDayPriceValue : null;
        Object perDayShouldShowValue = perDayPriceConfig != null ? perDayPriceConfig.get("should_show") : null;
        Boolean perDayShouldShow = perDayShouldShowValue instanceof Boolean ? (Boolean) perDayShouldShowValue : null;
        if (perDayShouldShow != null) {
            showPerDayPrice = perDayShouldShow;
        }

        Object templateValue = perDayPriceConfig != null ? perDayPriceConfig.get("text_template") : null;
        String textTemplate = templateValue instanceof String ? (String) templateValue : null;
        if (textTemplate == null) {
            textTemplate = "{price}/天";
        }

        Object perDayTextColorValue = perDayPriceConfig != null ? perDayPriceConfig.get("text_color") : null;
        String perDayTextColor = perDayTextColorValue instanceof String ? (String) perDayTextColorValue : null;

        // For example, a price of 30000 with a duration of 30 gives 30.0 and then 1.0 per day.
        double price = sku.getPrice() / 1000.0;
        double perDayPrice;
        // A zero or negative duration yields 0.0 instead of dividing, which would give Infinity or
        // a negative amount.
        if (sku.getDuration() > 0) {
            perDayPrice = price / sku.getDuration();
        } else {
            perDayPrice = 0.0;
        }

        // Every "{price}" in the template is replaced, and String.format uses the default locale;
        // with the default template, 1.0 becomes "¥1.0/天".
        String perDayPriceText = textTemplate.replace("{price}",
                String.format("¥%.1f", Arrays.copyOf(new Object[]{Double.valueOf(perDayPrice)}, 1)));

        // The end time is null without a config, and the original price is passed only when
        // showOriginalPrice holds.
        return new ActivityProductCardConfig(showCountdown, config != null ? config.getEndTime() : null, badgeText,
                badgeIconUrl, badgeBackgroundColor, badgeTextColor, showOriginalPrice ? originalPrice : null,
                discountImageUrl, showPerDayPrice, perDayPriceText, perDayTextColor, 64);
    }

    /**
     * 选中默认产品：根据当前选中的 Tab 判断要选哪个产品。
     */
    public final void selectDefaultProduct() {
        SubscriptionTier tab = (SubscriptionTier) this.selectedTab.getValue();
        List currentSkus;
        // Only VIP and SVIP are handled: any other tier throws NoWhenBranchMatchedException, and a
        // null tab throws NullPointerException from the switch.
        switch (tab) {
            case VIP:
                currentSkus = (List) this.vipSkus.getValue();
                break;
            case SVIP:
                currentSkus = (List) this.svipSkus.getValue();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // An empty list leaves nothing selected, because firstOrNull returns null.
        ActivitySKU defaultSku = (ActivitySKU) CollectionsKt.firstOrNull(currentSkus);
        Timber.Forest logger = Timber.Forest;
        int size = currentSkus.size();
        String selectedName;
        if (defaultSku != null) {
            selectedName = defaultSku.getName();
        } else {
            selectedName = null;
        }

        logger.d("🎉 selectDefaultProduct: Tab=" + tab + ", 产品数=" + size + ", 选中=" + selectedName);
        // This overwrites any earlier selection, even one the user picked.
        this.selectedSku.setValue(defaultSku);
    }

    /** 选中或取消选中条目 */
    public final void selectSku(ActivitySKU sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        MutableStateFlow selectedSku = this.selectedSku;
        ActivitySKU current = (ActivitySKU) selectedSku.getValue();
        // Matches by id, so tapping the selected sku clears it and tapping another one replaces
        // it; the analytics event fires in both cases.
        selectedSku.setValue(current != null && current.getId() == sku.getId() ? null : sku);
        Map params = MapsKt.mapOf(new Pair[]{new Pair("product_id", sku.getPlanCode()), new Pair("product_type", sku.getType()), new Pair("duration", String.valueOf(sku.getDuration()))});
        Analytics.trackEvent("Purchase_Subscription", params);
    }

    /**
     * 切换 Tab
     */
    public final void switchTab(SubscriptionTier type) {
        Intrinsics.checkNotNullParameter(type, "type");
        MutableStateFlow tabState = this.selectedTab;
        SubscriptionTier oldTab = (SubscriptionTier) tabState.getValue();
        // Reselecting the current tab does nothing, so the current selection survives.
        if (oldTab != type) {
            Timber.Forest logger = Timber.Forest;
            logger.d("🎉 Tab 切换: " + oldTab + " -> " + type);
            tabState.setValue(type);
            // Runs after the new tab is stored so that it reads the new tab's list; the old
            // selection is always replaced, and a tier other than VIP or SVIP is stored first and
            // then throws here.
            this.selectDefaultProduct();
            ActivitySKU current = (ActivitySKU) this.selectedSku.getValue();
            String selectedName;
            if (current != null) {
                selectedName = current.getName();
            } else {
                selectedName = null;
            }

            logger.d("🎉 切换后 selectedSku: " + selectedName);
        }
    }

    /**
     * 对当前选中的条目发起购买，未选中时不做任何处理
     *
     * @param context 上下文
     * @param onComplete 完成回调
     */
    public final void purchase(Context context, Function1 onComplete) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The sku is read once and handed to the coroutine, so changing the selection later does
        // not change the purchase already started.
        ActivitySKU sku = (ActivitySKU) this.selectedSku.getValue();
        if (sku == null) {
            return;
        }
        // Runs in viewModelScope, so clearing the view model cancels a purchase still in progress;
        // onComplete is passed on without a null check.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WechatPrepayInvoker(sku, this, context, onComplete));
    }

    /**
     * 清理资源
     */
    @Override
    public final void onCleared() {
        // The viewModelScope coroutines are cancelled separately when the view model is cleared;
        // pendingJob is cancelled here and then dropped.
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }

        this.pendingJob = null;
    }
}
