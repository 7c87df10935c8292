/*
 * A service that owns one AnchorLabelModule and one AnchorLabelUI. It starts both on the main
 * thread when the service starts, stops both when it stops, and hands out those same two
 * instances.
 */
package com.duowan.kiwi.anchorlabel.impl

import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class AnchorLabelComponent : AbsXService(), IAnchorLabelComponent {

    private val mAnchorLabelModule = AnchorLabelModule()
    private val mAnchorLabelUI = AnchorLabelUI()

    override fun onStart() {
        ThreadUtils.runOnMainThread {
            mAnchorLabelModule.start()
            mAnchorLabelUI.start()
        }
    }

    override fun onStop() {
        // Unlike onStart, these stop calls run on whatever thread calls onStop.
        mAnchorLabelModule.stop()
        mAnchorLabelUI.stop()
    }

    override val anchorLabelModule get() = mAnchorLabelModule

    override fun getAnchorLabelUI() = mAnchorLabelUI
}
