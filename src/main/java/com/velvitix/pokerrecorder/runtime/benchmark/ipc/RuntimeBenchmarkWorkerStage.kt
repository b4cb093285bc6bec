/*
 * Holds one stage report for a request, with optional route and runtime ids, elapsed milliseconds
 * and a child pid. It is Parcelable, so writeToParcel and createFromParcel must read and write the
 * same fields in the same order.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import android.os.Parcel
import android.os.Parcelable

data class RuntimeBenchmarkWorkerStage(
    val requestId: String,
    val stage: String,
    val routeKey: String? = null,
    val runtimeId: String? = null,
    val elapsedMs: Long = 0L,
    val childPid: Int = 0,
) : Parcelable {
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here is strings first, then the long, then the int; the reader relies on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(stage)
        dest.writeString(routeKey)
        dest.writeString(runtimeId)
        dest.writeLong(elapsedMs)
        dest.writeInt(childPid)
    }

    companion object CREATOR : Parcelable.Creator<RuntimeBenchmarkWorkerStage> {
        override fun createFromParcel(parcel: Parcel): RuntimeBenchmarkWorkerStage {
            // The not-null assertions throw if requestId or stage arrive as null.
            return RuntimeBenchmarkWorkerStage(
                requestId = parcel.readString()!!,
                stage = parcel.readString()!!,
                routeKey = parcel.readString(),
                runtimeId = parcel.readString(),
                elapsedMs = parcel.readLong(),
                childPid = parcel.readInt(),
            )
        }

        /**
         * The slots start as null, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<RuntimeBenchmarkWorkerStage?> = arrayOfNulls(size)
    }
}
