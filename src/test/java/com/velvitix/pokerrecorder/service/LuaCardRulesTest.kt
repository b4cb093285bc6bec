package com.velvitix.pokerrecorder.service

import backend.AccountLoginTest
import backend.AiRecordRecordingTest
import backend.SmsLoginPagesTest.Companion.until
import com.velvitix.pokerrecorder.PokerRecorderApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.view.WindowManager
import unnamed.AiRecordScreenTest.Companion.addByName
import unnamed.AiRecordScreenTest.Companion.settle
import unnamed.AtomicNodeBase
import unnamed.FloatingWindowContainer2
import unnamed.MainScreenGameSetupTest.Companion.mainScreen
import unnamed.LuaScriptDownloader
import unnamed.PackedRecognitionPipeline
import unnamed.WhiteboardCardConfig
import java.io.File
import java.util.Collections

/** Card rules in Lua: the business script the backend serves, run in the Lua 5.4 bridge on the cards recognised. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class LuaCardRulesTest {
    private val app = RuntimeEnvironment.getApplication() as PokerRecorderApplication

    companion object {
        private lateinit var backend: backend.BackendServer

        /** The backend runs before the app starts, as the app's start already fetches its config (the areas). */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AccountLoginTest.startBackend()
            System.setProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY, "test-key")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            AccountLoginTest.stopBackend()
            System.clearProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY)
        }
    }

    private fun card(label: String, x: Float, y: Float) =
        PokerImageProcessor.RecognizedCard(label, 0.9f, PokerImageProcessor.Bounds(x, y, 0.04f, 0.08f), 0)

    @Test
    fun recognisedCardsBecomePlayedCardsPerPositionAndRemainingCounts() {
        val main = mainScreen()
        assertTrue(AccountLoginTest.login(backend, "13800138000").success)
        // Recording started as a user does: an SVIP member, a game added, the overlay granted, the capture consented.
        val recording = AiRecordRecordingTest()
        recording.svip(backend)
        addByName(main, "+ 添加游戏", "xx斗地主")
        ShadowSettings.setCanDrawOverlays(true)
        recording.capture(main)

        // The app fetched the business script and compiled it; the direction schema gives the positions' areas.
        val script = File("stubs/backend/data/business.lua").readText()
        until { WhiteboardCardConfig.getInstance().vm.script == script }
        assertEquals(LuaScriptDownloader.sha256Hex(script), LuaScriptDownloader.instance.cacheState.checksum)
        val controller = PokerGameController.getInstance(app)
        val areas = controller.directionConfigProcessor
        until { areas.recognitionAreas(areas.dynamicShowCards.state.value).keys.containsAll(listOf("previous", "next", "dealerHand")) }
        // The bundled preprocess script is loaded and answers for the frame plan.
        val pipeline = PackedRecognitionPipeline.getInstance(app)
        assertNotNull(pipeline.preprocessConfig().first)
        assertEquals("bundled", pipeline.preprocessScript().currentSourceKind)

        // Two frames: a pair of K by the previous player, a 3 by the next one, an A in the hand; then a 2 by the previous player.
        val generation = areas.dynamicShowCards.state.value.generation
        val frame = RecognitionObservationMetadata(dynamicShowCardGeneration = generation)
        controller.processRecognitionResults(
            listOf(card("K", 0.1f, 0.3f), card("K", 0.15f, 0.3f), card("3", 0.7f, 0.3f), card("A", 0.5f, 0.8f)), 1280, 720, null, frame,
        )
        controller.processRecognitionResults(listOf(card("2", 0.1f, 0.3f), card("3", 0.7f, 0.3f)), 1280, 720, null, frame)
        // A frame recognised under an older show-card generation is dropped.
        controller.processRecognitionResults(
            listOf(card("A", 0.1f, 0.3f)), 1280, 720, null, RecognitionObservationMetadata(dynamicShowCardGeneration = generation - 1),
        )

        val state = PokerGameState.getInstance(app)
        val played = mapOf(PlayerPosition.PREVIOUS to listOf(listOf("K", "K"), listOf("2")), PlayerPosition.NEXT to listOf(listOf("3")))
        assertEquals(played, state.playedCards.value)
        assertEquals(listOf("A"), state.playerInitHands.value)
        val remaining = state.remainingCards.value
        assertEquals(listOf(2, 3, 3, 3, 4), listOf("K", "2", "3", "A", "Q").map { remaining[it] })
        assertTrue(state.isGameStarted.value)
        // The floating window shows them: each seat's moves, and the remaining count under each card.
        settle(main)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        val shown = windows.filterIsInstance<FloatingWindowContainer2>().flatMap { recording.texts(it) }
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, listOf("上", "KK·2")) >= 0 && Collections.indexOfSubList(shown, listOf("下", "3")) >= 0)
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, listOf("2", "3", "A", "3", "K", "2", "Q", "4")) >= 0)
    }
}
