package com.duowan.kiwi.recorder.mock

import androidx.fragment.app.FragmentManager
import com.duowan.kiwi.recorder.api.IRecorderUI

class RecorderMockUI : IRecorderUI{

    override fun showRecordFragment(fragmentManager: FragmentManager?, layoutId: Int){
    }

    override fun removeRecordFragment(){
    }

    /**
     * Both overloads ignore their arguments; the video path, start time and duration are neither
     * checked nor kept.
     */
    override fun showShareRecordFragment( fragmentManager: FragmentManager?
                                         , layoutId: Int
                                         , videoPath: String?
                                         , startTime: Long
                                         , duration: Long){
    }

    override fun showShareRecordFragment( fragmentManager: FragmentManager?
                                         , layoutId: Int){
    }

    override fun removeShareRecordFragment(){
    }

    override fun showUploadRecordFragment( fragmentManager: FragmentManager?, layoutId: Int){
    }

    /**
     * The fragment manager is not touched, even when it is non-null.
     */
    override fun removeUploadRecordFragment(fragmentManager: FragmentManager?){
    }

    /**
     * Returns false for a null manager as well as a non-null one.
     */
    override fun hasRecorderUI(fragmentManager: FragmentManager?): Boolean{
        return false
    }

}
