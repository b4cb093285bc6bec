/*
 * Response wrapper carrying a status code, a message and nullable config data.
 */
package com.velvitix.pokerrecorder.network.model.config

data class OcrAreaConfigApiResponse(
    val code: Int,
    val message: String,
    val data: OcrAreaConfigData?
)
