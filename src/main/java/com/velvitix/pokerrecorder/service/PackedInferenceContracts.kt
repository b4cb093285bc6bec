/*
 * Holds the four contract strings of a model strategy, checked when they come from network
 * configuration. fromNetwork throws IllegalStateException naming the first blank field, so any
 * value it returns has all four non-blank, while the primary constructor checks nothing.
 * toFullFrameContract carries only the label set id and class order digest into a full-frame
 * DetectionLabelContract, dropping the preprocessing and coordinate contracts.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterStrategyConfig
import com.velvitix.pokerrecorder.network.model.config.ModelCenterStrategyContracts

data class PackedInferenceContracts(
    val labelSetId: String,
    val classOrderDigest: String,
    val preprocessOutputContract: String,
    val coordinateContract: String
) {
    fun toFullFrameContract(): DetectionLabelContract =
        DetectionLabelContract(
            DetectionInputMode.FULL_FRAME,
            labelSetId,
            classOrderDigest
        )

    companion object {
        fun fromNetwork(strategy: ModelCenterStrategyConfig): PackedInferenceContracts {
            val contracts: ModelCenterStrategyContracts = strategy.contracts
            // Checks run in field order, so when both the label set id and the digest are blank
            // only the label_set_id message is thrown.
            check(contracts.labelSetId.isNotBlank()) {
                "strategy.contracts.label_set_id must not be blank"
            }
            check(contracts.classOrderDigest.isNotBlank()) {
                "strategy.contracts.class_order_digest must not be blank"
            }
            check(contracts.preprocessOutputContract.isNotBlank()) {
                "strategy.contracts.preprocess_output_contract must not be blank"
            }
            check(contracts.coordinateContract.isNotBlank()) {
                "strategy.contracts.coordinate_contract must not be blank"
            }
            return PackedInferenceContracts(
                labelSetId = contracts.labelSetId,
                classOrderDigest = contracts.classOrderDigest,
                preprocessOutputContract = contracts.preprocessOutputContract,
                coordinateContract = contracts.coordinateContract
            )
        }
    }
}
