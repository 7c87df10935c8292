/*
 * Records mono AAC audio from the microphone into an MPEG-4 file in the app cache's audio folder,
 * and on stop reads the whole file back as bytes with a duration in whole seconds. startRecord
 * sets up at once and startRecordDelay does so 100 ms later on another thread; both send a start
 * event first. Each setup quietly ends any running session, clears the folder and arms an
 * AutoStopRunnable that calls timeOut after 100 s. stop is the teardown shared by stopRecord,
 * cancelRecord, release and the timeout, working on the recorder, isRecording, filePath and
 * startTime fields.
 */
package com.duowan.live.webview.utils

import android.media.MediaRecorder
import android.text.TextUtils
import android.util.Base64
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.mtp.utils.FileUtils
import com.duowan.ark.util.thread.ThreadUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import app.core.H5AudioRecordStopEvent
import app.core.H5AudioRecordStartEvent

/**
 * @description: 用于h5音频录制
 */
class H5AudioRecordHelper {
    /**
     * Non-null only between a successful setup and the next stop; stop needs both this and
     * isRecording before it calls MediaRecorder.stop.
     */
    private var mMediaRecorder: MediaRecorder? = null
    private var isRecording: Boolean = false
    /**
     * The whole folder is deleted at each start, so only the newest recording's file can be found
     * there.
     */
    private val AUDIO_SAVE_DIR: String = ArkValue.gContext.cacheDir.absolutePath + File.separator + "audio/"

    private var fileName: String? = null
    private var filePath: String = ""
    private var mCallback: H5AudioRecordCallback? = null
    private var startTime: Long = 0L
    /**
     * Timeout task of the current session; replaced at each start and disarmed by every stop call.
     */
    private var securityRunbale: AutoStopRunnable? = null
    fun setCallback(callback: H5AudioRecordCallback?) {
        this.mCallback = callback
    }

    fun startRecord(): Boolean {
        L.info(TAG, "start record")
        ArkUtils.send(H5AudioRecordStartEvent())
        return realyStartRecord()
    }

    fun startRecordDelay() {
        L.info(TAG, "startRecordDelay")
        ArkUtils.send(H5AudioRecordStartEvent())
        // The Boolean result is dropped here, so callers of the delayed start learn the outcome
        // only through onRecord.
        ThreadUtils.runAsync({ realyStartRecord() }, 100)
    }

    private fun realyStartRecord(): Boolean {
        L.info(TAG, "realyStartRecord")
        var result = false
        // Ends a previous session without reading its file and without sending
        // H5AudioRecordStopEvent.
        this.stop(false, false)
        // Set before setup so a concurrent stop sees the session; reset below if any setup step
        // throws.
        isRecording = true
        FileUtils.removeDirOrFile(File(AUDIO_SAVE_DIR))
        mMediaRecorder = MediaRecorder()
        try {
            // 设置音频采集方式
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            // 设置文件的输出格式
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // 设置音频文件的编码
            mMediaRecorder?.setAudioChannels(1) //单声道
            mMediaRecorder?.setAudioSamplingRate(16000) //16KHz
            // 16000 * 16 = 256000 bits per second.
            mMediaRecorder?.setAudioEncodingBitRate(16000 * 16) //单声道 16位深度
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //保存文件为音频文件
            setFileNameAndPath()
            mMediaRecorder?.setOutputFile(filePath)
            //准备、开始
            mMediaRecorder?.prepare()
            // Taken just before start(); stop subtracts this to get the recording length in
            // milliseconds.
            startTime = System.currentTimeMillis()
            L.info(TAG, "realyStartRecord")
            mMediaRecorder?.start()
            result = true
            L.info(TAG, "MediaRecorde is start")

            // 延时执行自动停止录音
            securityRunbale?.stopRun()
            securityRunbale = AutoStopRunnable(this)
            // 100000 ms, so a session lasts at most 100 s before timeOut stops it.
            ThreadUtils.runAsync(securityRunbale!!, 100000)
        } catch (e: IllegalStateException) {
            L.info(TAG, "error:$e")
        } catch (e: Exception) {
            L.info(TAG, "error:$e")
        }
        // On failure the half-configured recorder is released so a later stop takes the idle path.
        if (!result) {
            mMediaRecorder?.release()
            mMediaRecorder = null
            isRecording = false
        }
        // Runs on both outcomes; result is false when any setup step threw, and the recorder has
        // then been released with isRecording false.
        mCallback?.onRecord(result)
        return result
    }

