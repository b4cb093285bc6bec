/*
 * Describes where a model artifact's bytes come from: a kind, a locator string, and a stream
 * opened on each call that may fail with `IOException`.
 */
package com.velvitix.pokerrecorder.service;

import java.io.IOException;
import java.io.InputStream;

public interface ModelArtifactSource {
   ModelArtifactSourceKind getKind();

   String getLocator();

   InputStream openStream() throws IOException;
}
