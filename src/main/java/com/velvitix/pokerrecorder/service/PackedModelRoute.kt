/*
 * Bundles a route key with its model package, detection spec and label contract so they travel
 * together as one value.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import unnamed.RouteKey

data class PackedModelRoute(
    val key: RouteKey,
    val packageInfo: ModelCenterPackage,
    val spec: DetectionModelSpec,
    val contract: DetectionLabelContract
)
