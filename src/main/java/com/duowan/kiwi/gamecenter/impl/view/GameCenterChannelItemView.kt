/*
 * A horizontal list row that shows one game card (icon, name, score, description and gift or
 * coupon badge) and keeps its extra text and action button in step with the game's download state.
 * showGameCard is the entry point. It swaps the card into the shared GameTimeDelegate, builds a
 * fresh AppDownloadInfo, fills the views and sets click handlers that both report events. While
 * attached, the view registers a DownloadListener whose callbacks, when they match the card's game
 * id and package name, update mAppDownloadInfo and rebind the button. Detaching unbinds the timer
 * and removes that listener, so attach and detach must stay paired.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.AppUtils3
import app.core.AvatarLoader
import com.duowan.kiwi.download.IClickBtnReserveListener
import app.core.ClickGuard
import app.core.GameDownloadExtraInfo
import app.core.ImageConfigConstants
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ReactGameCenterHelper
import app.core.RefInfoHelper
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.GameCenter.GameCardDetail
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.tool.IRefReportHelper
import com.duowan.biz.util.FontUtil
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.gamecenter.api.DownloadListener
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule
import com.duowan.kiwi.gamecenter.impl.R
import com.duowan.kiwi.gamecenter.impl.report.InnerReportHelper
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils

/**
 * The layout is inflated in init, so the view works the same when built from code or from XML
 * through the JvmOverloads constructors.
 */
class GameCenterChannelItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                          defStyle: Int = 0) : LinearLayout(context, attr, defStyle) {
    companion object {
        const val TAG = "GameCenterCardView"
    }

    /**
     * The current card, set only through rebindGameTimeIfNeed; it stays null until showGameCard
     * runs.
     */
    private var mCardDetail: GameCardDetail? = null
    private var mDownloadListener: DownloadListener? = null
    /**
     * Never null: it is reset to an empty AppDownloadInfo on each bind and later replaced by
     * listener callbacks. reportStatus and bindExtraAndActionBtn both read it.
     */
    private var mAppDownloadInfo: AppDownloadInfo = AppDownloadInfo()
    /**
     * The delegate gets the extra and action views in init and the card in rebindGameTimeIfNeed,
     * so it writes to the same views this class binds.
     */
    private val mGameTimeHelper: GameTimeDelegate = GameTimeDelegate()
    private val mLogo: SimpleDraweeView
    private val mNameTv: TextView
    private val mScoreTv: TextView
    private val mDescTv: TextView
    private val mActionBtn: TextView
    private val mProgressBar: ProgressBar
    private val mExtraTv: TextView
    private val mTvGameGifCount: TextView
    private val mLayoutWelfare: LinearLayout

    /**
     * Set by the caller before showGameCard. It goes into the download extra JSON and the exposure
     * report, and it is parsed with a default of 0 when the detail page opens.
     */
    var gid: String = ""

    init {
        // Inflates into this view and attaches the result, so the findViewById calls below search
        // the inflated children.
        ViewInflater.inflate(context, 2131494615, this, true)
        mLogo = findViewById(R.id.logo)
        mNameTv = findViewById(R.id.name)
        mScoreTv = findViewById(R.id.score)
        mDescTv = findViewById(R.id.desc)
        mActionBtn = findViewById(R.id.action_btn)
        mProgressBar = findViewById(R.id.download_progressbar)
        mExtraTv = findViewById(R.id.extra)
        mTvGameGifCount = findViewById(R.id.tv_game_gift)
        mLayoutWelfare = findViewById(R.id.layout_welfare)

        // Must run before any bindTimeProperty call, because the delegate writes into these views.
        mGameTimeHelper.mExtraTv = mExtraTv
        mGameTimeHelper.mActionBtn = mActionBtn

        initProperty()
    }

    /**
     * A null card does nothing. If the welfare binder reports that it bound the welfare layout,
     * the extra text is hidden; otherwise the extra text is bound. The action button and progress
     * bar are always rebound from the given download info.
     */
    private fun bindExtraAndActionBtn(cardDetail: GameCardDetail?, appDownloadInfo: AppDownloadInfo?) {
        if (cardDetail == null) {
            return
        }

        if(ServiceCenter2.getService(IGameCenterModule::class.java).getUIBinder().bindGameCardWell(mLayoutWelfare, cardDetail)){
            mExtraTv.visibility = View.GONE
        }else{
            ServiceCenter2.getService(IGameCenterModule::class.java).getUIBinder().bindGameCardExtra(mExtraTv, cardDetail)
        }

        ServiceCenter2.getService(IGameCenterModule::class.java).getUIBinder().bindGameCardActionBtn(mActionBtn, mProgressBar, cardDetail, appDownloadInfo)
    }

