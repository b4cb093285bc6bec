/*
 * Builds a short fingerprint of the MNN native libraries a session backend loads. Each library is
 * described by its name, size and modification time, or marked missing. The descriptions are
 * joined with '|' and hashed, and the first 16 characters of the hash are returned. A change to
 * any listed library's size or timestamp changes the result.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;


public final class MnnSessionNativeRuntimeDigest {
    public static final int $stable = 0;
    public static final MnnSessionNativeRuntimeDigest INSTANCE = new MnnSessionNativeRuntimeDigest();

    private MnnSessionNativeRuntimeDigest() {
    }

    public final String fromNativeLibraryDir(String nativeLibraryDir, MnnSessionBackendFamily backendFamily) {
        Intrinsics.checkNotNullParameter(backendFamily, "backendFamily");
        List libraryNames;
        switch (backendFamily) {
            case CPU:
                libraryNames = CollectionsKt.listOf("libMNN.so");
                break;
            case OPENCL:
                libraryNames = CollectionsKt.listOf(new String[]{"libMNN.so", "libMNN_CL.so"});
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For example, OpenCL gives "libMNN.so:<size>:<time>|libMNN_CL.so:missing" when the second
        // file is absent; a limit of -1 means the join is never truncated.
        String libraries = CollectionsKt.joinToString((Iterable) libraryNames, "|", "", "", -1, "...", (Function1<String, CharSequence>) name -> describeNativeLibrary(nativeLibraryDir, name));
        return StringsKt.take(MnnSessionRuntimeIdentityKt.sha256(libraries), 16);
    }

    public static CharSequence describeNativeLibrary(String directory, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "name");
        File file;
        if (directory != null) {
            file = new File(directory, fileName);
        } else {
            file = null;
        }
        // A null directory marks every library missing, so a value is still returned instead of
        // failing.
        if (file == null || !file.exists()) {
            return fileName.concat(":missing");
        }
        return fileName + ":" + file.length() + ":" + file.lastModified();
    }
}
