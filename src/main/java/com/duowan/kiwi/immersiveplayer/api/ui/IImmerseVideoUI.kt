/*
 * Declares the immersive player's UI parts: a quit-tip dialog, a detail-page video fragment built
 * from vid, moment, uid and comment offset, and a treasure RN fragment.
 */
package com.duowan.kiwi.immersiveplayer.api.ui

import com.duowan.kiwi.immersepage.api.constant.ImmerseType
import com.duowan.kiwi.immersiveplayer.api.IImmerseQuitTip
import com.duowan.kiwi.immersiveplayer.api.IImmersiveDetailVideoPageFragment
import com.duowan.kiwi.immersiveplayer.api.IImmersiveTreasureRnFragment

/**
 * 沉浸播放器 ui 组件
 */
interface IImmerseVideoUI {
    /**
     * 获取退出提示 dialog
     */
    fun getImmerseQuitTipDialog(): IImmerseQuitTip

    /**
     * 获取沉浸播放器用于详情页播放的 fragment
     */
    fun getImmersiveDetailVideoPageFragment(
        index: Int,
        vid: Long,
        momentId: Long,
        uid: Long,
        commentTopOffset: Int,
        showSynopsis: Boolean,
    ): IImmersiveDetailVideoPageFragment

    /**
     * Built from a top offset, an ImmerseType, an Int hideVideoBox value and a fragment hash.
     */
    fun getImmersiveTreasureRnFragment(topOffset: Int, immerseType: ImmerseType, hideVideoBox: Int, fmHash: Int): IImmersiveTreasureRnFragment


}
