/*
 * Supplies the anchor-label UI pieces: a marquee item wrapping a game notice, a new dialog
 * container on each call, and a dynamic-config switch for the dialog.
 */
package com.duowan.kiwi.anchorlabel.impl

import com.duowan.HUYA.GeneralGameNotice
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelUI
import com.duowan.kiwi.anchorlabel.impl.fragment.AnchorLabelRNContainer
import com.duowan.kiwi.anchorlabel.impl.marquee.LiveRoomMarqueeItem
import app.core.ServiceCenter2

class AnchorLabelUI : IAnchorLabelUI {

    override fun createAnchorLabelMarquee(marqueeData: GeneralGameNotice): LiveRoomMarqueeItem =
        LiveRoomMarqueeItem(marqueeData)

    override fun getAnchorLabelDialog() = AnchorLabelRNContainer()

    override fun isAnchorLabelDialogEnable(): Boolean {
        // Reads the boolean config key, passing true as the default.
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("hyadr_key_anchor_label_dialog_enable", true)
    }

    /**
     * start and stop have empty bodies, and AnchorLabelComponent calls them alongside the
     * module's.
     */
    fun start() {
    }

    fun stop() {
    }
}
