package com.duowan.kiwi.recorder.mock

import com.duowan.HUYA.LiveShareInfo
import com.duowan.kiwi.recorder.api.IRecordShareModule
import java.util.ArrayList

class RecordShareMockModule : IRecordShareModule {
    override fun reportFansVideoShared(
        subTitle: String?,
        content: String?,
        shareInfo: LiveShareInfo?,
        liveId: Long,
        vid: Long,
        pid: Long,
        startTime: Long,
        duration: Int,
        title: String?
    ) {
    }

    /**
     * The listener is never called, so a caller waiting on share info gets no success or failure
     * callback.
     */
    override fun getFansVideoShareInfo(
        platforms: ArrayList<Int>?,
        vid: Long,
        url: String?,
        pid: Long,
        startTime: Long,
        duration: Int,
        title: String?,
        listener: IRecordShareModule.GetShareInfoListener?
    ) {
    }

}
