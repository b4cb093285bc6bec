package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.network.model.activity.SKUActivityConfig;
import com.velvitix.pokerrecorder.service.GameService;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds the subscription screen state. Each Pv0 is written only here, and the UI reads it through
 * the paired read-only Oj0 view.
 */
@HiltViewModel
public final class SubscriptionPlansViewModel extends HH0 {

    public final SubscriptionRepository subscriptionRepository;
    public final GameService gameService;
    public final Context context;

    /** 配置管理器，延迟初始化 */
    public final ly0 lazyStore;

    /** 订阅服务 */
    public final SubscriptionService subscriptionService;

    /** 活动配置 */
    public final Pv0 activityConfigState;
    public final Oj0 activityConfigFlow;

    /** 加载状态 */
    public final Pv0 loadingState;
    public final Oj0 loadingFlow;

    /** VIP 条目 */
    public final Pv0 vipSkus;
    public final Oj0 vipSkusFlow;

    /** SVIP 条目 */
    public final Pv0 svipSkus;
    public final Oj0 svipSkusFlow;

    /** 选中的条目 */
    public final Pv0 selectedSku;
    public final Oj0 selectedSkuFlow;

    /** 订阅状态 */
    public final Pv0 purchaseStatus;
    public final Oj0 purchaseStatusFlow;

    /** 展开状态 */
    public final Pv0 expandedState;
    public final Oj0 expandedFlow;

    /** 错误消息 */
    public final Pv0 errorMessage;
    public final Oj0 errorMessageFlow;

    /** 缓存对局数 */
    public final Pv0 cachedGameCount;
    public final Oj0 cachedGameCountFlow;

    /** 定时任务 */
    public vv0 pendingJob;
    /**
     * A delay in milliseconds (1 second). pendingJob is cancelled in onCleared so it cannot
     * outlive the ViewModel.
     */
    public final long debounceMillis = 1000L;

    /**
     * 当前选中的 Tab
     */
    public final Pv0 selectedTab;

    /**
     * 功能列表
     */
    public final List features = gL0.aq(new FeatureItem[]{
            new FeatureItem(R.drawable.spade, "亿级数据训练，AI 识别准确率＞99%"),
            new FeatureItem(R.drawable.heart, "支持扑克游戏玩法＞300 款（持续更新中）"),
            new FeatureItem(R.drawable.club, "支持 2·3·4·5·6 人游戏，无限场次使用"),
            new FeatureItem(R.drawable.diamond, "7*12 专属客服，随时解决使用问题")
    });

    /**
     * The cast requires the lazily created value to be an ActivityConfigManager.
     */
    public final ActivityConfigManager getStore() {
        return (ActivityConfigManager) lazyStore.getValue();
    }

