/*
 * Identifies an engine package by id, version and digest taken from a ModelCenterPackage, where
 * missing or blank fields become null and a null package gives no identity.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage

data class EnginePackageIdentity(
    val packageId: String?,
    val packageVersion: String?,
    val packageDigest: String?,
) {
    companion object {
        fun fromPackage(pkg: ModelCenterPackage?): EnginePackageIdentity? {
            pkg ?: return null
            return EnginePackageIdentity(
                pkg.packageId.orEmpty().ifBlank { null },
                pkg.packageVersion.orEmpty().ifBlank { null },
                pkg.packageDigest.orEmpty().ifBlank { null },
            )
        }
    }
}
