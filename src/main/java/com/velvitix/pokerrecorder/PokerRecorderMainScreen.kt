package com.velvitix.pokerrecorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import unnamed.MainScreenHost

/**
 * Root of MainActivity's content: hands the activity's services, its launch intent and a callback
 * that keeps the nav controller for deep links to the main screen host.
 */
@Composable
fun PokerRecorderMainScreen() {
    val activity = LocalContext.current as MainActivity
    MainScreenHost.MainScreen(
        activity.authManager, activity.subscriptionService, activity.networkMonitorService,
        activity.networkService, activity.promotionService, activity.intent,
        { controller: NavController -> activity.navControllerRef = controller },
        currentComposer, 0
    )
}
