/*
 * Shows one overlay window through WindowManager, hosts Compose content in it and acts as that
 * content's lifecycle, ViewModel store and saved-state owner, so Compose can run without an
 * Activity. setContent may be called before or after createView. show() builds the view if needed,
 * picks a position (a saved position first, then an enabled relative anchor, then the configured
 * default), adds the view, then posts onScreenChanged so clamping can use the measured size. The
 * live position is held only in layoutParams.x/y, top-left based. Every positioning path writes
 * there, then calls updateViewLayout, and may store the result per orientation in the
 * "floating_window_positions" shared preferences. hide() and destroy() take the window down and
 * lower the lifecycle state.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.Gravity
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Hosts a single floating window: its view, position and lifecycle.
 *
 * @param context Android context
 * @param config floating window configuration
 * @param windowType window type used for the layout params
 */
internal class FloatingWindowContainer(
    @JvmField val context: Context,
    @JvmField val config: FloatingWindowConfig,
    private val windowType: Int
) : LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner {

    /**
     * Its state is set directly rather than by events: CREATED in initLifecycle and createView,
     * RESUMED in show, STARTED in hide and DESTROYED in destroy.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * The saved-state controller; initLifecycle calls performRestore on it once, before the
     * lifecycle state is raised.
     */
    private val savedStateRegistryOwner = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryOwner.savedStateRegistry

    /**
     * Cleared in destroy, so ViewModels created by the Compose content live as long as this
     * container.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    @JvmField val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Built once by createView and set back to null by destroy; most methods return early while it
     * is null.
     */
    @JvmField var floatingView: FloatingWindowContainer2? = null
    /**
     * Holds the latest content view, so content set before createView is attached when the host
     * view is built.
     */
    private var migratedComposeView: ComposeView? = null
    /**
     * x/y are the live window position, with TOP|START gravity, so (0, 0) is the top-left of the
     * window area.
     */
    @JvmField var layoutParams: WindowManager.LayoutParams? = null
    /**
     * True only between a successful addView in show and the next hide.
     */
    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    /**
     * Mirrors the registry state as a WindowState; the code here only writes it.
     */
    private val _lifecycleState = MutableStateFlow(WindowState.NotCreated)

    /**
     * Runs on the main thread under a SupervisorJob, so one failed child does not cancel the
     * others; destroy cancels it.
     */
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Drag state, driven by the touch handling of FloatingWindowContainer2.
    @JvmField val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    @JvmField var startX = 0
    @JvmField var startY = 0
    @JvmField var downX = 0f
    @JvmField var downY = 0f
    @JvmField var dragging = false
    /**
     * Cancelled in destroy together with the scope.
     */
    @JvmField var dragJob: Job? = null

    /** Last known window size, used for bounds while the view has not been measured yet */
    internal var cachedWidth = 0
    /**
     * Pixels, like cachedWidth; both stay 0 until notifySizeChanged runs, which leaves clamping
     * with a zero-size window.
     */
    private var cachedHeight = 0

    /**
     * Volatile because the constructor may run off the main thread while initLifecycle runs later
     * from a posted task.
     */
    @Volatile
    private var lifecycleInitialized = false

    /** Position to animate back to in [restorePreviousPosition] */
    private var savedPosition: Pair<Int, Int>? = null

    /**
     * 0 means no screen recorded yet; the first show fills these in.
     */
    private var lastScreenWidth: Int = 0
    private var lastScreenHeight: Int = 0
    /**
     * A Configuration.ORIENTATION_* value; it starts at 0 until show or onScreenChanged records
     * one.
     */
    private var lastOrientation: Int = 0

    /**
     * At most one position animation runs at a time; animateTo cancels the previous one before it
     * starts a new one.
     */
    @JvmField var positionAnimator: ValueAnimator? = null

    /**
     * LifecycleRegistry must be changed on the main thread, so a container built on another thread
     * posts its initialisation to the main looper.
     */
    init {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initLifecycle()
        } else {
            Handler(Looper.getMainLooper()).post {
                initLifecycle()
            }
        }
    }

    /**
     * Animates the window from one position to another.
     */
    internal fun animateTo(fromX: Int, fromY: Int, toX: Int, toY: Int) {
        // Returns without animating unless both the params and the view exist.
        val params = layoutParams ?: return
        val view = floatingView ?: return

        // Cancelling fires the old listener, which clears positionAnimator and saves the position
        // reached so far; the field is then reassigned below.
        positionAnimator?.cancel()

        // Runs a fraction from 0 to 1 over 220 ms and slows down near the end. From (0, 0) to
        // (100, 200) at fraction 0.5 the window is at (50, 100).
        positionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 220L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedFraction
                // toInt truncates toward zero, so intermediate positions are whole pixels.
                params.x = (fromX + (toX - fromX) * progress).toInt()
                params.y = (fromY + (toY - fromY) * progress).toInt()
                // updateViewLayout on a view that is not attached to the window manager would
                // throw, so frames are skipped after the view is removed.
                if (view.isAttachedToWindow) {
                    windowManager.updateViewLayout(view, params)
                }
            }
            addListener(object : Animator.AnimatorListener {
                // Android calls this after a cancel as well as after a normal finish, so the
                // reached position is persisted in both cases.
                override fun onAnimationEnd(animation: Animator) {
                    positionAnimator = null
                    saveCurrentPosition()
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    positionAnimator = null
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        positionAnimator?.start()
    }

    /**
     * Creates the window view and its layout params if not created yet.
     */
    fun createView() {
        // Idempotent: a second call keeps the existing view and layout params.
        if (floatingView != null) return
        // Covers the case where the posted initLifecycle from the constructor has not run yet; the
        // call then runs on the caller's thread.
        if (!lifecycleInitialized) initLifecycle()

        val density = context.resources.displayMetrics.density

        // The three view-tree owners below let the ComposeView inside find a lifecycle, a
        // ViewModel store and a saved-state registry when it attaches.
        floatingView = FloatingWindowContainer2(this, context, 1).apply {
            setViewTreeLifecycleOwner(this@FloatingWindowContainer)
            setViewTreeViewModelStoreOwner(this@FloatingWindowContainer)
            setViewTreeSavedStateRegistryOwner(this@FloatingWindowContainer)
            // Insets are passed on untouched; the window keeps its own position logic.
            setOnApplyWindowInsetsListener { _, insets -> insets }
            // Attaches content that setContent set before this view existed.
            migratedComposeView?.let { addView(it, FrameLayout.LayoutParams(-2, -2)) }
        }

        // A fixed size is dp times density, so 150 dp at density 2.0 gives 300 px. -2 is
        // WRAP_CONTENT.
        val widthPx = when (val w = config.width) {
            is FloatingWindowConfig.Size.Fixed -> (w.sizeDp * density).toInt()
            is FloatingWindowConfig.Size.WrapContent -> -2
        }
        val heightPx = when (val h = config.height) {
            is FloatingWindowConfig.Size.Fixed -> (h.sizeDp * density).toInt()
            is FloatingWindowConfig.Size.WrapContent -> -2
        }

        // TRANSLUCENT lets the transparent parts of the content show what lies beneath.
        layoutParams = WindowManager.LayoutParams(
            widthPx, heightPx,
            windowType,
            config.windowFlags,
            PixelFormat.TRANSLUCENT
        ).apply {
            // Window title built from the config id.
            title = "PokerRecorder:${config.id}"
            // Top-left anchored so (0, 0) is the top-left corner of the screen
            gravity = Gravity.TOP or Gravity.START
            // Allows the window to extend into a display cutout on the short edges of the screen.
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val viewport = getViewportSize()

        val estimatedWidth = when (val w = config.width) {
            is FloatingWindowConfig.Size.Fixed -> w.sizeDp.toInt()
            is FloatingWindowConfig.Size.WrapContent -> 200
        }

        // A wrap-content height has no size yet, so 100 px stands in when the initial y is
        // computed.
        val estimatedHeight = when (val h = config.height) {
            is FloatingWindowConfig.Size.Fixed -> (h.sizeDp * density).toInt()
            is FloatingWindowConfig.Size.WrapContent -> 100
        }

        // The initial position depends on the viewport height and the estimated window height;
        // show may replace it before the window appears.
        val (initialX, initialY) = config.initialPosition.calculatePosition(viewport.height, estimatedHeight)
        layoutParams?.apply {
            x = initialX; y = initialY
        }
        // Only the state flag is CREATED here; show raises the lifecycle to RESUMED.
        _lifecycleState.value = WindowState.Created
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Restores the saved state and moves the lifecycle to CREATED once.
     */
    private fun initLifecycle() {
        // Runs at most once successfully; lifecycleInitialized is set only after restore and the
        // state change succeed, so a failure is retried on the next createView.
        if (lifecycleInitialized) return
        try {
            // Null means there is no saved bundle, so the registry starts empty. This has to
            // happen before the lifecycle leaves INITIALIZED.
            savedStateRegistryOwner.performRestore(null)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            lifecycleInitialized = true
            Timber.tag("FloatingWindowContainer").i("Lifecycle \u521d\u59cb\u5316\u5b8c\u6210")
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u521d\u59cb\u5316 Lifecycle \u5931\u8d25")
        }
    }

    /**
     * Sets the Compose content of the window.
     *
     * @param content the Compose content
     */
    fun setContent(content: @Composable () -> Unit) {
        // Each call builds a new ComposeView, which replaces any earlier content.
        val composeView = ComposeView(context).apply {
            setViewTreeLifecycleOwner(this@FloatingWindowContainer)
            setViewTreeViewModelStoreOwner(this@FloatingWindowContainer)
            setContent {
                content()
            }
        }
        migratedComposeView = composeView
        // If the host view already exists the content is swapped in at once; otherwise createView
        // attaches it later from migratedComposeView.
        floatingView?.let {
            it.removeAllViews()
            it.addView(composeView, FrameLayout.LayoutParams(-2, -2))
        }
    }

    /**
     * Adds the window to the WindowManager. The position saved for the current orientation wins;
     * without one, an enabled relative anchor and then the configured default position are used.
     */
    fun show() {
        // A repeat call only logs a warning, so the view is never added twice.
        if (_visible.value) {
            Timber.tag("FloatingWindowContainer").w("\u7a97\u53e3 ${config.id} \u5df2\u5728\u663e\u793a\u4e2d")
            return
        }
        try {
            // Safe to call on every show because createView returns when the view exists.
            createView()
            val view = floatingView ?: return
            val orientation = context.resources.configuration.orientation
            val viewport = getViewportSize()
            val anchor = config.relativeAnchor
            // Only when no position is saved: an enabled anchor decides, otherwise the orientation
            // default. Both write only the params, because the view is not attached yet.
            if (!hasSavedPosition(orientation)) {
                if (anchor != null && anchor.enabled) relocateByAnchor(viewport.width, viewport.height)
                else restoreDefaultPosition(orientation, false)
            }
            // addView can throw, for example without overlay permission. The catch below then logs
            // it and leaves _visible false.
            windowManager.addView(view, layoutParams)
            // Runs after addView because it calls updateViewLayout, which needs an attached view;
            // it does nothing when no position is saved.
            restorePosition(orientation)
            _visible.value = true
            _lifecycleState.value = WindowState.Showing
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            // The first show records the screen, so the next onScreenChanged sees only real changes.
            if (lastScreenWidth == 0 || lastScreenHeight == 0) {
                lastScreenWidth = viewport.width
                lastScreenHeight = viewport.height
                lastOrientation = orientation
            }
            // Requests a new pass of insets; the listener set in createView passes them through
            // unchanged.
            view.requestApplyInsets()
            // Posted so it runs after layout, when the view's measured width and height are
            // available for clamping.
            view.post { onScreenChanged(orientation) }
            Timber.tag("FloatingWindowContainer").i("\u7a97\u53e3 ${config.id} \u5df2\u663e\u793a")
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u663e\u793a\u7a97\u53e3 ${config.id} \u5931\u8d25")
        }
    }

    /**
     * Hides the window for good: stops its jobs and animation, drops the views and moves the
     * lifecycle to DESTROYED. The container cannot be shown again.
     */
    fun destroy() {
        // hide runs first, while floatingView is still set, so the view is removed from the window
        // manager before the reference is dropped.
        hide()
        dragJob?.cancel()
        positionAnimator?.cancel()
        // A cancelled scope starts no new coroutines, so any later launch in coroutineScope does
        // nothing.
        coroutineScope.cancel()
        floatingView?.removeAllViews()
        floatingView = null
        migratedComposeView = null
        layoutParams = null
        _lifecycleState.value = WindowState.Destroyed
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Clears every ViewModel held for the Compose content.
        viewModelStore.clear()
        Timber.tag("FloatingWindowContainer").i("\u7a97\u53e3 ${config.id} \u5df2\u9500\u6bc1")
    }

    /**
     * Updates the cached window size and, while shown, applies it and keeps the window on screen.
     */
    fun notifySizeChanged(widthDp: Int, heightDp: Int, rightPaddingPx: Int = 0) {
        // For example, 180 x 90 dp at density 2.75 gives 495 x 247 px, because toInt drops the .5.
        val density = context.resources.displayMetrics.density
        val newWidth = (widthDp * density).toInt()
        val newHeight = (heightDp * density).toInt()

        Timber.tag("FloatingWindowContainer").i("\ud83d\udcd0 notifySizeChanged: ${widthDp}dp x ${heightDp}dp = ${newWidth}px x ${newHeight}px")

        // Only a real size change, or layout params not yet holding the size, continues. The
        // cache is updated even while hidden, so later clamping uses it.
        if (cachedWidth == newWidth && cachedHeight == newHeight &&
            layoutParams?.width == newWidth && layoutParams?.height == newHeight) return
        cachedWidth = newWidth
        cachedHeight = newHeight

        // While hidden, only the cache is updated; the sizes are applied to the params on the next
        // call made while the window is shown.
        val params = layoutParams ?: return
        val view = floatingView ?: return
        if (!_visible.value) return

        // A wrap-content window becomes fixed-size from here on.
        params.width = newWidth
        params.height = newHeight

        val viewport = getViewportSize()
        val viewW = viewport.width
        val viewH = viewport.height
        // The right padding narrows the allowed x range. With a 1080 px viewport, a 495 px window
        // and 40 px padding, maxX is 545; a negative result becomes 0.
        val effectiveMaxX = viewW - newWidth - rightPaddingPx
        val maxX = if (effectiveMaxX < 0) 0 else effectiveMaxX
        val maxY = if (viewH - newHeight < 0) 0 else viewH - newHeight
        val newX = params.x.coerceIn(0, maxX)
        val newY = params.y.coerceIn(0, maxY)

        // Logs only when clamping actually moved the window; the size change is applied either
        // way.
        if (newX != params.x || newY != params.y) {
            Timber.tag("FloatingWindowContainer").i("\ud83d\udcd0 \u6839\u636e\u5c3a\u5bf8\u66f4\u65b0\u91cd\u5b9a\u4f4d\u7a97\u53e3: (${params.x}, ${params.y}) -> ($newX, $newY), viewport=${viewW}x${viewH}, window=${newWidth}x${newHeight}, rightPaddingPx=$rightPaddingPx")
            params.x = newX
            params.y = newY
        }
        try {
            windowManager.updateViewLayout(view, params)
            Timber.tag("FloatingWindowContainer").i("\ud83d\udcd0 WindowManager \u5c3a\u5bf8\u5df2\u66f4\u65b0: ${newWidth}px x ${newHeight}px")
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u66f4\u65b0\u7a97\u53e3\u5c3a\u5bf8\u5931\u8d25")
        }
    }

    /**
     * Removes the window from the WindowManager.
     */
    fun hide() {
        // Hiding a window that is not shown only logs a warning.
        if (!_visible.value) {
            Timber.tag("FloatingWindowContainer").w("\u7a97\u53e3 ${config.id} \u672a\u5728\u663e\u793a\u4e2d")
            return
        }
        val view = floatingView

        try {
            if (view != null) {
                try {
                    // The inner catch handles a view that is already gone; the state below still
                    // moves to hidden.
                    windowManager.removeView(view)
                } catch (e: IllegalArgumentException) {
                    // The view may already have been removed from the WindowManager
                    Timber.tag("FloatingWindowContainer").w(e, "\u7a97\u53e3 ${config.id} \u5df2\u4ece WindowManager \u79fb\u9664")
                }
            }
            _visible.value = false
            _lifecycleState.value = WindowState.Created
            // STARTED, one step below RESUMED; show raises it again, and destroy takes it to
            // DESTROYED.
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
            Timber.tag("FloatingWindowContainer").d("\u7a97\u53e3 ${config.id} \u5df2\u9690\u85cf")
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u9690\u85cf\u7a97\u53e3 ${config.id} \u5931\u8d25")
        }
    }

    /**
     * Animates the window back to [savedPosition].
     */
    fun restorePreviousPosition() {
        // The target is used once: every path below clears savedPosition, whether it animates, is
        // hidden or fails.
        val params = layoutParams ?: return
        val (targetX, targetY) = savedPosition ?: return

        // While hidden, the target is dropped without moving the window.
        if (!_visible.value) {
            savedPosition = null
            return
        }

        try {
            Timber.tag("FloatingWindowContainer").i("\u8fd8\u539f\u4f4d\u7f6e: (${params.x}, ${params.y}) -> ($targetX, $targetY)")
            animateTo(params.x, params.y, targetX.toInt(), targetY.toInt())
            savedPosition = null
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u8fd8\u539f\u4f4d\u7f6e\u5931\u8d25")
            savedPosition = null
        }
    }

    /**
     * Moves the window to the configured default position for the given orientation.
     */
    private fun restoreDefaultPosition(orientation: Int, update: Boolean) {
        val params = layoutParams ?: return
        // Only the height is needed; WrapContent falls back to 100 px.
        val (_, defaultHeight) = getDefaultSize(context.resources.displayMetrics.density)
        // Height source in order: the measured view, then the size from notifySizeChanged, then
        // the default.
        val windowHeight = floatingView?.height?.takeIf { it > 0 }
            ?: cachedHeight.takeIf { it > 0 }
            ?: defaultHeight

        val viewport = getViewportSize()
        // Each orientation may have its own default; an unknown orientation or a missing value
        // uses initialPosition.
        val position = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> config.portraitDefaultPosition ?: config.initialPosition
            Configuration.ORIENTATION_LANDSCAPE -> config.landscapeDefaultPosition ?: config.initialPosition
            else -> config.initialPosition
        }
        val (defaultX, defaultY) = position.calculatePosition(viewport.height, windowHeight)
        // Clamping uses the view's measured or cached size, not windowHeight.
        val (clampedX, clampedY) = clampPosition(defaultX, defaultY)
        params.x = clampedX
        params.y = clampedY

        // show passes false because the view is not attached yet and updateViewLayout would throw;
        // onScreenChanged passes the visible state.
        if (update) {
            try {
                windowManager.updateViewLayout(floatingView, params)
            } catch (e: Exception) {
                Timber.tag("FloatingWindowContainer").e(e, "\u9ed8\u8ba4\u4f4d\u7f6e\u66f4\u65b0\u5931\u8d25")
            }
        }
    }

    /**
     * Repositions the window from the configured [FloatingWindowConfig.relativeAnchor].
     * When the anchor is enabled its coordinates are the normalized center of the window on the display.
     */
    private fun relocateByAnchor(screenWidth: Int, screenHeight: Int, save: Boolean = false) {
        val anchor = config.relativeAnchor ?: return
        val params = layoutParams ?: return
        // The enabled branch works from the full window bounds and system bar insets. The disabled
        // branch scales the screen size passed in.
        if (anchor.enabled) {
            val density = context.resources.displayMetrics.density
            val (visualWidth, visualHeight) = getDefaultSize(density)

            // currentWindowMetrics exists from API 30. Below that, metrics and insets stay null,
            // so display metrics are used with zero insets.
            val windowMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics
            } else null

            val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowMetrics != null) {
                windowMetrics.windowInsets?.getInsets(WindowInsets.Type.systemBars())
            } else null

            // Only used below to choose the portrait rotation of the anchor.
            val displayRotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.rotation ?: 0
            } else {
                @Suppress("DEPRECATION")
                (context.getSystemService(DisplayManager::class.java))
                    ?.getDisplay(Display.DEFAULT_DISPLAY)?.rotation ?: 0
            }

            val bounds = windowMetrics?.bounds
            val availableWidth = bounds?.width() ?: context.resources.displayMetrics.widthPixels
            val availableHeight = bounds?.height() ?: context.resources.displayMetrics.heightPixels
            val insetsLeft = insets?.left ?: 0
            val insetsTop = insets?.top ?: 0
            val insetsRight = insets?.right ?: 0
            val insetsBottom = insets?.bottom ?: 0

            // In portrait the anchor is rotated according to the display rotation
            val isPortrait = availableHeight > availableWidth
            // In portrait the anchor axes are swapped. When displayRotation is 2, (0.8, 0.3)
            // becomes (0.3, 0.2); otherwise it becomes (0.7, 0.8). Landscape uses the anchor as
            // configured.
            val (anchorX, anchorY) = if (isPortrait) {
                if (displayRotation == 2) {
                    Pair(anchor.anchorY, 1 - anchor.anchorX)
                } else {
                    Pair(1 - anchor.anchorY, anchor.anchorX)
                }
            } else {
                Pair(anchor.anchorX, anchor.anchorY)
            }
            val anchorPxX = anchorX.toDouble()
            val anchorPxY = anchorY.toDouble()

            // Area inside the system bars, floored at 0.
            val safeAvailableWidth = (availableWidth - insetsLeft - insetsRight).coerceAtLeast(0)
            val safeAvailableHeight = (availableHeight - insetsTop - insetsBottom).coerceAtLeast(0)

            // Puts the window centre on the anchor, shifted by the left or top inset. With width
            // 1080, anchor x 0.7, no inset and a 300 px window: 756 - 150 = 606.
            var newX = (anchorPxX * availableWidth - insetsLeft - visualWidth / 2.0).roundToInt()
            var newY = (anchorPxY * availableHeight - insetsTop - visualHeight / 2.0).roundToInt()

            // Keeps the window within the inset area: in the example x may run from 0 to 780, so
            // 606 stays.
            newX = newX.coerceIn(0, (safeAvailableWidth - visualWidth).coerceAtLeast(0))
            newY = newY.coerceIn(0, (safeAvailableHeight - visualHeight).coerceAtLeast(0))
            params.x = newX
            params.y = newY

            // save pushes the new params to the window manager; it writes nothing to preferences.
            if (save) {
                floatingView?.let { windowManager.updateViewLayout(it, params) }
            }
        } else {
            // The anchor here is the top-left corner as a fraction of the given size, so 0.25 on a
            // 1080 px width gives 270.
            val newX = (screenWidth * anchor.anchorX).toInt()
            val newY = (screenHeight * anchor.anchorY).toInt()

            val (clampedX, clampedY) = clampPosition(newX, newY)
            params.x = clampedX
            params.y = clampedY

            Timber.tag("FloatingWindowContainer").i("\u4f7f\u7528\u76f8\u5bf9\u951a\u70b9\u91cd\u65b0\u5b9a\u4f4d: (${anchor.anchorX}, ${anchor.anchorY}) -> (${params.x}, ${params.y}) on ${screenWidth}x$screenHeight")
            // Unlike the enabled branch, a failed update here is caught and logged.
            if (save) {
                try {
                    windowManager.updateViewLayout(floatingView, params)
                } catch (e: Exception) {
                    Timber.tag("FloatingWindowContainer").e(e, "\u76f8\u5bf9\u951a\u70b9\u66f4\u65b0\u4f4d\u7f6e\u5931\u8d25")
                }
            }
        }
    }

    /**
     * Applies the position saved for the given orientation.
     */
    fun restorePosition(orientation: Int) {
        // With rememberPosition off, nothing is restored, and hasSavedPosition reports false as
        // well.
        if (!config.rememberPosition) return
        val params = layoutParams ?: return
        val view = floatingView ?: return

        // Keys are "<positionKey>_x" and "<positionKey>_y", shared with savePosition and
        // hasSavedPosition.
        val prefs = context.getSharedPreferences("floating_window_positions", Context.MODE_PRIVATE)
        val key = config.positionKey(orientation)

        val hasX = prefs.contains("${key}_x")
        val hasY = prefs.contains("${key}_y")
        // A position is used only if both coordinates are stored.
        if (!hasX || !hasY) return

        // The defaults are never returned, because both keys were checked above.
        val savedX = prefs.getInt("${key}_x", params.x)
        val savedY = prefs.getInt("${key}_y", params.y)

        // Snap to the edge margin when the saved x lies close to the left edge
        val x = if (config.snapToEdge && savedX in 0..maxOf(config.edgeMargin, 20))
            config.edgeMargin else savedX

        // With edgeMargin 8, a saved x from 0 to 20 becomes 8; with edgeMargin 30, x from 0 to 30
        // becomes 30. The result is then clamped to the viewport.
        val (clampedX, clampedY) = clampPosition(x, savedY)

        params.x = clampedX; params.y = clampedY
        try {
            windowManager.updateViewLayout(view, params)
            val wasClamped = clampedX != savedX || clampedY != savedY
            // Stores the adjusted value, so the next restore begins inside the screen.
            if (wasClamped) {
                savePosition(orientation)
            }
            Timber.tag("FloatingWindowContainer").i("\u5e94\u7528\u7a97\u53e3 ${config.id}[$orientation] \u4fdd\u5b58\u7684\u4f4d\u7f6e: (${params.x}, ${params.y})")
        } catch (e: Exception) {
            Timber.tag("FloatingWindowContainer").e(e, "\u5e94\u7528\u4fdd\u5b58\u4f4d\u7f6e\u5931\u8d25")
        }
    }

    /**
     * Handles orientation and screen size changes and keeps the window inside the usable area.
     */
    fun onScreenChanged(orientation: Int) {
        // The usable size now, compared below with the last recorded screen.
        val cacheSize = getViewportSize()
        val currentWidth = cacheSize.width
        val currentHeight = cacheSize.height

        val anchor: RelativeAnchor? = config.relativeAnchor
        // Measured size when laid out, otherwise the cached size, which may be 0.
        val windowWidth = floatingView?.width?.takeIf { it > 0 } ?: cachedWidth
        val windowHeight = floatingView?.height?.takeIf { it > 0 } ?: cachedHeight

        // An enabled relative anchor always decides the position
        if (anchor != null && anchor.enabled) {
            // The new position is pushed to the window manager only while the window is shown; the
            // screen is recorded, and the final clamp is skipped.
            val save = visible.value
            relocateByAnchor(currentWidth, currentHeight, save)
            lastScreenWidth = currentWidth
            lastScreenHeight = currentHeight
            lastOrientation = orientation
            return
        }

        // A first call before show has recorded a screen compares against the zero defaults and so
        // counts as a change.
        val orientationChanged = orientation != lastOrientation
        val sizeChanged = currentWidth != lastScreenWidth || currentHeight != lastScreenHeight
        if (orientationChanged || sizeChanged) {
            if (orientationChanged) {
                Timber.tag("FloatingWindowContainer").i("\u68c0\u6d4b\u5230\u6a2a\u7ad6\u5c4f\u5207\u6362: $lastOrientation -> $orientation")
                lastOrientation = orientation
            }
            // A stored position for the new orientation takes priority on a rotation.
            val hasTarget = hasSavedPosition(orientation)

            if (orientationChanged) {
                // Saved position first, then the anchor, then the default position
                when {
                    hasTarget -> restorePosition(orientation)
                    // Here the anchor is disabled, because an enabled one returned above, so
                    // relocateByAnchor scales its fractions to the new screen.
                    anchor != null -> relocateByAnchor(currentWidth, currentHeight, visible.value)
                    else -> restoreDefaultPosition(orientation, visible.value)
                }
            } else {
                // An anchor wins over keeping the centre, but only when no position is stored.
                if (anchor != null && !hasTarget) {
                    relocateByAnchor(currentWidth, currentHeight, visible.value)
                } else if (lastScreenWidth > 0 && lastScreenHeight > 0) {
                    // Same orientation, new size: keep the window center at the same relative spot
                    floatingView?.let { view ->
                        val params = layoutParams ?: return@let
                        try {
                            val oldScreenW = lastScreenWidth
                            val oldScreenH = lastScreenHeight
                            val oldX = params.x
                            val oldY = params.y

                            // Keeps the centre fraction. With an old screen of 1080 x 2000 and a
                            // 300 x 200 window at (600, 900), the centre is (750, 1000), or 0.694
                            // and 0.5. On a 1200 x 2000 screen this gives (683, 900). windowWidth
                            // / 2 is integer division.
                            val anchorX = if (oldScreenW > 0) (oldX + windowWidth / 2) / oldScreenW.toFloat() else 0.5f
                            val anchorY = if (oldScreenH > 0) (oldY + windowHeight / 2) / oldScreenH.toFloat() else 0.5f
                            val newX = (currentWidth * anchorX).toInt() - windowWidth / 2
                            val newY = (currentHeight * anchorY).toInt() - windowHeight / 2

                            Timber.tag("FloatingWindowContainer").i("\u5c4f\u5e55\u5c3a\u5bf8\u53d8\u5316\u8c03\u6574: ($oldX, $oldY) -> ($newX, $newY)")
                            val clampedPosition = clampPosition(newX, newY)
                            params.x = clampedPosition.first; params.y = clampedPosition.second
                            windowManager.updateViewLayout(view, params)
                            // Stores the result under the orientation of the current
                            // configuration.
                            saveCurrentPosition()
                        } catch (e: Exception) {
                            Timber.tag("FloatingWindowContainer").e(e, "\u8c03\u6574\u5c4f\u5e55\u5c3a\u5bf8\u53d8\u5316\u5931\u8d25")
                            // On failure the stored position is re-applied instead.
                            restorePosition(context.resources.configuration.orientation)
                        }
                    }
                } else {
                    // Reached when no screen size has been recorded, so the centre cannot be kept.
                    if (hasTarget) restorePosition(orientation)
                    else restoreDefaultPosition(orientation, visible.value)
                }
            }
            // Recorded after repositioning, so the next call compares against this screen.
            lastScreenWidth = currentWidth
            lastScreenHeight = currentHeight
        }

        // The usable area may have shrunk, so always keep the window inside it
        val curParams = layoutParams ?: return
        val curView = floatingView ?: return
        // Runs even when nothing changed, because the insets may have grown and shrunk the usable
        // area.
        val clamped = clampPosition(curParams.x, curParams.y)
        if (clamped.first != curParams.x || clamped.second != curParams.y) {
            curParams.x = clamped.first; curParams.y = clamped.second
            try {
                windowManager.updateViewLayout(curView, curParams)
                // Stores the clamped position so it is not restored outside the area later.
                savePosition(orientation)
            } catch (e: Exception) {
                Timber.tag("FloatingWindowContainer").e(e, "\u5c4f\u5e55\u53ef\u7528\u533a\u57df\u53d8\u5316\u540e\u91cd\u65b0\u7ea6\u675f\u4f4d\u7f6e\u5931\u8d25")
            }
        }
    }

    /**
     * Saves the position for the current orientation.
     */
    fun saveCurrentPosition() {
        // Uses the orientation of the current configuration; the animation end and the size-change
        // path call it.
        savePosition(context.resources.configuration.orientation)
    }

    /**
     * Saves the current position for the given orientation.
     */
    private fun savePosition(orientation: Int) {
        // Does nothing when positions are not remembered or no params exist yet.
        if (!config.rememberPosition) return
        layoutParams ?: return

        val prefs = context.getSharedPreferences("floating_window_positions", Context.MODE_PRIVATE)
        val key = config.positionKey(orientation)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following hasSavedPosition already sees the keys.
        prefs.edit()
            .putInt("${key}_x", layoutParams!!.x)
            .putInt("${key}_y", layoutParams!!.y)
            .apply()
        Timber.tag("FloatingWindowContainer").i("\u4fdd\u5b58\u7a97\u53e3 ${config.id}[$orientation] \u4f4d\u7f6e: (${layoutParams!!.x}, ${layoutParams!!.y})")
    }

    /**
     * Whether a position is saved for the given orientation.
     */
    private fun hasSavedPosition(orientation: Int): Boolean {
        // Returns false whenever rememberPosition is off, so callers fall back to the anchor or
        // the default position.
        if (!config.rememberPosition) return false
        val prefs = context.getSharedPreferences("floating_window_positions", Context.MODE_PRIVATE)
        val key = config.positionKey(orientation)
        return prefs.contains("${key}_x") && prefs.contains("${key}_y")
    }

    /**
     * Usable screen size without the system bars.
     */
    internal fun getViewportSize(): ScreenBounds {
        // From API 30 the system bars are taken off the window bounds: 1080 x 2400 with a 80 px
        // top and 48 px bottom bar gives 1080 x 2272. Negative results become 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            with(metrics.bounds) {
                val insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
                ScreenBounds(
                    (width() - insets.left - insets.right).let { if (it < 0) 0 else it },
                    (height() - insets.top - insets.bottom).let { if (it < 0) 0 else it }
                )
            }
        } else {
            // Before API 30 the display metrics are used, and no system bar insets are subtracted
            // here.
            with(context.resources.displayMetrics) {
                ScreenBounds(widthPixels, heightPixels)
            }
        }
    }

    /**
     * Default window size in pixels.
     */
    private fun getDefaultSize(density: Float): Pair<Int, Int> {
        // Fixed sizes are dp times density; WrapContent falls back to 200 x 100 px.
        val width = when (val w = config.width) {
            is FloatingWindowConfig.Size.Fixed -> (w.sizeDp * density).toInt()
            is FloatingWindowConfig.Size.WrapContent -> 200
        }
        val height = when (val h = config.height) {
            is FloatingWindowConfig.Size.Fixed -> (h.sizeDp * density).toInt()
            is FloatingWindowConfig.Size.WrapContent -> 100
        }
        return Pair(width, height)
    }

    /**
     * Clamps the given position to the usable screen area.
     */
    fun clampPosition(x: Int, y: Int): Pair<Int, Int> {
        // Without a view, the position comes back unchanged.
        val view = floatingView ?: return x to y
        // Measured size first, then the cached size; both may be 0, and the window then may reach
        // the far edge of the viewport.
        val actualWidth = if (view.width > 0) view.width else cachedWidth
        val actualHeight = if (view.height > 0) view.height else cachedHeight

        val screenBounds = getViewportSize()
        // A 1080 x 2272 viewport and a 300 x 200 window allow x from 0 to 780 and y from 0 to
        // 2072. A window wider than the viewport gets maxX 0, so x is pinned to 0.
        val maxX = ((screenBounds.width - actualWidth).let { if (it < 0) 0 else it })
        val maxY = ((screenBounds.height - actualHeight).let { if (it < 0) 0 else it })

        return x.coerceIn(0, maxX) to y.coerceIn(0, maxY)
    }
}

/** Lifecycle of a floating window as the registry sees it. */
internal enum class WindowState { NotCreated, Created, Showing, Destroyed }

/** Usable screen size in pixels. */
internal data class ScreenBounds(val width: Int, val height: Int)