    /**
     * Maps the card type and download status to a report string. For example, type 1 with status 5
     * gives "install", and type 1 with an unlisted status such as 1 gives "other". Type 5 always
     * gives "order". Statuses 0 and 4 both give "download", 3 and 21 give "continue", and 5 and 22
     * give "install".
     */
    private val reportStatus: String
        get() {
            when (ServiceCenter2.getService(IGameCenterModule::class.java).getGameCardType(mCardDetail)) {
                1 -> {
                    if (mAppDownloadInfo.getStatus() == 0) {
                        return "download"
                    } else if (mAppDownloadInfo.getStatus() == 2) {
                        return "suspend"
                    } else if (mAppDownloadInfo.getStatus() == 3) {
                        return "continue"
                    } else if (mAppDownloadInfo.getStatus() == 4) {
                        return "download"
                    } else if (mAppDownloadInfo.getStatus() == 5) {
                        return "install"
                    } else if (mAppDownloadInfo.getStatus() == 6) {
                        return "open"
                    } else if (mAppDownloadInfo.getStatus() == 20) {
                        return "update"
                    } else if (mAppDownloadInfo.getStatus() == 21) {
                        return "continue"
                    } else if (mAppDownloadInfo.getStatus() == 22) {
                        return "install"
                    }
                    return "other"
                }
                5 -> return "order"
                else -> return "other"
            }
        }

    /**
     * This method first resets mAppDownloadInfo, then returns early when the game id is missing or
     * zero, the package name is null or empty, or createAppDownloadInfo returns null. In those
     * cases the empty value stays in place.
     */
    private fun initAppDownloadInfo(cardDetail: GameCardDetail?, fromId: String, extFromId: String, curFromId: String) {
        // Resetting first means a recycled row never keeps the previous card's download state when
        // this card cannot produce one.
        mAppDownloadInfo = AppDownloadInfo()
        val gameId = cardDetail?.gameResourceInfo?.gameId ?: return
        if (gameId == 0) {
            return
        }

        val packageName = cardDetail?.gameResourceInfo?.adrPackageName ?: return
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        val name = cardDetail?.gameCardInfo?.gameName ?: ""
        val downloadUrl = cardDetail?.gameResourceInfo?.adrDownloadUrl
                ?: ""
        val fileMd5 = cardDetail?.gameResourceInfo?.adrFileMd5 ?: ""
        val campaignId = cardDetail?.joint ?: 0
        val version = cardDetail?.gameResourceInfo!!.adrVersionCode
        val iconUrl = cardDetail?.gameCardInfo?.gameIcon ?: ""

        // The extra info carries a fixed anchorUid of "0" and the current gid. If JSON conversion
        // throws, the extra stays an empty string and the download info is still created.
        val gameDownloadExtraInfo = GameDownloadExtraInfo()
        gameDownloadExtraInfo.anchorUid = "0"
        gameDownloadExtraInfo.gid = gid

        var gameDownloadExtra = ""
        try {
            gameDownloadExtra = JsonUtils.toJson(gameDownloadExtraInfo)
        } catch (e: Exception) {
            KLog.error(TAG, "gameDownload extra toJson failed")
        }

        // The serialized extra, the joint value (0 when absent) and fromId travel to the download
        // module through this map.
        val extras = HashMap<String, Any>()
        MapUtils.put(extras, "gamedownloadextra", gameDownloadExtra)
        MapUtils.put(extras, "joint", campaignId)
        MapUtils.put(extras, "fromid", fromId)

        val downloadInfo = GameDownloadUtils.createAppDownloadInfo(gameId, 0, packageName, version, downloadUrl,
                fileMd5, name, iconUrl, 4,
                3, 1, extFromId, curFromId, 0, extras)
        // When no download info can be built, the empty value set at the start stays in place.
        if (downloadInfo == null) {
            return
        }

        mAppDownloadInfo = downloadInfo
        // The url, auto-install, notification, folder, ".apk" suffix and name are filled in only
        // when the returned status is 6, which reportStatus reports as "open".
        if (mAppDownloadInfo.getStatus() == 6) {
            mAppDownloadInfo.setUrl(cardDetail?.gameResourceInfo?.adrDownloadUrl)
            mAppDownloadInfo.setNeedAutoInstall(true)
            mAppDownloadInfo.setNeedNotification(true)
            mAppDownloadInfo.setDownloadFolderDir(GameDownloadUtils.getDownloadDir())
            mAppDownloadInfo.setFileSuffix(".apk")
            mAppDownloadInfo.setName(cardDetail?.gameCardInfo?.gameName ?: "")
        }
    }

