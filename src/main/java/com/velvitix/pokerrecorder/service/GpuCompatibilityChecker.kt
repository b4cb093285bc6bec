/*
 * Decides, once per process or until the cache is cleared, whether the device should avoid the
 * OpenCL backend. checkGpuCompatibility guards a single run of performGpuCompatibilityCheck with
 * double-checked locking over a volatile cached result. That run reads the GL renderer and vendor
 * strings through a throwaway offscreen EGL context and logs a warning when either string contains
 * a listed keyword. It then applies the only rule that changes the outcome: a device model listed
 * for forced downgrade on API level 34 or higher. shouldSkipOpenCl just inverts the cached OpenCL
 * flag.
 */
package com.velvitix.pokerrecorder.service

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Build

import unnamed.AppLogger

/**
 * GPU兼容性检测工具类
 * 用于检测设备GPU特性，判断是否支持OpenCL等后端，以及是否需要强制降级
 * 
 * 包含的判断逻辑：
 * - 检测GPU渲染器/厂商是否包含已知可能有问题的关键词（仅记录警告）
 * - 检测特定设备型号在API 34及以上是否需要强制降级
 */
object GpuCompatibilityChecker {
    private const val TAG = "GpuCompatibilityChecker"
    
    // 缓存的检测结果（避免重复检测）
    @Volatile
    private var cachedResult: GpuCompatibilityResult? = null
    
    /**
     * 强制降级的安卓版本阈值（常量）
     */
    private const val FORCE_DOWNGRADE_MIN_API_LEVEL = 34
    
    /**
     * GPU兼容性检测结果
     *
     * @param isOpenClCompatible OpenCL是否兼容
     * @param isVulkanCompatible Vulkan是否兼容
     * @param gpuVendor GPU厂商
     * @param gpuRenderer GPU渲染器信息
     * @param reason 不兼容的原因描述
     */
    data class GpuCompatibilityResult(
        val isOpenClCompatible: Boolean,
        val isVulkanCompatible: Boolean,
        val gpuVendor: String?,
        val gpuRenderer: String?,
        val reason: String?
    )
    
    /**
     * 已知可能有问题的GPU渲染器关键词列表
     */
    private val OPENCL_INCOMPATIBLE_RENDERERS = listOf(
        "PowerVR"
    )
    
    /**
     * 强制降级的设备型号列表（常量）
     */
    private val FORCE_DOWNGRADE_MODELS = listOf(
        "BRC-AN00",
        "ABR-AN00"
    )
    
    /**
     * 检查GPU是否可能存在已知问题（仅记录警告，不强制关闭）
     * 只有设备型号精准匹配（FORCE_DOWNGRADE_MODELS）才强制降级
     *
     * @param renderer GPU渲染器信息
     * @param vendor GPU厂商
     * @return 如果检测到可能有问题的GPU返回警告原因，否则返回null
     */
    private fun checkGpuRendererWarning(
        renderer: String?,
        vendor: String?
    ): String? {
        // 没有渲染器信息时不做检查
        if (renderer == null) {
            // With no renderer string the vendor is not examined either, so a failed EGL probe,
            // where both values are null, never yields a warning.
            return null
        }
        
        // 检查GPU渲染器是否在可能有问题的列表中（仅记录警告）
        for (incompatibleKeyword in OPENCL_INCOMPATIBLE_RENDERERS) {
            // Matching is a case-insensitive substring test, so renderer text containing a listed
            // keyword anywhere triggers the warning.
            if (renderer.contains(incompatibleKeyword, ignoreCase = true)) {
                return "GPU渲染器($renderer)包含已知可能有问题的关键词($incompatibleKeyword)"
            }
        }
        
        // 检查GPU厂商是否在可能有问题的列表中（仅记录警告）
        if (vendor != null) {
            // The vendor is tested against the same keyword list as the renderer, and a renderer
            // match returns first, so at most one message is produced.
            for (incompatibleKeyword in OPENCL_INCOMPATIBLE_RENDERERS) {
                if (vendor.contains(incompatibleKeyword, ignoreCase = true)) {
                    return "GPU厂商($vendor)包含已知可能有问题的关键词($incompatibleKeyword)"
                }
            }
        }
        
        return null
    }
    
