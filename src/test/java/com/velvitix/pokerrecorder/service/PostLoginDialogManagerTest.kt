/*
 * Drives the PostLoginDialogManager singleton through one login flow. Dialogs are queued with a
 * show callback that records their type, idle() runs pending main-looper tasks, and each
 * currentDialogDismissed call lets the next queued dialog show.
 */
package com.velvitix.pokerrecorder.service

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** After login the reward dialogs wait for every check, then show one at a time by priority. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostLoginDialogManagerTest {
    private val shown = mutableListOf<PostLoginDialogType>()
    private val manager = PostLoginDialogManager.getInstance()

    private fun enqueue(type: PostLoginDialogType) = manager.enqueueDialog(type) { shown += type }
    /**
     * Runs pending main-looper tasks so that any posted show has taken effect before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsQueuedDialogsByPriorityOnlyAfterTheChecksAndOneAtATime() {
        manager.startPostLoginFlow()
        enqueue(PostLoginDialogType.INVITATION_SUCCESS)
        enqueue(PostLoginDialogType.PROMOTION_CODE)
        idle()
        // Nothing shows before postLoginDialogCandidatesChecked, even with two dialogs queued.
        assertEquals(emptyList<PostLoginDialogType>(), shown)

        enqueue(PostLoginDialogType.FREE_TRIAL)
        manager.postLoginDialogCandidatesChecked()
        idle()
        // FREE_TRIAL was queued last yet shows first, by priority, and only one dialog shows until
        // it is dismissed.
        assertEquals(listOf(PostLoginDialogType.FREE_TRIAL), shown)

        manager.currentDialogDismissed()
        idle()
        manager.currentDialogDismissed()
        idle()
        // The priority order is FREE_TRIAL, PROMOTION_CODE, then INVITATION_SUCCESS, whatever
        // order they were queued in.
        assertEquals(listOf(PostLoginDialogType.FREE_TRIAL, PostLoginDialogType.PROMOTION_CODE, PostLoginDialogType.INVITATION_SUCCESS), shown)
        assertTrue(manager.isProcessingFlow())
        manager.currentDialogDismissed()
        // The flow ends only when the last queued dialog is dismissed.
        assertFalse(manager.isProcessingFlow())
    }
}
