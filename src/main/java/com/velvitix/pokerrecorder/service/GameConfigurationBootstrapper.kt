/*
 * Turns saved preferences into a configuration snapshot, checks that snapshot against the
 * platforms and custom modes currently available, and copies a configuration into the game state.
 * The usual order is snapshotFromPreferences, then restoreConfiguration with the current
 * configuration, then applyToGameState with the result.
 */
package com.velvitix.pokerrecorder.service

/**
 * 游戏配置初始化辅助类
 */
object GameConfigurationBootstrapper {

    fun applyToGameState(gameState: PokerGameState, configuration: GameConfiguration) {
        gameState.updateGameConfig(
            platform = configuration.gamePlatform,
            mode = configuration.gameMode,
            players = configuration.playerCount,
            decks = configuration.deckCount
        )
    }

    fun restoreConfiguration(
        current: GameConfiguration,
        snapshot: StoredGameConfigurationSnapshot,
        availableGamePlatforms: List<String>,
        availableCustomModes: List<String>
    ): RestoredGameConfiguration {
        // Uses the saved platform only if it is non-empty and still available, otherwise the first
        // available one, and otherwise keeps the current one; saved "A" with available ["B","C"]
        // gives "B".
        val restoredPlatform = when {
            snapshot.selectedGamePlatform.isNotEmpty() &&
                snapshot.selectedGamePlatform in availableGamePlatforms -> snapshot.selectedGamePlatform
            availableGamePlatforms.isNotEmpty() -> availableGamePlatforms.first()
            else -> current.gamePlatform
        }

        // For LANDLORD with 3 players and 1 deck, only the platform is restored and every other
        // field of current stays unchanged; the second argument is false here and true on the full
        // path below.
        if (
            snapshot.selectedPlayMode == PlayMode.LANDLORD &&
            snapshot.selectedPlayerCount == 3 &&
            snapshot.selectedDeckCount == 1
        ) {
            // The third argument is true only when a non-empty platform other than the saved one
            // was chosen, meaning a fallback happened.
            return RestoredGameConfiguration(
                current.copy(gamePlatform = restoredPlatform),
                false,
                restoredPlatform.isNotEmpty() && restoredPlatform != snapshot.selectedGamePlatform
            )
        }

        // Keeps the saved sub-mode only if it is valid for the saved play mode, otherwise uses
        // that mode's default, or "" if it has none.
        val restoredSubMode = snapshot.selectedSubMode.takeIf {
            PlayModeManager.isValidSubMode(snapshot.selectedPlayMode, it)
        } ?: snapshot.selectedPlayMode.defaultSubMode.orEmpty()
        // The custom mode survives only in CUSTOM mode and only if it is still listed; in every
        // other case it becomes "".
        val restoredCustomMode = snapshot.selectedCustomMode.takeIf {
            snapshot.selectedPlayMode == PlayMode.CUSTOM && it in availableCustomModes
        }.orEmpty()

        return RestoredGameConfiguration(
            current.copy(
                playMode = snapshot.selectedPlayMode,
                subMode = restoredSubMode,
                customMode = restoredCustomMode,
                gamePlatform = restoredPlatform,
                playerCount = snapshot.selectedPlayerCount,
                deckCount = snapshot.selectedDeckCount
            ),
            true,
            restoredPlatform.isNotEmpty() && restoredPlatform != snapshot.selectedGamePlatform
        )
    }

    /**
     * Copies the six saved selections as they are; no checking happens until restoreConfiguration.
     */
    fun snapshotFromPreferences(prefsManager: UserPreferencesManager): StoredGameConfigurationSnapshot {
        return StoredGameConfigurationSnapshot(
            selectedPlayMode = prefsManager.selectedPlayMode,
            selectedSubMode = prefsManager.selectedSubMode,
            selectedCustomMode = prefsManager.selectedCustomMode,
            selectedGamePlatform = prefsManager.selectedGamePlatform,
            selectedPlayerCount = prefsManager.selectedPlayerCount,
            selectedDeckCount = prefsManager.selectedDeckCount
        )
    }
}
