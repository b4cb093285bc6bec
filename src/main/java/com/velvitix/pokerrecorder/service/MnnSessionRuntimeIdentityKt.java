/*
 * Produces a lowercase hex SHA-256 of a string's UTF-8 bytes: each of the 32 digest bytes becomes
 * two hex characters with no separator, giving a 64-character result.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.util.Arrays;


public final class MnnSessionRuntimeIdentityKt {
   public static CharSequence access$sha256$lambda$0(byte b) {
      return sha256$lambda$0(b);
   }

   static final String sha256(String $this$sha256) {
      try {
         // The checked exception `MessageDigest.getInstance` can throw is passed through unwrapped
         // by the catch below.
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] bytes = $this$sha256.getBytes(StandardCharsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
         byte[] hash = digest.digest(bytes);
         Intrinsics.checkNotNull(hash);
         // A limit of -1 means no truncation, so the "..." truncation marker is never appended.
         return ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1) b -> access$sha256$lambda$0((Byte) b));
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   private static final CharSequence sha256$lambda$0(byte it) {
      // `%02x` on a `Byte` prints negative values as unsigned and zero-pads small ones. For
      // example, -1 gives "ff" and 10 gives "0a".
      return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(it)}, 1));
   }

   // Throws checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
