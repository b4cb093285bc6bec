/*
 * Carries a benchmark work request across a process boundary as a Parcelable. writeToParcel
 * flattens five strings and then a timeout profile, and CREATOR.createFromParcel rebuilds them in
 * the same order.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import android.os.Parcel
import android.os.Parcelable

data class RuntimeBenchmarkWorkerRequest(
    val requestId: String,
    val selectionId: String,
    val source: String,
    val candidateJson: String,
    val groundTruthJson: String,
    val timeoutProfile: RuntimeBenchmarkTimeoutProfile,
) : Parcelable {
    /**
     * The write order is the wire format: createFromParcel reads in exactly this sequence, so
     * reordering one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(selectionId)
        dest.writeString(source)
        dest.writeString(candidateJson)
        dest.writeString(groundTruthJson)
        // The profile is written inline with no type marker, so the reader has to call the
        // profile's own CREATOR directly.
        timeoutProfile.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RuntimeBenchmarkWorkerRequest> {
            override fun createFromParcel(parcel: Parcel): RuntimeBenchmarkWorkerRequest {
                return RuntimeBenchmarkWorkerRequest(
                    requestId = parcel.readString()!!,
                    selectionId = parcel.readString()!!,
                    source = parcel.readString()!!,
                    candidateJson = parcel.readString()!!,
                    groundTruthJson = parcel.readString()!!,
                    timeoutProfile = RuntimeBenchmarkTimeoutProfile.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<RuntimeBenchmarkWorkerRequest?> = arrayOfNulls(size)
        }
    }
}
