/*
 * Declares an empty final class with no fields or methods.
 */
package com.velvitix.pokerrecorder.service;

public final class NormalCaptureStrategyKt {
}
