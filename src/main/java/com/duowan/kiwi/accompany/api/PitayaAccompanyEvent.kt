package com.duowan.kiwi.accompany.api

/** 陪玩事件  以usr开头的为用户点击事件 **/
object PitayaAccompanyEvent {

    /**
     * IM页面点击下单按钮埋点
     */
    const val IM_CLICK_MAKE_ORDER = "usr/click/makeorder/im"

    /**
     * 点击语音播放按钮
     */
    const val IM_CLICK_PLAY_VOICE = "usr/click/playvoice/im"

    /**
     * IM页面点击技能按钮
     */
    const val IM_CLICK_SKILL_PAGE = "usr/click/skillpage/im"


}
