/*
 * Holds an account record parsed by Gson, where claimAgreed is the only field that can change
 * after parsing.
 */
package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

data class User(
    val id: Int,
    val username: String,
    val phone: String,
    @SerializedName("avatarUrl") val avatarUrl: String,
    val bio: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("claimAgreed") var claimAgreed: Boolean,
)
