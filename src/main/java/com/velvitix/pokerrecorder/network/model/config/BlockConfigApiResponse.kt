/*
 * Response envelope holding a status code, a message and a nullable block-config payload.
 */
package com.velvitix.pokerrecorder.network.model.config

data class BlockConfigApiResponse(
    val code: Int,
    val message: String,
    val data: BlockConfigData?
)
