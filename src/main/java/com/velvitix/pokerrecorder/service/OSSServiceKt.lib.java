/*
 * Builds Alibaba Cloud OSS SDK upload requests of three kinds. The first is a single put from an
 * in-memory byte array, with content type, length and MD5 metadata. The second is a multipart
 * upload from a file, with a caller-chosen part size and thread count. The third is a resumable
 * upload from a file, with fixed part size and threads and a directory for progress records. The
 * upload threshold constant is not used within this file.
 */
package com.velvitix.pokerrecorder.service;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

import java.io.File;

import unnamed.Intrinsics;

public final class OSSServiceKt {
    /**
     * 100 MiB, that is 100 × 1024 × 1024 = 104857600 bytes.
     */
    public static final long OSS_RESUMABLE_UPLOAD_THRESHOLD_BYTES = 104857600L;
    /**
     * 5 MiB, that is 5 × 1024 × 1024 = 5242880 bytes, used as the part size for resumable uploads.
     */
    public static final long OSS_RESUMABLE_UPLOAD_PART_SIZE_BYTES = 5242880L;

    public static final PutObjectRequest createByteBackedPutObjectRequest(String bucketName, String objectKey, byte[] bArr, String contentType, String contentMd5) {
        Intrinsics.r(bucketName, "bucketName");
        Intrinsics.r(objectKey, "objectKey");
        Intrinsics.r(bArr, "data");
        Intrinsics.r(contentType, "contentType");
        Intrinsics.r(contentMd5, "contentMd5");
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, bArr);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType(contentType);
        // The length comes from the array itself. The caller-supplied Content-MD5 has to describe
        // these exact bytes for the upload's integrity check to pass.
        objectMetadata.setContentLength(bArr.length);
        objectMetadata.setContentMD5(contentMd5);
        putObjectRequest.setMetadata(objectMetadata);
        return putObjectRequest;
    }

    public static final MultipartUploadRequest<MultipartUploadRequest<?>> createFileBackedMultipartUploadRequest(String bucketName, String objectKey, File file, ObjectMetadata metadata, long j, int i) {
        Intrinsics.r(bucketName, "bucketName");
        Intrinsics.r(objectKey, "objectKey");
        Intrinsics.r(file, "file");
        Intrinsics.r(metadata, "metadata");
        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(bucketName, objectKey, file.getAbsolutePath(), metadata);
        multipartUploadRequest.setPartSize(j);
        multipartUploadRequest.setThreadNum(i);
        return multipartUploadRequest;
    }

    public static final ResumableUploadRequest createFileBackedResumableUploadRequest(String bucketName, String objectKey, File file, ObjectMetadata metadata, File recordDirectory) {
        Intrinsics.r(bucketName, "bucketName");
        Intrinsics.r(objectKey, "objectKey");
        Intrinsics.r(file, "file");
        Intrinsics.r(metadata, "metadata");
        Intrinsics.r(recordDirectory, "recordDirectory");
        // The record directory is checked but not created. A missing directory, or a plain file,
        // makes this throw IllegalArgumentException before any request is built.
        if (!recordDirectory.isDirectory()) {
            throw new IllegalArgumentException("recordDirectory must exist");
        }
        // The SDK keeps upload progress records in this directory so an interrupted upload can
        // resume.
        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(bucketName, objectKey, file.getAbsolutePath(), metadata, recordDirectory.getAbsolutePath());
        resumableUploadRequest.setPartSize(OSS_RESUMABLE_UPLOAD_PART_SIZE_BYTES);
        resumableUploadRequest.setThreadNum(2);
        // Parts already uploaded are kept when the upload is cancelled, so a later attempt can
        // resume from them.
        resumableUploadRequest.setDeleteUploadOnCancelling(Boolean.FALSE);
        return resumableUploadRequest;
    }
}
