package com.velvitix.pokerrecorder.network.model.feedback

/** The server's reply to a feedback message; only the envelope's code is read. */
class FeedbackResponse
