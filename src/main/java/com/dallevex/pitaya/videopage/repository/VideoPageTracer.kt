/*
 * Measures how long each moment is shown and played, and reports it. One current Record holds the
 * moment's start time and its summed play time. stopPrevRecordAndStartNextRecord reports and
 * closes the previous record, then opens one for the next moment. beginTrace and endTrace bracket
 * play intervals, and each interval is added to resumeDuration. Times come from elapsedRealtime,
 * so wall-clock changes do not affect them.
 */
package com.dallevex.pitaya.videopage.repository

import android.os.SystemClock

import androidx.annotation.MainThread

import com.duowan.ark.util.KLog
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo

internal object VideoPageTracer {

    private const val TAG = "VideoPageTracer"

    /**
     * A resumeTimeStamp of 0 means no play interval is open.
     */
    data class Record(
        val momentId: String,
        val startTimeStamp: Long,
        var resumeDuration: Long = 0L,
        var resumeTimeStamp: Long = 0L,
        var total: Long = 0L,
        var seek: Long = 0L
    )

    private var currentRecord: Record? = null

    private val currentTimeStamp: Long
        get() = SystemClock.elapsedRealtime()

    private fun sendToServer(record: Record) {
        // Closes any open interval first so it counts toward playTime.
        this.endTrace()
        // stayTime runs from when the record was created, while playTime is only the summed play
        // intervals.
        val stayTime = currentTimeStamp - record.startTimeStamp
        val playTime = record.resumeDuration
        VideoPageRepository.reportMomentListRead(record.momentId, stayTime, playTime)
        KLog.info(TAG, "reportMomentListRead id=${record.momentId}, stayTime=$stayTime, playTime=$playTime")
    }

    @MainThread
    fun beginTrace() {
        // Closes a running interval first, so two beginTrace calls lose no time. With begin at
        // 1000 and begin again at 3000, 2000 is added and a new interval starts at 3000.
        this.endTrace()
        this.currentRecord ?: return
        this.currentRecord?.resumeTimeStamp = currentTimeStamp
        KLog.info(TAG, "beginTrace = ${this.currentRecord}")
    }

    @MainThread
    fun endTrace() {
        val r = this.currentRecord ?: return
        if (r.resumeTimeStamp > 0L) {
            // An interval resumed at 5000 and ended at 8000 adds 3000.
            r.resumeDuration += currentTimeStamp - r.resumeTimeStamp
            r.resumeTimeStamp = 0L
            KLog.info(TAG, "endTrace = $r")
        }
    }

    @MainThread
    fun getCurrentDuration(): Long {
        return this.currentRecord?.resumeDuration ?: 0
    }

    @MainThread
    fun getCurrentSeek(): Long {
        return this.currentRecord?.seek ?: 0
    }

    @MainThread
    fun getCurrentTotal(): Long {
        return this.currentRecord?.total ?: 0
    }

    @MainThread
    fun stopPrevRecordAndStartNextRecord(nextVideoInfo: VideoPageContentInfo?) {
        val r = this.currentRecord
        if (r != null) {
            sendToServer(r)
        }
        if (nextVideoInfo != null) {
            // The new record has no open interval until beginTrace is called.
            this.currentRecord = Record(nextVideoInfo.momId.toString(), currentTimeStamp)
        }else{
            this.currentRecord = null
        }
    }

    fun updateProgress(total: Long, seek: Long) {
        this.currentRecord?.total = total
        this.currentRecord?.seek = seek
    }
}
