@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the subject is internal; the test build has no friend path

package com.velvitix.pokerrecorder.service

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MNN OpenCL runtime use is serialized by one file lock, also between threads of the same process. */
@RunWith(RobolectricTestRunner::class)
class MnnOpenClCrossProcessLockTest {
    @Test
    fun aSecondThreadWaitsForThePermitInsteadOfFailing() {
        val lock = MnnOpenClCrossProcessLock(File.createTempFile("mnn_opencl", ".lock").apply { deleteOnExit() })
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val order = mutableListOf<String>()
        val first = Thread { lock.withPermit("first") { held.countDown(); release.await(); synchronized(order) { order += "first" } } }
        first.start()
        held.await()
        val failure = AtomicReference<Throwable>()
        val second = Thread { runCatching { lock.withPermit("second") { synchronized(order) { order += "second" } } }.onFailure(failure::set) }
        second.start()
        Thread.sleep(200)
        release.countDown()
        first.join()
        second.join()
        assertNull(failure.get())
        assertEquals(listOf("first", "second"), order)
    }
}
