/*
 * Stands in for the recorder module, with methods that keep no state. Listener registration,
 * upload, sharing, recording and AR calls return without doing anything. Every Boolean query
 * returns false, so callers see no active recording, sharing, notch adaptation or AR mode.
 */
package com.duowan.kiwi.recorder.mock

import android.app.Activity
import android.content.Intent
import com.duowan.kiwi.recorder.api.IRecorderModule
import com.duowan.kiwi.recorder.data.ShareUploadData
import com.duowan.kiwi.recorder.listener.RecorderListener
import com.duowan.kiwi.recorder.listener.RecorderProgressListener

class RecoderMockModule :IRecorderModule{

    /**
     * The listener is not stored, so no progress callbacks are ever delivered.
     */
    override fun registerProgressListener(mProgressListener: RecorderProgressListener?) {
    }

    override fun registerRecorderListener(recorderListener: RecorderListener?) {
    }

    override fun unRegisterRecorderListener() {
        TODO("Not yet implemented")
    }

    override fun isRecording(): Boolean {
        return false
    }

    override fun onStartUpload(shareUploadData: ShareUploadData?) {
    }

    override fun onCancelUpload() {
    }

    /**
     * The flag is dropped, so isSharing still returns false after setIsSharing(true).
     */
    override fun setIsSharing(sharing: Boolean) {

    }

    override fun isSharing(): Boolean {
        return false
    }

    override fun getShareUploadData(): ShareUploadData {
        TODO("not implemented")
    }

    override fun isAdapterNotch(): Boolean {
        return false
    }

    /**
     * Neither the activity nor the listener is kept; a later startRecord has nothing to act on.
     */
    override fun initRecord(activity: Activity?, listener: RecorderListener?) {
    }

    override fun startRecord(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun stopRecord() {
    }

    override fun setArListener(listener: IRecorderModule.OnArModeListener?) {
    }

    override fun isArMode(): Boolean {
        return false
    }

    override fun getArListener(): IRecorderModule.OnArModeListener {
        TODO("not implemented")
    }

    override fun cancelRecord() {
    }

}
