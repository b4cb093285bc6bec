/*
 * Wraps an OcrNativeRuntime backed by a PaddleOcrNativeEngine and adds logging around blocking
 * init, whole-bitmap recognition, keyword search in regions, and queued release. initSync must
 * succeed first. Until then performOcr returns null and detectKeywordsInAreas returns false,
 * because both check the runtime flag before doing any work. Keyword search turns each fractional
 * rectangle into pixel bounds, crops that part of the bitmap, and recognizes the crop. It stops at
 * the first region whose text contains a keyword. Most failures are logged and reported as null or
 * false instead of being thrown.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Bitmap;

import com.equationl.ncnnandroidppocr.bean.DrawModel;
import com.equationl.ncnnandroidppocr.bean.OcrResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;

public final class OcrProcessor {
    private final OcrNativeRuntime runtime;

    public OcrProcessor(Context context) {
        this.runtime = new OcrNativeRuntime(new PaddleOcrNativeEngine(context));
    }

    /**
     * 同步初始化 PaddleOCR (NCNN PP-OCRv5)
     * @return 初始化是否成功
     */
    public final boolean initSync() {
        try {
            long startTime = System.currentTimeMillis();
            boolean success = this.runtime.initSync();
            // The elapsed time includes any wait behind tasks already queued on the runtime's
            // worker, because initSync blocks until its own task has run.
            long elapsed = System.currentTimeMillis() - startTime;
            AppLogger.INSTANCE.info(
                    "【OCR】PaddleOCR (NCNN PP-OCRv5) 初始化" + (success ? "成功" : "失败") + "，耗时 " + elapsed + "ms");
            return success;
        } catch (Exception e) {
            AppLogger.INSTANCE.error(e, "【OCR】PaddleOCR 初始化异常");
            return false;
        }
    }

    public final boolean isInitialized() {
        return this.runtime.isInitialized();
    }

    /**
     * 在位图上进行OCR文本识别
     * @param bitmap 待识别的位图
     * @return 识别出的文本内容，失败或为空白时返回null
     */
    public final String performOcr(Bitmap bitmap) {
        if (!isInitialized()) {
            return null;
        }
        try {
            OcrResult result = this.runtime.detectBitmap(bitmap, DrawModel.None);
            String text = result != null ? result.getText() : null;
            // Text that is only whitespace counts as nothing recognized, so callers never receive
            // a blank string.
            if (text == null || StringsKt.isBlank(text)) {
                return null;
            }
            return text;
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "【OCR】识别失败");
            return null;
        }
    }

    /**
     * 检测指定位图区域内是否包含任何关键字
     *
     * <p>算法流程：</p>
     * <ol>
     *   <li>检查初始化状态和输入参数是否为空</li>
     *   <li>遍历每个检测区域：
     *       <ul>
     *           <li>使用区域的归一化坐标裁剪子图，区域无效时跳过</li>
     *           <li>对裁剪后的位图执行 OCR 识别</li>
     *           <li>将识别结果与关键字列表进行匹配（区分大小写）</li>
     *           <li>若命中关键字则立即返回 true</li>
     *       </ul>
     *   </li>
     *   <li>所有区域均未命中关键字，返回 false</li>
     * </ol>
     *
     * @param fullBitmap 完整的捕获屏幕位图
     * @param areas 基于比例的检测区域矩形列表
     * @param keywords 待匹配的关键字列表
     * @return 是否检测到任意关键字
     */
    public final boolean detectKeywordsInAreas(Bitmap fullBitmap, List<CGRectF> areas, List<String> keywords) {
        // Read before the guard so the skip message can show the source size too.
        int srcW = fullBitmap.getWidth();
        int srcH = fullBitmap.getHeight();
        // Any one of three conditions is enough to skip: not initialized, no areas, or no
        // keywords. With no keywords the answer could only be false.
        if (!isInitialized() || areas.isEmpty() || keywords.isEmpty()) {
            AppLogger.INSTANCE.debug("【OCR】跳过识别：initialized=" + isInitialized() + ", areas=" + areas.size() + ", keywords=" + keywords.size() + ", src=" + srcW + "x" + srcH);
            return false;
        }
        for (CGRectF area : areas) {
            // Each region gets its own try, so an exception in one region is logged and the loop
            // goes on to the next.
            try {
                // Uses the same arithmetic as cropBitmap, so the logged roi matches the pixels
                // actually cropped.
                String areaMetrics = describePixelArea(area, srcW, srcH);
                Bitmap subImg = cropBitmap(fullBitmap, area, srcW, srcH);
                if (subImg == null) {
                    AppLogger.INSTANCE.debug("【OCR】区域(" + area.getX() + "," + area.getY() + "," + area.getWidth() + "," + area.getHeight() + ") 裁剪为空，" + areaMetrics);
                } else {
                    // Each crop is a separate blocking task on the worker. If the runtime is
                    // released or re-initialized during the loop, the remaining regions get null.
                    OcrResult result = this.runtime.detectBitmap(subImg, DrawModel.None);
                    if (result == null) {
                        AppLogger.INSTANCE.debug("【OCR】区域(" + area.getX() + "," + area.getY() + "," + area.getWidth() + "," + area.getHeight() + ") 识别结果: <null>，" + areaMetrics);
                    } else if (StringsKt.isBlank(result.getText())) {
                        AppLogger.INSTANCE.debug("【OCR】区域(" + area.getX() + "," + area.getY() + "," + area.getWidth() + "," + area.getHeight() + ") 识别结果: <blank>，耗时: " + result.getInferenceTime() + "ms，" + areaMetrics);
                    } else {
                        AppLogger.INSTANCE.debug("【OCR】区域(" + area.getX() + "," + area.getY() + "," + area.getWidth() + "," + area.getHeight() + ") 识别文字: \"" + result.getText() + "\"，耗时: " + result.getInferenceTime() + "ms，" + areaMetrics);
                    }
                    if (result != null && !StringsKt.isBlank(result.getText())) {
                        for (String keyword : keywords) {
                            // Case-sensitive substring test: text "Call" matches keyword "Cal" but
                            // not "call".
                            if (StringsKt.contains(result.getText(), keyword, false)) {
                                // A second pass over the keywords collects every match, only so
                                // the log lists all of them. The result is true either way.
                                List<String> matched = new ArrayList<>();
                                for (String candidate : keywords) {
                                    if (StringsKt.contains(result.getText(), candidate, false)) {
                                        matched.add(candidate);
                                    }
                                }
                                AppLogger.INSTANCE.info("【OCR】检测到关键字！区域=(" + area.getX() + "," + area.getY() + ") 文字=\"" + result.getText() + "\" 命中关键字=" + matched + "，" + areaMetrics);
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.INSTANCE.warn(e, "【OCR】区域(" + area.getX() + "," + area.getY() + ") 识别失败");
            }
        }
        return false;
    }

    /**
     * 根据归一化坐标从完整位图中裁剪出指定区域的子图
     * @param full 完整的源位图
     * @param area 归一化的裁剪区域矩形（0.0-1.0坐标）
     * @param srcW 源位图的实际像素宽度
     * @param srcH 源位图的实际像素高度
     * @return 裁剪后的位图，区域无效时返回null
     */
    private Bitmap cropBitmap(Bitmap full, CGRectF area, int srcW, int srcH) {
        // The multiplication is truncated toward zero and negative starts are clamped to 0.
        // Example: width 1080, x 0.9 and width 0.2 give x 972 and width min(108, 216) = 108, which
        // clips the crop at the right edge.
        int x = Math.max(0, (int) (area.getX() * srcW));
        int y = Math.max(0, (int) (area.getY() * srcH));
        int w = Math.min(srcW - x, (int) (area.getWidth() * srcW));
        int h = Math.min(srcH - y, (int) (area.getHeight() * srcH));
        // A region that starts past the edge gives a negative size, for example x 1.2 → 1296 and
        // width 1080 − 1296. A region narrower than one pixel gives 0. Both return null here.
        if (w <= 0 || h <= 0) {
            AppLogger.INSTANCE.warn(
                    new StringBuilder()
                            .append("【OCR】ROI 区域无效: x=")
                            .append(x)
                            .append(" y=")
                            .append(y)
                            .append(" w=")
                            .append(w)
                            .append(" h=")
                            .append(h)
                            .append(" (src=")
                            .append(srcW)
                            .append("x")
                            .append(srcH)
                            .append(")")
                            .toString()
            );
            return null;
        }
        // The min above keeps x + w ≤ srcW and y + h ≤ srcH, so the crop stays inside the source.
        return Bitmap.createBitmap(full, x, y, w, h);
    }

    /** 将归一化区域换算为像素坐标的描述文本，用于日志。 */
    private String describePixelArea(CGRectF area, int srcW, int srcH) {
        int x = Math.max(0, (int) (area.getX() * srcW));
        int y = Math.max(0, (int) (area.getY() * srcH));
        int width = Math.min(srcW - x, (int) (area.getWidth() * srcW));
        int height = Math.min(srcH - y, (int) (area.getHeight() * srcH));
        return "roi=(" + x + "," + y + "," + width + "," + height + "), src=" + srcW + "x" + srcH;
    }

    /**
     * 释放native OCR资源。
     */
    public final void release() {
        try {
            // The returned Future is ignored, so this does not wait. The log records only that
            // release was queued.
            this.runtime.releaseAsync();
            AppLogger.INSTANCE.info("【OCR】PaddleOCR 资源释放已排队");
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "【OCR】释放资源异常");
        }
    }
}
