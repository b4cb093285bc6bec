/*
 * Queues post-login dialogs and shows them one at a time on the main thread, in the
 * PriorityQueue's order. startPostLoginFlow resets the queue and holds back every dialog until
 * postLoginDialogCandidatesChecked is called. After that, each enqueue or dismissal shows the
 * first waiting dialog, and an empty queue ends the flow. Callers must report
 * currentDialogDismissed, since isShowing holds back later dialogs until then.
 */
package com.velvitix.pokerrecorder.service

import android.os.Handler
import android.os.Looper
import java.util.PriorityQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 登录后弹窗队列：登录后各检查把弹窗加入队列，全部候选检查完成后按优先级逐个显示，
 * 当前弹窗关闭后再显示下一个。
 */
class PostLoginDialogManager private constructor() {
    private val queue = PriorityQueue<PostLoginDialogItem>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val _processingFlow = MutableStateFlow(false)
    val processingFlow: StateFlow<Boolean> = _processingFlow.asStateFlow()
    private var candidatesChecked = false
    private var isShowing = false

    fun isProcessingFlow(): Boolean = _processingFlow.value

    @Synchronized
    fun startPostLoginFlow() {
        queue.clear()
        candidatesChecked = false
        isShowing = false
        _processingFlow.value = true
    }

    @Synchronized
    fun enqueueDialog(type: PostLoginDialogType, show: () -> Unit) {
        queue.add(PostLoginDialogItem(type, show))
        showNextDialog()
    }

    @Synchronized
    fun postLoginDialogCandidatesChecked() {
        candidatesChecked = true
        showNextDialog()
    }

    @Synchronized
    fun currentDialogDismissed() {
        isShowing = false
        showNextDialog()
    }

    // While the login flow runs, nothing shows until every candidate check has reported.
    private fun showNextDialog() {
        if (isShowing || (_processingFlow.value && !candidatesChecked)) return
        val item = queue.poll()
        if (item == null) {
            // An empty queue clears processingFlow. Once the flow has ended, enqueueDialog shows a
            // dialog straight away.
            _processingFlow.value = false
            return
        }
        // isShowing is set before posting, so a call that arrives before the dialog appears cannot
        // show a second one. The show lambda runs later on the main thread, outside the lock.
        isShowing = true
        mainHandler.post { invokeDialogShow(item) }
    }

    companion object {
        @Volatile
        private var instance: PostLoginDialogManager? = null

        @JvmStatic
        fun getInstance(): PostLoginDialogManager =
            instance ?: synchronized(this) { instance ?: PostLoginDialogManager().also { instance = it } }

        @JvmStatic
        fun invokeDialogShow(item: PostLoginDialogItem) {
            item.show()
        }
    }
}
