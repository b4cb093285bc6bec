/*
 * Contract for decrypting a model file into a target file and returning a SHA-256 string for a
 * file.
 */
package com.velvitix.pokerrecorder.service;

import java.io.File;

public interface ModelArtifactDecryptor {
   void decrypt(File source, File target);

   String plainSha256(File file);
}
