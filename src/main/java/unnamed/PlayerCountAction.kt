/*
 * Acts as a one-argument callback with two behaviors, chosen by which constructor set kind. Kind 0
 * handles a chosen player count. It logs an event and checks the membership in subscriptionFlow
 * against the count. It then reports an expired membership, raises an upgrade prompt, starts
 * login, or stores and saves the new counts in the view model. Kind 1 appends a label, an action
 * row, a details section and preset items to a lazy list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.service.PlayModeManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnContent
import androidx.compose.foundation.lazy.LazyListState as ListScreenState
import unnamed.AboutList.PresetListItems
import unnamed.AboutList.eventDispatcher as EventDispatcher

class PlayerCountAction : (Any?) -> Unit {
    /**
     * Set to 0 by the player-count constructor and to 1 by the list constructor. Fields the chosen
     * constructor does not set stay null, and each branch uses !! only on its own fields.
     */
    private val kind: Int
    private var viewModel: GameRecordViewModel? = null
    private var context: Context? = null
    private var onResult: ((Any?, Any?) -> Unit)? = null
    private var scope: CoroutineScope? = null
    private var owner: AuthManager? = null
    private var subscriptionFlow: MutableState<Any?>? = null
    private var showDialogState: MutableState<Any?>? = null
    private var dialogVisible: MutableState<Boolean>? = null

    private var text: String? = null
    private var onClick: (() -> Unit)? = null
    private var versionUpdater: VersionUpdater? = null
    private var state: ListScreenState? = null

    constructor(
        owner: AuthManager,
        viewModel: GameRecordViewModel,
        scope: CoroutineScope,
        onResult: (Any?, Any?) -> Unit,
        subscriptionFlow: MutableState<Any?>,
        showDialogState: MutableState<Any?>,
        dialogVisible: MutableState<Boolean>,
        context: Context
    ) {
        kind = 0
        this.viewModel = viewModel
        this.context = context
        this.onResult = onResult
        this.scope = scope
        this.owner = owner
        this.subscriptionFlow = subscriptionFlow
        this.showDialogState = showDialogState
        this.dialogVisible = dialogVisible
    }

    constructor(
        text: String,
        context: Context,
        onClick: () -> Unit,
        versionUpdater: VersionUpdater,
        state: ListScreenState,
        subscriptionFlow: MutableState<Any?>,
        showDialogState: MutableState<Any?>,
        dialogVisible: MutableState<Boolean>
    ) {
        kind = 1
        this.text = text
        this.context = context
        this.onClick = onClick
        this.versionUpdater = versionUpdater
        this.state = state
        this.subscriptionFlow = subscriptionFlow
        this.showDialogState = showDialogState
        this.dialogVisible = dialogVisible
    }

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // In this branch the argument must be an Int player count, or the cast throws.
                val intValue = value as Int
                Analytics.trackEvent(
                    eventName = "Home_PlayerCount_Select",
                    params = mapOf("count" to intValue)
                )
                val membership = subscriptionFlow!!.value as MembershipInfo
                val status = membership.status
                // Not logged in needs login first. Counts up to 3 need VIP or SVIP, counts 4 to 6
                // need SVIP, and counts above 6 pass. For example, a logged-in VIP picking 5 gets
                // NEED_SVIP.
                val jd = when {
                    !membership.isLoggedIn -> AccessCheck.NEED_LOGIN
                    intValue <= 3 -> {
                        if (status == SubscriptionTier.VIP || status == SubscriptionTier.SVIP) AccessCheck.PASS else AccessCheck.NEED_VIP
                    }

                    intValue <= 6 -> {
                        if (status == SubscriptionTier.SVIP) AccessCheck.PASS else AccessCheck.NEED_SVIP
                    }
                    else -> AccessCheck.PASS
                }

                // Dispatch uses the enum's declaration position, so reordering AccessCheck's
                // constants changes which branch runs.
                when (jd.ordinal) {
                    0, 1 -> {
                        // An expired VIP or SVIP gets a message that the membership has ended,
                        // through onResult, instead of an upgrade prompt.
                        if (status == SubscriptionTier.EXPIRED_VIP || status == SubscriptionTier.EXPIRED_SVIP) {
                            val context2 = "您的会员已到期，续费后可继续使用"
                            onResult!!.invoke(
                                null,
                                ActivityArgs(true, context2, R.drawable.warning_circle, 3500L)
                            )
                        } else {
                            // The request is stored before the dialog flag is set. It carries the
                            // count and whether VIP, rather than SVIP, is the tier needed.
                            val showVip = jd == AccessCheck.NEED_VIP
                            showDialogState!!.value = UpgradePromptRequest(intValue, showVip)
                            dialogVisible!!.setFlag(true)
                        }
                    }

                    2 -> {
                        // Login starts only when the context is an Activity; otherwise nothing
                        // happens.
                        val activity = context as? Activity
                        if (activity != null) {
                            scope!!.launch { owner!!.startLoginIfAllowed(activity, false) }
                        }
                    }

                    3 -> {
                        val viewModel2 = viewModel!!
                        val deckCount = viewModel2.deckCount
                        val playerCount = viewModel2.playerCount
                        // keep a custom deck count; only follow the recommendation when it was in use
                        val intValue2 = if (playerCount == intValue || deckCount != PlayModeManager.getRecommendedDeckCount(viewModel2.playMode, playerCount)) {
                            deckCount
                        } else {
                            PlayModeManager.getRecommendedDeckCount(viewModel2.playMode, intValue)
                        }
                        viewModel2.gameConfig = viewModel2.gameConfig.copy(
                            playerCount = intValue,
                            deckCount = intValue2
                        )
                        // The game state is refreshed from the new config before the config is
                        // saved.
                        viewModel2.refreshGameState()
                        viewModel2.saveGameConfig()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Here the argument is the lazy list receiver. Items are appended in the order of
                // the calls below, so moving a call reorders the list.
                val w = value as LazyColumnContent
                val str = text!!
                w.addItem(EventDispatcher(LabelComposable(str, 0), true, 385781277))
                w.addItem(PresetListItems.afterLabel)
                w.addItem(EventDispatcher(ScreenContentLambda(1, context!!, onClick!!), true, 1739026917))
                w.addItem(PresetListItems.afterActions)
                val w1 = DetailsSectionContent(
                    versionUpdater!!,
                    subscriptionFlow!!,
                    showDialogState!!,
                    dialogVisible!!,
                    state!!,
                    str
                )
                w.addItem(EventDispatcher(w1, true, 235928611))
                w.addItem(PresetListItems.afterDetails)
                w.addItem(PresetListItems.footerTop)
                w.addItem(PresetListItems.footerBottom)
            }
        }
    }
}
