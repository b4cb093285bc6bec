/*
 * The validator sets valid when it finds a prepared framework and returns that framework name with
 * it.
 */
package com.velvitix.pokerrecorder.service

data class PackedSelectionCacheValidationResult(
    val valid: Boolean,
    val preparedFramework: String? = null
)
