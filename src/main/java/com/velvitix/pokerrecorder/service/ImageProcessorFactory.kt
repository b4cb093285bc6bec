/*
 * Maps a backend choice to a concrete ImageProcessor and uses MNN when no type is given.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context

object ImageProcessorFactory {
    
    enum class ProcessorType {
        TENSORFLOW_LITE,
        MNN,
        NCNN
    }
    
    /**
     * 创建图像处理器实例
     * @param context Android应用上下文
     * @param type 处理器类型
     * @return ImageProcessor实例
     */
    fun createProcessor(context: Context, type: ProcessorType = ProcessorType.MNN): ImageProcessor {
        return when (type) {
            ProcessorType.TENSORFLOW_LITE -> TFLiteImageProcessorWrapper(context)
            ProcessorType.MNN -> MNNImageProcessorWrapper(context)
            // Only the NCNN wrapper also receives a model spec, taken from the bundled default in
            // the shared ModelConfig instance.
            ProcessorType.NCNN -> NCNNImageProcessorWrapper(context, ModelConfig.INSTANCE.bundledDefaultModelSpec)
        }
    }
    
}
