/*
 * Holds the counters of one monitoring report (task totals, successes, failures, requests and disk
 * counts) plus an average time, and passes them between components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them: eight ints, then
 * one long. CREATOR rebuilds instances through that constructor. Two checks classify a result: a
 * negative counter makes it invalid, and a positive counter makes it valid.
 */
package com.duowan.monitor.mode

import android.os.Parcel
import android.os.Parcelable

/**
 * @param totalCount MTP总任务数量
 * @param successCount MTP成功数量
 * @param failCount MTP失败数量
 * @param requestCount MTP请求数量
 */
data class MonitorReportResult(
        var totalCount: Int, var successCount: Int,
        var failCount: Int, var requestCount: Int, var diskTotal: Int,
        var diskFailCount: Int, var diskSuccessCount: Int, var diskStartCount: Int,
        var avgTime: Long) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, so adding or reordering a field means changing
     * both places together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong()) {
    }

    /**
     * Ignores avgTime. Both checks can be true at once, for example totalCount = -1 with
     * successCount = 3.
     */
    fun isInValid(): Boolean {
        return totalCount < 0 || successCount < 0 || failCount < 0 || requestCount < 0 || diskTotal < 0 ||
                diskSuccessCount < 0 || diskFailCount < 0 || diskStartCount < 0
    }

    /**
     * An all-zero result is neither valid nor invalid, since this needs at least one counter above
     * zero.
     */
    fun isValid(): Boolean {
        return totalCount > 0 || successCount > 0 || failCount > 0 || requestCount > 0 || diskTotal > 0 ||
                diskSuccessCount > 0 || diskFailCount > 0 || diskStartCount > 0
    }

    override fun toString(): String {
        // Prints avgTime before diskStartCount, which differs from the parcel order.
        return "{totalCount = ${totalCount}, successCount = ${successCount}, failCount = ${failCount}, requestCount=${requestCount}, " +
                "diskTotal = ${diskTotal}, diskFailCount = ${diskFailCount}, diskSuccessCount = ${diskSuccessCount}," +
                " avgTime = ${avgTime}, diskStartCount = ${diskStartCount}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        parcel.writeInt(successCount)
        parcel.writeInt(failCount)
        parcel.writeInt(requestCount)
        parcel.writeInt(diskTotal)
        parcel.writeInt(diskFailCount)
        parcel.writeInt(diskSuccessCount)
        // The long comes last; the constructor reads it with readLong after the eight ints.
        parcel.writeInt(diskStartCount)
        parcel.writeLong(avgTime)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonitorReportResult> {
        override fun createFromParcel(parcel: Parcel): MonitorReportResult {
            return MonitorReportResult(parcel)
        }

        override fun newArray(size: Int): Array<MonitorReportResult?> {
            return arrayOfNulls(size)
        }
    }
}
