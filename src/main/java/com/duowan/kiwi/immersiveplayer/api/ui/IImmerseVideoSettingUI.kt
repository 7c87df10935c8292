/*
 * Declares the immersive video setting dialog, with calls to fetch, show and hide it, check
 * whether it is visible, and share a video to a third-party platform. Callers pass either a vid
 * and presenter uid or a whole nullable MomentInfo. Each call pairs a ShareReportParam with
 * optional share and setting-board listeners.
 */
package com.duowan.kiwi.immersiveplayer.api.ui

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.immersiveplayer.api.ImmersiveVideoSetting
import com.duowan.kiwi.immersiveplayer.api.SettingBoardClickCallback

/**
 * 视频配置弹窗
 */
interface IImmerseVideoSettingUI {

    /**
     * 获取设置的弹窗
     */
    fun getSettingDialog(): DialogFragment?

    /**
     * 是否可见
     */
    fun isSettingDialogVisible(): Boolean

    /**
     * 展示setting弹窗
     */
    fun showSettingDialog(fragmentManager: FragmentManager, vid: Long, traceId: String)

    /**
     * 关闭弹窗
     */
    fun hideSettingDialog()

    /**
     * 分享到第三方
     */
    fun shareToPlatform4Video(type: KiwiShareType?, activity: Activity?, vid:Long, shareReportParam: ShareReportParam ,shareListener: KiwiShareListener?)


    /**
     * 创建setting dialog
     *
     */
    fun createSettingDialog4ImmersiveVideo(activity: Activity?, vid:Long, presenterUid: Long, shareReportParam: ShareReportParam ,shareListener: KiwiShareListener?, settingListener: SettingBoardClickCallback?)
    /**
     * Ad-video variant that takes the same arguments as the vid-based setting dialog methods.
     */
    fun showSettingDialogImmersiveAdVideo(activity: Activity?, vid: Long, presenterUid:Long, shareReportParam: ShareReportParam, shareListener: KiwiShareListener?, settingListener: SettingBoardClickCallback?)

    /**
     * Shows the setting dialog when only the vid and presenter uid are known; the overloads below
     * take a nullable MomentInfo instead.
     */
    fun showSettingDialog4ImmersiveVideo(activity: Activity?, vid:Long, presenterUid: Long, shareReportParam: ShareReportParam ,shareListener: KiwiShareListener?, settingListener: SettingBoardClickCallback?)

    fun showSettingDialog4ImmersiveVideo(activity: Activity?, info: MomentInfo?, shareReportParam: ShareReportParam ,shareListener: KiwiShareListener?, settingListener: SettingBoardClickCallback?)

    /**
     * Same as the MomentInfo overload above, with an added nullable list of settings for the
     * dialog.
     */
    fun showSettingDialog4ImmersiveVideo(activity: Activity?, info: MomentInfo?, shareReportParam: ShareReportParam ,shareListener: KiwiShareListener?, settingListener: SettingBoardClickCallback?, settings: List<ImmersiveVideoSetting>?)

    /**
     * MomentInfo-based counterpart of the vid-based share method declared above.
     */
    fun shareToPlatform4Video(type: KiwiShareType?, activity: Activity?, info: MomentInfo?, shareReportParam: ShareReportParam, shareListener: KiwiShareListener?)

    /**
     * Returns a non-null list of settings, named for picture content.
     */
    fun getPicSettings(): List<ImmersiveVideoSetting>
}
