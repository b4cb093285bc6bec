/*
 * Lets a runtime expose its cache file and accept the write policy used for native cache writes.
 */
package com.velvitix.pokerrecorder.service;

import java.io.File;

public interface MnnRuntimeCacheConfigurable {
    File getRuntimeCacheFile();

    void setRuntimeCacheWritePolicy(MnnRuntimeCachePolicy.NativeWritePolicy policy);
}
