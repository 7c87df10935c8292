package com.duowan.kiwi.videopage.api

import android.app.Activity
import android.os.Parcelable
import android.view.View
import app.core.ItemClickCallback
import com.duowan.kiwi.floatingvideo.data.Model
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

/**
 * Every method here is a stub: feed view types are never matched, and binding or recording does
 * nothing.
 */
@Service
class VideoPageMockModule : AbsMockXService(), IVideoPageModule {
    override fun parseRelateItem(videoShowItem: Model.VideoShowItem?, event: IVideoPageModule.ICallbackEvent?): LineItem<out Parcelable, out ItemClickCallback> {
        // This throws NotImplementedError if it is called.
        TODO("Not yet implemented")
    }

    override fun isFeedVideoComponentType(viewType: Int): Boolean {
        return false
    }

    override fun createAndBindFeedComponent(lineItem: LineItem<*, *>?, activity: Activity?, view: View?) {

    }

    override fun setRecordVideo(videos: Model.VideoShowItem?) {

    }

}