    public SubscriptionPlansViewModel(SubscriptionRepository subscriptionRepository, GameService gameService, Context context) {
        super();
        FR.r(subscriptionRepository, "subscriptionRepository");
        FR.r(gameService, "gameService");
        FR.r(context, "context");
        this.subscriptionRepository = subscriptionRepository;
        this.gameService = gameService;
        this.context = context;

        this.lazyStore = cS.U(new ConfigInitTask(this, 1));

        // 获取订阅服务实例
        this.subscriptionService = SubscriptionService.Companion.getInstanceIfInitialized();

        this.activityConfigState = gL0.I(null);
        this.activityConfigFlow = new Oj0(this.activityConfigState);

        this.loadingState = gL0.I(false);
        this.loadingFlow = new Oj0(this.loadingState);

        this.vipSkus = gL0.I(cD.a);
        this.vipSkusFlow = new Oj0(this.vipSkus);

        this.svipSkus = gL0.I(cD.a);
        this.svipSkusFlow = new Oj0(this.svipSkus);

        this.selectedSku = gL0.I(null);
        this.selectedSkuFlow = new Oj0(this.selectedSku);

        this.purchaseStatus = gL0.I(PurchaseStatus.NONE);
        this.purchaseStatusFlow = new Oj0(this.purchaseStatus);

        this.expandedState = gL0.I(true);
        this.expandedFlow = new Oj0(this.expandedState);

        this.errorMessage = gL0.I(null);
        this.errorMessageFlow = new Oj0(this.errorMessage);

        this.cachedGameCount = gL0.I(0);
        this.cachedGameCountFlow = new Oj0(this.cachedGameCount);

        // 初始化当前选中的 Tab：根据玩家人数决定
        int playerCount;
        // If reading the player count throws, it falls back to 4. For example, 2 players give the
        // VIP tab, while 4 or the fallback give SVIP.
        try {
            playerCount = ((Number) PokerGameState.Companion.getInstance(context).getPlayerCount().getValue()).intValue();
        } catch (Exception e) {
            NB0.a.k(e, "获取玩家人数失败，使用默认值 4");
            playerCount = 4;
        }

        this.selectedTab = gL0.I(playerCount <= 3 ? ContentType.VIP : ContentType.SVIP);
        LB0 logger = NB0.a;
        String playerCountText = String.valueOf(playerCount);
        Object tab = this.selectedTab.getValue();
        logger.a("🎉 根据玩家人数 " + playerCountText + " 初始化默认 Tab: " + tab);

        // 启动后台协程
        gL0.ao(KH0.a(this), null, null, new ActivityLoadLambda(this, null), 3);

        gL0.ao(KH0.a(this), null, null, new PurchaseStatusObserver(this, null), 3);

        gL0.ao(KH0.a(this), null, null, new StateFlowObserver(this, null), 3);

        gL0.ao(KH0.a(this), null, null, new ExpandedStateObserver(this, null), 3);

        gL0.ao(KH0.a(this), null, null, new CachedGameCountObserver(this, null), 3);

        // 同步读取一次缓存对局数
        Pv0 gameCountState = this.cachedGameCount;
        Integer gameCount = gameService.getCachedGameCount();
        gameCountState.getClass();
        gameCountState.h(null, gameCount);
    }

    /**
     * 根据活动配置重排条目：有 sortOrder 时按其顺序排序，否则按默认规则排序。
     */
    public static final List sortSkus(SubscriptionPlansViewModel viewModel, List skus, ActivityConfig config) {
        SKUActivityConfig skuConfig = config.getSkuConfig();
        List<Long> sortOrder = skuConfig != null ? skuConfig.getSortOrder() : null;
        if (sortOrder != null && !sortOrder.isEmpty()) {
            return Yl.y0((Iterable) skus, new SortComparator(0, sortOrder));
        } else {
            return Yl.y0((Iterable) skus, new SortKey(9));
        }
    }

    /**
     * 根据活动配置和 SKU 计算展示用的活动信息
     */
    public final ActivityProductCardConfig buildSkuDisplay(ActivitySKU sku) {
        FR.r(sku, "sku");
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
            originalPrice = originalPrices.get(String.valueOf(sku.getId()));
        } else {
            originalPrice = null;
        }

        Map<String, Map<String, Object>> skuUiConfigs;
        Map<String, Object> skuUi;
        if (skuConfig != null && (skuUiConfigs = skuConfig.getSkuUiConfigs()) != null) {
            skuUi = skuUiConfigs.get(sku.getPlanCode());
        } else {
            skuUi = null;
        }

        // 折扣配置
        Object discountValue = skuUi != null ? skuUi.get("discount") : null;
        Map discountInfo = discountValue instanceof Map ? (Map) discountValue : null;
        Object discountImageUrlValue = discountInfo != null ? discountInfo.get("discountImageUrl") : null;
        String discountImageUrl = discountImageUrlValue instanceof String ? (String) discountImageUrlValue : null;
        Object shouldShowValue = discountInfo != null ? discountInfo.get("shouldShow") : null;
        Boolean shouldShowFlag = shouldShowValue instanceof Boolean ? (Boolean) shouldShowValue : null;
        // Stays false unless per_day_price.should_show is a Boolean.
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
        // The countdown shows only when the badge is not disabled and show_countdown is exactly
        // true.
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
        // A missing or non-string text falls back to the default label.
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

        // The price is divided by 1000. For example, 30000 becomes 30.0, and over 30 days that is
        // "¥1.0/天". A duration of zero or less gives 0.0 instead of a division result.
        double price = sku.getPrice() / 1000.0;
        double perDayPrice;
        if (sku.getDuration() > 0) {
            perDayPrice = price / sku.getDuration();
        } else {
            perDayPrice = 0.0;
        }

