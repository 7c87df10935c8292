/*
 * Shows one game card as a wide banner inside a RecyclerView, with a cover image, logo, name,
 * score, a gift or coupon badge, and an action button whose label and progress come from the game
 * center module's UI binder. showGameCard stores the card, rebuilds the download record for it,
 * fills the views and installs three click handlers, each of which navigates and reports an event.
 * While the view is attached, a GameTimeDelegate stays bound to the extra text and the action
 * button. A DownloadListener is also registered, and it replaces or updates mAppDownloadInfo and
 * rebinds the button when a download event matches the shown game. Detaching unbinds the delegate
 * and removes the listener.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppUtils3
import app.core.AvatarLoader
import app.core.GameDownloadExtraInfo
import app.core.ImageConfigConstants
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ReactGameCenterHelper
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.GameCenter.GameCardDetail
import com.duowan.GameCenter.GameCardInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.FontUtil
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.download.IClickBtnReserveListener
import com.duowan.kiwi.gamecenter.api.DownloadListener
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule
import com.duowan.kiwi.gamecenter.impl.R
import com.duowan.kiwi.gamecenter.impl.report.InnerReportHelper
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils

class GameCenterBannerItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    /**
     * Card currently shown. It is set only through rebindGameTimeIfNeed, so the time delegate
     * always holds the same object, and the listeners and report methods read it.
     */
    private var mCardDetail: GameCardDetail? = null

    /**
     * Created on attach only when the card's download URL is longer than five characters, and
     * removed on detach.
     */
    private var mDownloadListener: DownloadListener? = null

    /**
     * Download record for the current card. It is reset to an empty AppDownloadInfo each time a
     * card is shown, then replaced by the module's record or by listener callbacks.
     */
    private var mAppDownloadInfo = AppDownloadInfo()

    /**
     * Its extra text and action button are wired in the second init block, after the views are
     * found.
     */
    private val mGameTimeHelper = GameTimeDelegate()

    /**
     * Goes into the download extra JSON and the action-button handler, and is parsed as an int (0
     * on failure) for the detail page opener.
     */
    var gid = ""

    /**
     * Inflation must come before the property initializers below, because Kotlin runs initializers
     * and init blocks in declaration order, and the findViewById calls need the inflated children.
     */
    init {
        ViewInflater.inflate(context, 2131494613, this, true)
        setBackgroundResource(2131101013)
    }

    private val mRootView: View = findViewById(R.id.root)
    private val mCover: SimpleDraweeView = findViewById(R.id.cover)
    val mVideoContainer: ViewGroup = findViewById(R.id.video_container)
    private val mDetailContainer: View = findViewById(R.id.detail_container)
    private val mCardShadow: ImageView = findViewById(R.id.card_shadow)
    private val mGameLogo: SimpleDraweeView = findViewById(R.id.game_logo)
    private val mGameName: TextView = findViewById(R.id.game_name)
    private val mScore: TextView = findViewById(R.id.score)
    private val mTvGameGifCount: TextView = findViewById(R.id.tv_game_gift)

    private val mTitle: TextView = findViewById(R.id.card_title)
    private val mExtra: TextView = findViewById(R.id.extra)
    private val mActionBtn: TextView = findViewById(R.id.action_btn)
    private val mProgressBar: ProgressBar = findViewById(R.id.download_progressbar)

    /**
     * Runs after the view fields above are assigned, so the delegate writes to the same TextView
     * and button that this view binds.
     */
    init {
        mGameTimeHelper.mExtraTv = mExtra
        mGameTimeHelper.mActionBtn = mActionBtn
    }

    companion object {
        const val TAG = "GameCenterBannerItemView"
        /**
         * Sizes are fractions of the screen's short side. For example, with a short side of 1080
         * px, TOTAL_WIDTH is 982, COVER_WIDTH is 961 and COVER_HEIGHT is 528, and TOTAL_HEIGHT
         * adds 65 dp below the cover.
         */
        val TOTAL_WIDTH = (ArkValue.gShortSide * 0.91).toInt()
        private val COVER_WIDTH = (ArkValue.gShortSide * 0.89).toInt()
        val COVER_HEIGHT = (COVER_WIDTH * 0.55).toInt()
        val TOTAL_HEIGHT = COVER_HEIGHT + DensityUtil.dip2px(BaseApp.gContext, 65f)
    }

    /**
     * The module's UI binder draws both the extra line and the action button with its progress bar
     * from the card and the download record. A null card leaves the views unchanged.
     */
    internal fun bindExtraAndActionBtn(cardDetail: GameCardDetail?, appDownloadInfo: AppDownloadInfo?) {
        if (cardDetail == null) {
            return
        }
        ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.bindGameCardExtra(mExtra, cardDetail)
        ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.bindGameCardActionBtn(mActionBtn, mProgressBar, cardDetail, appDownloadInfo)
    }

    /**
     * Maps the card type and download status to the status string sent with button-click reports.
     * Only type 5 ("order") and type 1 (branching on download status) are told apart. For example,
     * type 1 with status 3 or 21 gives "continue", statuses 0, 20 and 4 all give "download", and
     * any unmatched value gives "other".
     */
    private fun getReportStatus(): String {
        var status = when (ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardType(mCardDetail)) {
            5 -> {
                "order"
            }
            1 -> {
                when {
                    mAppDownloadInfo.status == 0 || mAppDownloadInfo.status == 20 -> {
                        "download"
                    }
                    mAppDownloadInfo.status == 2 -> {
                        "suspend"
                    }
                    mAppDownloadInfo.status == 3 || mAppDownloadInfo.status == 21 -> {
                        "continue"
                    }
                    mAppDownloadInfo.status == 4 -> {
                        "download"
                    }
                    mAppDownloadInfo.status == 5 || mAppDownloadInfo.status == 22 -> {
                        "install"
                    }
                    mAppDownloadInfo.status == 6 -> {
                        "open"
                    }
                    else -> "other"
                }
            }
            else -> "other"
        }
        return status;
    }

    /**
     * Every early return leaves mAppDownloadInfo as the fresh empty record. That happens when the
     * game id is missing or 0, when the Android package name is missing or empty, or when the
     * download helper returns null.
     */
    private fun initAppDownloadInfo(cardDetail: GameCardDetail?) {
        // 创建游戏下载信息
        mAppDownloadInfo = AppDownloadInfo()
        val gameId = cardDetail?.gameResourceInfo?.gameId ?: return
        if (gameId == 0) {
            return
        }

        val packageName = cardDetail.gameResourceInfo?.adrPackageName ?: return
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        val gameName = cardDetail.gameCardInfo?.gameName ?: ""
        val downloadUrl = cardDetail.gameResourceInfo?.adrDownloadUrl ?: ""
        val adrFileMd5 = cardDetail.gameResourceInfo?.adrFileMd5 ?: ""
        val joint = cardDetail.joint
        val versionCode = cardDetail.gameResourceInfo.adrVersionCode
        val gameIcon = cardDetail.gameCardInfo?.gameIcon ?: ""

        // A serialization failure is logged and an empty string is sent instead, so the record is
        // still built.
        val extraJson = try {
            JsonUtils.toJson(GameDownloadExtraInfo().also {
                it.anchorUid = "0"
                it.gid = this.gid
            })
        } catch (e: Exception) {
            KLog.error(TAG, "gameDownload extra toJson failed")
            ""
        }

        // These extras travel with the download, and "fromid" marks this banner as the source.
        val param = HashMap<String, Any?>()
        MapUtils.put(param, "gamedownloadextra", extraJson)
        MapUtils.put(param, "joint", joint)
        MapUtils.put(param, "fromid", "categorytab-bigbanner")

        // The remaining arguments are fixed values. Only the id, package, version, URL, MD5, name,
        // icon and param map come from the card.
        val info = GameDownloadUtils.createAppDownloadInfo(
            gameId,
            0,
            packageName,
            versionCode.toLong(),
            downloadUrl,
            adrFileMd5,
            gameName,
            gameIcon,
            4,
            3,
            1,
            "",
            "categorytab-bigbanner",
            0,
            param
        ) ?: return
        mAppDownloadInfo = info

        // When the returned record has status 6, its URL, auto-install and notification flags,
        // folder, ".apk" suffix and name are refilled from the card.
        if (mAppDownloadInfo.status == 6) {
            mAppDownloadInfo.url = cardDetail.gameResourceInfo?.adrDownloadUrl
            mAppDownloadInfo.isNeedAutoInstall = true
            mAppDownloadInfo.isNeedNotification = true
            mAppDownloadInfo.downloadFolderDir = GameDownloadUtils.getDownloadDir()
            mAppDownloadInfo.fileSuffix = ".apk"
            mAppDownloadInfo.name = cardDetail.gameCardInfo?.gameName ?: ""
        }

    }

    /**
     * Registration is skipped when the URL is empty or no longer than five characters, and
     * mDownloadListener then keeps its previous value. onDetachedFromWindow passes that value to
     * removeDownloadListener either way.
     */
    private fun initDownloadListener() {
        if (!FP.empty(mCardDetail?.gameResourceInfo?.adrDownloadUrl) &&
            (mCardDetail?.gameResourceInfo?.adrDownloadUrl?.length ?: 0) > 5) {
            mDownloadListener = object : DownloadListener() {

                // A list addition replaces the whole record with the module's one, then redraws
                // the button.
                override fun onDownloadListAdd(localGameInfo: LocalGameInfo, appDownloadInfo: AppDownloadInfo?) {
                    if (!isCurrentGame(appDownloadInfo)) {
                        return
                    }
                    mAppDownloadInfo = appDownloadInfo ?: return
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }

                // A removal carries only a state code, so the existing record is kept and just its
                // status is overwritten.
                override fun onDownloadListRemove(localGameInfo: LocalGameInfo?, downloadState: Int) {
                    if (!isCurrentGame(localGameInfo)) {
                        return
                    }
                    mAppDownloadInfo.status = downloadState
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }

                // Each matching progress event swaps in the new record, so the progress bar
                // follows the download.
                override fun onDownloading(appDownloadInfo: AppDownloadInfo?) {
                    if (!isCurrentGame(appDownloadInfo)) {
                        return
                    }
                    mAppDownloadInfo = appDownloadInfo ?: return
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }
            }
            ServiceCenter2.getService(IGameDownloadModule::class.java).addDownloadListener(mDownloadListener)
        }
    }

    /**
     * An event belongs to this card only when both the game id and the Android package name match
     * the current card. A null event, card or resource info gives false.
     */
    private fun isCurrentGame(appDownloadInfo: AppDownloadInfo?): Boolean {
        if (appDownloadInfo == null) {
            return false
        }

        val cardDetail = mCardDetail ?: return false
        if (cardDetail.gameResourceInfo == null) {
            return false
        }

        if (appDownloadInfo.gameId != cardDetail.gameResourceInfo.gameId) {
            return false
        }
        if (!TextUtils.equals(appDownloadInfo.packageName, cardDetail.gameResourceInfo.adrPackageName)) {
            return false
        }
        return true
    }

    /**
     * The delegate is unbound before mCardDetail changes, so it stops tracking the old card, and
     * then it is bound to the new one. A null card is passed through as well.
     */
    private fun rebindGameTimeIfNeed(newCardDetail: GameCardDetail?) {
        mGameTimeHelper.unbindTimeProperty()
        mCardDetail = newCardDetail
        mGameTimeHelper.mCardDetail = mCardDetail
        mGameTimeHelper.bindTimeProperty()
    }

    /**
     * Reports the clicked game id together with the adapter index that was given to showGameCard.
     */
    private fun reportCardItemClick(cardInfo: GameCardInfo, index: Int) {
        val data = hashMapOf<String, Any>(
            "game_" to cardInfo.gameId,
            "position_" to index
        )
        InnerReportHelper.report("gamecenter/roomlist_card/click", data)
    }

    /**
     * Skipped when there is no card or resource info. The type tells "button" apart from "card",
     * and the status comes from getReportStatus or is empty.
     */
    private fun reportClickButton(type: String, status: String?) {
        if (mCardDetail == null || mCardDetail!!.gameResourceInfo == null) return
        val map = HashMap<String, String>()
        val id = mCardDetail?.gameResourceInfo?.gameId
        MapUtils.put(map, "gameid", id.toString())
        MapUtils.put(map, "position", type)
        MapUtils.put(map, "status", status)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/categorytab-bigbanner", map)
    }

    /**
     * Restores time binding, redraws the button from the stored record and registers a new
     * listener, because detaching removed the previous one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAttachedToWindow, title=%s", mCardDetail?.gameCardInfo?.cardName)
        }
        mGameTimeHelper.bindTimeProperty()
        bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
        initDownloadListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetachedFromWindow, title=%s", mCardDetail?.gameCardInfo?.cardName)
        }
        mGameTimeHelper.unbindTimeProperty()
        ServiceCenter2.getService(IGameDownloadModule::class.java).removeDownloadListener(mDownloadListener)
    }

    /**
     * The card and download record are replaced before the validity check, so an invalid card
     * still replaces the previous one. Debug builds then crash, and other builds return with the
     * views left as they were.
     */
    fun showGameCard(cardDetail: GameCardDetail?, index: Int) {
        rebindGameTimeIfNeed(cardDetail)
        initAppDownloadInfo(cardDetail)
        if (!ServiceCenter2.getService(IGameCenterModule::class.java).isGameCardDetailValid(cardDetail)) {
            ArkUtils.crashIfDebug("onBindViewHolder gameCardDetail is invalid, $cardDetail")
            return
        }

        val gameCardDetail = cardDetail!!
        val gameCardInfo = gameCardDetail.gameCardInfo
        mGameName.text = gameCardInfo.gameName
        mGameName.requestLayout()
        mScore.text = gameCardInfo.gameScore
        mTitle.text = gameCardInfo.cardName
        FontUtil.setTextCommonBoldTypeface(mScore)

        val welfareCount = ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.getWelfareCount(gameCardDetail)
        val canReceivedCouponCnt = gameCardDetail.canReceivedCouponCnt

        // Coupons take precedence over gifts. For example, 2 coupons and 3 gifts shows "2优惠券" with
        // the coupon styling, 0 coupons and 3 gifts shows "3礼包", and zero or fewer of both hides
        // the badge.
        if (welfareCount <= 0 && canReceivedCouponCnt <= 0) {
            mTvGameGifCount.visibility = View.GONE
        } else {
            if (canReceivedCouponCnt > 0) {
                mTvGameGifCount.text = canReceivedCouponCnt.toString() + "优惠券"
                mTvGameGifCount.setBackgroundResource(R.drawable.shap_why_palying_bg_icon)
                mTvGameGifCount.setTextColor(BaseApp.gContext.resources.getColor(2131100024))
                mTvGameGifCount.setCompoundDrawablesRelativeWithIntrinsicBounds(BaseApp.gContext.resources.getDrawable(2131235424), null, null, null)

            } else {
                mTvGameGifCount.text = welfareCount.toString() + "礼包"
                mTvGameGifCount.setBackgroundResource(R.drawable.shap_why_palying_bg_no_icon)
                mTvGameGifCount.setTextColor(BaseApp.gContext.resources.getColor(2131100023))
                mTvGameGifCount.setCompoundDrawablesRelativeWithIntrinsicBounds(BaseApp.gContext.resources.getDrawable(2131235425), null, null, null)

            }

            mTvGameGifCount.visibility = View.VISIBLE
        }
        // Sizes are applied on every bind, so the cover and root always match the computed
        // constants.
        mCover.run {
            layoutParams.width = COVER_WIDTH
            layoutParams.height = COVER_HEIGHT
        }

        mRootView.run {
            layoutParams.height = TOTAL_HEIGHT
        }

        // Layout params are created only when the view has none yet, that is, before a parent has
        // assigned them.
        run {
            if (layoutParams == null) {
                setLayoutParams(RecyclerView.LayoutParams(
                    TOTAL_WIDTH,
                    TOTAL_HEIGHT
                ))
            }
        }

        AvatarLoader.displayImage(gameCardInfo.gameIcon, mGameLogo, ImageConfigConstants.DisplayConfigs.nickNoFadeConfig)
        AvatarLoader.displayImage(gameCardInfo.cardBgPic, mCover, ImageConfigConstants.DisplayConfigs.zeroFadeConfig)
        bindExtraAndActionBtn(gameCardDetail, mAppDownloadInfo)

        // Computed once per bind and captured by the click listener for the report made after the
        // button action.
        val actionType = InnerReportHelper.getActionType(gameCardInfo.cardType, gameCardDetail.gameWelfareInfo.welfareType)
        // The binder decides what a press does. Its refreshViews callback marks the card reserved
        // when asked, redraws the button and reports. reportClickButton runs right after the
        // binder call, with the status read at that moment.
        mActionBtn.setOnClickListener {
            ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.onActionBtnClick(mActionBtn, gameCardDetail, "categorytab-bigbanner", "", "categorytab-bigbanner", object : IClickBtnReserveListener {
                override fun refreshViews(isReserve: Boolean) {
                    if (isReserve) {
                        gameCardDetail.gameCardInfo?.isReserve = 1
                    }

                    bindExtraAndActionBtn(gameCardDetail, mAppDownloadInfo)
                    val data = hashMapOf<String, Any>(
                        "game_" to gameCardInfo.gameId,
                        "position_" to index,
                        "action_" to actionType
                    )
                    InnerReportHelper.report("gamecenter/roomlist_button/click", data)
                }
            }, gid)
            reportClickButton("button", getReportStatus())
        }

        // The detail container always opens the game detail page, unlike the whole-view click
        // below.
        mDetailContainer.setOnClickListener {
            ReactGameCenterHelper.openGameCenterDetail(AppUtils3.getActivity(context), "categorytab-bigbanner", gameCardInfo.gameId,
                gameCardInfo.gameName, ParseUtil2.parseInt(gid, 0), gameCardInfo.cardName)

            reportCardItemClick(gameCardInfo, index)
            reportClickButton("card", "")

        }

        // A click on the whole view prefers the card's action URL, opened through the springboard
        // with the current activity, and falls back to the detail page when that URL is empty.
        setOnClickListener {
            if (!TextUtils.isEmpty(cardDetail.gameCardInfo.actionUrl)) {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(BaseApp.gStack.currentActivity as Activity, cardDetail.gameCardInfo.actionUrl)

            } else {
                ReactGameCenterHelper.openGameCenterDetail(AppUtils3.getActivity(context), "categorytab-bigbanner", gameCardInfo.gameId,
                    gameCardInfo.gameName, ParseUtil2.parseInt(gid, 0), gameCardInfo.cardName)

            }

            reportCardItemClick(gameCardInfo, index)
            reportClickButton("card", "")
        }
    }

    /**
     * Applies the same matching rule as the AppDownloadInfo overload to the LocalGameInfo passed
     * with list-removal events.
     */
    private fun isCurrentGame(localGameInfo: LocalGameInfo?): Boolean {
        if (localGameInfo == null) {
            return false
        }

        val cardDetail = mCardDetail ?: return false
        val gameResourceInfo = cardDetail.gameResourceInfo ?: return false

        if (localGameInfo.gameId != gameResourceInfo.gameId) {
            return false
        }
        if (!TextUtils.equals(localGameInfo.packageName, gameResourceInfo.adrPackageName)) {
            return false
        }
        return true
    }
}
