package com.velvitix.pokerrecorder

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import unnamed.AppColors
import unnamed.MainScreenHost

/**
 * Root of MainActivity's content: hands the activity's services, its launch intent and a callback
 * that keeps the nav controller for deep links to the main screen host, under the app's dark colours (AppColors),
 * which the screens read through MaterialTheme.
 */
@Composable
fun PokerRecorderMainScreen() {
    val activity = LocalContext.current as MainActivity
    fun color(value: Long) = Color(value.toULong())
    val text = color(AppColors.textPrimary)
    val colors = darkColorScheme(
        primary = color(AppColors.primary), onPrimary = color(AppColors.onPrimary), background = color(AppColors.background),
        onBackground = text, surface = color(AppColors.cardBackground), onSurface = text,
    )
    MaterialTheme(colors) {
        MainScreenHost.MainScreen(
            activity.authManager, activity.subscriptionService, activity.networkMonitorService,
            activity.networkService, activity.promotionService, activity.intent,
            { controller: NavController -> activity.navControllerRef = controller },
            currentComposer, 0
        )
    }
}
