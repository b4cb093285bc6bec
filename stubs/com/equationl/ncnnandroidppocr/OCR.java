// Stand-in for the ncnn PP-OCR library (com.equationl.ncnnandroidppocr), which no registry serves.
// The real class runs PP-OCR through its own native library; without it no model can be loaded,
// so init reports failure and detection returns no result.
package com.equationl.ncnnandroidppocr;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.equationl.ncnnandroidppocr.bean.DrawModel;
import com.equationl.ncnnandroidppocr.bean.OcrResult;

public final class OCR {
    public boolean initModelFromAssert(AssetManager assetManager) {
        return false;
    }

    public OcrResult detectBitmap(Bitmap bitmap, DrawModel drawModel) {
        return null;
    }

    public void release() {
    }
}
