/*
 * Shows a bottom dialog that offers a cloud game while an app download runs, with a subtitle
 * estimating the download time in minutes. onShowDialog records the download's package name in
 * mHyGamePackageName and puts the dialog's content TextView in mContent. updateDialogContent later
 * reads both to redraw the subtitle for that same package. Because mContent is cleared on dismiss,
 * updates only take effect between showing and dismissing the dialog.
 */
package com.duowan.kiwi.download.impl.cloudgame

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IGameDownloadHelper
import com.dallevex.huyaui.animation.IHuyaAnimation
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.widget.HuyaButton
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.utils.DensityUtil

import app.core.DownloadUtils
import app.core.ServiceCenter2

object YybCloudGameDialogHelper {
    /**
     * This constant and cloudGameDownloadSpeed are passed unchanged as the last two arguments of
     * DownloadUtils.calcRemainingMinutes.
     */
    const val maxGameDownloadTime = 30.0F
    const val cloudGameDownloadSpeed: Float = 1.8F
    @JvmField
    var mContent: TextView? = null

    /**
     * Fills "__time__" in the string resource with the minute count and colours the span from the
     * first 【 through the first 】. The +1 on the end index is needed because setSpan's end is
     * exclusive: with 【 at 3 and 】 at 7, the span covers 3 until 8.
     */
    private fun createSubtitleSpan(time: String): SpannableString {
        val rawString: String = BaseApp.gContext.getString(R.string.cloud_game_dialog_content)
        val modifiedString: String =
            rawString.replace("__time__", time)
        return SpannableString(modifiedString).apply {
            val startTag = modifiedString.indexOf("【")
            val endTag = modifiedString.indexOf("】") + 1
            setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, R.color.color_2bc192)), startTag, endTag,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }

    /**
     * Package of the download the dialog was opened for; updateDialogContent ignores progress for
     * any other package.
     */
    @JvmField
    var mHyGamePackageName: String? = null

    /**
     * Null info passes null size and speed to the estimate. Any result of 0 or less becomes 1, so
     * -3 and 0 both show 1 minute, while 7 stays 7.
     */
    private fun getTotalTime(appDownloadInfo: AppDownloadInfo?): Int {
        val totalTime = DownloadUtils.calcRemainingMinutes(
            appDownloadInfo?.downloadPerSize,
            appDownloadInfo?.downloadSpeed,
            cloudGameDownloadSpeed,
            maxGameDownloadTime
        )
        return if (totalTime <= 0) 1 else totalTime
    }

    @JvmStatic
    fun onShowDialog(
        appDownloadInfo: AppDownloadInfo?,
        cloudGamePackageName: String, entranceId: Int, imageUrl: String
    ) {
        // Without a current activity, nothing happens, not even the toast.
        val activity = BaseApp.gStack.currentActivity ?: return
        appDownloadInfo ?: return
        // Stored before the dialog is built so that later progress updates can be matched to this
        // download.
        mHyGamePackageName = appDownloadInfo.packageName
        ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.cloud_game_toast))

        KiwiDialog()
            .withClose(true)
            .withDialogStyle(HuyaDialog.ShowStyle.BOTTOM)
            .withTitle(BaseApp.gContext.getString(R.string.cloud_game_dialog_title))
            .withContent(createSubtitleSpan(getTotalTime(appDownloadInfo).toString()))
            .onViewCreated { view, _ ->
                mContent = view.findViewById(R.id.tv_content)

                val huyaBtn = view.findViewById<HuyaButton>(R.id.second_button)
                huyaBtn.setHuyaAnimationType(IHuyaAnimation.AnimationType.SWEEP_LIGHT_BREATHE)

                // Margins are only adjusted when the button sits in a ConstraintLayout: 12dp at
                // start and end, 3dp at top and bottom, converted to pixels.
                if (huyaBtn.layoutParams is ConstraintLayout.LayoutParams) {
                    (huyaBtn.layoutParams as ConstraintLayout.LayoutParams).marginStart =
                        DensityUtil.dip2px(BaseApp.gContext, 12f)

                    (huyaBtn.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                        DensityUtil.dip2px(BaseApp.gContext, 12f)
                    (huyaBtn.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DensityUtil.dip2px(BaseApp.gContext, 3f)
                    (huyaBtn.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        DensityUtil.dip2px(BaseApp.gContext, 3f)
                }

                // The show event fires each time the dialog's view is created, not when the method
                // is called.
                ServiceCenter2.getService(IGameDownloadHelper::class.java).cloudGameReportHelper.reportCloudGameGuideShow(
                    appDownloadInfo.gameId, appDownloadInfo.name
                )
            }
            .withPositive(BaseApp.gContext.getString(R.string.cloud_game_dialog_button), emptyArray()) {
                // The click event is only reported if the jump was attempted.
                if (activity is Activity) {
                    RouterHelper.jumpToYybCloudGamePage(
                        activity,
                        cloudGamePackageName,
                        mHyGamePackageName,
                        appDownloadInfo.name,
                        appDownloadInfo.iconUrl,
                        appDownloadInfo.fromId,
                        appDownloadInfo.gameId,
                        appDownloadInfo.status,
                        2,
                        entranceId
                    )

                    ServiceCenter2.getService(IGameDownloadHelper::class.java).cloudGameReportHelper.reportCloudGameGuideClick(
                        appDownloadInfo.gameId, appDownloadInfo.name
                    )
                }
                // Returns true whether or not the jump happened.
                true
            }
            .withCustomize(HuyaDialog.CustomAreaStyle.MIDDLE, imageUrl)
            .onDismiss {
                // Clearing the view stops updateDialogContent from writing into a dismissed
                // dialog.
                mContent = null
            }
            .show(activity)
    }

    @JvmStatic
    fun updateDialogContent(appDownloadInfo: AppDownloadInfo?, total: Long) {
        mContent ?: return
        // Progress for a different or unknown package is ignored.
        if (mHyGamePackageName == null || appDownloadInfo == null || appDownloadInfo.packageName != mHyGamePackageName) {
            return
        }
        // Returns early once downloadPerSize is set, so the subtitle is recomputed at most once
        // for a given info object.
        if (!TextUtils.isEmpty(appDownloadInfo.downloadPerSize)) {
            return
        }

        // Mutates the caller's info object, recording zero progress out of total, which
        // getTotalTime then reads.
        appDownloadInfo.downloadPerSize = DownloadUtils.formatSizeProgress(0, total)

        mContent?.text = createSubtitleSpan(getTotalTime(appDownloadInfo).toString())
    }
}