    private fun initDownloadListener() {
        // A listener is created only when the card's download url has more than five characters.
        // For example, "http" (four) gets no listener. A new listener object is made on each
        // attach.
        if (!FP.empty(mCardDetail?.gameResourceInfo?.adrDownloadUrl) && (mCardDetail?.gameResourceInfo?.adrDownloadUrl?.length
                        ?: 0) > 5) {
            mDownloadListener = object : DownloadListener() {

                // The add and downloading callbacks replace the whole download info with the
                // module's object. The remove callback below only changes the status of the info
                // already held.
                override fun onDownloadListAdd(localGameInfo: LocalGameInfo, appDownloadInfo: AppDownloadInfo?) {
                    if (!isCurrentGame(appDownloadInfo)) {
                        return
                    }

                    // isCurrentGame has already rejected null, so this elvis only satisfies the
                    // nullable type.
                    mAppDownloadInfo = appDownloadInfo ?: return
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }

                override fun onDownloadListRemove(localGameInfo: LocalGameInfo?, downloadState: Int) {
                    if (!isCurrentGame(localGameInfo)) {
                        return
                    }
                    mAppDownloadInfo.setStatus(downloadState)
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }

                override fun onDownloading(appDownloadInfo: AppDownloadInfo?) {
                    if (!isCurrentGame(appDownloadInfo)) {
                        return
                    }

                    mAppDownloadInfo = appDownloadInfo ?: return
                    bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
                }
            }

            // Registered here and removed in onDetachedFromWindow.
            ServiceCenter2.getService(IGameDownloadModule::class.java).addDownloadListener(mDownloadListener)
        }
    }

    private fun initProperty() {
        setBackgroundColor(ContextCompat.getColor(context, 2131101013))
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
        // Left padding is 32 and top and bottom padding are 16 from the dimension resources; right
        // padding is 0.
        setPadding(context.resources.getDimensionPixelSize(R.dimen.padding_32_ap), context.resources.getDimensionPixelSize(R.dimen.margin_16_ap),
                0, context.resources.getDimensionPixelSize(R.dimen.margin_16_ap))
    }

    /**
     * A callback counts as this card's only when its game id equals the card's resource game id
     * and its package name matches too. A null argument, a null card or null resource info all
     * give false. The LocalGameInfo overload below applies the same checks.
     */
    private fun isCurrentGame(appDownloadInfo: AppDownloadInfo?): Boolean {
        if (appDownloadInfo == null) {
            return false
        }

        if (mCardDetail == null) {
            return false
        }

        if (mCardDetail?.gameResourceInfo == null) {
            return false
        }

        if (appDownloadInfo.gameId != mCardDetail?.gameResourceInfo?.gameId) {
            return false
        }

        return if (!TextUtils.equals(appDownloadInfo.packageName,
                        mCardDetail?.gameResourceInfo?.adrPackageName)) {
            false
        } else true

    }

    /**
     * The old card's timer binding is dropped before the card is swapped, then bound again for the
     * new card. Reversing the order would leave the delegate bound to the old card.
     */
    private fun rebindGameTimeIfNeed(newCardDetail: GameCardDetail?) {
        mGameTimeHelper.unbindTimeProperty()
        mCardDetail = newCardDetail
        mGameTimeHelper.mCardDetail = newCardDetail
        mGameTimeHelper.bindTimeProperty()
    }

