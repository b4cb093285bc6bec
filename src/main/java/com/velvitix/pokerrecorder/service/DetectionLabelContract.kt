/*
 * Identifies a detection model's label set and class order; requireCompatibleWith throws
 * IllegalStateException on the first mismatch, label set before class order, and never compares
 * inputMode.
 */
package com.velvitix.pokerrecorder.service

data class DetectionLabelContract(
    val inputMode: DetectionInputMode,
    val labelSetId: String,
    val classOrderDigest: String
) {
    fun requireCompatibleWith(other: DetectionLabelContract, routeName: String) {
        check(labelSetId == other.labelSetId) {
            "$routeName label_set_id mismatch: $labelSetId != ${other.labelSetId}"
        }
        check(classOrderDigest == other.classOrderDigest) {
            "$routeName class_order_digest mismatch: $classOrderDigest != ${other.classOrderDigest}"
        }
    }
}
