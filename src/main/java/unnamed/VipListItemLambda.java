/*
 * Supplies lazy-list item content for a subscription plan list. Index 0 renders the VIP variant,
 * and any other index renders the SVIP variant, both through HighlightedText.render. Each call
 * reads the subscriptions, the SKU and the activity config from the three c60 states and the
 * activity status from the view model. It takes its description text from the active activity's
 * page style, or from a fixed default. It also remembers two PlanActionLambda callbacks keyed on
 * the view model. The two variants differ only in the boolean passed to render, the description
 * getter and its default, and the PlanActionLambda codes: 1 and 2 for VIP, 3 and 4 for SVIP.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;

import java.util.Date;
import java.util.List;

public final class VipListItemLambda implements Function3 {
    public final int index;   // 0: VIP list, otherwise SVIP list

    public final SubscriptionPlansViewModel state;


    public final c60 subscriptionsState,skuState, activityState;


    public VipListItemLambda(
            SubscriptionPlansViewModel state,
            c60 subscriptionsState,
            c60 skuState,
            c60 activityState,
            int index
    ) {
        this.index = index;
        this.state = state;
        this.subscriptionsState = subscriptionsState;
        this.skuState = skuState;
        this.activityState = activityState;
    }


    /**
     * The third argument, also named index, is an int of change bits. The switch reads the field
     * this.index, not that argument.
     */
    @Override
    public final Object invoke(Object item, Object sec, Object index) {
        switch (this.index) {
            case 0 -> {
                androidx.compose.foundation.lazy.a item2 = (androidx.compose.foundation.lazy.a) item; // LazyItemScope
                ep composer = (ep) sec;
                int i = ((Number) index).intValue();
                FR.r(item2, "$this$item");
                // When bits 2 and 4 are both clear, records whether the composer reports item2 as
                // changed: 4 if it changed, 2 if it did not.
                if ((i & 6) == 0) {
                    i |= composer.g(item2) ? 4 : 2;
                }
                // The test (i & 19) == 18 requires bits 2 and 16 set and bit 1 clear. For example,
                // i = 18 or 22 passes but 20 does not. When the test passes and composer.A() is
                // true, Q() skips the item instead of rendering it.
                if ((i & 19) == 18 && composer.A()) {
                    composer.Q();
                } else {
                    List subscriptions = (List) this.subscriptionsState.getValue();
                    ActivityStatus activityStatus = state.getActivityStatus();
                    String descriptionText;
                    // The page-style VIP text is used only when the status is active and carries a
                    // config with a page style. A missing status, an inactive activity, a missing
                    // config or a null text all fall back to the fixed default.
                    if (activityStatus != null) {
                        ActivityConfig activeConfig;
                        PageStyleConfig pageStyleConfig;
                        if (activityStatus.isActive() && activityStatus.getConfig() != null
                                && (activeConfig = activityStatus.getConfig()) != null
                                && (pageStyleConfig = activeConfig.getPageStyleConfig()) != null) {
                            descriptionText = pageStyleConfig.getVipDescriptionText();
                        } else {
                            descriptionText = null;
                        }
                        if (descriptionText == null) {
                            descriptionText = "仅支持 2·3人 玩法";
                        }
                    } else {
                        descriptionText = "仅支持 2·3人 玩法";
                    }
                    ActivitySKU activityConfig = (ActivitySKU) this.skuState.getValue();
                    ActivityConfig config = (ActivityConfig) this.activityState.getValue();
                    // Null when no activity config is loaded, so render receives no end time.
                    Date expireTime = config != null ? config.getEndTime() : null;
                    // V(5004770) opens a group that p(false) closes. Inside it, K() returns the
                    // remembered value and ag stores a new one.
                    composer.V(5004770);
                    boolean isChanged = composer.i(state);
                    Object rememberedValue = composer.K();
                    // A new callback is built only when composer.i reports that state changed or
                    // when K() returns Wo.a. Otherwise the remembered instance is reused across
                    // recompositions.
                    if (isChanged || rememberedValue == Wo.a) {
                        rememberedValue = new PlanActionLambda(state, 1);

                        composer.ag(rememberedValue);
                    }
                    Function1 listOnProductSelected = (Function1) rememberedValue;
                    composer.p(false);
                    composer.V(5004770);
                    boolean isSelected = composer.i(state);
                    Object onProductSelected = composer.K();
                    if (isSelected || onProductSelected == Wo.a) {
                        onProductSelected = new PlanActionLambda(state, 2);

                        composer.ag(onProductSelected);
                    }
                    Function1 onSubscribeClick = (Function1) onProductSelected;
                    composer.p(false);
                    // Derived from the item scope and passed to render as its ninth argument.
                    J40 onDaNavigateBack = androidx.compose.foundation.lazy.a.a(item2);
                    // Passes true and the fixed change value 48, and render receives the view
                    // model's selectionState directly.
                    HighlightedText.render(subscriptions,true, descriptionText, activityConfig, state.selectionState,expireTime, listOnProductSelected, onSubscribeClick,
                            onDaNavigateBack, composer, 48);
                }
                return cF0.a;
            }
            // Follows the same steps as the VIP branch, but reads the SVIP description text with
            // its own default and uses PlanActionLambda codes 3 and 4.
            default -> {
                androidx.compose.foundation.lazy.a item2 = (androidx.compose.foundation.lazy.a) item; // LazyItemScope
                ep composer = (ep) sec;
                int i = ((Number) index).intValue();
                FR.r(item2, "$this$item");
                if ((i & 6) == 0) {
                    i |= composer.g(item2) ? 4 : 2;
                }
                if ((i & 19) == 18 && composer.A()) {
                    composer.Q();
                } else {
                    List subscriptions = (List) this.subscriptionsState.getValue();
                    ActivityStatus activityStatus = state.getActivityStatus();
                    String descriptionText;
                    if (activityStatus != null) {
                        ActivityConfig activeConfig;
                        PageStyleConfig pageStyleConfig;
                        // Uses the same conditions as the VIP branch, but reads
                        // getSvipDescriptionText.
                        if (activityStatus.isActive() && activityStatus.getConfig() != null
                                && (activeConfig = activityStatus.getConfig()) != null
                                && (pageStyleConfig = activeConfig.getPageStyleConfig()) != null) {
                            descriptionText = pageStyleConfig.getSvipDescriptionText();
                        } else {
                            descriptionText = null;
                        }
                        if (descriptionText == null) {
                            descriptionText = "支持 2·3·4·5·6 人游戏";
                        }
                    } else {
                        descriptionText = "支持 2·3·4·5·6 人游戏";
                    }
                    ActivitySKU activityConfig = (ActivitySKU) this.skuState.getValue();
                    ActivityConfig config = (ActivityConfig) this.activityState.getValue();
                    Date expireTime = config != null ? config.getEndTime() : null;
                    composer.V(5004770);
                    boolean isChanged = composer.i(state);
                    Object rememberedValue = composer.K();
                    if (isChanged || rememberedValue == Wo.a) {
                        // Code 3 here corresponds to code 1 in the VIP branch, and code 4 below
                        // corresponds to code 2.
                        rememberedValue = new PlanActionLambda(state, 3);

                        composer.ag(rememberedValue);
                    }
                    Function1 listOnProductSelected = (Function1) rememberedValue;
                    composer.p(false);
                    composer.V(5004770);
                    boolean isSelected = composer.i(state);
                    Object onProductSelected = composer.K();
                    if (isSelected || onProductSelected == Wo.a) {
                        onProductSelected = new PlanActionLambda(state, 4);

                        composer.ag(onProductSelected);
                    }
                    Function1 onSubscribeClick = (Function1) onProductSelected;
                    composer.p(false);
                    J40 onDaNavigateBack = androidx.compose.foundation.lazy.a.a(item2);
                    // Passes false where the VIP branch passes true, and uses the same change
                    // value of 48.
                    HighlightedText.render(subscriptions, false, descriptionText, activityConfig, state.selectionState, expireTime, listOnProductSelected, onSubscribeClick,
                            onDaNavigateBack, composer, 48);
                }
                return cF0.a;
            }
        }
    }

}
