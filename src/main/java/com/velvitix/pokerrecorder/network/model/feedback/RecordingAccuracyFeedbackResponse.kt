package com.velvitix.pokerrecorder.network.model.feedback

/** The server's reply to a recording-accuracy answer; only the envelope's code is read. */
class RecordingAccuracyFeedbackResponse
