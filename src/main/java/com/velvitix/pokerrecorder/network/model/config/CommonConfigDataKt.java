/*
 * Checks whether a URL string uses the http or https scheme, returning false for null, blank or
 * unparsable input.
 */
package com.velvitix.pokerrecorder.network.model.config;

import java.net.URI;
import java.util.Locale;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class CommonConfigDataKt {
   static final boolean hasSupportedWebScheme(String url) {
      if (url != null && !StringsKt.isBlank(url)) {
         Object result;
         try {
            String rawScheme = new URI(url).getScheme();
            result = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
         } catch (Throwable e) {
            // new URI throws on malformed syntax; the throwable is wrapped as a Result failure
            // instead of propagating.
            result = ResultKt.createFailure(e);
         }

         // A failed parse counts as having no scheme.
         String scheme = (String)(result instanceof Failure ? null : result);
         return Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https");
      } else {
         return false;
      }
   }
}
