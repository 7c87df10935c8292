/*
 * Declares the callbacks a settings board makes, one for each item action. Rate and trick changes
 * also pass the setting and its position. Saving a picture, show and dismiss have empty defaults,
 * so implementers may leave them out.
 */
package com.duowan.kiwi.immersiveplayer.api

import android.app.Dialog
import android.view.View
import com.duowan.kiwi.base.share.api2.KiwiShareType

interface SettingBoardClickCallback {
    fun onBarrageSettingClick()
    fun onChangeRateClick(setting: ImmersiveVideoSetting, pos: Int)
    fun onChangeTrickClick(setting: ImmersiveVideoSetting, pos: Int)
    fun onShareItemClick(shareType: KiwiShareType)
    fun onTimedOffClick()
    fun onNotInterestedClick(vid: Long, pos: Int)
    fun onReportClick()
    fun onBackgroundPlayClick(enable: Boolean)
    fun onHelpAndFeedbackClick()
    fun onTVScreencastClick()

    fun onSavePicture() {}
    fun onShow(dialog: Dialog?, view: View) {}
    fun onDismiss() {}
}
