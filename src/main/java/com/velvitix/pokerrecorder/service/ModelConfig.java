/*
 * Holds the bundled detection model spec in one shared singleton. The TFLite spec is assigned the
 * same object as the default spec, so both getters return one identical instance, and changing the
 * default changes both.
 */
package com.velvitix.pokerrecorder.service;

public final class ModelConfig {

    public static final int $stable = 0;

    public static final ModelConfig INSTANCE;

    private static final DetectionModelSpec bundledDefaultModelSpec;

    private static final DetectionModelSpec bundledTfliteModelSpec;

    static {
        INSTANCE = new ModelConfig();
        bundledDefaultModelSpec = new DetectionModelSpec(DetectionModelArchitecture.YOLO11, 1280, 640, "letterbox");
        bundledTfliteModelSpec = bundledDefaultModelSpec;
    }

    private ModelConfig() {
    }

    public final DetectionModelSpec getBundledDefaultModelSpec() {
        return bundledDefaultModelSpec;
    }

    public final DetectionModelSpec getBundledTfliteModelSpec() {
        return bundledTfliteModelSpec;
    }
}
