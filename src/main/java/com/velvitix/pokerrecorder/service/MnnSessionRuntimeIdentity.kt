/*
 * Builds a session runtime identity whose route digest does not depend on the order routes are
 * given. The factory sorts the routes, joins each route's fields into one canonical string, hashes
 * it and keeps a 16-character prefix.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.MnnSessionRuntimeIdentityKt.sha256

import java.util.Locale

data class MnnSessionRuntimeIdentity(
    val selectionId: String,
    val backendFamily: MnnSessionBackendFamily,
    val precision: String,
    val nativeRuntimeDigest: String,
    val routeSetDigest: String,
) {
    companion object {
        fun fromRoutes(
            selectionId: String,
            backendFamily: MnnSessionBackendFamily,
            precision: String,
            nativeRuntimeDigest: String,
            routes: List<MnnSessionRouteDigest>,
        ): MnnSessionRuntimeIdentity {
            // Sorting by routeKey, then modelDigest, gives lists [b, a] and [a, b] the same
            // string; fields join with colons and routes with pipes.
            val canonicalRoutes = routes
                .sortedWith(compareBy({ it.routeKey }, { it.modelDigest }))
                .joinToString(separator = "|") { route ->
                    listOf(
                        route.routeKey,
                        route.modelDigest,
                        route.inputWidth.toString(),
                        route.inputHeight.toString(),
                        route.architecture,
                    ).joinToString(":")
                }
            // Uppercasing with Locale.ROOT makes fp16 and FP16 equal whatever the device locale.
            return MnnSessionRuntimeIdentity(
                selectionId = selectionId,
                backendFamily = backendFamily,
                precision = precision.uppercase(Locale.ROOT),
                nativeRuntimeDigest = nativeRuntimeDigest,
                routeSetDigest = sha256(canonicalRoutes).take(16),
            )
        }
    }
}
