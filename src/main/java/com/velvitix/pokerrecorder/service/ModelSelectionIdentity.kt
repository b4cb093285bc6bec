/*
 * Records which model package, strategy and Lua scripts a resolve response selected, flattened
 * into plain strings so that selections can be compared and logged. fromResponse fills it, and
 * fromSelection first unwraps an active selection. Absent strategy or Lua data becomes empty
 * strings rather than null. isSameExecutableContract compares content digests and checksums, not
 * ids or versions. toDiagnosticPayload prefixes every key so that two identities can share one
 * map.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaBindings
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse

data class ModelSelectionIdentity(
    val selectionId: String,
    val selectionSource: String,
    val activationMode: String,
    val packageId: String,
    val packageVersion: String,
    val packageDigest: String,
    val strategyId: String,
    val strategyVersion: String,
    val strategyContentDigest: String,
    val preprocessLuaChecksum: String,
    val businessLuaChecksum: String,
) {
    /**
     * True only for remote activation that is not sourced from the bundled package. Both checks
     * ignore case, so "REMOTE" counts and "Bundled_Packed" is excluded.
     */
    val isRemoteCurrentCandidate: Boolean
        get() = activationMode.equals("remote", ignoreCase = true) &&
            !selectionSource.equals("bundled_packed", ignoreCase = true)

    /**
     * Two identities with different selection ids, sources or versions still match when both
     * digests and both checksums agree. A null other never matches.
     */
    fun isSameExecutableContract(other: ModelSelectionIdentity?): Boolean {
        other ?: return false
        return packageDigest == other.packageDigest &&
            strategyContentDigest == other.strategyContentDigest &&
            preprocessLuaChecksum == other.preprocessLuaChecksum &&
            businessLuaChecksum == other.businessLuaChecksum
    }

    /**
     * Each key joins the prefix with the capitalised field name, so prefix "previous" yields
     * "previousPackageDigest". Payloads built with different prefixes can then be merged without
     * key collisions.
     */
    fun toDiagnosticPayload(prefix: String): Map<String, Any?> {
        return mapOf(
            "${prefix}SelectionId" to selectionId,
            "${prefix}SelectionSource" to selectionSource,
            "${prefix}ActivationMode" to activationMode,
            "${prefix}PackageId" to packageId,
            "${prefix}PackageVersion" to packageVersion,
            "${prefix}PackageDigest" to packageDigest,
            "${prefix}StrategyId" to strategyId,
            "${prefix}StrategyVersion" to strategyVersion,
            "${prefix}StrategyContentDigest" to strategyContentDigest,
            "${prefix}PreprocessLuaChecksum" to preprocessLuaChecksum,
            "${prefix}BusinessLuaChecksum" to businessLuaChecksum,
        )
    }

    companion object {
        fun fromResponse(response: ModelCenterResolveResponse): ModelSelectionIdentity {
            return ModelSelectionIdentity(
                selectionId = response.selectionId,
                selectionSource = response.selectionSource,
                activationMode = response.packageInfo.activationMode,
                packageId = response.packageInfo.packageId,
                packageVersion = response.packageInfo.packageVersion,
                packageDigest = response.packageInfo.packageDigest,
                strategyId = response.strategy?.strategyId.orEmpty(),
                strategyVersion = response.strategy?.strategyVersion.orEmpty(),
                strategyContentDigest = strategyDigest(response),
                preprocessLuaChecksum = preprocessChecksum(response.strategy?.lua),
                businessLuaChecksum = businessChecksum(response.strategy?.lua),
            )
        }

        /**
         * Returns null when the selection or its response is null, rather than an identity with
         * empty fields.
         */
        fun fromSelection(selection: ModelCenterManager.ActiveModelSelection?): ModelSelectionIdentity? {
            return selection?.response?.let { fromResponse(it) }
        }

        /**
         * An exception while building the packed strategy, or a null strategy, yields an empty
         * digest, so building the identity does not fail on a bad strategy.
         */
        private fun strategyDigest(response: ModelCenterResolveResponse): String {
            return runCatching { PackedInferenceStrategy.fromResponseOrNull(response)?.contentDigest }
                .getOrNull()
                .orEmpty()
        }

        // The artifact's checksum wins; a missing or blank one falls back to the binding's checksum.
        private fun preprocessChecksum(lua: ModelCenterLuaBindings?): String {
            return lua?.preprocessLuaArtifact?.checksum.orEmpty()
                .ifBlank { lua?.preprocessLuaChecksum.orEmpty() }
        }

        /**
         * Uses the same precedence as the preprocess checksum: the artifact's checksum first, then
         * the binding's business checksum.
         */
        private fun businessChecksum(lua: ModelCenterLuaBindings?): String {
            return lua?.businessLuaArtifact?.checksum.orEmpty()
                .ifBlank { lua?.businessLuaChecksum.orEmpty() }
        }
    }
}
