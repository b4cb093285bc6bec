/*
 * Decrypts model files through NativeKeyProvider, writing the plaintext to a file or returning its
 * SHA-256 as lowercase hex. Both paths read the whole encrypted file into memory and pass it to
 * invokeWithCompatibilityMaterial inside an AesDecryptFunction. They then zero the returned
 * plaintext array in a finally block once it has been written or hashed. Every throwable, checked
 * or not, is rethrown unwrapped through sneakyThrow.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

import kotlin.collections.ArraysKt;

import com.velvitix.pokerrecorder.security.NativeKeyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import unnamed.AesDecryptFunction;

public final class OpenSslModelArtifactDecryptor implements ModelArtifactDecryptor {
    public static final OpenSslModelArtifactDecryptor INSTANCE = new OpenSslModelArtifactDecryptor();

    private OpenSslModelArtifactDecryptor() {
    }

    /**
     * 通过 NativeKeyProvider 解密文件。
     *
     * @param inputFile 加密的模型文件
     * @param outputFile 解密后的输出文件
     */
    @Override
    public void decrypt(File inputFile, File outputFile) {
        try {
            File parentFile = outputFile.getParentFile();
            if (parentFile != null) {
                // The mkdirs result is ignored. If the directory cannot be made, opening the
                // output stream fails and that exception propagates.
                parentFile.mkdirs();
            }
            byte[] encrypted;
            try (FileInputStream fileInputStream = new FileInputStream(inputFile)) {
                encrypted = ByteStreamsKt.readBytes(fileInputStream);
            }
            byte[] decrypted = (byte[]) NativeKeyProvider.invokeWithCompatibilityMaterial(new AesDecryptFunction(0, encrypted));
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    fileOutputStream.write(decrypted);
                }
            } finally {
                // The plaintext array is zeroed even when the write fails, so decrypted bytes are
                // not left in it.
                java.util.Arrays.fill(decrypted, (byte) 0);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 计算解密后的明文 SHA-256 哈希。
     *
     * @param inputFile 加密的模型文件
     * @return 明文的 SHA-256 hex
     */
    @Override
    public String plainSha256(File inputFile) {
        try {
            byte[] encrypted = FilesKt.readBytes(inputFile);
            byte[] decrypted = (byte[]) NativeKeyProvider.invokeWithCompatibilityMaterial(new AesDecryptFunction(0, encrypted));
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = digest.digest(decrypted);
                // No separator and a limit of -1 join all 32 digest bytes as two hex digits each,
                // giving 64 lowercase characters. Negative bytes also print as two digits, for
                // example -1 → "ff".
                return ArraysKt.joinToString(bytes, "", "", "", -1, "...", b -> String.format("%02x", b));
            } finally {
                java.util.Arrays.fill(decrypted, (byte) 0);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
