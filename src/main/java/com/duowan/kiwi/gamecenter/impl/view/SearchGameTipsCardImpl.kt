/*
 * Shows a search-result game card in one of two forms and keeps its button in step with the game's
 * download state. The `update` method checks that it runs on the main thread, skips repeats of the
 * same info, and calls `updateView`. That call picks a layout: the activity background image (type
 * 1), or the appointment (2) or download (3) layout with welfare icons or a description. For types
 * 2 and 3 it builds an `AppDownloadInfo` and a `GameCardDetail`, then registers
 * `downloadListener`, whose callbacks update the shared `mAppDownloadInfo` and redraw the button.
 * Clicks on the card or button open the game center or router and send a click report built from
 * `tipsCardInfo`.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.duowan.GameCenter.GameCardDetail
import com.duowan.GameCenter.GameCardInfo
import com.duowan.GameCenter.GameResourceInfo
import com.duowan.GameCenter.GameWelfareInfo
import com.duowan.GameCenter.GameWelfareInfoContent
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.download.IClickBtnReserveListener
import com.duowan.kiwi.gamecenter.api.DownloadListener
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule
import com.duowan.kiwi.gamecenter.api.ISearchGameTipsCard
import com.duowan.kiwi.gamecenter.api.SearchGameTipsCardInfo
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.json.JsonUtils
import app.core.GameDownloadExtraInfo
import app.core.ImageConfigConstants
import app.core.ImageDisplayHelper
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ReactGameCenterHelper
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * Custom card view. The `runOnEndAnimation` runnable, when given, runs once the expand animation
 * in `updateView` ends.
 */
class SearchGameTipsCardImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val runOnEndAnimation: Runnable? = null) : ISearchGameTipsCard(context, attrs, defStyleAttr) {

    private val TAG = "SearchGameTipsCardImpl"

    /**
     * Caches the last result of `updateView`, which is a card type or -1. The `update` method
     * returns it for repeated identical info, and `onAttachedToWindow` uses it to decide whether
     * to re-register the download listener.
     */
    private var lastType = -1

    private val AREA_OTHER = "game"
    private val AREA_BUTTON = "button"
    /**
     * Height-to-width factor used by `onMeasure`. For a width of 1080 px, the card aims for 180 px
     * of height.
     */
    private val ratio = 0.167

    private val activityBgImageView: SimpleDraweeView
    private val bgImageView: SimpleDraweeView
    private val welfareTitle: TextView
    private val welfareObjects: ViewGroup
    private val actionBtnContainer: ViewGroup
    private val btnProgressBar: ProgressBar
    private val btnTextView: TextView
    private val tipsIcon: SimpleDraweeView
    private val descriptionView: TextView
    private val ONE_LINE_TEXT_SIZE = 14f

    private var tipsCardInfo: SearchGameTipsCardInfo? = null
    private var cardDetail: GameCardDetail? = null
    private var mAppDownloadInfo: AppDownloadInfo? = null
    /**
     * Last description text already checked for overflow in `onLayout`. Setting it to null in
     * `tryShowDesType` forces the width check to run again.
     */
    private var descriptionHolder: String? = null

    /**
     * When true, together with `ArkValue.debuggable()`, turns on the debug logs in
     * `bindDownloadBtn` and `onLayout`.
     */
    private val debug = true

