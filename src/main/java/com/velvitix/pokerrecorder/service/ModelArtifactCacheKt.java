/*
 * Helpers for the model artifact cache. Two predicates classify an artifact, by path suffix, role,
 * framework and encryption scheme, as needing encryption in release or as loading from memory.
 * `tempSibling` names a temporary file next to a target, and `renameAtomically` moves a finished
 * file over the target in one step, so a cached file is written to the temp path first and then
 * renamed into place.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;


public final class ModelArtifactCacheKt {
   static final boolean requiresEncryptionInRelease(ModelCenterArtifact $this$requiresEncryptionInRelease) {
      // Path suffixes are checked ignoring case: ".mnn", ".tflite", ".mnn.enc" or ".tflite.enc"
      // each qualify on their own. Otherwise, role "model" with framework MNN or TFLITE qualifies
      // whatever the path. For example, "a.MNN" is true, and role "model" with framework "tflite"
      // and path "a.bin" is also true.
      return StringsKt.endsWith($this$requiresEncryptionInRelease.getRelativePath(), ".mnn", true) || StringsKt.endsWith($this$requiresEncryptionInRelease.getRelativePath(), ".tflite", true) || StringsKt.endsWith($this$requiresEncryptionInRelease.getRelativePath(), ".mnn.enc", true) || StringsKt.endsWith($this$requiresEncryptionInRelease.getRelativePath(), ".tflite.enc", true) || StringsKt.equals($this$requiresEncryptionInRelease.getRole(), "model", true) && (StringsKt.equals($this$requiresEncryptionInRelease.getFramework(), "MNN", true) || StringsKt.equals($this$requiresEncryptionInRelease.getFramework(), "TFLITE", true));
   }

   /**
    * Needs both a non-blank encryption scheme and an encrypted ".enc" path
    * suffix.
    */
   public static final boolean loadsFromMemory(ModelCenterArtifact $this$loadsFromMemory) {
      Intrinsics.checkNotNullParameter($this$loadsFromMemory, "<this>");
      // For example, "a.mnn.enc" with a blank scheme gives false, and "a.mnn" with a non-blank
      // scheme also gives false.
      return !StringsKt.isBlank($this$loadsFromMemory.getEncryptionScheme()) && (StringsKt.endsWith($this$loadsFromMemory.getRelativePath(), ".mnn.enc", true) || StringsKt.endsWith($this$loadsFromMemory.getRelativePath(), ".tflite.enc", true));
   }

   static final void renameAtomically(File source, File target) {
      try {
         File parent = target.getParentFile();
         if (parent != null) {
            parent.mkdirs();
         }

         // The parent directory is created first. `REPLACE_EXISTING` overwrites an existing
         // target. With `ATOMIC_MOVE`, a file system that cannot move atomically makes
         // `Files.move` throw, and that exception is rethrown unchecked.
         Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   static final File tempSibling(File target) {
      File parent = target.getParentFile();
      if (parent != null) {
         parent.mkdirs();
      }

      // The temp file sits in the target's own directory, named like "x.mnn.enc.<nanoTime>.tmp",
      // so the later rename is within one directory. The nano time keeps repeated temp names for
      // the same target apart.
      return new File(target.getParentFile(), target.getName() + "." + System.nanoTime() + ".tmp");
   }

   // Throws checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
