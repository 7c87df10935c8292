/*
 * Narrows IUIExtender so that an input bar extender exposes its Activity and attaches to or
 * detaches from an IActivityUI.
 */
package com.duowan.kiwi.inputbar.api

import android.app.Activity
import com.duowan.kiwi.liveui.IActivityUI
import com.duowan.kiwi.liveui.IUIExtender

interface IInputBarUIExtender : IUIExtender {
    override fun getActivity(): Activity
    override fun attach(activityUI: IActivityUI)
    override fun detach(activityUI: IActivityUI)
}
