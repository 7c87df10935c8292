/*
 * Reads the live-room ad type from dynamic config and checks whether a video ad row is on screen
 * in a list; showPubAd compares that config value with the PUB code.
 */
package com.duowan.kiwi.livead.api.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.livead.api.adfloat.api.IVideoAdView

class LiveRoomAdHelper{
    companion object{
        fun showPubAd():Boolean{
            return adType() == LiveRoomAdType.PUB.value
        }

        fun isVideoMsgShow(rv: RecyclerView): Boolean {
            val layoutManager = rv.getLayoutManager()
            // Layout managers other than LinearLayoutManager are reported as showing no video ad.
            if (layoutManager !is LinearLayoutManager) {
                return false
            }
            val mLinearLayoutManager = layoutManager
            val firstPos = mLinearLayoutManager.findFirstVisibleItemPosition()
            val lastPos = mLinearLayoutManager.findLastVisibleItemPosition()
            // When nothing is visible both positions are RecyclerView.NO_POSITION (-1), so the
            // loop checks only position -1, finds no view and returns false.
            for (i in firstPos..lastPos) {
                if (mLinearLayoutManager.findViewByPosition(i) is IVideoAdView) {
                    return true
                }
            }
            return false
        }

        /**
         * Passes PUB (1) as the default value, so showPubAd returns true unless config supplies
         * another code; a configured 0 selects BIG_FLOAT.
         */
        fun adType() = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("hyadr_live_room_ad_type", LiveRoomAdType.PUB.value)
    }
    enum class LiveRoomAdType(val value:Int){
        BIG_FLOAT(0),
        PUB(1);
    }
}