    /**
     * 点击按钮打点逻辑
     */
    private fun reportClickButton(type: String, status: String, gameName: String) {
        // Nothing is reported without resource info. A coupon count above zero takes priority over
        // the welfare count. For example, 2 coupons and 3 welfare items give gift_label "coupon"
        // and gift_num "2"; with neither, both keys are left out.
        if (mCardDetail != null && mCardDetail!!.gameResourceInfo != null) {
            val map = HashMap<String, String>()
            MapUtils.put(map, "gameid", mCardDetail?.gameResourceInfo?.gameId.toString() + "")
            MapUtils.put(map, "position", type)
            MapUtils.put(map, "status", status)
            val receivedCouponCount = if (mCardDetail == null) 0 else mCardDetail!!.canReceivedCouponCnt
            val welfareCount = if (mCardDetail?.gameWelfareInfo != null) mCardDetail!!.gameWelfareInfo.welfareCount else 0
            if (receivedCouponCount > 0) {
                MapUtils.put(map, "gift_label", "coupon")
                MapUtils.put(map, "gift_num", receivedCouponCount.toString())
            } else if (welfareCount > 0) {
                MapUtils.put(map, "gift_label", "gift")
                MapUtils.put(map, "gift_num", welfareCount.toString())
            }

            // The page-change ref is built from a fixed path plus the game name and marked before
            // the click event is sent with that ref.
            val refInfo = RefInfoHelper.getUnBindRef("金刚位/下载模块/$gameName")
            RefManager.getInstance().markChangePage(refInfo)
            ServiceCenter2.getService(IRefReportHelper::class.java).eventWithProps("usr/click/categorysmallbanner", map, refInfo)
        }
    }

    /**
     * Attaching rebinds the timer, refreshes the button from whatever download info is held and
     * registers the download listener, because updates are not received while detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KLog.debug("GameCenterChannelItemView", "onAttachedToWindow, title=%s", mCardDetail?.gameCardInfo?.cardName)
        mGameTimeHelper.bindTimeProperty()
        bindExtraAndActionBtn(mCardDetail, mAppDownloadInfo)
        initDownloadListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.debug("GameCenterChannelItemView", "onDetachedFromWindow, title=%s", mCardDetail?.gameCardInfo?.cardName)
        mGameTimeHelper.unbindTimeProperty()
        // Removes the listener registered on attach; mDownloadListener may still be null when no
        // listener was ever created.
        ServiceCenter2.getService(IGameDownloadModule::class.java).removeDownloadListener(mDownloadListener)
    }

    /**
     * Renders the card first, so reportStatus reflects the download info just built, then sends
     * the exposure event under the caller's event id.
     */
    fun showGameCard(cardDetail: GameCardDetail?, index: Int, fromId: String, extFromId: String, curFromId: String, reportEventId: String) {
        showGameCard(cardDetail, index, fromId, extFromId, curFromId)
        val map = HashMap<String, String>()
        // This report takes the game id from gameCardInfo, while reportClickButton uses
        // gameResourceInfo.
        MapUtils.put(map, "gameid", cardDetail?.gameCardInfo?.gameId.toString() + "")
        MapUtils.put(map, "gid", gid)
        MapUtils.put(map, "status", reportStatus)
        MapUtils.put(map, "cardname", cardDetail?.gameCardInfo?.cardName)

        ServiceCenter2.getService<IReportModule>(IReportModule::class.java).eventWithProps(reportEventId, map)
    }

    private fun isCurrentGame(localGameInfo: LocalGameInfo?): Boolean {
        if (localGameInfo == null) {
            return false
        }

        if (mCardDetail == null) {
            return false
        }

        if (mCardDetail?.gameResourceInfo == null) {
            return false
        }

        if (localGameInfo.gameId != mCardDetail?.gameResourceInfo?.gameId) {
            return false
        }

        return if (!TextUtils.equals(localGameInfo.packageName,
                        mCardDetail?.gameResourceInfo?.adrPackageName)) {
            false
        } else true

    }

