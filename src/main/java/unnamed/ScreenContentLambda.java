/*
 * Packs several composable bodies into one three-argument function, with caseId choosing the body
 * and the two constructor values acting as its captured variables. Compose calls invoke with a
 * scope receiver, the Composer and the change flags. Case 2 draws an animated pill that slides
 * behind the selected tab of a tab bar. The default case shows a membership panel built from a
 * subscription tier and the user's VIP and SVIP expiry dates. Each branch first reads the flags
 * and skips its body when nothing changed and the composer allows skipping.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.navigation.NavDestination;
import com.velvitix.pokerrecorder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the branch of invoke. Any value other than 2 runs the membership panel.
     */
    public final int caseId;
    /**
     * In case 2 this is a List of TabItem. In the default case it is a SubscriptionTier.
     */
    public final Object firstArg;
    /**
     * In case 2 this is the current NavDestination. In the default case it is a UserSubscription.
     * Either may be null.
     */
    public final Object secondArg;

    public ScreenContentLambda(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    // The 2-arg constructor (always case 7) went to ScreenContentLambda.orphans.lib.java.

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // Stays null unless the default case finds a subscription, whose SVIP expiry is then
        // stored here.
        Date date = null;
        Modifier.Companion modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object first = this.firstArg;
        Object second = this.secondArg;
        // caseId selects which composable body this lambda runs
        switch (this.caseId) {
            // case 0: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 1 (the About page list, a repeat of SettingsPages.AboutUsPage; its only constructor site,
            // PlayerCountAction kind 1, is never built): moved to ScreenContentLambda.orphans.lib.java
            case 2: {
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) flagsArg).intValue();
                Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // If the caller left the scope's flag bits unset (mask 6), they are filled in from
                // composer.changed: 4 if it changed, 2 if not. The body is skipped only when the
                // masked flags equal 18 and the composer is skipping.
                if ((((intValue3 & 6) == 0 ? intValue3 | (composer3.changed(constraintsScope) ? 4 : 2) : intValue3) & 19) != 18
                        || !composer3.getSkipping()) {
                    float maxWidth = BoxConstraints.maxWidth(constraintsScope);
                    List list = (List) first;
                    // Each tab gets an equal share of the width. For example, 300 across 3 tabs
                    // gives 100 each.
                    float tabWidth = maxWidth / list.size();
                    Iterator iterator = list.iterator();
                    int selectedIndex = 0;
                    // Find the first tab whose route matches the current destination or one of its parents
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        TabItem tabItem = (TabItem) iterator.next();
                        // A null destination matches no tab, so every tab is passed over and the
                        // index ends at -1.
                        NavDestination destination = (NavDestination) second;
                        search: {
                            if (destination != null) {
                                NavDestination.Companion companion = NavDestination.Companion;
                                // Walks the destination and all its parents, so a nested screen
                                // still selects the tab whose route is an ancestor.
                                Iterator ancestors = companion.getHierarchy(destination).iterator();
                                do {
                                    if (!ancestors.hasNext()) {
                                        break search;
                                    }
                                } while (!Intrinsics.areEqual(((NavDestination) ancestors.next()).getRoute(), tabItem.route));
                                // This unlabeled break leaves the outer while loop and keeps
                                // selectedIndex at the matching tab. The labeled break above only
                                // leaves the block, so the index moves on to the next tab.
                                break;
                            }
                        }
                        selectedIndex++;
                    }
                    if (selectedIndex < 0) {
                        // When no tab matches, the pill falls back to the first tab.
                        selectedIndex = 0;
                    }
                    int lastIndex = list.size() - 1;
                    float startOffset = 0;
                    float inset = 6;
                    float factor = 2;
                    // startOffset is still 0 and inset is 6, so the largest candidate is tabWidth
                    // - 6. That is the pill width, for example 94 for a 100-wide tab.
                    float highlightWidth = Math.max(tabWidth - startOffset - inset,
                            Math.max(tabWidth - inset - startOffset, tabWidth - inset * factor));
                    // With width 300 and 3 tabs: index 0 stays at 0. The last tab is pushed to the
                    // right edge at 300 - 94 = 206. The middle tab at index 1 is centred in its
                    // slot at (100 - 94) / 2 + 100 = 103.
                    if (selectedIndex != 0) {
                        if (selectedIndex == lastIndex) {
                            startOffset = BoxConstraints.maxWidth(constraintsScope) - highlightWidth;
                        } else {
                            startOffset = (tabWidth - highlightWidth) / factor + selectedIndex * tabWidth;
                        }
                    }
                    // Animates the horizontal offset over 250 ms with fast-out-slow-in easing, so
                    // a tab change slides the pill rather than jumping it.
                    State animatedOffset = AnimationEffects.animateDpAsState(startOffset, AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing()),
                            "TabBarHighlightOffset", composer3, 384, 8);
                    float maxHeight = BoxConstraints.maxHeight(constraintsScope);
                    float highlightHeight = 50;
                    // Centres the 50-high pill vertically at (maxHeight - 50) / 2 and sizes it to
                    // highlightWidth by 50.
                    Modifier highlightModifier = Sizes.size(Paddings.offset(modifier,
                            AnimationEffects.value(animatedOffset), (maxHeight - highlightHeight) / factor), highlightWidth, highlightHeight);
                    float cornerRadius = 40;
                    Modifier clippedModifier = ClipKt.clip(highlightModifier, Colors.roundedCorner(cornerRadius));
                    // The border gradient goes from 10% white at both ends to fully transparent
                    // white in the middle.
                    Long[] colors = new Long[3];
                    long white = Colors.White;
                    long edgeColor = Colors.copy(0.1F, white);
                    colors[0] = edgeColor;
                    long centerColor = Colors.copy(0.0F, white);
                    colors[1] = centerColor;
                    long edgeColor2 = Colors.copy(0.1F, white);
                    colors[2] = edgeColor2;
                    // Draws a 1-wide gradient border in the rounded shape over a fill of accent at
                    // 5% alpha. The earlier clip gives the fill its rounded corners.
                    BoxKt.Box(Modifiers2.background(Modifiers2.border(clippedModifier, 1, Brushes.gradient(Arrays.asList(colors)),
                            Colors.roundedCorner(cornerRadius)), Colors.copy(0.05F, AppColors.accent), RectangleShapeKt.getRectangleShape()), composer3, 0);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            }
            // case 3: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 4: only ActionHandler.orphans.lib.java constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 5: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 6: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 7: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            // case 8: nothing constructs it; moved to ScreenContentLambda.orphans.lib.java
            default: {
                LazyItemScope itemScope4 = (LazyItemScope) receiver;
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Number) flagsArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                // Skips when the flags under mask 17 equal 16 and the composer is skipping,
                // keeping the previous output.
                if ((intValue10 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    UserSubscription userSubscription = (UserSubscription) second;
                    // Both expiry dates stay null when there is no subscription, so the panel
                    // receives no dates.
                    Date vipExpireTime = userSubscription != null ? userSubscription.getVipExpireTime() : null;
                    if (userSubscription != null) {
                        date = userSubscription.getSvipExpireTime();
                    }
                    MembershipComposables.showMembershipPanel((SubscriptionTier) first, vipExpireTime, date, null, null, composer10, 0, 49);
                }
                return unit;
            }
        }
    }
}
