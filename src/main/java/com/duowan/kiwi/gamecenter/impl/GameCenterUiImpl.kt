/*
 * Binds game-center card data to Android views and handles taps on their action buttons. The
 * IGameCenterModule service gives each card a display type, and the bind methods branch on it.
 * They set the extra text line (a countdown, stock left, download count or reservation count) and
 * the action button's text, background, enabled flag and progress bar. bindDownloadBtn stores the
 * AppDownloadInfo in the button's tag, and onActionBtnClick later reads that tag, so a button must
 * be bound before it is clicked. Taps lead to a download, pause, install or launch; to a welfare
 * claim whose response updates the shared GameWelfareInfo in place before the caller's listener
 * refreshes views; or to a reservation, and most branches also send a report event.
 */
package com.duowan.kiwi.gamecenter.impl

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.AppUtils3
import app.core.DownloadUtils
import app.core.ImageConfigConstants
import app.core.MapUtils
import app.core.MathUtils2
import app.core.ParseUtil2
import app.core.ReactGameCenterHelper
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.GameCenter.GameCardDetail
import com.duowan.GameCenter.GameCardInfo
import com.duowan.GameCenter.GameResourceInfo
import com.duowan.GameCenter.GameWelfareInfo
import com.duowan.GameCenter.GameWelfareInfoContent
import com.duowan.GameCenter.PickGameWelfareResp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ClipboardUtils
import com.duowan.biz.util.FontUtil
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.AppInfo
import com.duowan.kiwi.IDownloadComponent
import com.duowan.kiwi.ILaunchAppModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IClickBtnReserveListener
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.gamecenter.api.GamePushInfo
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameCenterUi
import com.duowan.kiwi.gamecenter.api.callback.OnBubbleDialogDismissListener
import com.duowan.kiwi.gamecenter.impl.view.AppointmentOnlineRemindPopupDialog
import com.duowan.kiwi.gamecenter.impl.view.WelfareActionBtn
import com.duowan.kiwi.gamedownload.GameDownloadEvent
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.IWifiAutoDownloadHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.CommonInfoDialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Keeps no card data between calls: each bind call derives its output from its arguments, and the
 * only instance field is the reminder popup.
 */
class GameCenterUiImpl : IGameCenterUi {

    /**
     * The reminder popup this object currently owns. showAppointmentGameInfo replaces it and
     * hideAppointmentGameInfo dismisses it, but it is never reset to null, so it can hold a
     * dismissed instance.
     */
    var mAppointmentOnlineRemindPopupDialog: AppointmentOnlineRemindPopupDialog? = null


