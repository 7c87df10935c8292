package com.duowan.kiwi.props.impl.view.selection.newbutton

import android.app.Activity
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2

/**
 * True when the current live info reports an FM live room; reads the live info module each call,
 * so it reflects the room at call time.
 */
fun isFMLiveRoom(): Boolean {
    return ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isFMLiveRoom
}

// The activity on top of the app's stack, or null when the top entry is not an activity.
fun topActivity(): Activity? = BaseApp.gStack.topContext as? Activity
