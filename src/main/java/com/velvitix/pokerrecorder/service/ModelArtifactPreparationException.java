/*
 * Unchecked base exception for failures while preparing model artifacts, carrying a message and an
 * optional cause. Subclasses go through the public marker constructors, because the two-argument
 * one is private.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.DefaultConstructorMarker;


public abstract class ModelArtifactPreparationException extends RuntimeException {
   public static final int $stable;

   static {
      $stable = 8;
   }

   private ModelArtifactPreparationException(String message, Throwable cause) {
      super(message, cause);
   }

   public ModelArtifactPreparationException(String message, Throwable cause, DefaultConstructorMarker marker) {
      this(message, cause);
   }

   public ModelArtifactPreparationException(String message, Throwable cause, int defaultsMask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: when bit value 2 (the cause) is set in the mask, the cause
      // becomes null whatever was passed.
      this(message, (defaultsMask & 2) != 0 ? null : cause, null);
   }
}