        String perDayPriceText = yw0.al(textTemplate, "{price}",
                String.format("¥%.1f", Arrays.copyOf(new Object[]{Double.valueOf(perDayPrice)}, 1)));

        // The original price is passed only when it should be shown, and is null otherwise.
        return new ActivityProductCardConfig(showCountdown, config != null ? config.getEndTime() : null, badgeText,
                badgeIconUrl, badgeBackgroundColor, badgeTextColor, showOriginalPrice ? originalPrice : null,
                discountImageUrl, showPerDayPrice, perDayPriceText, perDayTextColor, 64);
    }

    /**
     * 选中默认产品：根据当前选中的 Tab 判断要选哪个产品。
     */
    public final void selectDefaultProduct() {
        // Picks the first item of the current tab's list. If defaultSku is null, the selection is
        // cleared.
        ContentType tab = (ContentType) this.selectedTab.getValue();
        List currentSkus;
        switch (tab) {
            case VIP:
                currentSkus = (List) this.vipSkus.getValue();
                break;
            case SVIP:
                currentSkus = (List) this.svipSkus.getValue();
                break;
            default:
                // Any tab other than VIP or SVIP throws.
                throw new Wm(0);
        }

        ActivitySKU defaultSku = (ActivitySKU) Yl.e0(currentSkus);
        LB0 logger = NB0.a;
        int size = currentSkus.size();
        String selectedName;
        if (defaultSku != null) {
            selectedName = defaultSku.getName();
        } else {
            selectedName = null;
        }

        logger.a("🎉 selectDefaultProduct: Tab=" + tab + ", 产品数=" + size + ", 选中=" + selectedName);
        this.selectedSku.g(defaultSku);
    }

    /** 选中或取消选中条目 */
    public final void selectSku(ActivitySKU sku) {
        FR.r(sku, "sku");
        Pv0 selectedSku = this.selectedSku;
        ActivitySKU current = (ActivitySKU) selectedSku.getValue();
        // Tapping the sku already selected, matched by id, deselects it. The event is tracked on
        // both select and deselect.
        selectedSku.g(current != null && current.getId() == sku.getId() ? null : sku);
        Map params = w10.U(new Kc0[]{new Kc0("product_id", sku.getPlanCode()), new Kc0("product_type", sku.getType()), new Kc0("duration", String.valueOf(sku.getDuration()))});
        Analytics.trackEvent("Purchase_Subscription", params);
    }

    /**
     * 切换 Tab
     */
    public final void switchTab(ContentType type) {
        FR.r(type, "type");
        Pv0 tabState = this.selectedTab;
        ContentType oldTab = (ContentType) tabState.getValue();
        // Re-selecting the same tab does nothing. A real switch replaces any earlier pick with the
        // new tab's default.
        if (oldTab != type) {
            LB0 logger = NB0.a;
            logger.a("🎉 Tab 切换: " + oldTab + " -> " + type);
            tabState.getClass();
            tabState.h(null, type);
            this.selectDefaultProduct();
            ActivitySKU current = (ActivitySKU) this.selectedSku.getValue();
            String selectedName;
            if (current != null) {
                selectedName = current.getName();
            } else {
                selectedName = null;
            }

            logger.a(nm.z("🎉 切换后 selectedSku: ", selectedName));
        }
    }

    /**
     * 对当前选中的条目发起购买，未选中时不做任何处理
     *
     * @param context 上下文
     * @param onComplete 完成回调
     */
    public final void purchase(Context context, HL onComplete) {
        FR.r(context, "context");
        ActivitySKU sku = (ActivitySKU) this.selectedSku.getValue();
        // With nothing selected, no purchase starts and onComplete is never called.
        if (sku == null) {
            return;
        }
        gL0.ao(KH0.a(this), null, null, new WechatPrepayInvoker(sku, this, context, onComplete, null), 3);
    }

    /**
     * 清理资源
     */
    @Override
    public final void onCleared() {
        // Cancels the pending job so it cannot run after the ViewModel is cleared.
        iS job = this.pendingJob;
        if (job != null) {
            job.c(null);
        }

        this.pendingJob = null;
    }
}
