package com.velvitix.pokerrecorder.network.model.feedback

/** A user feedback message with the URLs of its uploaded images. */
data class FeedbackRequest(
    val content: String,
    val images: List<String> = emptyList()
)