    /**
     * 检查API Level是否达到阈值且设备型号精准匹配列表
     *
     * @return 如果满足强制降级条件返回true，否则返回false
     */
    private fun checkShouldForceDowngrade(): Boolean {
        // An empty fallback can never equal a listed model, so a missing model name means no
        // downgrade.
        val modelName = Build.MODEL ?: ""
        val apiLevel = Build.VERSION.SDK_INT
        // 使用常量判断API Level，精准匹配设备型号
        if (apiLevel >= FORCE_DOWNGRADE_MIN_API_LEVEL) {
            // Both conditions must hold. For example, a model reported as "abr-an00" matches the
            // listed entry ignoring case and returns true at API 34, while the same model at API
            // 33 returns false, as does any unlisted model at any level.
            for (model in FORCE_DOWNGRADE_MODELS) {
                if (modelName.equals(model, ignoreCase = true)) {
                    AppLogger.logger.info(
                        "[GpuCompatibilityChecker] 设备满足强制降级条件: API Level=$apiLevel, Model=$modelName"
                    )
                    return true
                }
            }
        }
        return false
    }
    
    /**
     * 获取GPU信息
     * 使用EGL和OpenGL ES来安全地获取GPU渲染器和厂商信息
     *
     * @return GPU信息对，(渲染器, 厂商)
     */
    private fun getGpuInfo(): Pair<String?, String?> {
        // These stay null unless glGetString runs. An exception thrown after the reads still
        // returns whatever was already assigned.
        var gpuRenderer: String? = null
        var gpuVendor: String? = null
        
        try {
            // 初始化EGL
            val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            if (display == EGL14.EGL_NO_DISPLAY) {
                AppLogger.logger.warn("[GpuCompatibilityChecker] 无法获取 EGL display")
                return Pair(null, null)
            }
            
            val version = IntArray(2)
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                AppLogger.logger.warn("[GpuCompatibilityChecker] 无法初始化 EGL")
                return Pair(null, null)
            }
            
            // 选择EGL配置
            val configAttribs = intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            // Asks for at most one config that supports ES 2 rendering to a pbuffer. The call can
            // succeed yet match nothing, which is why the slot is checked for null below.
            if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0)) {
                // Each failure after eglInitialize terminates the display before returning.
                EGL14.eglTerminate(display)
                AppLogger.logger.warn("[GpuCompatibilityChecker] 无法选择 EGL config")
                return Pair(null, null)
            }
            
            val config = configs[0]
            if (config == null) {
                EGL14.eglTerminate(display)
                AppLogger.logger.warn("[GpuCompatibilityChecker] EGL config 为空")
                return Pair(null, null)
            }
            
            // 创建1x1的pbuffer surface
            val surfaceAttribs = intArrayOf(
                EGL14.EGL_WIDTH, 1,
                EGL14.EGL_HEIGHT, 1,
                EGL14.EGL_NONE
            )
            // A 1x1 pbuffer is an offscreen surface just large enough to make the context current,
            // so no window is needed.
            val surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0)
            
            // 创建EGL context
            val contextAttribs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
            )
            val context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
            
            // 设置当前context
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                EGL14.eglDestroyContext(display, context)
                EGL14.eglDestroySurface(display, surface)
                EGL14.eglTerminate(display)
                AppLogger.logger.warn("[GpuCompatibilityChecker] 无法设置 EGL context 为当前")
                return Pair(null, null)
            }
            
            // 获取GPU信息
            gpuRenderer = GLES20.glGetString(GLES20.GL_RENDERER)
            // glGetString reads from the context that is current on this thread, which is why
            // eglMakeCurrent has to succeed first.
            gpuVendor = GLES20.glGetString(GLES20.GL_VENDOR)
            
            // 清理资源
            try {
                // The context is unbound before it is destroyed. A failure here is only logged,
                // and the strings already read are still returned.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                EGL14.eglDestroyContext(display, context)
                EGL14.eglDestroySurface(display, surface)
                EGL14.eglTerminate(display)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "[GpuCompatibilityChecker] 获取 GPU 信息时出现异常")
            }
        } catch (e: Exception) {
            // Any exception in the probe is swallowed, so callers always get a Pair and detection
            // proceeds with null GPU strings.
            AppLogger.logger.error(e, "[GpuCompatibilityChecker] 获取 GPU 信息时出现异常")
        }
        
        return Pair(gpuRenderer, gpuVendor)
    }
    
    /**
     * 执行GPU兼容性检测（内部方法，不使用缓存）
     *
     * @return GPU兼容性检测结果
     */
    private fun performGpuCompatibilityCheck(): GpuCompatibilityResult {
        // 获取GPU信息
        val gpuInfo = getGpuInfo()
        val gpuRenderer = gpuInfo.first
        val gpuVendor = gpuInfo.second
        
        // 检查GPU渲染器/厂商是否可能有问题（仅记录警告，不强制关闭）
        val gpuWarning = checkGpuRendererWarning(gpuRenderer, gpuVendor)
        if (gpuWarning != null) {
            AppLogger.logger.warn("[GpuCompatibilityChecker] GPU渲染器警告: $gpuWarning")
        }
        
        // 检查是否精准匹配设备型号强制降级规则
        val shouldForceDowngrade = checkShouldForceDowngrade()
        if (shouldForceDowngrade) {
            val reason = "设备型号(${Build.MODEL})在API Level ${Build.VERSION.SDK_INT}下需要强制降级"
            // Forced downgrade disables OpenCL only. Vulkan stays marked compatible, and the
            // reason records the model and API level that triggered it.
            return GpuCompatibilityResult(
                isOpenClCompatible = false,  // 强制降级时OpenCL不可用
                isVulkanCompatible = true,  // Vulkan不受限制
                gpuVendor = gpuVendor,
                gpuRenderer = gpuRenderer,
                reason = reason
            )
        }
        
        // 默认情况下，认为GPU兼容
        return GpuCompatibilityResult(
            isOpenClCompatible = true,
            isVulkanCompatible = true,
            gpuVendor = gpuVendor,
            gpuRenderer = gpuRenderer,
            reason = null
        )
    }
    
    /**
     * 检测GPU兼容性
     * 此方法会缓存结果，避免重复检测
     * 如果已经检测过，将直接返回缓存的结果
     *
     * @return GPU兼容性检测结果
     */
    fun checkGpuCompatibility(): GpuCompatibilityResult {
        // 检查缓存
        val cached = cachedResult
        // This fast path takes no lock. Because the field is volatile, a result published by
        // another thread is seen fully constructed.
        if (cached != null) {
            return cached
        }
        
        synchronized(this) {
            // 再次检查缓存（双重检查锁定）
            val cachedAgain = cachedResult
            // Re-reading under the lock lets threads that waited behind the first caller reuse its
            // result instead of probing EGL again.
            if (cachedAgain != null) {
                return cachedAgain
            }
            
            // 执行检测
            val result = performGpuCompatibilityCheck()
            
            // 缓存结果
            cachedResult = result
            
            // 记录日志
            AppLogger.logger.info("[GpuCompatibilityChecker] GPU兼容性检测完成:")
            AppLogger.logger.info("  设备: ${Build.BRAND} ${Build.MODEL}")
            AppLogger.logger.info("  GPU渲染器: ${result.gpuRenderer}")
            AppLogger.logger.info("  GPU厂商: ${result.gpuVendor}")
            AppLogger.logger.info("  OpenCL兼容: ${result.isOpenClCompatible}")
            AppLogger.logger.info("  原因: ${result.reason ?: "无"}")
            
            return result
        }
    }
    
    /**
     * After clearing, the next checkGpuCompatibility or shouldSkipOpenCl call repeats the full EGL
     * probe and device check.
     */
    fun clearCache() {
        cachedResult = null
    }
    
    /**
     * 检查是否应该禁用OpenCL
     * 这是一个便捷方法，返回true表示应该禁用OpenCL
     * 
     * @return 如果应该禁用OpenCL返回true，否则返回false
     */
    fun shouldSkipOpenCl(): Boolean {
        // The first call triggers the check, so the first caller pays for EGL setup on its own
        // thread.
        val result = checkGpuCompatibility()
        // GPU不兼容
        return !result.isOpenClCompatible
    }
}
