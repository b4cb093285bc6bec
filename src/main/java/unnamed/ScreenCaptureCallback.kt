/*
 * Keeps the game record view model and the shared game state in step with screen capture events.
 * Start, stop and error each set the recording flag in three places: the view model, its game
 * config copy and the shared game state. Each then tells the inference engine manager which event
 * ended the start attempt. Start also launches the overlay, and error shows a toast with the
 * message.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.Toast

import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.ScreenCaptureListener

class ScreenCaptureCallback(private val viewModel: GameRecordViewModel) : ScreenCaptureListener {
    override fun onCaptureStarted() {
        RecordingTelemetry.log(0, "🎯 [录屏回调] ✅ onCaptureStarted - 录屏已启动", "AIRecordScreen")
        val vm = this.viewModel
        vm.isRecording = true
        val context = this.viewModel.context
        PokerGameState.getInstance(context).updateRecordingState(true)
        // The config is replaced by a copy in which only isRecording changes and every other field
        // is kept.
        this.viewModel.gameConfig = this.viewModel.gameConfig.copy(isRecording = true)
        RecordingTelemetry.log(0, "🎯 [录屏回调] 状态已更新: isRecording=true", "AIRecordScreen")
        InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_started")
        // An overlay failure is only logged and does not undo the recording state set above.
        try {
            RecordingTelemetry.log(0, "🎯 [录屏回调] 正在启动悬浮窗...", "AIRecordScreen")
            val root = GameViewManager.scopeCache.getInstance(context)
            root.startOverlay(context)
            RecordingTelemetry.log(0, "🎯 [录屏回调] ✅ 悬浮窗启动完成", "AIRecordScreen")
        } catch (e: Exception) {
            AppLogger.shared.logException(e, "🎯 [录屏回调] ❌ 启动悬浮窗失败")
        }
    }

    override fun onCaptureStopped() {
        RecordingTelemetry.log(0, "🎯 [录屏回调] onCaptureStopped - 录屏已停止", "AIRecordScreen")
        val vm = this.viewModel
        vm.isRecording = false
        val context = this.viewModel.context
        PokerGameState.getInstance(context).updateRecordingState(false)
        this.viewModel.gameConfig = this.viewModel.gameConfig.copy(isRecording = false)
        InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_stopped")
    }

    /**
     * Frames are ignored here, so the owned frames forwarded below are dropped too.
     */
    override fun onFrameAvailable(bitmap: Bitmap, frameNumber: Long) {
    }

    /**
     * Like the interface default, only the frame's bitmap is passed on.
     */
    override fun onOwnedFrameAvailable(refCountedFrame: RefCountedFrame, timestamp: Long) {
        // The timestamp is passed on as the frame number.
        onFrameAvailable(refCountedFrame.bitmap, timestamp)
    }

    override fun onError(error: String) {
        AppLogger.shared.logError("🎯 [录屏回调] ❌ onError - 录屏错误: ".plus(error))
        val vm = this.viewModel
        vm.isRecording = false
        val context = this.viewModel.context
        PokerGameState.getInstance(context).updateRecordingState(false)
        this.viewModel.gameConfig = this.viewModel.gameConfig.copy(isRecording = false)
        InferenceEngineManager.getInstance(this.viewModel.context).onRecordingStartFinished("capture_error")
        // The error text is appended to the toast message so the user sees the cause.
        Toast.makeText(this.viewModel.context, "录屏失败: ".plus(error), 0).show()
    }
}
