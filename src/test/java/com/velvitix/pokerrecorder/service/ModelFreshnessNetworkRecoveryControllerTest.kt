package com.velvitix.pokerrecorder.service

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * When the network comes back, a logged-in user's models are checked for freshness again.
 * Run in Robolectric: cancelling a coroutine outside it makes kotlinx.coroutines load android.os.Build
 * from android-all in the plain class loader, which breaks every later Robolectric test in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelFreshnessNetworkRecoveryControllerTest {
    private val connected = MutableStateFlow(true)
    private var loggedIn = true
    private var requests = 0
    private val results = mutableListOf<ModelFreshnessResult>()
    private val controller = ModelFreshnessNetworkRecoveryController(
        CoroutineScope(Dispatchers.Unconfined), connected, { loggedIn },
        { requests++; ModelFreshnessResult.CURRENT_REMOTE }, { results += it },
    )

    @Test
    fun checksOnEachReconnectOnlyForALoggedInUser() {
        controller.start()
        controller.start()
        assertEquals(0, requests)
        connected.value = false
        connected.value = true
        assertEquals(1, requests)
        loggedIn = false
        connected.value = false
        connected.value = true
        assertEquals(1, requests)
        assertEquals(listOf(ModelFreshnessResult.CURRENT_REMOTE, ModelFreshnessResult.SKIPPED_NOT_LOGGED_IN), results)
        controller.stop()
        loggedIn = true
        connected.value = false
        connected.value = true
        assertEquals(1, requests)
    }
}
