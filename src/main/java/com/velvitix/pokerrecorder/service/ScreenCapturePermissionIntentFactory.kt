/*
 * Chooses which MediaProjection permission intent to request: one limited to the default display,
 * or one that lets the user choose what to share. The public create wraps a MediaProjectionManager
 * in an anonymous ScreenCaptureIntentCreator that logs the chosen mode and builds the intent. It
 * then hands that creator to the generic create, which asks shouldUseDefaultDisplayConfig and
 * calls exactly one creator method. Because the generic overload accepts any creator, the decision
 * can run without a MediaProjectionManager.
 */
package com.velvitix.pokerrecorder.service

import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import unnamed.AppLogger

internal object ScreenCapturePermissionIntentFactory {
    /**
     * UPSIDE_DOWN_CAKE is API 34, the first level where the default-display config is used here.
     */
    private const val DEFAULT_DISPLAY_CONFIG_MIN_SDK: Int = Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    /**
     * A player count of exactly 6 always forces the user-choice request, whatever the API level.
     */
    private const val USER_CHOICE_PLAYER_COUNT: Int = 6

    fun create(
        mediaProjectionManager: MediaProjectionManager,
        sdkInt: Int = Build.VERSION.SDK_INT,
        playerCount: Int? = null,
    ): Intent =
        create(
            creator =
                object : ScreenCaptureIntentCreator<Intent> {
                    override fun createDefaultDisplayIntent(): Intent {
                        AppLogger.i(
                            "[ScreenCapturePermission] request_mode=default_display_only sdk=$sdkInt player_count=$playerCount",
                        )
                        // The config from createConfigForDefaultDisplay restricts the request to
                        // the default display.
                        return mediaProjectionManager.createScreenCaptureIntent(
                            MediaProjectionConfig.createConfigForDefaultDisplay(),
                        )
                    }

                    override fun createUserChoiceIntent(): Intent {
                        AppLogger.i(
                            "[ScreenCapturePermission] request_mode=user_choice sdk=$sdkInt player_count=$playerCount",
                        )
                        return mediaProjectionManager.createScreenCaptureIntent()
                    }
                },
            sdkInt = sdkInt,
            playerCount = playerCount,
        )

    /**
     * For example, sdk 34 with playerCount null or 9 builds the default-display intent, sdk 34
     * with playerCount 6 builds the user-choice intent, and sdk 33 always builds the user-choice
     * intent.
     */
    internal fun <T> create(
        creator: ScreenCaptureIntentCreator<T>,
        sdkInt: Int = Build.VERSION.SDK_INT,
        playerCount: Int? = null,
    ): T =
        if (shouldUseDefaultDisplayConfig(sdkInt, playerCount)) {
            creator.createDefaultDisplayIntent()
        } else {
            creator.createUserChoiceIntent()
        }

    // Default-display capture is only requested on API 34+ and never for the user-choice player count.
    internal fun shouldUseDefaultDisplayConfig(
        sdkInt: Int = Build.VERSION.SDK_INT,
        playerCount: Int? = null,
    ): Boolean =
        sdkInt >= DEFAULT_DISPLAY_CONFIG_MIN_SDK &&
            playerCount != USER_CHOICE_PLAYER_COUNT
}
