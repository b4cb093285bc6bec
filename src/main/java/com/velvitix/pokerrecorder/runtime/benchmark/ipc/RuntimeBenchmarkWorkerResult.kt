/*
 * Parcelable holding a requestId, a candidate result JSON string and a millisecond timestamp.
 * writeToParcel writes them in that order, and CREATOR reads them back in that order.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import android.os.Parcel
import android.os.Parcelable

data class RuntimeBenchmarkWorkerResult(
    val requestId: String,
    val candidateResultJson: String,
    val createdAtMs: Long,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(candidateResultJson)
        dest.writeLong(createdAtMs)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RuntimeBenchmarkWorkerResult> {
            override fun createFromParcel(parcel: Parcel): RuntimeBenchmarkWorkerResult {
                return RuntimeBenchmarkWorkerResult(
                    requestId = parcel.readString()!!,
                    candidateResultJson = parcel.readString()!!,
                    createdAtMs = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<RuntimeBenchmarkWorkerResult?> = arrayOfNulls(size)
        }
    }
}
