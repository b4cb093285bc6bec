/*
 * Loads script source text either from a given strategy artifact or from a bundled copy.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaArtifact;

public interface PreprocessLuaSourceProvider {
    public String loadStrategyArtifact(ModelCenterLuaArtifact artifact);

    public String loadBundled();
}
