/*
 * Narrows IUIExtender for assembling motorcade UI, restating attach and detach against an activity
 * UI and exposing the host Activity.
 */
package com.duowan.kiwi.motorcade.api

import android.app.Activity
import com.duowan.kiwi.liveui.IActivityUI
import com.duowan.kiwi.liveui.IUIExtender

/**
 * Desc 车队客户端UI组装Controller
 */
interface IMotorcadeUIExtender : IUIExtender {
    override fun attach(activityUI: IActivityUI)

    override fun detach(activityUI: IActivityUI)

    override fun getActivity(): Activity
}
