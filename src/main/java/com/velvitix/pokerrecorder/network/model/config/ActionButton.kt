/*
 * Holds a button's label and enabled state, which is enabled unless stated otherwise.
 */
package com.velvitix.pokerrecorder.network.model.config

data class ActionButton(
    val text: String,
    val enabled: Boolean = true
)
