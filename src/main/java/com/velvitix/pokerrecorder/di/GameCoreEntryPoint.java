/*
 * Lets code without field injection fetch the game state and inference engine manager bound in the
 * application-wide component.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.PokerGameState;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface GameCoreEntryPoint {
    PokerGameState gameState();

    InferenceEngineManager inferenceEngine();
}
