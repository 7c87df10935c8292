/*
 * Declares how a WeChat share dialog is bound to a view for an ad, with screen info supplied
 * through OnClickSave.
 */
package com.duowan.kiwi.ad.api

import android.view.View
import com.duowan.HUYA.AdInfo
import com.duowan.kiwi.ad.event.HYAdWebFragmentEvent
import app.core.PermissionRequestHelper2

interface IHyAdViewHelper {

    interface OnClickSave{
        fun getScreenInfo():HYAdWebFragmentEvent
    }

    fun tryBindWxShareDialog(shareView:View, adInfo:AdInfo?,onClickSave: OnClickSave, helper: PermissionRequestHelper2?)

}
