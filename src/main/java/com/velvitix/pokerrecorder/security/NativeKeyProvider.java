/*
 * Loads a native library once when the class is first used and exposes its functions. The private
 * material loader is reached only through invokeWithCompatibilityMaterial, which hands the
 * returned char array to the given function and then overwrites it with zero characters, even when
 * the function throws.
 */
package com.velvitix.pokerrecorder.security;

import java.util.Arrays;

import unnamed.AesDecryptFunction;

public abstract class NativeKeyProvider {

    // 加载原生库
    static {
        try {
            System.loadLibrary("mnnyolodetector");
            bindCompatibilityMaterial();
        } catch (Throwable ignored) {
            // 即使加载失败也不要让应用崩溃，后续调用会抛出异常
        }
    }

    public static Object invokeWithCompatibilityMaterial(AesDecryptFunction action) {
        final char[] material = loadCompatibilityMaterial();
        try {
            return action.invoke(material);
        } finally {
            // 用完后清空原生材料
            Arrays.fill(material, 0, material.length, '\0');
        }
    }

    public static final native String getMnnEncAssetName();

    private static final native char[] loadCompatibilityMaterial();

    public static final native String getTfliteEncAssetName();

    private static final native void bindCompatibilityMaterial();
}
