/*
 * Stateless rules for player-count access, recommended deck count and recommended player count per
 * play mode.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AccessCheck

object PlayModeManager {

    fun checkPlayerCountPermission(playerCount: Int, isLoggedIn: Boolean = false, isVip: Boolean = false, isSvip: Boolean = false): AccessCheck {
        // Branches are checked in order, so login comes first; e.g. 5 players, logged in, VIP only
        // gives NEED_SVIP. Zero or negative counts fall into the three-player tier.
        return when {
            !isLoggedIn -> AccessCheck.NEED_LOGIN
            playerCount <= 3 -> if (isVip || isSvip) AccessCheck.PASS else AccessCheck.NEED_VIP
            playerCount <= 6 -> if (isSvip) AccessCheck.PASS else AccessCheck.NEED_SVIP
            else -> AccessCheck.NEED_SVIP
        }
    }

    fun getRecommendedDeckCount(playMode: PlayMode, playerCount: Int): Int {
        // GUANDAN always gets two decks; otherwise up to four players get one, e.g. 5 players of
        // RUNNING gives 2.
        return when {
            playMode == PlayMode.GUANDAN -> 2
            playerCount <= 3 -> 1
            playerCount <= 4 -> 1
            else -> 2
        }
    }

    fun isValidSubMode(playMode: PlayMode, subMode: String): Boolean {
        return playMode.subModes.contains(subMode)
    }

    fun getRecommendedPlayerCount(playMode: PlayMode): Int? {
        // Only these three modes have a recommendation; every other mode returns null.
        return when (playMode) {
            PlayMode.GUANDAN -> 4
            PlayMode.SHUANGKOU -> 4
            PlayMode.FIVE_TEN_K -> 4
            else -> null
        }
    }
}
