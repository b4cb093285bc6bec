/*
 * A generic contract that yields a T for a default-display capture and for a user-choice capture.
 */
package com.velvitix.pokerrecorder.service;

public interface ScreenCaptureIntentCreator<T> {
    T createDefaultDisplayIntent();

    T createUserChoiceIntent();
}
