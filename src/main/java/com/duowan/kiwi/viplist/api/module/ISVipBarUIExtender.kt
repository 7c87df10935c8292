/*
 * Redeclares the activity getter and attach and detach from IUIExtender with Kotlin non-null
 * types, so none accepts or returns null.
 */
package com.duowan.kiwi.viplist.api.module

import android.app.Activity
import com.duowan.kiwi.liveui.IActivityUI
import com.duowan.kiwi.liveui.IUIExtender

interface ISVipBarUIExtender : IUIExtender {


    override fun getActivity(): Activity

    override fun attach(activityUI: IActivityUI)
    override fun detach(activityUI: IActivityUI)
}
