/*
 * Carries load, warmup, measured-run and heartbeat timeouts across process boundaries as a
 * Parcelable. writeToParcel and CREATOR write and read the four longs in the same fixed order, so
 * the two must change together. forRuntime builds a profile from fixed values: 8 s load, 15 s
 * warmup, 3 s measured and the 2 s default heartbeat.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import android.os.Parcel
import android.os.Parcelable

data class RuntimeBenchmarkTimeoutProfile(
    val loadTimeoutMs: Long,
    val warmupTimeoutMs: Long,
    val measuredTimeoutMs: Long,
    val heartbeatTimeoutMs: Long = 2_000L
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(loadTimeoutMs)
        dest.writeLong(warmupTimeoutMs)
        dest.writeLong(measuredTimeoutMs)
        dest.writeLong(heartbeatTimeoutMs)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RuntimeBenchmarkTimeoutProfile> {
            override fun createFromParcel(parcel: Parcel): RuntimeBenchmarkTimeoutProfile =
                RuntimeBenchmarkTimeoutProfile(
                    loadTimeoutMs = parcel.readLong(),
                    warmupTimeoutMs = parcel.readLong(),
                    measuredTimeoutMs = parcel.readLong(),
                    heartbeatTimeoutMs = parcel.readLong()
                )

            override fun newArray(size: Int): Array<RuntimeBenchmarkTimeoutProfile?> =
                arrayOfNulls(size)
        }

        fun forRuntime(
            framework: String,
            backend: String
        ): RuntimeBenchmarkTimeoutProfile = RuntimeBenchmarkTimeoutProfile(
            loadTimeoutMs = 8_000L,
            warmupTimeoutMs = 15_000L,
            measuredTimeoutMs = 3_000L
        )
    }
}
