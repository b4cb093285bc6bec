/*
 * Uses Robolectric's ShadowBuild to set the device model and checks
 * GpuCompatibilityChecker.shouldSkipOpenCl. Its answer is cached, so clearCache runs after each
 * model change and after each test; otherwise a stale answer from the previous model would be
 * returned.
 */
package com.velvitix.pokerrecorder.service

import android.app.Application
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** OpenCL is kept off on the listed device models from Android 14 on (sdk 35 here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpuCompatibilityCheckerTest {
    @After
    fun clear() = GpuCompatibilityChecker.clearCache()

    @Test
    fun skipsOpenClOnlyOnListedModels() {
        ShadowBuild.setModel("brc-an00")
        GpuCompatibilityChecker.clearCache()
        assertTrue(GpuCompatibilityChecker.shouldSkipOpenCl())

        ShadowBuild.setModel("BRC-AN00X")
        GpuCompatibilityChecker.clearCache()
        // The extra trailing character breaks the match, so a model that only starts with a listed
        // name is not skipped.
        assertFalse(GpuCompatibilityChecker.shouldSkipOpenCl())
    }
}