    init {
        // Inflates the layout into this view itself, so `contentView` is this card. The card gets
        // a fixed-height, full-width layout with left, right and bottom margins.
        val contentView = RelativeLayout.inflate(context, R.layout.view_search_game_tips_card, this)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.search_game_tips_card_height))
        val margin = resources.getDimensionPixelSize(R.dimen.search_game_tips_card_output_margin)
        params.setMargins(margin, 0, margin, margin)
        generateDefaultLayoutParams()
        layoutParams = params

        activityBgImageView = contentView.findViewById(R.id.activity_bg_image)
        bgImageView = contentView.findViewById(R.id.bg_image)
        welfareTitle = contentView.findViewById(R.id.welfare_title)
        welfareObjects = contentView.findViewById(R.id.welfare_objects)
        actionBtnContainer = contentView.findViewById(R.id.action_btn_container)
        btnProgressBar = contentView.findViewById(R.id.download_progressbar)
        btnTextView = contentView.findViewById(R.id.game_window_download)
        tipsIcon = contentView.findViewById(R.id.tips_icon)
        descriptionView = contentView.findViewById(R.id.description)

        background = getResDrawable(R.drawable.bg_search_game_yy)
    }

    /**
     * Receives download events from `IGameDownloadModule`. It reacts only to events for the game
     * in `mAppDownloadInfo`, so it does nothing until `updateDefaultView` has set that field.
     */
    private val downloadListener = object : DownloadListener() {

        private fun gameDetailChanePublish() {
            // Once any download event arrives for this game, the card detail is switched to
            // postStatus 1 and cardType 1, the same card type that `createGameCardDetail` gives a
            // download card. Button clicks then send the download form of the detail.
            cardDetail?.gameCardInfo?.postStatus = 1
            cardDetail?.gameCardInfo?.cardType = 1
        }

        override fun onDownloadListAdd(localGameInfo: LocalGameInfo?, appDownloadInfo: AppDownloadInfo?) {
            if (isMyApp(appDownloadInfo)) {
                // Replaces the whole stored info with the event's object, so progress and status
                // come from the download module from then on.
                mAppDownloadInfo = appDownloadInfo
                gameDetailChanePublish()
                updateBtnDownloadState()
            }
        }

        override fun onDownloadListRemove(localGameInfo: LocalGameInfo?, downloadState: Int) {
            if (isMyApp(localGameInfo)) {
                // Keeps the existing info object and only overwrites its status with the state
                // passed at removal.
                mAppDownloadInfo?.status = downloadState
                updateBtnDownloadState()
            }
        }

        override fun onDownloading(appDownloadInfo: AppDownloadInfo?) {
            if (isMyApp(appDownloadInfo)) {
                mAppDownloadInfo = appDownloadInfo
                gameDetailChanePublish()
                updateBtnDownloadState()
            }
        }

        private fun isMyApp(downloadInfo: LocalGameInfo?): Boolean {
            downloadInfo ?: return false
            val mAppDownloadInfo = mAppDownloadInfo ?: return false
            // Matches only when the stored game id is 0 or more, and the package name is non-blank
            // and equal on both sides. A null event, or no stored info, gives false.
            return mAppDownloadInfo.gameId >= 0 && mAppDownloadInfo.gameId == downloadInfo.gameId &&
                    !mAppDownloadInfo.packageName.isNullOrBlank() && mAppDownloadInfo.packageName == downloadInfo.packageName
        }

        private fun isMyApp(downloadInfo: AppDownloadInfo?): Boolean {
            downloadInfo ?: return false
            val mAppDownloadInfo = mAppDownloadInfo ?: return false
            return mAppDownloadInfo.gameId >= 0 && mAppDownloadInfo.gameId == downloadInfo.gameId &&
                    !mAppDownloadInfo.packageName.isNullOrBlank() && mAppDownloadInfo.packageName == downloadInfo.packageName
        }
    }

    private fun getResDrawable(id: Int): Drawable = resources.getDrawable(id, null)

    /**
     * 刷新UI方法
     */
    internal fun updateView(info: SearchGameTipsCardInfo): Int {
        // Clears the previous card-level click so a layout that returns -1 early leaves no stale
        // handler behind.
        setOnClickListener(null)
        // card type 1 is the activity card, all others use the default layout
        val ret = if (info.cardType == 1) updateActivityView(info) else updateDefaultView(info)
        // A result of -1 means the info could not be shown, so the card is hidden. Any other
        // result keeps or reveals it.
        if (ret == -1) {
            visibility = View.GONE
        } else if (visibility == View.GONE) {
            val params = layoutParams
            if (params != null) {
                // Grows the height from 0 to the card height over 400 ms, writing the height back
                // into the layout params on each frame to force a relayout.
                val animator = ValueAnimator.ofInt(0, resources.getDimensionPixelOffset(R.dimen.search_game_tips_card_height))
                animator.duration = 400
                animator.addUpdateListener {
                    params.height = it.animatedValue as Int
                    layoutParams = params
                }
                val im = runOnEndAnimation
                if (im != null) {
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            im.run()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }
                    })
                }
                animator.start()
            }
            // Made visible right after starting the animator. The first animated frame sets the
            // height to 0, so the card grows from nothing.
            visibility = View.VISIBLE
        }
        return ret

    }

    private fun updateActivityView(info: SearchGameTipsCardInfo): Int {
        val activityAction = info.mActivityAction
        val activityUrl = info.mActivityBgUrl
        // An activity card needs a background URL. Without one, -1 hides the whole card.
        if (activityUrl.isNullOrEmpty()) {
            return -1
        }
        activityBgImageView.visibility = View.VISIBLE
        bgImageView.visibility = View.GONE
        // Only the activity image stays in view. Every element of the default layout is hidden.
        arrayOf(welfareTitle, welfareObjects, actionBtnContainer, tipsIcon, descriptionView).forEach { it.visibility = View.GONE }
        ImageDisplayHelper.display(activityUrl, activityBgImageView, ImageConfigConstants.DisplayConfigs.fitConfig)
        // The whole card routes to `mActivityAction` and reports the area as "game" with no button
        // status.
        this.setOnClickListener {
            KRouterCore.builderFromString(activityAction).start(context)
            reportClick(AREA_OTHER, "")
        }
        return 1
    }

    private fun updateDefaultView(info: SearchGameTipsCardInfo): Int {
        // Resets every element's visibility before the welfare and description steps. Later steps
        // read `welfareTitle.visibility`, so it must reflect only the current info.
        arrayOf(actionBtnContainer, bgImageView).forEach { it.visibility = View.VISIBLE }
        arrayOf(welfareTitle, welfareObjects, descriptionView, tipsIcon, activityBgImageView).forEach { it.visibility = View.GONE }

        var bgImageDrawable = 0
        var bgImageViewDrawable = 0
        var tipsIconDrawable = 0
        when (info.cardType) {
            // appointment card
            2 -> {
                bgImageDrawable = R.drawable.bg_search_game_apointment
                bgImageViewDrawable = R.drawable.bg_search_game_img_appointment
                tipsIconDrawable = R.drawable.ic_search_game_tips_appointment
            }
            // download card
            3 -> {
                bgImageDrawable = R.drawable.bg_search_game_yy
                bgImageViewDrawable = R.drawable.bg_search_game_img
                tipsIconDrawable = R.drawable.ic_search_game_tips
            }
            else -> {
                // Any other type gets no drawables, and -1 hides the card.
                return -1
            }
        }

        background = getResDrawable(bgImageDrawable)
        bgImageView.background = getResDrawable(bgImageViewDrawable)
        tipsIcon.background = getResDrawable(tipsIconDrawable)

        // Welfare content takes priority. The description is tried only when no welfare row can be
        // built, and the card is hidden if neither works.
        val tryText = tryShowWelfareType(info)
        if (!tryText) {
            if (tryShowDesType(info).not()) {
                return -1
            }
        }

        val downloadModule = ServiceCenter2.getService(IGameDownloadModule::class.java)
        // The listener is removed before the new info is built. If either builder returns null,
        // the card returns -1 with the listener unregistered.
        downloadModule.removeDownloadListener(downloadListener)

        val appDownloadInfo = createAppDownloadInfo(info) ?: return -1
        val gameCardDetail = createGameCardDetail(info) ?: return -1

        // Both fields are set before the listener is added again, so `isMyApp` compares events
        // against the new game.
        mAppDownloadInfo = appDownloadInfo
        cardDetail = gameCardDetail

        downloadModule.addDownloadListener(downloadListener)

        // The `bindBtn` step runs last because `bindAppointmentBtn` and `bindDownloadBtn` choose
        // their text from whether the welfare title ended up visible.
        return if (bindBtn(info)) info.cardType else -1
    }

    /**
     * Gives the `button_status` value for a click report. Type 2 always reports "orderbutton".
     * Type 3 reads the `AppDownloadInfo` that `bindDownloadBtn` stored in the button's tag.
     * Statuses 0 and 4 both give "downloadbutton", and an unlisted status or any other type gives
     * null.
     */
    private fun getBtnState(btn: TextView, cardType: Int): String? {
        return when (cardType) {
            2 -> {
                "orderbutton"
            }
            3 -> {
                when ((btn.tag as? AppDownloadInfo)?.status) {
                    0 -> {
                        "downloadbutton"
                    }
                    2 -> {
                        "suspend"
                    }
                    3 -> {
                        "continue"
                    }
                    4 -> {
                        "downloadbutton"
                    }
                    5 -> {
                        "install"
                    }
                    6 -> {
                        "start"
                    }
                    20 -> {
                        "updatebutton"
                    }
                    21 -> {
                        "continue"
                    }
                    22 -> {
                        "install"
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun reportClick(btnDesc: String, buttonStatus: String?) {
        // No report is sent when no card info is held.
        val tipsCardInfo = tipsCardInfo ?: return
        val gid = tipsCardInfo.mGameID
        val gameId = tipsCardInfo.mCategoryId
        val cardType = SearchGameTipsCardInfo.getReportCardType(tipsCardInfo.cardType)
        val map = HashMap<String, String>()
        // The "gid" key carries `mCategoryId` and the "gameid" key carries `mGameID`. A null
        // `buttonStatus` leaves out the `button_status` key.
        MapUtils.put(map, "gid", gameId)
        MapUtils.put(map, "gameid", gid)
        MapUtils.put(map, "card_type", cardType)
        MapUtils.put(map, "area", btnDesc)
        if (buttonStatus != null) {
            MapUtils.put(map, "button_status", buttonStatus)
        }
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/game/search_result", map)
    }

    private fun createWelfareIconView(iconUrl: String): View {
        val view = SimpleDraweeView(context)
        // Icon size is 32 by 32 using the `common_icon_32` dimension. `tryShowWelfareType` later
        // casts these LinearLayout params to MarginLayoutParams to set spacing.
        view.layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.common_icon_32), resources.getDimensionPixelSize(R.dimen.common_icon_32))
        ImageDisplayHelper.display(iconUrl, view, ImageConfigConstants.DisplayConfigs.argbAvatarConfig)
        return view
    }

    private fun createWelfareIconDes(des: String): View {
        val view = TextView(context)
        view.text = des
        view.setTextColor(getColorRes(R.color.game_center_search_card_appointment_text))
        view.layoutParams = generateLayoutParams(resources.getDimensionPixelSize(R.dimen.common_spacing_s5))
        view.textSize = 11f
        view.ellipsize = TextUtils.TruncateAt.END
        // Long welfare names are cut to one line, at most 10 ems wide, ending with an ellipsis.
        view.maxEms = 10
        view.isSingleLine = true
        return view
    }

    private fun generateLayoutParams(marginStart: Int): ViewGroup.LayoutParams {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.marginStart = marginStart
        return params
    }

    private fun createGameCardDetail(info: SearchGameTipsCardInfo): GameCardDetail? {
        val gameID = info.mGameID
        // Returns null when the game id is missing or negative, or when the icon, name or package
        // name is missing. The download URL may be null.
        if (gameID == null || gameID < 0) return null

        val iconUrl = info.mGameIconUrl
        if (iconUrl == null) return null

        val gameName = info.mGameName
        if (gameName == null) return null

        val downloadUrl = info.mGameDownloadUrl

        val packageName = info.mGamePackageName ?: return null

        return GameCardDetail().apply {
            gameCardInfo = GameCardInfo().apply {
                this.gameId = gameID
                // Card type 2 becomes detail type 3 and type 3 becomes detail type 1. Any other
                // type makes the whole function return null from inside the `apply` block.
                this.cardType = when (info.cardType) {
                    2 -> 3
                    3 -> 1
                    else -> return null
                }
                this.postStatus = info.mGamePostStatus
                // The reservation flag is stored as 1 or 0. `bindBtnClick` later reads it back to
                // refresh `userReserveStatus`.
                this.isReserve = if (info.userReserveStatus) 1 else 0
                this.gameIcon = iconUrl
                this.gameName = gameName
                this.cardName = ""
            }
            gameWelfareInfo = GameWelfareInfo()
            gameResourceInfo = GameResourceInfo().apply {
                this.adrDownloadUrl = downloadUrl
                this.adrPackageName = packageName
                this.gameId = gameID
            }
        }
    }

    private fun createAppDownloadInfo(info: SearchGameTipsCardInfo): AppDownloadInfo? {
        val gameDownloadExtra = try {
            val oc = GameDownloadExtraInfo()
            oc.anchorUid = "0"
            // Reads the category id from `tipsCardInfo`, not from `info`. The `update` method sets
            // `tipsCardInfo` to the same object before `updateView` runs, and a missing id becomes
            // "0".
            oc.gid = tipsCardInfo?.mCategoryId?.toString() ?: "0"
            JsonUtils.toJson(oc)
        } catch (e: Exception) {
            // A JSON failure is logged, and the extra falls back to an empty string so the
            // download info can still be built.
            KLog.error(TAG, "gameDownload extra toJson failed")
            ""
        }

        val extraMap = HashMap<String, Any>()
        MapUtils.put(extraMap, "gamedownloadextra", gameDownloadExtra)
        MapUtils.put(extraMap, "joint", info.joint)
        MapUtils.put(extraMap, "fromid", "search-card")
        // Returns whatever `GameDownloadUtils` builds. A null here makes `updateDefaultView` hide
        // the card.
        return GameDownloadUtils.createAppDownloadInfo(
                info.mGameID,
                0,
                info.mGamePackageName,
                info.mGameVersionCode,
                info.mGameDownloadUrl,
                info.mFileMd5,
                info.mGameName,
                info.mGameIconUrl,
                1,
                3,
                1,
                "",
                "search-card", 0,
                extraMap
        )
    }

    private fun getColorRes(@ColorRes resId: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(resId, null)
    } else {
        resources.getColor(resId)
    }

    private fun getWelfareObjectsView(welfareObjects: List<GameWelfareInfoContent>): List<Pair<View, View>> {
        val views = ArrayList<Pair<View, View>>()
        // Keeps only entries that have both a non-blank image URL and a non-blank name. Each kept
        // entry becomes an icon and label pair, so the result can be empty even for a non-empty
        // input.
        for (data in welfareObjects) {
            data.contentImg?.let { imgUrl ->
                if (imgUrl.isNotBlank()) {
                    val des = data.contentName
                    if (!des.isNullOrBlank()) {
                        val icon = createWelfareIconView(imgUrl)
                        val desView = createWelfareIconDes(des)
                        ListUtils.add(views, Pair(icon, desView))
                    }
                }
            }
        }
        return views
    }

    private fun updateBtnDownloadState() {
        // Runs the button binding through `BaseApp.runOnMainThread`, so views are touched on the
        // main thread no matter which thread calls it.
        BaseApp.runOnMainThread {
            bindDownloadBtn(btnTextView, btnProgressBar, mAppDownloadInfo)
        }
    }

    private fun bindBtnClick(btn: TextView, cardType: Int) {
        val updateListener = object : IClickBtnReserveListener {
            override fun refreshViews(isReserve: Boolean) {
                // Only a positive result is written into the card detail. A false result leaves
                // the stored reservation flag as it was.
                if (isReserve) {
                    cardDetail?.gameCardInfo?.isReserve = 1
                }
                BaseApp.runOnMainThread {
                    tipsCardInfo?.let {
                        it.userReserveStatus = cardDetail?.gameCardInfo?.isReserve == 1
                        // Calls `updateView` directly with the held info, so the equality check in
                        // `update` is skipped and the card is rebuilt with the new reservation
                        // state. The `lastType` field is not changed here.
                        updateView(it)
                    }
                }
            }
        }
        btn.setOnClickListener {
            // Hands the click to the game center binder with the current `cardDetail` and the
            // refresh listener. Then it reports the click, using the status read before any state
            // change from the click shows up.
            ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.onActionBtnClick(btn, cardDetail, "search-card", "", "search-card", updateListener, "${tipsCardInfo?.mCategoryId ?: 0}", 0L)

            val btnState = getBtnState(btn, cardType)
            reportClick(AREA_BUTTON, btnState)
        }
    }

    private fun bindBtn(info: SearchGameTipsCardInfo): Boolean {
        // Clears any button handler from an earlier bind. A type other than 2 or 3 then returns
        // false and the card is hidden.
        btnTextView.setOnClickListener(null)
        when (info.cardType) {
            2 -> {
                bindAppointmentBtn(btnTextView, info)
            }
            3 -> {
                updateBtnDownloadState()
            }
            else -> return false
        }
        setOnClickListener {
            val context = context
            // The full game-center detail opens only when the view's context is an Activity.
            // Otherwise the card tap does nothing and sends no report.
            if (context is Activity) {
                ReactGameCenterHelper.openGameCenterDetailFull(context, "downloadmanagement",
                        info.mGameID, info.mGameName, info.mCategoryId, "", "", "")
                reportClick(AREA_OTHER, "")
            }
        }
        bindBtnClick(btnTextView, info.cardType)
        return true
    }

    private fun bindAppointmentBtn(btn: TextView, info: SearchGameTipsCardInfo) {
        btnProgressBar.visibility = View.GONE
        // Depends on `tryShowWelfareType` having already run for this info.
        val welfareTitleVisible = (welfareTitle.visibility == View.VISIBLE)
        val bgResID: Int
        val textResID: Int
        val colorResID: Int
        val isEnabled: Boolean
        // A reserved user gets a disabled button with the appointment-done text. Otherwise the
        // button is enabled and its text depends on whether a welfare row is shown.
        if (info.userReserveStatus) {
            bgResID = R.drawable.bg_search_game_btn_appointment
            textResID = R.string.game_center_search_appointment
            colorResID = R.color.game_center_search_card_appointment_text
            isEnabled = false
        } else {
            bgResID = R.drawable.shape_token_background_red_secondary
            colorResID = R.color.searchCatTokenTextPrimary
            isEnabled = true
            textResID = if (welfareTitleVisible) {
                R.string.game_center_search_complete_appointment
            } else {
                R.string.game_center_search_can_appointment
            }
        }
        btn.setTextColor(getColorRes(colorResID))
        btn.background = resources.getDrawable(bgResID, null)
        btn.setText(textResID)
        btn.isEnabled = isEnabled
    }

    private fun bindDownloadBtn(actionBtn: TextView, progressBar: ProgressBar, downloadInfo: AppDownloadInfo?) {
        if (ArkValue.debuggable() && debug) {
            KLog.debug(TAG, "bindDownloadBtn: $downloadInfo")
        }
        // With no download info, a placeholder with status 0 is used, so the button shows the
        // default download text at full progress.
        val info = downloadInfo ?: AppDownloadInfo().apply {
            status = 0
        }
        val welfareTitleVisible = (welfareTitle.visibility == View.VISIBLE)
        // Stores the info on the button so `getBtnState` can report the status the user saw when
        // they clicked.
        actionBtn.tag = info
        actionBtn.isEnabled = true

        // statuses for which the progress bar is shown instead of the button background
        fun downloadIdle() = info.status in listOf(-1, 1, 2, 3, 5, 20, 21, 22)

        val defaultText = if (welfareTitleVisible) {
            R.string.game_center_search_default_welfare_download
        } else {
            R.string.game_center_search_default_download
        }

        // A status not listed here keeps the previous text and progress. The colors below are
        // still applied.
        when (info.status) {
            0 -> {
                actionBtn.text = BaseApp.gContext.getString(defaultText)
                progressBar.progress = 100
            }
            -1 -> {
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_wait_for_install)
                progressBar.progress = info.intProgress
            }
            1 -> {
                progressBar.progress = info.intProgress
                actionBtn.text = if (info.intProgress == 0) {
                    BaseApp.gContext.getString(R.string.game_center_search_wait_for_install)
                } else {
                    // The progress is formatted to one decimal, so 45.678 reads as "45.7%". An int
                    // progress of 0 shows the waiting text instead.
                    String.format("%.1f", info.progress) + "%"
                }
            }
            2 -> {
                progressBar.progress = info.intProgress
                actionBtn.text = String.format("%.1f", info.progress) + "%"
            }
            3 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_download_continue)
            }
            4 -> {
                // Status 4 shows the retry text at zero progress and, not being in the progress
                // list, gets the red button background.
                progressBar.progress = 0
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_download_retry)
            }
            5 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_date_install)
            }
            6 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_expense_start)
            }
            20 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_expense_upgrade)
            }
            21 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_download_continue)
            }
            22 -> {
                progressBar.progress = 100
                actionBtn.text = BaseApp.gContext.getString(R.string.game_center_search_date_install)
            }
        }

        // The progress-bar statuses get a transparent button over the bar. All others hide the bar
        // and use the red token background.
        if (downloadIdle()) {
            progressBar.visibility = View.VISIBLE
            actionBtn.setTextColor(getColorRes(R.color.game_center_search_card_appointment_text))
            actionBtn.setBackgroundColor(0)
        } else {
            progressBar.visibility = View.GONE
            actionBtn.setTextColor(getColorRes(R.color.game_center_search_card_download_text))
            actionBtn.background = resources.getDrawable(R.drawable.shape_token_background_red_secondary, null)
        }
    }

    private fun getNamePrefix(info: SearchGameTipsCardInfo): String {
        // A blank or null name gives an empty prefix. Otherwise the first six characters plus a
        // dash are used, so "ABCDEFGH" becomes "ABCDEF-" and "ABC" becomes "ABC-".
        return info.mGameName?.run {
            if (this.isNotBlank()) this else null
        }?.let {
            val length = Math.min(it.length, 6)
            val subStr = it.substring(0, length)
            subStr + "-"
        } ?: ""
    }

    private fun tryShowWelfareType(info: SearchGameTipsCardInfo): Boolean {
        val welfareTitle = this.welfareTitle
        val welfareObjects = this.welfareObjects
        val mWelfareTitle = info.mWelfareTitle
        val mWelfareObjects = info.mWelfareObjects
        // Both a title and at least one object are needed before anything is drawn.
        if (mWelfareTitle.isNullOrBlank() || mWelfareObjects.isNullOrEmpty()) {
            return false
        }
        val namePrefix = getNamePrefix(info)
        // The title text is set before the object rows are known. If no valid pair comes out, the
        // text stays but the title remains hidden.
        welfareTitle.text = namePrefix + mWelfareTitle
        val welfareView = getWelfareObjectsView(mWelfareObjects)
        if (welfareView.isEmpty()) {
            return false
        } else {
            // Rebuilds the row from scratch each time so views from an earlier update do not pile
            // up.
            welfareObjects.removeAllViews()
            welfareView.forEachIndexed { i, v ->
                v.first.apply {
                    // Only icons after the first get start spacing. Each label gets its own
                    // smaller margin from `createWelfareIconDes`.
                    val marginStart = if (i > 0) resources.getDimensionPixelSize(R.dimen.common_spacing_s12) else 0
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
                    welfareObjects.addView(v.first)
                }
                welfareObjects.addView(v.second)
            }
        }
        arrayOf(welfareTitle, welfareObjects).forEach { it.visibility = View.VISIBLE }
        return true
    }

    private fun tryShowDesType(info: SearchGameTipsCardInfo): Boolean {
        val mDes: String? = info.mDes
        return if (mDes.isNullOrBlank()) {
            false
        } else {
            val prefix = getNamePrefix(info)
            val descriptionView = descriptionView
            descriptionView.text = prefix + mDes
            // Starts at the one-line size and clears `descriptionHolder`, so `onLayout` checks
            // again whether this text fits.
            descriptionView.textSize = ONE_LINE_TEXT_SIZE
            descriptionHolder = null
            descriptionView.visibility = View.VISIBLE
            tipsIcon.visibility = View.VISIBLE
            true
        }
    }

    override fun update(info: SearchGameTipsCardInfo?): Int {
        // Called off the main thread, it logs and returns -1 without touching any state or the
        // view.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.error(TAG, "update: wrong Thread,call me at ui thread")
            return -1
        }
        // Compared with `==`, so equal info objects count as the same. The new value is stored
        // even on the null path.
        val same = tipsCardInfo == info
        tipsCardInfo = info
        if (info == null) {
            // Null info hides the card but leaves `lastType` as it was.
            visibility = View.GONE
            return -1
        }
        if (same) {
            return lastType
        }

        lastType = updateView(info)
        return lastType
    }

    override fun getSearchGameTipsCardInfo(): SearchGameTipsCardInfo? = tipsCardInfo

    override fun onDetachedFromWindow() {
        // The listener is removed on detach so the download module stops calling into this view.
        // It is added again on attach for a default card, or by the next successful updateDefaultView.
        super.onDetachedFromWindow()
        val downloadModule = ServiceCenter2.getService(IGameDownloadModule::class.java)
        downloadModule.removeDownloadListener(downloadListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers only for appointment or download cards, the types that `updateDefaultView`
        // had wired to the listener. The remove-then-add order matches `updateDefaultView`.
        if (lastType == 2 || lastType == 3) {
            val downloadModule = ServiceCenter2.getService(IGameDownloadModule::class.java)
            downloadModule.removeDownloadListener(downloadListener)
            downloadModule.addDownloadListener(downloadListener)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val description = descriptionView.text?.toString()
        // Re-measurement happens once per shown description, and descriptionHolder stops repeats on
        // later layouts. The width is checked at the one-line 14sp size.
        if (descriptionView.visibility != View.VISIBLE || description.isNullOrBlank() || descriptionHolder == description) {
            return@onLayout
        }
        descriptionHolder = description
        // Compares the laid-out width with the text's width at 14sp. For example, a 600 px view
        // and 720 px of text switch to 12sp over up to two lines.
        val widgetWidth = descriptionView.measuredWidth
        val textWidth = TextView(context).run {
            textSize = ONE_LINE_TEXT_SIZE
            paint.measureText(description, 0, description.length)
        }
        if (ArkValue.debuggable() && debug) {
            KLog.debug(TAG, "tryShowDesType: widgetWidth:$widgetWidth textWidth:$textWidth descriptionHolder:$descriptionHolder")
        }
        if (widgetWidth < textWidth) {
            descriptionView.text = description
            descriptionView.textSize = 12.0f
            descriptionView.isSingleLine = false
            descriptionView.maxLines = 2
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val realHeight = measuredWidth * ratio
        // Keeps the given height spec when it is smaller than width times ratio, or when the ratio
        // is not positive. Otherwise the height is forced exactly, so a width of 1080 and a height
        // of 400 give an exact 180 px.
        val realHeightMeasureSpec = if (measuredHeight < realHeight || ratio <= 0.0) {
            heightMeasureSpec
        } else {
            MeasureSpec.makeMeasureSpec(realHeight.toInt(), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, realHeightMeasureSpec)
    }
}
