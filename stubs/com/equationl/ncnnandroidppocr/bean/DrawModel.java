// Stand-in for the ncnn PP-OCR library (com.equationl.ncnnandroidppocr), which no registry serves:
// how the recognised text boxes are drawn onto the result bitmap. Only what the app calls.
package com.equationl.ncnnandroidppocr.bean;

public enum DrawModel {
    None
}