    /**
     * The timer and download info are updated before the validity check, so an invalid card still
     * clears the old download state but leaves the old texts visible. The check calls
     * ArkUtils.crashIfDebug and then returns.
     */
    fun showGameCard(cardDetail: GameCardDetail?, index: Int, fromId: String, extFromId: String, curFromId: String) {
        rebindGameTimeIfNeed(cardDetail)
        initAppDownloadInfo(cardDetail, fromId, extFromId, curFromId)
        if (!ServiceCenter2.getService(IGameCenterModule::class.java).isGameCardDetailValid(cardDetail)) {
            ArkUtils.crashIfDebug("onBindViewHolder gameCardDetail is invalid, $cardDetail")
            return
        }
        val nonNullCardDetail = cardDetail!!
        val cardInfo = nonNullCardDetail.gameCardInfo
        mNameTv.text = cardInfo!!.gameName
        mScoreTv.text = cardInfo.gameScore
        FontUtil.setTextCommonBoldTypeface(mScoreTv)

        // Non-empty dynamic text takes priority over the card intro.
        val text = nonNullCardDetail.dynamicInfo?.text
        if (!text.isNullOrEmpty()) {
            mDescTv.text = text
        } else {
            mDescTv.text = cardInfo.cardIntro
        }
        AvatarLoader.displayImage(cardInfo.gameIcon, mLogo, ImageConfigConstants.DisplayConfigs.nickNoFadeConfig)

        // The badge is hidden only when both counts are zero or less, and coupons win over
        // welfare. For example, 0 coupons and 3 welfare items show "3礼包".
        val welfareCount = ServiceCenter2.getService(IGameCenterModule::class.java).getUIBinder().getWelfareCount(nonNullCardDetail)
        val canReceivedCouponCnt = nonNullCardDetail.canReceivedCouponCnt
        if (welfareCount <= 0 && canReceivedCouponCnt <= 0) {
            mTvGameGifCount.visibility = View.GONE
        } else {
            if (canReceivedCouponCnt > 0) {
                mTvGameGifCount.text = canReceivedCouponCnt.toString() + "优惠券"
                mTvGameGifCount.setBackgroundResource(2131231429)
                mTvGameGifCount.setTextColor(BaseApp.gContext.resources.getColor(2131100024))
                mTvGameGifCount.setCompoundDrawablesRelativeWithIntrinsicBounds(BaseApp.gContext.resources.getDrawable(2131235424), null, null, null)
            } else {
                mTvGameGifCount.text = welfareCount.toString() + "礼包"
                mTvGameGifCount.setBackgroundResource(2131231431)
                mTvGameGifCount.setTextColor(BaseApp.gContext.resources.getColor(2131100023))
                mTvGameGifCount.setCompoundDrawablesRelativeWithIntrinsicBounds(BaseApp.gContext.resources.getDrawable(2131235425), null, null, null)
            }
            mTvGameGifCount.visibility = View.VISIBLE
        }

        bindExtraAndActionBtn(nonNullCardDetail, mAppDownloadInfo)

        // The action type is computed once per bind and captured by the click handler below.
        val actionType = InnerReportHelper.getActionType(cardInfo.cardType, nonNullCardDetail.gameWelfareInfo.welfareType)
        mActionBtn.setOnClickListener {
            // refreshViews marks the card object as reserved when asked, rebinds the button and
            // reports the room button click with the captured index and action type.
            ServiceCenter2.getService(IGameCenterModule::class.java).getUIBinder().onActionBtnClick(mActionBtn, nonNullCardDetail, fromId, extFromId, curFromId, object : IClickBtnReserveListener {
                override fun refreshViews(isReserve: Boolean) {
                    if (isReserve) {
                        nonNullCardDetail.gameCardInfo?.isReserve = 1
                    }
                    // mAppDownloadInfo is read when the callback fires, not when the card was
                    // bound, so it reflects any listener updates since then.
                    bindExtraAndActionBtn(nonNullCardDetail, mAppDownloadInfo)
                    val data = hashMapOf<String, Any>("game_" to cardInfo.gameId, "position_" to index, "action_" to actionType)
                    InnerReportHelper.report("gamecenter/room_button/click", data)
                }
            }, gid)
            // The status is read after onActionBtnClick has been called.
            val status = reportStatus
            val gameName = cardInfo?.gameName ?: ""
            reportClickButton("button", status, gameName)
        }
        setOnClickListener {
            // Rapid repeat taps on the row are ignored entirely, including both reports.
            if (ClickGuard.isRapidClick()) {
                return@setOnClickListener
            }
            ReactGameCenterHelper.openGameCenterDetail(AppUtils3.getActivity(context), fromId,
                    cardInfo!!.gameId, cardInfo.gameName, ParseUtil2.parseInt(gid, 0), cardInfo.cardName)
            // An index below zero skips the room card report, but the generic click report below
            // is still sent.
            if (index > -1) {
                val cardClickMap = hashMapOf("game_" to cardInfo.gameId, "position_" to index)
                InnerReportHelper.report("gamecenter/room_card/click", cardClickMap)
            }
            val gameName = cardInfo?.gameName ?: ""
            reportClickButton("card", "", gameName)
        }
    }

}