    private fun setFileNameAndPath() {
        //存放到 cache/audio/ 内
        fileName = "web_audio_${System.currentTimeMillis()}.mp4"
        FileUtils.ensureDirExists(AUDIO_SAVE_DIR)
        filePath = AUDIO_SAVE_DIR + fileName
    }

    fun cancelRecord() {
        L.info(TAG, "cancelRecord")
        // Sends the stop event but does not read the file; it stays in the folder until the next
        // start clears it.
        stop(false, true)
    }

    fun release() {
        L.info(TAG, "release")
        cancelRecord()
    }

    class RecordEvent(var buffer: ByteArray, var duration: Int) {

    }

    /**
     * Returns null when nothing is recording, when stop fails or when the file is empty or
     * unreadable.
     */
    fun stopRecord(): RecordEvent? {
        L.info(TAG, "stopRecord")
        return stop(true, true)
    }

    /**
     * needResult decides whether the file is read back into a RecordEvent; rend decides whether
     * H5AudioRecordStopEvent is sent, on both the active and the idle path.
     */
    fun stop(needResult: Boolean, rend: Boolean): RecordEvent? {
        // Done first, on both paths, so the timeout cannot fire after a manual stop.
        securityRunbale?.stopRun()
        if (mMediaRecorder != null && isRecording) {
            L.info(TAG, "stop record needResult $needResult,rend $rend")
            var recordEvent: RecordEvent? = null
            try {
                mMediaRecorder?.stop()
                // Measured after the recorder has stopped.
                val duration = System.currentTimeMillis() - startTime
                mMediaRecorder?.release()
                mMediaRecorder = null
                if (needResult) {
                    recordEvent = getRecordEndEvent(filePath, duration)
                }
            } catch (e: RuntimeException) {
                L.error(TAG, e)
                if (mMediaRecorder != null) {
                    mMediaRecorder?.release()
                    mMediaRecorder = null
                }
                filePath?.let {
                    val file = File(filePath)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            if (rend) {
                ArkUtils.send(H5AudioRecordStopEvent())
            }
            // Cleared whatever the outcome, so the next start begins from an idle state.
            isRecording = false
            return recordEvent
        }
        // Even with no active session, a caller asking for rend still gets the stop event sent.
        if (rend) {
            ArkUtils.send(H5AudioRecordStopEvent())
        }
        L.info(TAG, "stop record ,but mMediaRecorder==null ||!isRecording")
        return null
    }

    private fun getRecordEndEvent(filePath: String, totalTime: Long): RecordEvent? {
        L.info(TAG, "record end")
        var retVal: RecordEvent? = null
        if (!TextUtils.isEmpty(filePath)) {
            var fis: FileInputStream? = null
            try {
                L.info(TAG, "transform to base64")
                val file = File(filePath)
                fis = FileInputStream(file)
                val len = file.length().toInt()
                val buffer = ByteArray(len)
                fis.read(buffer)

                if (buffer.isNotEmpty()) {
                    // Rounds to the nearest second: 2499 ms gives 2.999 and so 2, 2500 ms gives
                    // 3.0 and so 3.
                    retVal = RecordEvent(buffer, (totalTime / 1000f + 0.5f).toInt())
                }
            } catch (e: Exception) {
                L.info(TAG, "error:$e")
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Deleted in finally whether or not the read worked, so each recording can be
                // returned only once.
                FileUtils.removeDirOrFile(File(filePath))
            }
        }
        return retVal
    }

    interface H5AudioRecordCallback {
        fun onRecord(res: Boolean)
        fun onTimeout(event: RecordEvent?)
    }

    fun timeOut(){
        // stopRecord also sends the stop event; the callback may receive null.
        mCallback?.onTimeout(stopRecord())
    }

    companion object {
        const val TAG = "AudioRecordHelper"

        /**
         * Base64编码
         */
        fun base64Converter(value: ByteArray?): String? {
            return Base64.encodeToString(value, Base64.DEFAULT)
        }
    }

    /**
     * Holds the helper only weakly so a pending task does not keep it alive.
     */
    class AutoStopRunnable(helper: H5AudioRecordHelper) :
        Runnable {
        var needStop: Boolean = true
        override fun run() {
            val helper = mWeakReference.get()
            // stopRun clears both the flag and the reference, and either one alone blocks the
            // timeout.
            if (helper != null && needStop) {
                L.info(TAG, "record time out!")
                helper.timeOut()
            }
        }

        val mWeakReference = WeakReference(helper)
        fun stopRun() {
            needStop = false
            mWeakReference.clear()
        }
    }
}
