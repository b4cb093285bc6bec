/*
 * Interface for a native OCR engine. init reports success as a boolean, detectBitmap runs
 * detection on a bitmap with a DrawModel and returns an OcrResult, and release frees the engine.
 */
package com.velvitix.pokerrecorder.service;

import android.graphics.Bitmap;

import com.equationl.ncnnandroidppocr.bean.DrawModel;
import com.equationl.ncnnandroidppocr.bean.OcrResult;

public interface OcrNativeEngine {
    OcrResult detectBitmap(Bitmap bitmap, DrawModel drawModel);

    boolean init();

    void release();
}