    /**
     * Fills the line under a card by display type: 1 shows a start or end countdown, 2 the
     * remaining stock, 3 the download count, 5 the reservation count, and 6 hides the line. Any
     * other type leaves the view as it was. A null view or a card that fails the module's validity
     * check only logs an error, so the view keeps its old text and visibility.
     */
    override fun bindGameCardExtra(extraTv: TextView?, cardDetail: GameCardDetail?) {
        if (extraTv == null || !ServiceCenter2.getService(
                IGameCenterModule::class.java
            ).isGameCardDetailValid(cardDetail)
        ) {
            KLog.error(TAG, "bindGameCardExtra, cardDetail=$cardDetail")
            return
        }

        val cardDisplayType =
            ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardDisplayType(cardDetail)
        when (cardDisplayType) {
            // 福利可领取
            1 -> {
                bindCountdownExtra(extraTv, cardDetail!!.gameWelfareInfo)
            }
            // 福利已领完, 显示剩余库存
            2 -> {
                bindInventoryExtra(extraTv, cardDetail!!)
            }
            //游戏下载
            3 -> {
                bindGameDownloadExtra(extraTv, cardDetail!!.gameCardInfo.gameDownloadCount)
            }
            // APP预约
            5 -> {
                bindGameAppointmentExtra(extraTv, cardDetail!!.gameCardInfo.reserveNum)
            }
            //游戏即将上线
            6 -> {
                //隐藏
                extraTv.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * 需要绑定时间
     */
    override fun needBindTime(cardDetail: GameCardDetail?): Boolean {
        // True only for display type 1 while the current time is still before the end time. That
        // covers both the wait before the start and the open claim window, the two cases in which
        // bindCountdownExtra shows a running countdown. A null card or any other type gives false.
        return if (cardDetail == null) {
            false
        } else when (ServiceCenter2.getService(IGameCenterModule::class.java)
            .getGameCardDisplayType(cardDetail)) {
            1 -> {
                //福利可领取
                val welfareInfo = cardDetail.gameWelfareInfo
                welfareInfo != null && welfareInfo.currentTime < welfareInfo.endTime
            }
            else -> {
                false
            }
        }
    }

    /**
     * 绑定游戏库存
     */
    private fun bindInventoryExtra(
        extraTv: TextView,
        cardDetail: GameCardDetail
    ) {
        extraTv.visibility = View.VISIBLE
        val welfare = cardDetail.gameWelfareInfo
        var inventory = ""
        val welfareType = welfare.welfareType
        // Welfare types 1 and 2 pick different sold-out texts. For any other type the text stays
        // empty, but the view is still made visible and gets the icon and bold font.
        if (welfareType == 1) {
            inventory = getInventory(welfare, R.string.werfare_no_wellfare)
        } else if (welfareType == 2) {
            inventory = getInventory(welfare, R.string.werfare_no_link)
        } else {
            //未知类型
            KLog.error(TAG, "bindInventoryExtra, welfareType=" + welfare.welfareType + " is invalid")
        }
        extraTv.text = inventory
        setDrawableLeft(extraTv, R.drawable.ic_game_center_incomplete)
        FontUtil.setTextCommonBoldTypeface(extraTv)
    }

    /**
     * Returns the sold-out text once the used count reaches the total, otherwise the remaining
     * share as a whole percent, truncated toward zero. Example: total 200 and used 50 gives 100 *
     * 150 / 200 = 75; total 3 and used 1 gives 66.67, shown as 66.
     */
    private fun getInventory(welfare: GameWelfareInfo, @StringRes emptyInventoryRes: Int): String {
        val total = welfare.welfareCount
        val got = welfare.welfareUsedCount
        val leftPercent =
            (100 * (total - got).toDouble() / MathUtils2.maxInt(total, 1)).toInt()
        var inventory: String
        inventory = if (got >= total) {
            BaseApp.gContext.getString(emptyInventoryRes)
        } else {
            BaseApp.gContext.getString(R.string.welfare_left_inventory, leftPercent)
        }
        return inventory
    }

    /**
     * Popup form of bindGameCardActionBtn. It adds a cover image view and the isNew style flag.
     * During an active download (status 2) it swaps the cover for the progress bar unless isNew is
     * set.
     */
    override fun bindGamePopupActionBtn(
        actionBtn: TextView?, progressBar: ProgressBar?, cardDetail: GameCardDetail?,
        appDownloadInfo: AppDownloadInfo?, buttonBgView: KiwiImageView?, isNew: Boolean
    ) {
        if (actionBtn == null || !ServiceCenter2.getService(
                IGameCenterModule::class.java
            ).isGameCardDetailValid(cardDetail)
        ) {
            // Bad input stops debug builds through crashIfDebug; release builds return without
            // touching the views.
            ArkUtils.crashIfDebug("bindGameCardActionBtn, params invalid")
            return
        }
        val cardDisplayType =
            ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardDisplayType(cardDetail)

        KLog.info(TAG, "bindGamePopupActionBtn cardDisplayType " + cardDisplayType)
        when (cardDisplayType) {
            //游戏下载
            3 ->{
                //start download
                progressBar?.run {
                    appDownloadInfo?.run {
                        // Status 2 is the in-progress state that bindDownloadBtn shows as a
                        // percentage and that a tap pauses. So the bar and the download background
                        // are shown, and the cover is hidden unless isNew is set. For any other
                        // status, only the cover is shown again.
                        if (status == 2) {
                            (!isNew).so { buttonBgView?.visibility = View.GONE }
                            visibility = View.VISIBLE
                            actionBtn.setBackgroundResource(R.drawable.v2_download_state_bg)
                            actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white))
                        } else {
                            (!isNew).so { buttonBgView?.visibility = View.VISIBLE }
                        }
                    }
                }
                // The button is enabled here because bindDownloadBtn changes only text, tag and
                // progress, never the enabled flag.
                actionBtn.isEnabled = true
                bindDownloadBtn(actionBtn, progressBar, cardDetail?.gameResourceInfo, appDownloadInfo, isNew)
            }
            // 游戏即将上线
            6 -> {
                bindComingSoonBtn(actionBtn, progressBar)
            }
            //游戏预约
            5 -> {
                bindGamePopupAppointmentBtn(actionBtn, progressBar, cardDetail!!.gameCardInfo, isNew)
            }
            else -> {
                // Any other display type, such as the welfare types 1 and 2, falls back to the
                // welfare button and hides the bar.
                bindWelfareBtn(actionBtn, cardDetail!!.gameWelfareInfo)
                progressBar?.visibility = View.GONE
            }
        }

        // maybe just updating download progress, do not change cover state.
        if (appDownloadInfo == null || 2 != appDownloadInfo.status) {
            // When the card has a button picture and a cover view was passed, the bar is hidden so
            // the picture shows through. Example: status 6 after bindDownloadBtn set the bar to
            // 100 still ends with the bar hidden. With status 2 this step is skipped, so live
            // progress stays visible.
            cardDetail?.run {
                gameCardInfo?.run {
                    if (!buttonPic.isNullOrEmpty() && buttonBgView != null) {
                        KLog.info(TAG, " set progress bar gone")
                        progressBar?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Card form of the action button binding. For downloads it always shows the bar with the
     * download background, whatever the status, and passes isNew as false. Reservations go through
     * bindAppointmentBtn rather than the popup styling.
     */
    override fun bindGameCardActionBtn(
        actionBtn: TextView?,
        progressBar: ProgressBar?,
        cardDetail: GameCardDetail?,
        appDownloadInfo: AppDownloadInfo?
    ) {
        if (actionBtn == null || !ServiceCenter2.getService(
                IGameCenterModule::class.java
            ).isGameCardDetailValid(cardDetail)
        ) {
            ArkUtils.crashIfDebug("bindGameCardActionBtn, params invalid")
            return
        }
        val cardDisplayType =
            ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardDisplayType(cardDetail)
        when (cardDisplayType) {
            //游戏下载
            3 ->{

                //start download
                progressBar?.run {
                    // Unlike the popup form, the bar is made visible for every download status, so
                    // the not-started state shows a full bar filled to 100.
                    visibility = View.VISIBLE
                    actionBtn.setBackgroundResource(R.drawable.v2_download_state_bg)
                    actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white))
                }
                actionBtn.isEnabled = true
                bindDownloadBtn(actionBtn, progressBar, cardDetail?.gameResourceInfo, appDownloadInfo, false)
            }
            // 游戏即将上线
            6 -> {
                bindComingSoonBtn(actionBtn, progressBar)
            }
            //游戏预约
            5 -> {
                bindAppointmentBtn(actionBtn, progressBar, cardDetail!!.gameCardInfo)
            }
            else -> {
                bindWelfareBtn(actionBtn, cardDetail!!.gameWelfareInfo)
                progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定福利/活动 按钮
     */
    override fun bindWelfareBtn(actionBtn: TextView?, welfare: GameWelfareInfo?){
        if (actionBtn == null || welfare == null) {
            if (ArkValue.debuggable()) KLog.debug(
                TAG,
                "bindWelfareBtn, params invalic, welfare=$welfare"
            )
            return
        }
        // statusText is assigned on every path below, so the text set at the end always matches
        // the state chosen.
        var statusText: String

        // States are tested in a fixed order: already received wins, then not yet started, then
        // expired, then sold out, and only then claimable. Example: a received welfare whose end
        // time has passed still shows the received text. A WelfareActionBtn is styled through its
        // own state enum; any other TextView gets a background and text colour directly, and only
        // the claimable branch sets it enabled.
        if (welfare.isReceive == 1) {
            // 已领取
            if (actionBtn is WelfareActionBtn) {
                actionBtn.updateState(WelfareActionBtn.State.DONE)
            } else {
                actionBtn.setBackgroundResource(R.drawable.shape_rect_999999_round)
                actionBtn.setTextColor(
                    ContextCompat.getColor(
                        BaseApp.gContext,
                        R.color.color_cccccc
                    )
                )
            }

            statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_received)
        } else {
            val currentTime = welfare.currentTime
            // Both bounds are inclusive: a current time equal to the start or the end goes on to
            // the stock check and can still be claimable.
            if (currentTime < welfare.startTime) {
                // 未开始
                if (actionBtn is WelfareActionBtn) {
                    actionBtn.updateState(WelfareActionBtn.State.OVER)
                } else {
                    actionBtn.setBackgroundResource(R.drawable.shape_rect_cccccc_round)
                    actionBtn.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.gContext,
                            R.color.color_cccccc
                        )
                    )
                }
                statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_not_start)
            } else if (currentTime > welfare.endTime) {
                // 已过期
                if (actionBtn is WelfareActionBtn) {
                    actionBtn.updateState(WelfareActionBtn.State.OVER)
                } else {
                    actionBtn.setBackgroundResource(R.drawable.shape_rect_cccccc_round)
                    actionBtn.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.gContext,
                            R.color.color_cccccc
                        )
                    )
                }
                statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_expired)
            } else if (welfare.welfareUsedCount >= welfare.welfareCount) {
                // 已抢空
                if (actionBtn is WelfareActionBtn) {
                    // Sold out means the used count has reached or passed the total, the same test
                    // getInventory uses.
                    actionBtn.updateState(WelfareActionBtn.State.OVER)
                } else {
                    actionBtn.setBackgroundResource(R.drawable.shape_rect_cccccc_round)
                    actionBtn.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.gContext,
                            R.color.color_cccccc
                        )
                    )
                }
                statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_drop)
            } else {
                // 可领取
                if (actionBtn is WelfareActionBtn) {
                    actionBtn.updateState(WelfareActionBtn.State.ENABLE)
                } else {
                    actionBtn.setBackgroundResource(R.drawable.shape_rect_99bf0a_round)
                    actionBtn.setTextColor(
                        ContextCompat.getColor(
                            BaseApp.gContext,
                            R.color.color_feffed
                        )
                    )
                    actionBtn.isEnabled = true
                }
                // The claimable text depends on the welfare type. Types 1 and 2 have their own
                // labels; any other type logs an error and leaves the button text empty.
                when (welfare.welfareType) {
                    1 -> {
                        statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_get_welfare)
                    }
                    2 -> {
                        statusText = BaseApp.gContext.getString(R.string.gamecard_welfare_got_active)
                    }
                    else -> {
                        KLog.error(
                            TAG,
                            "bindWelfareBtn, welfare.welfareType=" + welfare.welfareType + " is invalid"
                        )
                        statusText = ""
                    }
                }
            }
        }

        actionBtn.text = statusText
    }

    /**
     * Uses getGameCardType, not the display type, so its codes differ from the bind methods. Type
     * 2 is clickable only inside the inclusive start-to-end window, type 3 while the used count
     * lies between 0 and the total, and type 1 when resource info is present; any other type is
     * not clickable. The card must be non-null because of the !! below.
     */
    private fun isActionBtnClickable(cardDetail: GameCardDetail?): Boolean {
        val cardDisplayType =
            ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardType(cardDetail)
        val welfare = cardDetail!!.gameWelfareInfo
        when (cardDisplayType) {
            2 -> {
                val current = welfare.currentTime
                val start = welfare.startTime
                val end = welfare.endTime
                return start <= current && current <= end
            }
            3 -> {
                val used = welfare.welfareUsedCount
                return if (used < 0 || used > welfare.welfareCount) false else true
            }
            //游戏下载
            1 -> {
                return if (cardDetail.gameResourceInfo == null) false else true
            }
            else -> return false
        }
    }

    /**
     * 绑定 "游戏即将上线" 按钮状态
     */
    private fun bindComingSoonBtn(actionBtn: TextView?, progressBar: ProgressBar?) {
        // Always leaves the button disabled with the coming-soon text, and hides the bar so
        // nothing shows progress.
        if (actionBtn == null) {
            KLog.info(TAG, "bindComingSoonBtn, params is invalid")
            return
        }

        if (progressBar != null)
            progressBar.visibility = View.GONE

        if (actionBtn is WelfareActionBtn) {
            actionBtn.updateState(WelfareActionBtn.State.DONE)
            actionBtn.isEnabled = false
        } else {
            actionBtn.setBackgroundResource(R.drawable.shape_rect_999999_round)
            actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_cccccc))
            actionBtn.isEnabled = false
        }
        actionBtn.text = BaseApp.gContext.getString(R.string.game_coming_soon)
    }

    /**
     * 绑定 "下载游戏"/"安装游戏"/"开始游戏" 按钮状态
     */
    override fun bindDownloadBtn(
        actionBtn: TextView?,
        progressBar: ProgressBar?,
        gameResourceInfo: GameResourceInfo?,
        downloadInfo: AppDownloadInfo?,
        isNew: Boolean
    ) {
        if (actionBtn == null) {
            KLog.info(TAG, "bindDownloadBtn, params is invalid")
            return
        }
        // A missing download record is treated as status 0, not started, so the button offers a
        // fresh download.
        var downloadInfo = downloadInfo
        if (downloadInfo == null) {
            downloadInfo = AppDownloadInfo()
            downloadInfo.status = 0
        }
        // The record goes into the tag because onDownloadClick reads the status from there to
        // choose between download, pause, install and launch. A button never bound here has no
        // tag, and a tap on it does nothing beyond the empty-url check.
        actionBtn.tag = downloadInfo
        // Status codes map to text and bar fill as follows: 0 is download at 100, and -1 is
        // loading with the real progress. 1 is loading until the integer progress rises above 0,
        // then a percentage. 2 is a percentage, 3 and 21 are install at 100, 4 is re-download at
        // 0, 5 and 22 are installing at 100, 6 is start at 100, and 20 is resume at 100. Any
        // unknown code falls back to the download text.
        if (downloadInfo.status == 0) {
            val sText =
                isNew.so(BaseApp.gContext.getString(R.string.msgbox_download_new))
                    ?: BaseApp.gContext.getString(R.string.msgbox_download)
            actionBtn.text = sText
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == -1) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_download_loading)
            if (progressBar != null) progressBar.progress = downloadInfo.intProgress
        } else if (downloadInfo.status == 1) {
            if (downloadInfo.intProgress == 0) {
                // 下载刚开始
                actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_download_loading)
            } else {
                val text =
                    String.format("%.1f", downloadInfo.progress)
                actionBtn.text = "$text%"
            }
            if (progressBar != null) progressBar.progress = downloadInfo.intProgress
        } else if (downloadInfo.status == 2) {
            val text =
                String.format("%.1f", downloadInfo.progress)
            actionBtn.text = "$text%"
            if (progressBar != null) progressBar.progress = downloadInfo.intProgress
        } else if (downloadInfo.status == 3) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_install)
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == 4) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_redownload)
            if (progressBar != null) progressBar.progress = 0
        } else if (downloadInfo.status == 5) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_installing)
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == 6) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_start)
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == 20) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_resume)
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == 21) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_install)
            if (progressBar != null) progressBar.progress = 100
        } else if (downloadInfo.status == 22) {
            actionBtn.text = BaseApp.gContext.getString(R.string.msgbox_installing)
            if (progressBar != null) progressBar.progress = 100
        } else {
            val sText =
                isNew.so(BaseApp.gContext.getString(R.string.msgbox_download_new))
                    ?: BaseApp.gContext.getString(R.string.msgbox_download)
            actionBtn.text = sText
            if (progressBar != null) progressBar.progress = 100
        }
    }

    /**
     * 绑定游戏下载数提示文案
     */
    override fun bindGameDownloadExtra(tv: TextView?, count: Int) {
        // A null view is ignored. Otherwise the view is shown with the count shortened by
        // formatDownloadCount, so 25000 downloads appear as 2.5万.
        tv ?: return

        tv.visibility = View.VISIBLE
        tv.text = BaseApp.gContext.getString(
            R.string.gamecard_game_downloaded_number,
            formatDownloadCount(count)
        )
    }

    /**
     * Same handling and formatting as the download count, applied to the number of reservations.
     */
    override fun bindGameAppointmentExtra(tv: TextView?, count: Int) {
        tv?:return
        tv.visibility = View.VISIBLE
        tv.text = BaseApp.gContext.getString(
            R.string.gamecard_game_appointmented_number,
            formatDownloadCount(count)
        )
    }

    /**
     * 绑定预约按钮状态(打开或者已预约等等
     */
    override fun bindAppointmentBtn(
        actionBtn: TextView?,
        progressBar: ProgressBar?,
        gamecardInfo: GameCardInfo?
    ) {
        if (actionBtn == null || gamecardInfo == null) {
            KLog.info(TAG, "bindDownloadBtn, params is invalid")
            return
        } else if (gamecardInfo.isReserve == 0) {
            if (actionBtn is WelfareActionBtn) {
                actionBtn.updateState(WelfareActionBtn.State.ENABLE)
                actionBtn.isEnabled = true
                if (progressBar != null) progressBar.visibility = View.GONE
            } else {
                actionBtn.setBackgroundResource(R.drawable.v2_download_state_bg)
                actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white))
                actionBtn.isEnabled = true
                // For a plain TextView the bar is shown filled to 100 so it acts as a coloured
                // background behind the text. A WelfareActionBtn draws its own state, so there the
                // bar is hidden.
                if (progressBar != null) progressBar.visibility = View.VISIBLE
                if (progressBar != null) progressBar.progress = 100
            }
            actionBtn.text = BaseApp.gContext.getString(R.string.gamecard_appointment)
        } else {
            if (progressBar != null) progressBar.visibility = View.GONE
            if (actionBtn is WelfareActionBtn) {
                actionBtn.updateState(WelfareActionBtn.State.DONE)
                actionBtn.isEnabled = false
            } else {
                actionBtn.setBackgroundResource(R.drawable.shape_rect_999999_round)
                actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_cccccc))
                actionBtn.isEnabled = false
            }
            actionBtn.text = BaseApp.gContext.getString(R.string.gamecard_appointments_done)
        }
    }

    /**
     * 绑定预约按钮状态(打开或者已预约等等
     */
    private fun bindGamePopupAppointmentBtn(
        actionBtn: TextView?,
        progressBar: ProgressBar?,
        gamecardInfo: GameCardInfo?,
        isNew: Boolean
    ) {
        if (actionBtn == null || gamecardInfo == null) {
            KLog.info(TAG, "bindDownloadBtn, params is invalid")
            return
        } else if (gamecardInfo.isReserve == 0) {
            actionBtn.isEnabled = true
            val text = BaseApp.gContext.getString(R.string.gamecard_appointment)
            // With isNew the plain reserve label is used, otherwise the popup label. The text
            // colour changes only when isNew is set, so the other style keeps the colour it
            // already had.
            val sText = isNew.so(text) ?: BaseApp.gContext.getString(R.string.gamecard_appointment_popup)
            actionBtn.text = sText
            actionBtn.background =
                ContextCompat.getDrawable(BaseApp.gContext, R.drawable.gamecenter_appointment_btn_bkg)
            isNew.so { actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_1F192E)) }
            progressBar?.run { visibility = View.GONE }

        } else {
            actionBtn.isEnabled = false
            actionBtn.background =
                ContextCompat.getDrawable(BaseApp.gContext, R.drawable.gamecenter_autoshow_disable)
            actionBtn.text = BaseApp.gContext.getString(R.string.gamecard_appointments_done)
            isNew.so { actionBtn.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_969696)) }
            progressBar?.run { visibility = View.GONE }
        }
    }

    /**
     * 绑定福利领取时间
     */
    override fun bindCountdownExtra(
        extraTv: TextView,
        welfare: GameWelfareInfo
    ) {
        extraTv.visibility = View.VISIBLE
        val currentTime = welfare.currentTime
        val startTime = welfare.startTime
        val endTime = welfare.endTime

        var extraStr: String
        // Three cases: before the start it counts down to the start, after the end it shows the
        // ended text, and otherwise it counts down to the end. Example: start 1000 and current 400
        // give 600, which getFormattedTime treats as seconds and shows as 00:10:00.
        if (currentTime < startTime) {
            extraStr = BaseApp.gContext.getString(
                R.string.welfare_start_countdown,
                getFormattedTime(startTime - currentTime)
            )
        } else {
            if (currentTime > endTime) {
                extraStr = BaseApp.gContext.getString(R.string.welfare_end)
            } else {
                extraStr = BaseApp.gContext.getString(
                    R.string.welfare_end_countdown,
                    getFormattedTime(endTime - currentTime)
                )
            }
        }
        extraTv.text = extraStr
        setDrawableLeft(extraTv, R.drawable.ic_game_center_clock)
        FontUtil.setTextCommonBoldTypeface(extraTv)
    }

    override fun getWelfareCount(cardDetail: GameCardDetail?): Int {
        cardDetail ?: return 0
        // A null or empty welfare list returns 0 before the card info is looked at.
        if (cardDetail.listGameWelfareInfo == null || ListUtils.size(cardDetail.listGameWelfareInfo) == 0)  return 0

        val cardInfo = cardDetail.gameCardInfo ?: return 0

        var rlt = 0
        val status = cardInfo.postStatus
        // Which welfare types count depends on the card's postStatus: 2 counts only type 3, 1
        // counts types 1 and 4, and any other status returns 0. An entry counts only while it has
        // stock left. Example: status 1 with type 1 at 10 of 10 used, type 4 at 2 of 5 used and
        // type 3 at 0 of 3 used gives 1.
        if (status == 2) {
            for(welfareInfo in cardDetail.listGameWelfareInfo) {
                // Null entries in the list are skipped rather than stopping the count.
                welfareInfo?:continue

                if (3 == welfareInfo.welfareType
                        && welfareInfo.welfareCount - welfareInfo.welfareUsedCount > 0) {
                    rlt ++
                }
            }
        } else if (status == 1) {
            for(welfareInfo in cardDetail.listGameWelfareInfo) {
                welfareInfo?:continue

                val welfareType = welfareInfo.welfareType
                if ((1 == welfareType || 4 == welfareType)
                        && welfareInfo.welfareCount - welfareInfo.welfareUsedCount > 0) {
                    rlt ++
                }
            }
        }

        return rlt
    }

    override fun bindGameCardWell(layoutWelfare: View?, cardDetail: GameCardDetail?): Boolean {
        if (layoutWelfare == null || cardDetail == null ) return false

        val welfareInfos: MutableList<GameWelfareInfoContent> =
            ArrayList()
        // The contents of every welfare except types 2 and 5 are gathered, in list order, into one
        // flat list, and at most the first three are shown.
        for (info in cardDetail.listGameWelfareInfo) {
            when (info.welfareType) {
                2, 5 -> {
                }
                else -> {
                    ListUtils.addAll(welfareInfos, info.contents, false)
                }
            }
        }

        // With nothing to show, the whole layout is hidden and false tells the caller there is no
        // welfare row.
        if ( welfareInfos.isEmpty() ) {
            layoutWelfare.visibility = View.GONE
            return false
        }

        layoutWelfare.visibility = View.VISIBLE
        val ivWelfare1: SimpleDraweeView =
            layoutWelfare.findViewById(R.id.iv_welfare_1)
        val ivWelfare2: SimpleDraweeView =
            layoutWelfare.findViewById(R.id.iv_welfare_2)
        val ivWelfare3: SimpleDraweeView =
            layoutWelfare.findViewById(R.id.iv_welfare_3)
        val tvWelfare1: TextView =
            layoutWelfare.findViewById(R.id.tv_welfare_1)
        val tvWelfare2: TextView =
            layoutWelfare.findViewById(R.id.tv_welfare_2)
        val tvWelfare3: TextView =
            layoutWelfare.findViewById(R.id.tv_welfare_3)
        val size = welfareInfos.size.coerceAtMost(3)
        // Slots beyond the number of items are hidden first. Slots in use are set visible again in
        // the loop, since an earlier bind on the same layout may have hidden them. Example: two
        // contents hide only slot 3.
        if (size < 3) {
            tvWelfare3.visibility = View.GONE
            ivWelfare3.visibility = View.GONE
        }
        if (size < 2) {
            tvWelfare2.visibility = View.GONE
            ivWelfare2.visibility = View.GONE
        }
        for (i in 0 until size) {
            val welfareInfoContent = ListUtils.get(welfareInfos, i, null)
            val tvName: TextView
            val ivIcon: SimpleDraweeView
            if (i == 0) {
                tvName = tvWelfare1
                ivIcon = ivWelfare1
            } else if (i == 1) {
                tvName = tvWelfare2
                ivIcon = ivWelfare2
            } else {
                tvName = tvWelfare3
                ivIcon = ivWelfare3
            }
            // A null content hides its own slot, and the loop goes on to the next one.
            if (welfareInfoContent == null) {
                tvName.visibility = View.GONE
                ivIcon.visibility = View.GONE
            } else {
                tvName.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE
                ImageLoader.getInstance()
                    .displayImage(
                        welfareInfoContent.contentImg, "", ivIcon,
                        ImageConfigConstants.DisplayConfigs.nickNoFadeConfig, null,
                        true
                    )
                tvName.text = welfareInfoContent.contentName
            }
        }

        return true
    }

    override fun enterGameCenterDetail(
        activity: Activity,
        fromID: String,
        gameId: Int,
        gameName: String,
        gid: Int,
        cardName: String
    ) {
        // Passes the arguments straight to the React game-center helper without any checks.
        ReactGameCenterHelper.openGameCenterDetail(
            activity,
            fromID,
            gameId,
            gameName,
            gid,
            cardName
        )
    }

    override fun showAppointmentGameInfo(
        context: Context?,
        anchor: View,
        gamePushInfo: GamePushInfo,
        onDialogDismissListener: OnBubbleDialogDismissListener
    ): Boolean {
        // Returns false without showing anything when the context is null, does not lead to a live
        // activity, or the bubble has no content. True means a popup was shown.
        if (context == null) {
            KLog.info(TAG, " showAppointmentGameInfo  context is null; return")
            return false
        }
        if (!isActivityValidate(context)) {
            KLog.info(TAG, " showAppointmentGameInfo  activity is null; return")
            return false
        }
        if (gamePushInfo.mBubbleInfo == null || TextUtils.isEmpty(gamePushInfo.mBubbleInfo.sBubbleContent)) {
            KLog.info(TAG, " showAppointmentGameInfo  data is null; return")
            return false
        }
        // Only one reminder is kept. A popup still on screen is closed with dismissAuto before the
        // field is overwritten, so the old one is not left behind.
        if (mAppointmentOnlineRemindPopupDialog != null && mAppointmentOnlineRemindPopupDialog!!.isShowing) {
            KLog.info(TAG, " showAppointmentGameInfo  dialog is isShowing; return")
            mAppointmentOnlineRemindPopupDialog?.dismissAuto()
        }
        mAppointmentOnlineRemindPopupDialog = AppointmentOnlineRemindPopupDialog(
            context,
            gamePushInfo
        )
        mAppointmentOnlineRemindPopupDialog!!.setDialogDismissListener(onDialogDismissListener)
        // A bubble iButtonAnimation of 1 turns the button animation on; any other value shows the
        // popup without it.
        mAppointmentOnlineRemindPopupDialog!!.show(
            anchor,
            gamePushInfo.mBubbleInfo.iButtonAnimation == 1
        )
        return true
    }

    override fun hideAppointmentGameInfo() {
        // Dismisses the current popup, if any. The field keeps the dismissed instance until the
        // next show replaces it.
        mAppointmentOnlineRemindPopupDialog?.dismiss()
    }

    override fun onActionBtnClick(
        actionBtn: TextView,
        cardDetail: GameCardDetail?,
        fromId: String,
        extFromId: String,
        curFromId: String,
        listener: IClickBtnReserveListener,
        gid: String?
    ) {
        // Overload without an anchor uid; it forwards 0.
        onActionBtnClick(actionBtn,cardDetail, fromId,extFromId,curFromId,listener, gid, 0)
    }

    override fun onActionBtnClick(
        actionBtn: TextView,
        cardDetail: GameCardDetail?,
        fromId: String,
        extFromId: String,
        curFromId: String,
        listener: IClickBtnReserveListener,
        gid: String?,
        anchorUid: Long
    ) {
        // The network check comes first, so with no connection only a toast appears, even for taps
        // that would launch an installed game.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_bad)
            return
        }
        if (cardDetail == null) return

        var mapParam: HashMap<String,String> = HashMap()

        // Uses getGameCardType rather than the display type used for binding. Type 1 is download,
        // 2 and 3 claim welfare, 5 is reservation, and any other type does nothing.
        val type = ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardType(cardDetail)

        when(type) {
            1 -> {
                // An empty gid passes 0. Otherwise the parsed value is passed, with 0 as the
                // default given to parseInt.
                if (!TextUtils.isEmpty(gid)) {
                    onDownloadClick(cardDetail, actionBtn, fromId, ParseUtil2.parseInt(gid, 0));
                } else {
                    onDownloadClick(cardDetail, actionBtn, fromId, 0);
                }
                //下载
                MapUtils.put(mapParam, "gameid", cardDetail.gameCardInfo.gameId.toString())
                // The report is sent after the action call, with fromId sent both as position and
                // as fromId. gid is added only when it is not empty.
                MapUtils.put(mapParam, "position", fromId)
                MapUtils.put(mapParam, "fromId", fromId)
                if (!FP.empty(gid)) {
                    MapUtils.put(mapParam, "gid", gid!!)
                }
                ServiceCenter2.getService(IReportModule::class.java)
                        .eventWithProps("usr/click/download/gamecentergeneral", mapParam)
            }
            2,3 -> {
                //领取福利
                onWelfareClick(actionBtn, cardDetail, fromId, listener);
                MapUtils.put(mapParam, "gameid", cardDetail.gameCardInfo.gameId.toString())
                MapUtils.put(mapParam, "position", fromId)
                MapUtils.put(mapParam, "fromId", fromId)
                MapUtils.put(mapParam, "giftid", cardDetail.gameWelfareInfo.welfareId.toString())
                if (!FP.empty(gid)) {
                    MapUtils.put(mapParam, "gid", gid!!)
                }
                ServiceCenter2.getService(IReportModule::class.java)
                        .eventWithProps("usr/click/getgift/gamecentergeneral", mapParam)
            }
            // Reservation needs a login. A logged-out user is sent to the login page, and no
            // reservation or report happens.
            5 -> {
                //游戏预约
                if (ServiceCenter2.getService(ILoginModule::class.java).isLogin()) {
                    // The file name is taken from the Android download url by
                    // getFileNameFromDownloadUrl, and getDownloadArea turns fromId into an area
                    // code. A null game name, card name or icon becomes an empty string.
                    ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.doGameReserve(
                        actionBtn.context,
                        cardDetail.gameCardInfo.gameId,
                        cardDetail.gameCardInfo.gameName?:"",
                        0,
                        getFileNameFromDownloadUrl(cardDetail.gameResourceInfo.adrDownloadUrl),
                        cardDetail.gameCardInfo.cardName?:"",
                        cardDetail.gameCardInfo.gameIcon?:"",
                        fromId,
                        extFromId,
                        curFromId,
                        gid,
                        1,
                        getDownloadArea(fromId),
                        true,
                        listener, null
                    )
                    MapUtils.put(mapParam, "gameid", cardDetail.gameCardInfo.gameId.toString())
                    MapUtils.put(mapParam, "position", fromId)
                    MapUtils.put(mapParam, "fromId", fromId)
                    MapUtils.put(mapParam, "ext_fromid", extFromId)
                    MapUtils.put(mapParam, "cur_fromid", curFromId)
                    if (!FP.empty(gid)) {
                        MapUtils.put(mapParam, "gid", gid!!)
                    }
                    ServiceCenter2.getService(IReportModule::class.java)
                            .eventWithProps("usr/click/booking/gamecentergeneral", mapParam)
                } else {
                    RouterHelper.login(BaseApp.gContext)
                }
            }
        }
    }

    /**
     * 下载点击
     */
    private fun onDownloadClick(cardDetail: GameCardDetail, actionBtn: TextView, fromId: String, gid: Int) {
        // Without a download url the tap opens the game detail page instead, passing the gid given
        // to this method.
        if (TextUtils.isEmpty(cardDetail.gameResourceInfo?.adrDownloadUrl)) {
            val info = cardDetail.gameCardInfo
            ReactGameCenterHelper.openGameCenterDetail(
                AppUtils3.getActivity(
                    actionBtn.context
                ), fromId, info.gameId, info.gameName, gid, info.cardName
            )
            return
        }
        // The tag set by bindDownloadBtn picks the action. 0, 4 and 20 start a download, and 2
        // pauses it and sends a pause event. 3 and 21 go through download with isContinue set, 5
        // and 22 hand the record to the install flow, and 6 launches the app or asks to install
        // it. Other statuses take no action here.
        val tag = actionBtn.tag ?: return
        if (tag is AppDownloadInfo) {
            val appDownloadInfo = tag
            when (appDownloadInfo.status) {
                0, 4, 20 -> download(actionBtn, appDownloadInfo, cardDetail)
                2 -> {
                    ServiceCenter2.getService(IDownloadComponent::class.java)
                        .pause(BaseApp.gContext, appDownloadInfo.downloadTag) //实际暂停
                    ArkUtils.send(GameDownloadEvent(appDownloadInfo, 2)) //埋点
                }
                3, 21 -> download(actionBtn, appDownloadInfo, cardDetail, true)
                5, 22 -> {
                    val activity = AppUtils3.getActivity(actionBtn.context)
                    activity ?: return
                    ServiceCenter2.getService(ILaunchAppModule::class.java).appDownloadAndInstall(
                        activity,
                        appDownloadInfo,
                        null
                    )
                }
                6 -> {
                    val info = AppInfo(
                        appDownloadInfo.packageName,
                        appDownloadInfo.name,
                        appDownloadInfo.url
                    )
                    info.setTraceId(appDownloadInfo.traceId)
                    val activity = AppUtils3.getActivity(actionBtn.context)
                    activity ?: return
                    ServiceCenter2.getService(ILaunchAppModule::class.java).startAppOrAskInstall(activity, info)
                }
            }
            // This check runs after whichever action above, for every status. When the apk is
            // already in the download folder or the package is installed, the wifi auto-download
            // helper is called so the shown state can be brought up to date.
            if (DownloadUtils.isDownloadFinished(
                    AppUtils3.getActivity(actionBtn.context),
                    GameDownloadUtils.getDownloadDir(),
                    appDownloadInfo.downloadName
                ) || DownloadUtils.isAppInstalled(
                    AppUtils3.getActivity(actionBtn.context),
                    cardDetail.gameResourceInfo.adrPackageName
                )
            ) {
                // 已经下载或者安装，刷新界面显示
                KLog.info(TAG, "onDownloadClick apk already downloaded, or installed, updating status.")
                val wifiAutoDownloadHelper: IWifiAutoDownloadHelper =
                    ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper
                wifiAutoDownloadHelper
                    .canDownloadNow(
                        cardDetail.gameCardInfo.actionUrl,
                        null,
                        null,
                        cardDetail.gameCardInfo.gameId,
                        -1,
                        2
                    )
            }
        }
    }

    /**
     * 福利点击
     */
    private fun onWelfareClick(
        actionBtn: TextView,
        cardDetail: GameCardDetail,
        fromId: String,
        listener: IClickBtnReserveListener
    ) {
        // Claiming needs a login; without one the login page opens and nothing else happens. A
        // welfare already received opens the package page instead of claiming again.
        if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin()) {
            RouterHelper.login(AppUtils3.getActivity(actionBtn.context))
            return
        }
        if (cardDetail.gameWelfareInfo.isReceive == 1) {
            // 已领取礼包，直接跳转礼包界面
            ReactGameCenterHelper.openGameCenterPackage(
                AppUtils3.getActivity(
                    actionBtn.context
                ), fromId
            )
        } else {
            // 领取福利
            getWelfare(actionBtn, cardDetail, listener)
        }
    }

    /**
     * 领取福利
     */
    private fun getWelfare(
        actionBtn: TextView,
        cardDetail: GameCardDetail,
        listener: IClickBtnReserveListener
    ) {
        val welfareInfo = cardDetail.gameWelfareInfo
        // Without packParam no request is made and only an error is logged. Errors from the
        // request are logged, shown to the user, and the views are refreshed.
        if (welfareInfo?.packParam != null) {
            ServiceCenter2.getService(IGameCenterModule::class.java)
                .pickGameWelfare(cardDetail.gameWelfareInfo.packParam, object :DataCallback<PickGameWelfareResp>() {
                    override fun onResponse(rsp: PickGameWelfareResp, extra: Any?) {
                        // Both callbacks post to the main thread because the handlers update views
                        // and show toasts or dialogs.
                        ThreadUtils.runOnMainThread { onGetWelfareResponse(rsp, cardDetail, listener) }
                    }

                    override fun onError(error: CallbackError) {
                        KLog.error(TAG, "getWelfare, onError, error=$error")
                        ThreadUtils.runOnMainThread {
                            ToastUtil.showToastResId(R.string.network_bad)
                            listener.refreshViews(false)
                        }
                    }
                })
        } else {
            KLog.error(TAG, "getWelfare, packParam is null, cardDetail=$cardDetail")
        }
    }

    /**
     * 处理领取福利返回
     */
    private fun onGetWelfareResponse(
        rsp: PickGameWelfareResp,
        cardDetail: GameCardDetail,
        listener: IClickBtnReserveListener
    ) {
        // A missing inner response is logged and ignored, and the views are not refreshed. A res
        // of 0 is success, and every other code is handled as a failure.
        val response = rsp.response
        if (response == null) {
            KLog.error(TAG, "onGetWelfareResponse, rsp.response is null")
            return
        }
        val welfareInfo = cardDetail.gameWelfareInfo
        if (response.res == 0) {
            onGetWelfareSuccess(rsp, welfareInfo, listener)
        } else {
            onGetWelfareFail(rsp, welfareInfo, listener)
        }
    }

    private fun onGetWelfareSuccess(
        rsp: PickGameWelfareResp,
        localWelfareInfo: GameWelfareInfo,
        listener: IClickBtnReserveListener
    ) {
        // The shared welfare object is changed in place, so the refresh that follows shows the
        // received state and one more item used without a reload.
        localWelfareInfo.isReceive = 1
        localWelfareInfo.welfareUsedCount = localWelfareInfo.welfareUsedCount + 1
        listener?.refreshViews(false)
        val dialog = CommonInfoDialogFragment.Companion.config()
        dialog.mTitleTextColor =
            ContextCompat.getColor(
                BaseApp.gContext,
                R.color.color_80ff80
            )
        // 放到粘贴板
        ClipboardUtils.copyToClipboard(rsp.welfareCode)
        // The dialog needs a FragmentActivity on top of the stack. If the current activity is not
        // one, the code is still copied, but no dialog appears.
        val activity = BaseApp.gStack.currentActivity as? FragmentActivity
        if (activity != null) {
            dialog.show(
                activity,
                BaseApp.gContext.getString(R.string.welfare_success_title),
                BaseApp.gContext.getString(R.string.welfare_success_content_activation)
            )
        }
    }

    private fun onGetWelfareFail(
        rsp: PickGameWelfareResp,
        welfareInfo: GameWelfareInfo,
        listener: IClickBtnReserveListener?
    ) {
        val currentTime = welfareInfo.currentTime
        val endTime = welfareInfo.endTime
        // Failure codes adjust local state before refreshing. 1002 and 1004 only refresh. 1005 and
        // 1006 set used equal to total, so bindWelfareBtn shows sold out. 1007 marks the welfare
        // received and adds one to the used count. Other codes change nothing and do not refresh.
        when (rsp.response.res) {
            1002, 1004 -> if (listener != null) {
                listener.refreshViews(false)
            }
            1005, 1006 -> {
                welfareInfo.welfareUsedCount = welfareInfo.welfareCount
                if (listener != null) {
                    listener.refreshViews(false)
                }
            }
            1007 -> {
                welfareInfo.isReceive = 1
                welfareInfo.welfareUsedCount = welfareInfo.welfareUsedCount + 1
                if (listener != null) {
                    listener.refreshViews(false)
                }
            }
        }
        // The failure dialog, with the server's message or an empty text, is shown for every
        // failure code, including ones that changed no state.
        val dialog = CommonInfoDialogFragment.Companion.config()
        dialog.mTitleTextColor =
            ContextCompat.getColor(
                BaseApp.gContext,
                R.color.color_ff6666
            )
        val activity = BaseApp.gStack.currentActivity as? FragmentActivity
        if (activity != null) {
            dialog.show(
                activity,
                BaseApp.gContext.getString(R.string.welfare_fail_title),
                rsp.response.msg ?: ""
            )
        }
    }

    private fun download(
        actionBtn: TextView,
        appDownloadInfo: AppDownloadInfo,
        cardDetail: GameCardDetail,
        isContinue: Boolean = false
    ) {
        val gameResourceInfo = cardDetail.gameResourceInfo
        // Both the Android download url and the package name must be non-empty; otherwise nothing
        // is downloaded.
        if (!isGameResourceValid(gameResourceInfo)) {
            // 后台数据异常时记录日志，调试包里提示并把数据复制到粘贴板
            KLog.error(TAG, "download, cardDetail invalid to download, $cardDetail")
            if (ArkValue.debuggable()) {
                ToastUtil.showToast("后台数据异常，无法下载，相关数据已复制到粘贴板")
                ClipboardUtils.copyToClipboard("cardDetail is $cardDetail")
            }
            return
        }
        // The game id passed on comes from the resource info and is used only for the click
        // report.
        realDownload(actionBtn, appDownloadInfo, gameResourceInfo.gameId, isContinue)
    }

    /**
     * 是否下载游戏资源有效
     */
    private fun isGameResourceValid(gameRes: GameResourceInfo?): Boolean {
        return gameRes != null && !TextUtils.isEmpty(gameRes.adrDownloadUrl) && !TextUtils.isEmpty(
            gameRes.adrPackageName
        )
    }

    private fun realDownload(
        actionBtn: TextView,
        appDownloadInfo: AppDownloadInfo,
        gameId: Int,
        isContinue: Boolean
    ) {
        val type: Int
        // The event type marks how the download starts: 3 when continuing from status 3 or 21, 10
        // when resuming from status 20, and 1 for a fresh start from status 0 or 4.
        type = if (isContinue) {
            3
        } else {
            if (appDownloadInfo.status == 20) {
                10
            } else {
                1
            }
        }
        // The event is sent before the install flow starts, and the click is reported to the
        // module last.
        ArkUtils.send(GameDownloadEvent(appDownloadInfo, type))
        KLog.info(TAG, "【Download_GameCenter】appDownloadInfo " + appDownloadInfo)
        // The activity is resolved from the button's context at click time.
        ServiceCenter2.getService(ILaunchAppModule::class.java).appDownloadAndInstall(
            AppUtils3.getActivity(actionBtn.context), appDownloadInfo, null
        )
        ServiceCenter2.getService(IGameCenterModule::class.java).reportGameDownloadClick(gameId) // 点击下载上报 报表
    }

    /**
     * Takes the text after the last slash and removes every ".apk" in it. Example:
     * "files/game/abc.apk" gives "abc", and a url ending in a slash gives an empty string. A null
     * url also gives an empty string.
     */
    fun getFileNameFromDownloadUrl(url: String?): String {
        if (url == null) return ""
        val lastIndex: Int = url.split("/").size - 1
        if (lastIndex == -1) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getFileNameFromDownloadUrl() lastIndex == -1, return nothing.")
            }
            return ""
        }
        val fileName = ListUtils.get(url.split("/"), lastIndex, "")
        val rlt = fileName.replace(".apk", "")
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "getFileNameFromDownloadUrl() origin: $url, return: $rlt"
            )
        }
        return rlt
    }

    /**
     * Maps known entry ids to fixed area codes by exact, case-sensitive match; null or any other
     * id gives 0. Example: "search-card" gives 9 and "newgames-ranklist" gives 109.
     */
    private fun getDownloadArea(fromId: String?): Int {
        var downloadArea = 0
        if (fromId != null) {
            if (fromId.equals("liveroom-gameinvitation")) {
                downloadArea = 2
            } else if (fromId.equals("categorytab-smallbanner")) {
                downloadArea = 5
            } else if (fromId.equals("liveroom-anchortab")) {
                downloadArea = 3
            } else if (fromId.equals("categorytab-bigbanner")) {
                downloadArea = 4
            } else if (fromId.equals("newgames-recommend")) {
                downloadArea = 108
            } else if (fromId.equals("newgames-ranklist")) {
                downloadArea = 109
            } else if (fromId.equals("search-card")) {
                downloadArea = 9
            }
        }
        return downloadArea
    }

    private fun isActivityValidate(context: Context?): Boolean {
        val activity = AppUtils3.getActivity(context)
        // The context must lead to an activity that is neither destroyed nor finishing, since a
        // popup cannot be attached to a window that is going away.
        return activity != null && !activity.isDestroyed && !activity.isFinishing
    }

    private fun setDrawableLeft(tv: TextView, @DrawableRes id: Int) {
        // If the drawable cannot be loaded, the view keeps its current compound drawables.
        // Otherwise the icon is sized to a 10dp square.
        val drawableInventory = ContextCompat.getDrawable(BaseApp.gContext, id)
        if (drawableInventory != null) {
            drawableInventory.setBounds(
                0,
                0,
                DensityUtil.dip2px(BaseApp.gContext, 10f),
                DensityUtil.dip2px(BaseApp.gContext, 10f)
            )
            /**
             * Sets the Drawables (if any) to appear to the left of, above, to the right of,
             * and below the text. Use `null` if you do not want a Drawable there.
             * The Drawables must already have had [Drawable.setBounds] called.
             *
             *
             * Calling this method will overwrite any Drawables previously set using
             * [setCompoundDrawablesWithIntrinsicBounds]
             */
            tv.setCompoundDrawables(drawableInventory, null, null, null)
        }
    }

    /**
     * Up to one day, inclusive, the result is HH:MM:SS with two-digit padding. Longer durations
     * give days plus hours through string resources, dropping the hours when they are 0.
     * bindCountdownExtra only passes non-negative differences.
     */
    private fun getFormattedTime(duration: Int): String {
        val totalSeconds = duration.toLong()
        var formattedTime: String
        // Examples: 3725 gives 01:02:05, exactly 86400 gives 24:00:00, 90000 gives one day and one
        // hour, and 172800 gives two days only.
        if (totalSeconds <= ONE_DAY_IN_SECONDS) {
            // maxLong only keeps each divisor at least 1; the constants are already 3600, 60 and
            // 86400.
            val lHours = (totalSeconds / MathUtils2.maxLong(ONE_HOUR_IN_SECONDS, 1))
            val lMinutes =
                (totalSeconds - (ONE_HOUR_IN_SECONDS * lHours)) / MathUtils2.maxLong(ONE_MINUTE_IN_SECONDS, 1)
            val lSeconds =
                totalSeconds - (ONE_HOUR_IN_SECONDS * lHours) - (ONE_MINUTE_IN_SECONDS * lMinutes)
            formattedTime = (if (lHours < 10) "0$lHours" else lHours.toString() + "") + ":" +
                    (if (lMinutes < 10) "0$lMinutes" else lMinutes.toString() + "") + ":" +
                    if (lSeconds < 10) "0$lSeconds" else lSeconds.toString() + ""
        } else {
            val lDays = totalSeconds / MathUtils2.maxLong(ONE_DAY_IN_SECONDS, 1)
            val lHours = (totalSeconds - (ONE_DAY_IN_SECONDS * lDays)) / MathUtils2.maxLong(
                ONE_HOUR_IN_SECONDS, 1
            )

            //小时数为0时只显示天数，否则加上小时
            if (lHours == 0L) {
                formattedTime =
                    BaseApp.gContext.getString(R.string.end_days_countdown_only_day, lDays)
            } else {
                formattedTime =
                    BaseApp.gContext.getString(R.string.end_days_countdown, lDays, lHours)
            }
        }
        return formattedTime
    }

    companion object {
        const val TAG = "GameCenterUiImpl"

        /**
         * Durations in seconds used by getFormattedTime: 86400 for a day, 60 for a minute and 3600
         * for an hour.
         */
        val ONE_DAY_IN_SECONDS = TimeUnit.DAYS.toSeconds(1)
        val ONE_MINUTE_IN_SECONDS = TimeUnit.MINUTES.toSeconds(1)
        val ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1)

        /**
         * Negative counts show as 0, and counts up to and including 10000 show in full. Larger
         * counts are shown in units of 万, ten thousand, with one decimal rounded to the nearest
         * tenth, or as a whole number when the count is an exact multiple of ten thousand.
         * Examples: 12345 gives 1.2万, 19990 gives 2.0万, 20000 gives 2万, and 10000 gives 10000.
         */
        fun formatDownloadCount(count: Int): String {
            var count = count
            var rlt: String
            if (count < 0) {
                count = 0
            }
            if (count > 10000) {
                rlt = if (count % 10000 > 0) {
                    // Dividing by 1000 and rounding before dividing by 10 rounds to one decimal:
                    // 12345 becomes 12.345, rounds to 12, then 1.2. The format uses the default
                    // locale.
                    val mm: Double = count / 1000.0
                    String.format(
                        "%.1f万", mm.roundToInt() / 10.0
                    )
                } else {
                    (count / 10000).toString() + "万"
                }
            } else {
                rlt = count.toString()
            }
            return rlt
        }
    }
}
