/*
 * Adds a callback for tapping the video view of a moment.
 */
package com.duowan.kiwi.base.moment.api.pitaya.viewbinder

import android.view.View

import com.duowan.HUYA.MomentInfo

interface OnVideoMomentOperationListener : OnMomentOperationListener {


    fun onClickVideo(view: View, item: MomentInfo)

}
