// Stand-in for the ncnn PP-OCR library (com.equationl.ncnnandroidppocr), which no registry serves:
// one OCR result, the recognised text and the inference time in ms. Only what the app calls.
package com.equationl.ncnnandroidppocr.bean;

public final class OcrResult {
    private final String text;
    private final long inferenceTime;

    public OcrResult(String text, long inferenceTime) {
        this.text = text;
        this.inferenceTime = inferenceTime;
    }

    public String getText() {
        return text;
    }

    public long getInferenceTime() {
        return inferenceTime;
    }
}
