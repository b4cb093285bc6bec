/*
 * Wraps the ncnn PP-OCR engine behind OcrNativeEngine. init loads the models from assets and keeps
 * the engine only on success, detectBitmap forwards to it and returns null when no engine is held,
 * and release frees it and clears the reference.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import com.equationl.ncnnandroidppocr.OCR
import com.equationl.ncnnandroidppocr.bean.DrawModel
import com.equationl.ncnnandroidppocr.bean.OcrResult

/** PaddleOCR (ncnn PP-OCR) engine loading its models from the app assets. */
class PaddleOcrNativeEngine(context: Context) : OcrNativeEngine {
    private val assets = context.applicationContext.assets
    private var ocr: OCR? = null

    override fun init(): Boolean {
        val engine = OCR()
        if (!engine.initModelFromAssert(assets)) return false
        ocr = engine
        return true
    }

    override fun detectBitmap(bitmap: Bitmap, drawModel: DrawModel): OcrResult? = ocr?.detectBitmap(bitmap, drawModel)

    override fun release() {
        ocr?.release()
        ocr = null
    }
}
