package unnamed

import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Magnifier

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.profileinstaller.ProfileInstallReceiver

import com.velvitix.pokerrecorder.service.OSSService
import com.mobile.auth.gatewayauth.TokenResultListener

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * Each member casts target to the one type it needs, such as PhoneAuthManager, Magnifier, HZ,
 * AnimationState or OSSService, so calling a member whose type target does not hold throws
 * ClassCastException.
 */
class PhoneAuthCallback : r20, TokenResultListener, PlatformDelegate {
    @JvmField
    var target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The variant picks the initial target. Any variant other than 4, 11 or 25 leaves target null.
     */
    constructor(variant: Int) {
        when (variant) {
            4 -> this.target = VariantHolder(13)
            // This starts at 0 with no frame time recorded and not running, so animateOffset takes
            // its "not running" branch the first time.
            11 -> this.target = AnimationState(
                Float.VectorConverter,
                0.0f,
                AnimationVector1D(0.0f),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
            25 -> this.target = HZ(null)
            else -> this.target = null
        }
    }

    constructor() {
        this.target = null
    }

    override fun a(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val throwable = data as Throwable?
        }
        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Codes that mean success, page shown or a page interaction return without completing
     * loginDeferred, so the pending login keeps waiting. Every other code falls through to the
     * failure completion at the end.
     */
    override fun onTokenFailed(s: String?) {
        val manager = this.target as PhoneAuthManager
        val je = PhoneAuthManager.resolveError(manager, s)
        Timber.tag("PhoneAuthManager")
        Timber.d("SDK 登录失败回调状态码 %s", je.code)
        val code = je.code
        val message = je.message
        when {
            code == "0" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "-64" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "-65" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "100" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "500" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1102" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1106" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "2101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "2201" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "10100" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "10101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "100003" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "100004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "100005" -> {
                // User cancel cleans up the page and then still falls through to complete
                // loginDeferred with a failure.
                handleUserCancel(manager)
            }
            code == "103000" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "103101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "105312" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "200001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600000" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "600001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("✅ 授权页唤起成功，等待用户操作...")
                return
            }
            code == "600002" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 授权页已存在错误，强制清理状态后建议重试或切换到SMS登录")
                // The flag is cleared before quitLoginPage, so it is reset even if quitting
                // throws. The exception is swallowed so the failure result below is still
                // delivered.
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("强制清理授权页面时发生异常，忽略: " + e.message)
                }
            }
            code == "600004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600005" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600007" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600008" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600009" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600010" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600011" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "600012" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600013" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "600014" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "600015" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "600017" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600021" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "700000" -> {
                handleUserCancel(manager)
            }
            code == "700001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("🔄 用户点击切换到SMS登录，确保清理授权页面")
                Timber.tag("PhoneAuthManager")
                Timber.d("当前授权页面状态: isAuthPageShowing = " + manager.isAuthPageShowing)
                // The deferred is completed here and the method returns, so the completion at the
                // end does not run a second time for 700001.
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("用户切换到SMS登录后清理授权页面时发生异常，忽略: " + e.message)
                }
                manager.loginDeferred?.complete(LoginResult(false, msg = "用户选择切换到SMS登录", code = "700001"))
                Timber.tag("PhoneAuthManager")
                Timber.d("已完成loginDeferred，错误码: 700001")
                Timber.tag("PhoneAuthManager")
                Timber.d("一键登录流程结束，用户将转到SMS登录")
                return
            }
            code == "700002" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700003" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700006" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700007" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700008" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700009" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700010" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            // The page is already gone, so this only syncs state and returns. loginDeferred is
            // left pending.
            code == "700020" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🏠 授权页已销毁，确保状态同步")
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("授权页销毁后清理时发生异常，忽略: " + e.message)
                }
                return
            }
            else -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("❓ 未知错误码: " + code + " - " + message)
            }
        }
        // loginDeferred is nullable, so with no pending login this is a no-op.
        manager.loginDeferred?.complete(LoginResult(false, msg = message, code = code))
    }

    // Shared cleanup for the codes that mean the user left the one-tap login page.
    private fun handleUserCancel(manager: PhoneAuthManager) {
        Timber.tag("PhoneAuthManager")
        Timber.i("👤 用户主动取消了一键登录，确保清理授权页面")
        manager.isAuthPageShowing = false
        try {
            manager.authHelper?.quitLoginPage()
        } catch (e: Exception) {
            Timber.tag("PhoneAuthManager")
            Timber.w("用户取消后清理授权页面时发生异常，忽略: " + e.message)
        }
    }

    /**
     * Unlike onTokenFailed, this parses s as JSON and passes only its code to resolveError.
     */
    override fun onTokenSuccess(s: String?) {
        Timber.tag("PhoneAuthManager")
        Timber.d("SDK 登录回调已收到")
        val manager = this.target as PhoneAuthManager

        // Without this, JSONObject(null) would throw and the login would fail with the parse-error
        // message instead.
        if (s == null) {
            Timber.tag("PhoneAuthManager")
            Timber.e("❌ Token为null")
            manager.loginDeferred?.complete(LoginResult(false, msg = "Token为null"))
            return
        }

        try {
            val json = JSONObject(s)
            // A missing code becomes "" and so lands in the error branch.
            val code = json.optString("code", "")
            Timber.tag("PhoneAuthManager")
            Timber.d("SDK 登录回调状态码 %s", code)
            when (code) {
                "600000" -> {
                    val token = json.optString("token", "")
                    // Only a non-empty token counts as success. Code 600000 alone is not enough.
                    if (token.isNotEmpty()) {
                        Timber.tag("PhoneAuthManager")
                        Timber.i("🎉 真正获取到Token，用户登录成功")
                        manager.isAuthPageShowing = false
                        manager.loginDeferred?.complete(LoginResult(true, data = token))
                    } else {
                        Timber.tag("PhoneAuthManager")
                        Timber.e("❌ 状态码600000但Token为空")
                        manager.loginDeferred?.complete(LoginResult(false, msg = "Token为空"))
                    }
                }
                "600001" -> {
                    // The page has only opened, so loginDeferred stays pending until a later
                    // callback.
                    Timber.tag("PhoneAuthManager")
                    Timber.d("✅ 授权页唤起成功，等待用户点击登录...")
                }
                else -> {
                    Timber.tag("PhoneAuthManager")
                    Timber.e("SDK 登录回调错误码 %s", code)
                    val je = PhoneAuthManager.resolveError(manager, code)
                    if (code == "600002") {
                        manager.isAuthPageShowing = false
                        try {
                            manager.authHelper?.quitLoginPage()
                        } catch (e: Exception) {
                            Timber.tag("PhoneAuthManager")
                            Timber.w("清理 SDK 授权页失败 %s", e.javaClass.simpleName)
                        }
                    }
                    manager.loginDeferred?.complete(LoginResult(false, msg = je.message, code = code))
                }
            }
        } catch (e: Exception) {
            Timber.tag("PhoneAuthManager")
            Timber.e("解析 SDK 登录回调失败 %s", e.javaClass.simpleName)
            manager.loginDeferred?.complete(LoginResult(false, msg = "解析登录响应失败"))
        }
    }

    /**
     * This walks s position by position. It opens and closes markers and records nodes in holder,
     * then adds one root node of type f spanning the whole input.
     */
    fun parseTemplate(
        f: F10,
        s: String
    ): bn {
        val holder = U4(9)
        val processor = VL(holder, UL.g)
        val startOffset = holder.b
        var position = mK0(s).d as RZ?
        while (position != null) {
            val offset = position.c
            holder.b = offset
            val markers = processor.c
            val line = position.d
            val lineOffset = position.b
            // A lineOffset of -1 rebuilds the constraints from processor.d for this position
            // instead of extending the current ones.
            if (lineOffset == -1) {
                val nextConstraints = (processor.d as Qm).b(position)
                val baseConstraints = processor.b
                processor.g = k20(baseConstraints, nextConstraints, markers)
            } else {
                if (lineOffset == aT.G(processor.g.b, line)) {
                    val current = processor.g.b
                    var next: D10? = (current as Qm).a(position)
                    if (next == null) {
                        next = processor.g.b
                    }
                    processor.g = k20(current, next, markers)
                }
            }

            // Let the open markers react to the new position, innermost first.
            var markersChanged: Boolean
            // Markers are only re-checked once the offset reaches processor.e, the offset stored
            // from the previous pass.
            if (offset >= processor.e) {
                var index = markers.size
                // This walks from the end of the list, so the innermost marker reacts first.
                while (index > 0) {
                    index--
                    if (index >= markers.size) {
                        continue
                    }
                    val marker = markers[index] as i20
                    val constraints = processor.g.a
                    val endOffset = marker.c
                    val action: h20 = if (endOffset != offset && marker.d != null) {
                        h20.e
                    } else if (endOffset != -1 && endOffset <= offset) {
                        if (endOffset < offset && !marker.f(position)) {
                            h20.d
                        } else {
                            marker.d ?: marker.d(position, constraints)
                        }
                    } else {
                        h20.d
                    }
                    if (action == h20.d) {
                        continue
                    }
                    processor.a(index, action.a)
                    if (marker.a(action.b)) {
                        markers.removeAt(index)
                        processor.c()
                    }
                    // An action whose c is 2 stops the walk, and outer markers are left untouched
                    // for this position.
                    if (action.c == 2) {
                        break
                    }
                }
                markersChanged = true
            } else {
                markersChanged = false
            }

            val atLineStart = lineOffset == aT.G(processor.g.a, line)
            val productionHolder = processor.a
            if (atLineStart) {
                val last = markers.lastOrNull() as i20?
                if (last == null || last.b()) {
                    var newMarkers: List<*> = emptyList<i20>()
                    if (lineOffset != -1) {
                        if (lineOffset != aT.G(processor.g.a, line)) {
                            // This guards the invariant that lineOffset is exactly at the line
                            // start here. The surrounding check already ensures it, so hitting
                            // this means the constraints changed in between.
                            throw Il("", 0)
                        }
                        val factories = processor.i
                        val count = factories.size
                        var created: List<*>? = null
                        // The first factory that yields a non-empty list wins, and later factories
                        // are not asked.
                        for (k in 0 until count) {
                            val list = (factories[k] as j20).a(position, productionHolder, processor.g)
                            if (!(list as Collection<*>).isEmpty()) {
                                created = list
                                break
                            }
                        }
                        if (created != null) {
                            newMarkers = created
                        } else if (lineOffset >= aT.G(processor.g.b, line) && position.a() != null) {
                            newMarkers = listOf(Rc0(processor.g.a, U4(productionHolder), processor.f))
                        }
                    }
                    for (marker in newMarkers) {
                        markers.add(marker as i20)
                        processor.c()
                        markersChanged = true
                    }
                }
            }

            if (markersChanged) {
                val last = markers.lastOrNull() as i20?
                var nextOffset: Int
                if (last != null) {
                    if (last.d != null) {
                        nextOffset = offset + 1
                    } else {
                        val end = last.c
                        if (end != -1 && end <= offset) {
                            last.c = last.c(position)
                        }
                        nextOffset = last.c
                    }
                } else {
                    nextOffset = position.d()
                }
                // -1 means no known next stop. Int.MAX_VALUE keeps the check at the top of the
                // loop from firing until something resets it.
                if (nextOffset == -1) {
                    nextOffset = Int.MAX_VALUE
                }
                processor.e = nextOffset
            }

            if (lineOffset == -1 || lineOffset == aT.G(processor.g.a, line)) {
                // eaten is how many characters the constraint prefix covers beyond the current
                // position. When positive, the loop jumps over them.
                val eaten = aT.G(processor.g.b, line) - lineOffset
                if (eaten > 0) {
                    if (lineOffset != -1 && (processor.g.b as Qm).g() <= (processor.d as Qm).g()) {
                        val constraints = processor.g.b
                        if (constraints is UL && constraints.f) {
                            val markerStart = position.b
                            var bracket = markerStart
                            var text: String
                            // This scans from the marker start to the first '['. If none is found,
                            // bracket ends equal to text.length.
                            while (true) {
                                text = position.d
                                if (bracket >= text.length || text[bracket] == '[') {
                                    break
                                }
                                bracket++
                            }
                            if (bracket == text.length) {
                                processor.b(productionHolder, position, constraints)
                            } else {
                                val lastType = (constraints as Qm).b.lastOrNull()
                                val markerType = when (lastType) {
                                    '>' -> J6.g
                                    '.', ')' -> J6.G
                                    else -> J6.D
                                }
                                val nodeStart = position.c
                                // shift maps line-relative columns to document offsets. For
                                // example, markerStart 2 and nodeStart 10 give shift 8, and a '['
                                // at column 5 gives markerEnd 13.
                                val shift = nodeStart - markerStart
                                val markerEnd = bracket + shift
                                // The end is clipped so the second node never runs past
                                // position.d().
                                val end = Math.min(aT.G(constraints, text) + shift, position.d())
                                productionHolder.d(
                                    listOf(
                                        ir0(iR(nodeStart, markerEnd, 1), markerType),
                                        ir0(iR(markerEnd, end, 1), WL.d)
                                    )
                                )
                            }
                        } else {
                            processor.b(productionHolder, position, constraints)
                        }
                    }
                    position = position.f(eaten)
                    continue
                }
            }
            // With no prefix to skip, the loop jumps straight to the next offset where markers
            // must be re-checked.
            position = position.f(processor.e - offset)
        }
        // Setting the end to s.length before processor.a(-1, 3) makes the final closing step
        // measure against the whole input.
        holder.b = s.length
        processor.a(-1, 3)
        val nodes = holder.c as ArrayList<Any?>
        nodes.add(ir0(iR(startOffset, holder.b, 1), f))
        return BC0(U10(this, s)).a(nodes)
    }

    // Width in the high 32 bits, height in the low 32 bits.
    fun getMagnifierSize(): Long {
        val magnifier = this.target as Magnifier
        // For example, width 200 and height 50 pack to 0x000000C8_00000032. The mask keeps the
        // height from sign-extending into the width bits.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun flush() {
        (this.target as FlushHost).buffer.flush()
    }

    fun notifyVisibilityChanged(
        view: View,
        virtualId: Int,
        isVisible: Boolean
    ) {
        (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    fun buildFrames(
        event: ph0,
        calculator: r6
    ): tR {
        // Pointer history is kept in the HZ target, keyed by pointer id, across calls.
        val pointers = event.a as ArrayList<*>
        val size = pointers.size
        val changes = HZ(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as Jf0
            val previousData = this.target as HZ
            val previous = previousData.b(pointer.a) as If0?
            val previousTime: Long
            val previousPressed: Boolean
            val previousPosition: Long
            // A pointer seen for the first time reports its own time and position as the previous
            // ones, and is treated as not previously pressed.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousPressed = false
            } else {
                // Stored positions go through calculator.F before being reported as the previous
                // position.
                previousPosition = calculator.F(previous.b)
                previousTime = previous.a
                previousPressed = previous.c
            }
            changes.e(
                pointer.a,
                Hf0(
                    pointer.a,
                    pointer.b,
                    pointer.d,
                    pointer.e,
                    pointer.f,
                    previousTime,
                    previousPosition,
                    previousPressed,
                    pointer.g,
                    pointer.i,
                    pointer.j,
                    pointer.k
                )
            )
            // Only pointers that are still down are remembered for the next frame.
            if (pointer.e) {
                previousData.e(pointer.a, If0(pointer.b, pointer.c, pointer.e))
            } else {
                previousData.f(pointer.a)
            }
        }
        return tR(changes, event)
    }

    fun showMagnifier(sourceCenter: Long, magnifierCenter: Long) {
        val magnifier = this.target as Magnifier
        magnifier.show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xFFFFFFFFL).toInt())
        )
    }

    fun animateOffset(
        f: Float,
        density: hx,
        scope: CoroutineScope
    ) {
        // Offsets at or below the threshold from density are ignored and start no animation.
        if (f <= density.y(dW.a)) {
            return
        }
        // Reading the state inside withoutReadObservation keeps the caller from subscribing to its
        // value.
        Snapshot.withoutReadObservation {
            val floatValue = (this.target as AnimationState<Float, AnimationVector1D>).value
            val state = this.target as AnimationState<Float, AnimationVector1D>
            // A running animation is shifted by -f and keeps going toward 0 as a sequential
            // continuation. For example, value 3 and f 10 give -7.
            if (state.isRunning) {
                this.target = state.copy(value = floatValue - f)
                scope.launch {
                    (target as AnimationState<Float, AnimationVector1D>).animateTo(0f, sequentialAnimation = true)
                }
            } else {
                // When idle, a fresh state starts at -f and settles back to 0.
                this.target = AnimationState(Float.VectorConverter, -f)
                scope.launch {
                    (target as AnimationState<Float, AnimationVector1D>).animateTo(0f)
                }
            }
        }
    }

    suspend fun uploadBytes(
        bytes: ByteArray,
        objectKey: String,
        contentType: String
    ): Result<String> {
        // This delegates to OSSService and passes its Result through unchanged.
        return (this.target as OSSService).uploadBinary(bytes, objectKey, contentType)
    }

    suspend fun uploadFile(
        file: File,
        objectKey: String,
        contentType: String
    ): Result<String> {
        // This is the same as uploadBytes, but reads the content from a file.
        return (this.target as OSSService).uploadFile(file, objectKey, contentType)
    }
}
