/*
 * Response envelope pairing a status code and message with a show-card config payload that may be
 * null.
 */
package com.velvitix.pokerrecorder.network.model.config

data class ShowCardConfigApiResponse(
    val code: Int,
    val message: String,
    val data: ShowCardConfigData?
)
