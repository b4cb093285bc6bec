/*
 * Fits a source Bitmap into a detection model's input size and maps detections back to the source.
 * letterbox gets scale and padding from DetectionLetterboxTransform, draws the scaled image over
 * black into a cached bitmap of the model size, and returns the bitmap, the transform and the
 * elapsed time. toOriginalRect then converts a DetectionResult into source-image Bounds through
 * that same transform.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.velvitix.pokerrecorder.service.DetectionLetterboxTransform;
import com.velvitix.pokerrecorder.service.DetectionModelSpec;
import com.velvitix.pokerrecorder.service.DetectionNormalizedBounds;
import com.velvitix.pokerrecorder.service.DetectionResult;

/**
 * LetterboxPreprocessor — 检测模型输入预处理器
 *
 * letterbox 处理流程：
 * 1. 根据原图尺寸与模型规格计算 letterbox 变换
 * 2. 将原始图像按比例缩放到模型输入尺寸内
 * 3. 其余区域用黑色填充
 */
public final class LetterboxPreprocessor {

    /** 可复用的模型输入 Bitmap，避免重复分配 */
    public Bitmap reusableBitmap;

    /**
     * 对给定的 Bitmap 进行 letterbox 预处理。
     *
     * @param source      原始 Bitmap
     * @param modelSpec   模型规格（决定模型输入尺寸）
     * @return LetterboxResult 包含预处理后的 Bitmap、坐标变换数据和耗时
     */
    public final LetterboxResult letterbox(Bitmap source, DetectionModelSpec modelSpec) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(modelSpec, "modelSpec");

        final long startTime = System.currentTimeMillis();

        // 计算 Letterbox 变换参数
        DetectionLetterboxTransform transform = DetectionLetterboxTransform.Companion.compute(
                source.getWidth(),
                source.getHeight(),
                modelSpec
        );

        // 创建模型输入 Bitmap（尺寸相同且未回收时重用已有实例）
        Bitmap modelInput = reusableBitmap;
        // A new bitmap is created only when there is none, it was recycled, or the model size
        // changed. Otherwise the previous result's bitmap is returned again, so a caller must be
        // done with it before the next call.
        if (modelInput == null
                || modelInput.isRecycled()
                || modelInput.getWidth() != transform.getModelInputWidth()
                || modelInput.getHeight() != transform.getModelInputHeight()) {
            modelInput = Bitmap.createBitmap(
                    transform.getModelInputWidth(),
                    transform.getModelInputHeight(),
                    Bitmap.Config.ARGB_8888
            );
            reusableBitmap = modelInput;
        }

        // 先用黑色填充背景
        modelInput.eraseColor(0xFF000000);

        // 按 Letterbox 参数绘制源图
        Canvas canvas = new Canvas(modelInput);
        // The destination rectangle starts at the padding offset and spans the scaled size, so the
        // canvas scales the whole source into it. For example, padTop 140 with a 640×360 scaled
        // size fills rows 140 to 500 and leaves the rest black.
        canvas.drawBitmap(
                source,
                new Rect(0, 0, source.getWidth(), source.getHeight()),  // 源图区域
                new RectF(
                        transform.getPadLeft(),
                        transform.getPadTop(),
                        (float) transform.getPadLeft() + transform.getScaledWidth(),
                        (float) transform.getPadTop() + transform.getScaledHeight()
                ),
                null
        );

        // Wall-clock milliseconds spanning the transform computation, any allocation and the
        // drawing.
        long elapsed = System.currentTimeMillis() - startTime;

        return new LetterboxResult(
                modelInput,
                transform,
                elapsed
        );
    }

    /**
     * 将检测结果转换为原始图像坐标。
     */
    public static PokerImageProcessor.Bounds toOriginalRect(DetectionResult result, DetectionLetterboxTransform transform) {
        // Pass the transform returned by the same letterbox call, since the mapping depends on
        // that call's source size and padding.
        DetectionNormalizedBounds bounds = transform.toOriginalBounds(result);
        return new PokerImageProcessor.Bounds(
                bounds.getX(),
                bounds.getY(),
                bounds.getWidth(),
                bounds.getHeight()
        );
    }
}
