/*
 * Shows one advertisement page in the immersive video feed. The page has a video player built from
 * a node tree, an ad card whose action button animates in, like, comment, share and favorite
 * buttons, and a float layer that appears when the video completes. The host feed calls onBind or
 * update to render an item, onChangeSelectedState to start playback or release it, and
 * onContainerVisibilityChange to pause and resume. render must run first, because playback and
 * every report read the mLocalAdInfo, mMomentInfo, mVideoShowItem and mPosition fields it sets.
 * While the view is attached, event-bus subscribers keep like, favorite, share and comment counts
 * in step with changes made elsewhere. Comment and treasure panels are fragments laid over the
 * page: opening one shrinks or shifts the video area, and closing it restores that area.
 */
package com.duowan.kiwi.immersead.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.MomentCollectionInfo
import com.duowan.HUYA.MomentDecorationItem
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentInsideFourmInfo
import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.data.LocalAdInfo
import com.duowan.kiwi.ad.ui.ProgressBtnWrap
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.moment.favorite.FeedFavoriteStrategy
import com.duowan.kiwi.base.moment.favorite.IFeedFavoriteListener
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.SJTReportCallback
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.common.constants.VideoJumpParam
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.floatingvideo.data.Model
import com.duowan.kiwi.floatingvideo.data.ReportInfoData
import com.duowan.kiwi.gamecenter.api.DownloadListener
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule
import com.duowan.kiwi.hybrid.base.react.HYRNPostEventToNativeEvent
import com.duowan.kiwi.immersead.impl.databinding.ViewImmerseAdVideoV2Binding
import com.duowan.kiwi.immersead.impl.node.ImmerseAdDynamicContainerNode
import com.duowan.kiwi.immersead.impl.node.ImmerseAdMonitorNode
import com.duowan.kiwi.immersead.impl.node.ImmerseAdPauseNode
import com.duowan.kiwi.immersead.impl.node.ImmerseAdPlayerProxyNode
import com.duowan.kiwi.immersepage.api.IImmerseModule
import com.duowan.kiwi.immersepage.api.IImmerseVideoStatisticsTool
import com.duowan.kiwi.immersepage.api.constant.ImmerseType
import com.duowan.kiwi.immersepage.api.data.ImmerseItem
import com.duowan.kiwi.immersepage.api.data.ImmerseItemType
import com.duowan.kiwi.immersepage.api.event.ImmersiveEvent
import com.duowan.kiwi.immersepage.api.view.BaseImmerseSubItemView
import com.duowan.kiwi.immersepage.api.view.IImmerseItemExtraClickView
import com.duowan.kiwi.immersepage.api.view.IPageView
import com.duowan.kiwi.immersiveplayer.api.IImmerseQuitTip
import com.duowan.kiwi.immersiveplayer.api.IImmersiveDetailVideoPageFragment
import com.duowan.kiwi.immersiveplayer.api.IImmersiveTreasureRnFragment
import com.duowan.kiwi.immersiveplayer.api.ui.IImmerseVideoComponent
import com.duowan.kiwi.node.CompositeNode
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.ProgressTextView
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule
import com.duowan.kiwi.videopage.api.IHYVideoDetailModule
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.duowan.taf.jce.JceParser
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.react.bridge.ReadableMap
import com.dallevex.adbusiness.constant.AdType
import com.dallevex.huyaui.widget.HuyaTipsView
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.duowan.ark.util.thread.ThreadUtils
import com.brisaria.social.share.listener.OnShareListener
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import facebook.drawee.span.createSpan
import javax.annotation.Nonnull
import app.core.AppUtils3
import app.core.AdConfigParser
import app.core.BitmapBlurUtil
import app.core.DensityUtil
import app.core.FavorMomentEvent
import app.core.FavoriteMomentEvent
import app.core.FavoriteStrategy
import app.core.FeedBaseStrategy
import app.core.ImageBindUtil
import app.core.ImageOptions2
import app.core.ParseUtil2
import app.core.KRouterCore
import app.core.KiwiShareParams
import app.core.ListUtils
import app.core.MapUtils
import app.core.MathUtils2
import app.core.MomentConverter
import app.core.PangleAdStub
import app.core.PlayerNodeConfig
import app.core.PromptCompositeNode
import app.core.RootCompositeNode
import app.core.ServiceCenter2
import app.core.ShareVideoHelper
import app.core.TimestampedFlag2
import app.core.VodDefinitionInfo

/**
 * immerseItemType only decides whether the ad card container is shown (it is hidden for AD_CSJ).
 * type seeds mImmerseType, which picks the panel container, the player mode and how back, fling
 * and the quit tip behave. fromType is read only by tryShowQuitTipDialog.
 */
class ImmerseAdView(
    context: Context,
    private val immerseItemType: ImmerseItemType,
    type: ImmerseType,
    private val fromType: Int
) : BaseImmerseSubItemView(context), IImmerseItemExtraClickView {

    /**
     * Built lazily by initFloatView from the view stub. Whether its floatView is VISIBLE also
     * serves as the "ad finished" flag that shouldForbidReplay reads.
     */
    private var adFloatView: AdFloatView? = null

    /**
     * The last cover URL requested in updateHyVideoViewBg, so the same image is not loaded twice
     * in a row. It is cleared when that load fails so a later render can retry.
     */
    private var currentCoverUrl: String? = null

    /**
     * release removes this listener from the download module and nulls the field.
     */
    private var gameDownloadListener: DownloadListener? = null

    /**
     * Gates the countdown handler. onChangeSelectedState sets it only in the branch where the page
     * is selected and replay is allowed.
     */
    private var isViewSelected = false

    /**
     * Assigned in preparePlayVideo and unregistered in release. preparePlayVideo must therefore
     * run before release, since reading a lateinit property before it is assigned throws.
     */
    private lateinit var listener: IVideoPlayer.IPlayStateChangeListener

    /**
     * Non-null means the card and button entrance animation has already started for this
     * selection, so startAdDetailAnimation returns early. resetAdDetailAnimation ends the set and
     * clears the field.
     */
    private var mAnimatorSet: AnimatorSet? = null

    /**
     * Created on the first addCommentFragment call and then reused through setCurrentTab. release
     * drops it, so the next comment panel is built with the ids of the video rendered at that
     * time.
     */
    private var mCommentFragment: IImmersiveDetailVideoPageFragment? = null

    /**
     * The 3-second timer built in updateFeedFavoriteStrategy that hides favoriteTipsView. While it
     * is null, the cancel and start calls in showFavoriteTipsView do nothing.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Supplies refInfo, isTop and enterSource to the reports and to the monitor node.
     */
    private var mCurrentImmerseItem: ImmerseItem? = null

    /**
     * Makes showTreasureBox and hideTreasureBox, and the shrink or expand animation each one
     * starts, run only on a real change of state.
     */
    private var mIsTreasurePanelShowing = false

    /**
     * Set by render, either by wrapping immerseItem.videoAd.adInfo or by taking the item's
     * localAdInfo. When it is null, most ad paths return early.
     */
    private var mLocalAdInfo: LocalAdInfo? = null

    /**
     * The social data for the ad video. It is replaced by render and by ImmersiveAdMomentUpdate
     * events, and like, share and favorite changes are written back into it.
     */
    private var mMomentInfo: MomentInfo? = null

    /**
     * The player proxy node added to the tree in preparePlayVideo. It receives video id updates
     * from render and updateMomentInfo and is released in release.
     */
    private var mPlayerProxyNode: ImmerseAdPlayerProxyNode? = null

    /**
     * How far the container moves up for a landscape video when a panel opens. It is captured from
     * the container's y on the first shrink and reused by expandVideoView to move back down.
     */
    private var mTranslationSecondOffset: Int = 0

    private var mTreasureFragment: IImmersiveTreasureRnFragment? = null

    /**
     * Decided in updateVideoScreen. It chooses scaling over translation in shrinkVideoView and
     * expandVideoView, and a full-height rather than video-height background in realShowAdFloat.
     */
    private var mVideoPortraitDisplay = false // 垂直展示。

    /**
     * The local model converted from mMomentInfo. Its vid, or its momId when vid is 0, keys the
     * video tickets, the player id and the watching-vid record.
     */
    private var mVideoShowItem: Model.VideoShowItem? = null

    /**
     * Set when the container becomes hidden while the video is not playing. The next progress
     * callback then pauses the player once and clears the flag, so a start that arrives while
     * hidden does not keep playing.
     */
    private var pauseOnReady = false

    /**
     * Height of the video area for landscape video: the short screen side divided by 1.77. For
     * example, a short side of 1080 px gives 610 px. It is also the default comment top offset and
     * the shrink target for portrait video.
     */
    val NORMAL_HEIGHT = (ArkValue.gShortSide / 1.77f).toInt()

    /**
     * How far fixLayoutError scrolls the enclosing RecyclerView back, read from the moment manager
     * height dimension.
     */
    val MIN_SCROLL_Y_FIX_LAYOUT_ERROR = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.hy_moment_manager_height)

    /**
     * Copied from the constructor's type. It is compared against SingleTab and LandscapePlay
     * throughout.
     */
    private var mImmerseType = type

    /**
     * The icon drawn as an inline span in the ad description by renderSubTitle. The card color
     * animation switches it when it starts.
     */
    @DrawableRes
    private var mAdTagResId = R.drawable.hy_video_ad_icon_tag_high
    /**
     * The ad text shown in tvAdDesc. render sets it from the description for AMS ads and from the
     * title otherwise, and the layout listener replaces it with a shortened copy when it
     * ellipsizes.
     */
    private var mAdContent = ""

    /**
     * render combines it with mPosition > 0, so only pages after the first are preloaded when
     * prepared.
     */
    private val needPreload = true

    /**
     * Stays -1 until the first render. It feeds the index position of every report and the preload
     * decision.
     */
    private var mPosition = -1

    /**
     * Starts at the full screen height and is replaced by the measured height in the pre-draw
     * listener. Minus mVideoBottomMargin, it gives the portrait height that shrinkVideoView scales
     * down from.
     */
    private var mPortraitVideoHeight: Int = DensityUtil.getScreenHeight()
    /**
     * 87 dp converted to pixels. At density 3 this is 261 px.
     */
    private var mVideoBottomMargin: Int = (87 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Defaults to NORMAL_HEIGHT. For SingleTab, the pre-draw listener adds the status bar and
     * title bar heights. The comment and treasure fragments receive it as their top offset.
     */
    private var mCommentTopOffset: Int = NORMAL_HEIGHT //点击评论的时候，头部距离屏幕距离。
    /**
     * The tab title bar height in pixels, added to the comment offset for SingleTab.
     */
    private var sTitleBarHeight: Float = BaseApp.gContext.resources.getDimension(R.dimen.subtab_height)

    /**
     * Updated by onAppGround. While it is false, countdown messages are dropped without being
     * rescheduled, which stops the countdown.
     */
    private var mAppForeGround = true

    /**
     * The card display settings. Its fields are delays in seconds that startAdDetailAnimation
     * multiplies by 1000.
     */
    private val mImmersionAdVideoCardDisplay: ImmersionAdVideoCardDisplay by lazy(LazyThreadSafetyMode.NONE) {
        createImmersionAdVideoCardDisplay()
    }

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view as the object
     * is constructed and the init block can use its views.
     */
    val binding: ViewImmerseAdVideoV2Binding =
            ViewImmerseAdVideoV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val mQuitTipHelper: IImmerseVideoStatisticsTool by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IImmerseVideoComponent::class.java).statisticsTool
    }

    private val mQuitTipDialog: IImmerseQuitTip by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IImmerseVideoComponent::class.java).immerseQuitTip
    }

    /**
     * Read once per instance. It decides the height of the transparent click area in
     * updateAdClickArea.
     */
    private val mDynamicAdClickAbTest = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("hy_dynamic_ad_click_ab_test", false)

    // 首页沉浸模式下，除音量键外的按键按返回处理
    private val mOnKeyDownListener = KiwiBaseActivity.KeyDownListener { keyCode, _ ->
        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && contextIsHomepageActivity() && mIsInHomeImmersionMode) {
            // The return value of onBackPressed is ignored. Returning true consumes every
            // non-volume key while home immersion mode is on in the homepage activity.
            onBackPressed()
            true
        } else {
            // Volume keys, and any key outside home immersion mode, are left to the activity.
            false
        }
    }

    /**
     * True when neither the tab bar nor the bottom bar is shown. It is recomputed in init and by
     * both binders in bindData. It sets the seekbar bottom margin and makes back leave immersion
     * mode.
     */
    private var mIsInHomeImmersionMode = false

    /**
     * Sets up description truncation, the initial SingleTab layout, the click area height and a
     * one-time pre-draw hook that records the real view height.
     */
    init {
        binding.tvAdDesc.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // layout is null until the text has been laid out, so nothing is done on an
                // earlier pass.
                binding.tvAdDesc.layout?.let {
                    val count = try {
                        // A count above 0 on the last allowed line means the text was cut off. A
                        // failure is logged and treated as 0, leaving the text as it is.
                        it.getEllipsisCount(binding.tvAdDesc.maxLines - 1)
                    } catch (e: Exception) {
                        KLog.error(TAG, "onLayoutChange, getEllipsisCount failed", e)
                        0
                    }
                    if (count > 0) {
                        val showText = binding.tvAdDesc.text.toString()
                        // Keeps the text up to six characters before the last visible character
                        // and appends "..." to leave room for the tag span. For example, a visible
                        // end of 40 keeps the first 34 characters.
                        val endCount = it.getLineVisibleEnd(binding.tvAdDesc.maxLines - 1) - 6
                        val newText = "${showText.substring(0, endCount)}..."
                        mAdContent = newText
                        // Re-rendering triggers another layout, which runs this listener again. It
                        // trims further only if the text still ellipsizes.
                        renderSubTitle()
                        KLog.info(TAG, "adjust text, showText: $showText, newText, $newText")
                    }
                }
            }
        })
        // SingleTab pages have no back arrow, and home immersion mode starts on when neither bar
        // is showing.
        if (type == ImmerseType.SingleTab) {
            binding.ivBack.visibility = View.GONE
            mIsInHomeImmersionMode = !(ServiceCenter2.getService(IImmerseModule::class.java).tabShowStatus
                    || ServiceCenter2.getService(IImmerseModule::class.java).bottomShowStatus)
            binding.seekbarVideo.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // 53 dp in immersion mode, otherwise 5 dp. At density 3 that is 159 px or 15 px.
                // bindData's binders repeat the same rule when the bars change.
                layoutParams.bottomMargin = if (mIsInHomeImmersionMode) (53 * Resources.getSystem().displayMetrics.density).toInt() else (5 * Resources.getSystem().displayMetrics.density).toInt()
                it.layoutParams = layoutParams
            }
        }
        // Sets the height of the transparent click area from the dynamic config flag before the
        // first layout.
        updateAdClickArea()
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            var first = true
            override fun onPreDraw(): Boolean {
                val currentViewHeight = measuredHeight
                KLog.info(TAG, "onPreDraw : $currentViewHeight, ${measuredWidth}")
                // A height of 0 means the view has not been measured yet. Returning true lets the
                // frame draw and keeps the listener registered for the next pass.
                if (currentViewHeight == 0) {
                    return true
                }
                if (viewTreeObserver.isAlive) {
                    // Removed after the first non-zero height, so the following steps run once per
                    // instance.
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                // From here on the real page height, not the screen height, feeds
                // getPortraitVideoHeight.
                mPortraitVideoHeight = currentViewHeight
                if (first) {
                    first = false
                    if (mImmerseType == ImmerseType.SingleTab) {
                        // Status bar plus title bar plus NORMAL_HEIGHT puts the comment panel top
                        // just under the video area for SingleTab.
                        mCommentTopOffset = (DensityUtil.getStatusBarHeight() + sTitleBarHeight + NORMAL_HEIGHT).toInt()
                    }
                    if (mImmerseType == ImmerseType.LandscapePlay) {
                        // onBind has already forced portrait through onConfigurationChanged.
                        // LandscapePlay pages switch to landscape after the first real layout.
                        getCurrentActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
                return true
            }
        })
    }

    // 广告浮层倒计时，每秒刷新一次文案，结束后切到下一个
    private val myHandler = object : Handler(Looper.getMainLooper()) {

        // Drives the three-second countdown on the ad float layer. Each message carries the
        // remaining count in arg1 and the TextView in obj.
        override fun handleMessage(msg: Message) {
            // Messages are handled only while the page is selected and the app is in the
            // foreground. Otherwise the message is dropped and nothing is rescheduled, so the
            // countdown stops for good.
            if (msg.what == EVENT_COUNT && isViewSelected && mAppForeGround) {
                val nextCount = msg.arg1
                val next = msg.obj
                // Trace: realShowAdFloat posts 3, which shows 3 and schedules 2 one second later,
                // then 1, then 0. At 0 the else branch runs moveToNext, about three seconds after
                // the float layer appeared.
                if (next is TextView && nextCount > 0) {
                    next.text = next.context.getString(R.string.hy_video_immerse_ad_next, nextCount)
                    sendMessageDelayed(obtainMessage(EVENT_COUNT, nextCount - 1, 0, next), 1000L)
                } else {
                    // Also runs when obj is not a TextView, for example if the float layout has no
                    // next_view.
                    moveToNext()
                }
            }
        }
    }

    /**
     * Builds the comment fragment on first use with the tab index, video id, moment id, author uid
     * and top offset. Later calls reuse the fragment and only switch its tab.
     */
    private fun addCommentFragment(index: Int) {
        KLog.info(TAG, "addCommentFragment index:%s", index)
        if (mCommentFragment == null) {
            mCommentFragment = ServiceCenter2.getService(IImmerseVideoComponent::class.java).ui.getImmersiveDetailVideoPageFragment(index, getVid(), mMomentInfo?.lMomId ?: 0, mMomentInfo?.lUid ?: 0, mCommentTopOffset, false)
        } else {
            mCommentFragment?.setCurrentTab(index)
        }
        // Registered on every call, so the close button of the reused fragment always routes to
        // hideComment.
        mCommentFragment?.setOnClickCloseListener {
            hideComment()
        }
        getCurrentActivity()?.apply {
            if (this is FragmentActivity) {
                // The fragment is shown only when the context resolves to a FragmentActivity. It
                // goes into the container chosen by getPanelContainerId.
                mCommentFragment?.show(this, getPanelContainerId())
            }
        }
    }

    /**
     * Subscribes to the tab-bar and bottom-bar visibility in the immerse module. Each binder
     * combines its own new value (isShow.first) with the current value of the other bar to
     * recompute home immersion mode and the seekbar margin. unbindData undoes this on detach.
     */
    private fun bindData() {
        ServiceCenter2.getService(IImmerseModule::class.java).bindBottomShowStatus(this, object : ViewBinder<ImmerseAdView, Pair<Boolean, Boolean>>() {
            override fun bindView(view: ImmerseAdView, isShow: Pair<Boolean, Boolean>): Boolean {
                if (mImmerseType != ImmerseType.SingleTab) {
                    return false
                }
                mIsInHomeImmersionMode = !isShow.first
                        && !ServiceCenter2.getService(IImmerseModule::class.java).tabShowStatus
                binding.seekbarVideo.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = if (mIsInHomeImmersionMode) (53 * Resources.getSystem().displayMetrics.density).toInt() else (5 * Resources.getSystem().displayMetrics.density).toInt()
                    it.layoutParams = layoutParams
                }
                return false
            }
        })
        ServiceCenter2.getService(IImmerseModule::class.java).bindTabShowStatus(this, object : ViewBinder<ImmerseAdView, Pair<Boolean, Boolean>>() {
            override fun bindView(view: ImmerseAdView, isShow: Pair<Boolean, Boolean>): Boolean {
                if (mImmerseType != ImmerseType.SingleTab) {
                    return false
                }
                mIsInHomeImmersionMode = !isShow.first
                        && !ServiceCenter2.getService(IImmerseModule::class.java).bottomShowStatus
                binding.seekbarVideo.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = if (mIsInHomeImmersionMode) (53 * Resources.getSystem().displayMetrics.density).toInt() else (5 * Resources.getSystem().displayMetrics.density).toInt()
                    it.layoutParams = layoutParams
                }
                return false
            }
        })
    }

    /**
     * Builds the share entry report. A missing video id or anchor uid becomes 0, a missing trace
     * id becomes "default", and each call gets a freshly generated share trace id.
     */
    private fun buildShareReportParam(data: MomentInfo?): ShareReportParam {
        return ShareReportParam.Builder().setEventId("click/share/entry")
                .setPosition("immersive_ad_page")
                .setContentType("video")
                .setVideoId(data?.tVideoInfo?.lVid ?: 0)
                .setTraceId(data?.sTraceId ?: "default")
                .setRelatedAnchorUid(data?.tVideoInfo?.lActorUid ?: 0)
                .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid).setShareTraceId(ShareReportHelper.generateTraceId()).build()
    }

    /**
     * True when the moment carries a forum attachment with a positive list id. It switches the
     * comment location name between the discussion and comment labels.
     */
    private fun checkSocialCycleEnable(): Boolean {
        return getForumListId() > 0
    }

    /**
     * Clones the ref info so the item's own ref is not changed, then appends the location as a
     * path segment. For example, "A" plus "B" becomes "A/B", and an empty location becomes just
     * "B". A null ref gives null.
     */
    private fun cloneRefInfoWithLocation(refInfo: RefInfo?, location: String): RefInfo? {
        refInfo ?: return null
        val clone = refInfo.clone() as RefInfo
        clone.curlocation = "${clone.curlocation}${if (TextUtils.isEmpty(clone.curlocation)) "" else "/"}${location}"
        return clone
    }

    /**
     * Compares the activity's class name with the homepage class name from the springboard helper.
     * A context that is not a KiwiBaseActivity never counts as the homepage.
     */
    private fun contextIsHomepageActivity(): Boolean {
        val activity = context as? KiwiBaseActivity ?: return false
        return activity.javaClass.name == ServiceCenter2.getService(ISPringBoardHelper::class.java).homepageClassName
    }

    /**
     * Reports the card or button click first, then hands the view and the touch points to the ad
     * module's click handling. Without an AdInfo, nothing is reported or clicked.
     */
    private fun doClickViewClick(clickView: View, downPoint: Point, upPoint: Point, isBtnView: Boolean) {
        val adInfo = mLocalAdInfo?.adInfo ?: return
        reportAdCardClick(clickView, mPosition, adInfo, isBtnView)
        ServiceCenter2.getService(IHyAdModule::class.java).onAdClick(clickView, downPoint, upPoint, adInfo.sdkConf, adInfo, adInfo,
            null, null, AdType.AD, false, 11, getExtraMap()
        )
    }

    /**
     * 恢复视频区域
     */
    private fun expandVideoView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "expandVideoView")
        }
        // Reverses shrinkVideoView. Portrait video scales back to 1, and landscape video moves
        // from -mTranslationSecondOffset back to 0.
        val animatorSet = AnimatorSet()
        if (mVideoPortraitDisplay) {
            // The starting scale is 211 dp over the screen height. At density 3 on a 2340 px
            // screen: 633 / 2340 ≈ 0.27.
            val backFactor = 211 * Resources.getSystem().displayMetrics.density / MathUtils2.safeDivInt(DensityUtil.getScreenHeight(), 1)
            val objectAnimatorScaleX: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.SCALE_X, backFactor, 1f).setDuration(300)
            val objectAnimatorScaleY: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.SCALE_Y, backFactor, 1f).setDuration(300)
            animatorSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY)
        } else { // 针对16:9视频的处理
            val objectAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.TRANSLATION_Y, -mTranslationSecondOffset.toFloat(), 0F).setDuration(200)
            animatorSet.play(objectAnimatorY)
        }
        animatorSet.start()
        // With the top-placement config flag on a SingleTab page, the module is told the comment
        // panel has closed. shrinkVideoView sets the same status to true.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_youliao_top", false)
            && mImmerseType == ImmerseType.SingleTab) {
            ServiceCenter2.getService(IImmerseModule::class.java).setCommentShowStatus(false)
        }
    }

    /**
     * Walks up the parent chain to the nearest RecyclerView and smooth-scrolls it up by
     * MIN_SCROLL_Y_FIX_LAYOUT_ERROR. If no RecyclerView is found, nothing happens.
     */
    private fun fixLayoutError() {
        KLog.info(TAG, "fixLayoutError")
        var viewParent: ViewParent? = parent
        while (viewParent != null && viewParent !is RecyclerView) {
            viewParent = viewParent.parent
        }
        if (viewParent is RecyclerView) {
            viewParent.smoothScrollBy(0, -MIN_SCROLL_Y_FIX_LAYOUT_ERROR)
        }
    }

    /**
     * A new map on every call. It carries the current local ad info and the from ids into the ad
     * module's click, exposure and binding calls.
     */
    private fun getExtraMap(): HashMap<Any, Any> {
        val extra = HashMap<Any, Any>()
        MapUtils.put(extra, "localAdInfo", mLocalAdInfo)
        MapUtils.put(extra, "extFromId", "")
        MapUtils.put(extra, "curFromId", "video_immersion_ad")
        return extra
    }

    /**
     * Only the first attachment with iType 5 and iDataType 5 is parsed. If that parse yields
     * nothing, the result is 0, even if later attachments match.
     */
    private fun getForumListId(): Int {
        mMomentInfo?.vMomentAttachment?.forEach { attachment ->
            if (attachment.iType == 5 && attachment.iDataType == 5) {
                val insideForumInfo = JceParser.parseJce(attachment.sData, MomentInsideFourmInfo())
                return insideForumInfo?.iInsideListId ?: 0
            }
        }
        return 0
    }

    /**
     * SingleTab panels go into vg_container; every other type uses root_node.
     */
    private fun getPanelContainerId(): Int {
        if (mImmerseType == ImmerseType.SingleTab) {
            return R.id.vg_container
        } else {
            return R.id.root_node
        }
    }

    /**
     * Example: a measured height of 2200 minus a 261 px margin gives 1939, the value
     * shrinkVideoView scales from.
     */
    private fun getPortraitVideoHeight(): Int {
        KLog.debug(TAG, "getPortraitVideoHeight currentViewHeight:${measuredHeight} mPortraitVideoHeight:${mPortraitVideoHeight}, mVideoBottomMargin：${mVideoBottomMargin}")
        return mPortraitVideoHeight - mVideoBottomMargin
    }

    /**
     * Builds report data from mVideoShowItem with the video player location and the current index
     * position. The click_button like method is added only when the view is the like button.
     */
    private fun getReportInfo(view: View): ReportInfoData? {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "视频播放器")
        val reportInfo = ReportInfoData.buildFromVideoItem(mVideoShowItem, refInfo?.curpage)
        reportInfo?.setPageLocation(refInfo)
        reportInfo?.setIndexpos(mPosition.toString())
        if (view == binding.adLike && reportInfo != null) {
            reportInfo.setLike_method(ACTION_CLICK_BUTTON)
        }
        return reportInfo
    }

    /**
     * The video id, or 0 when the moment or its video info is missing.
     */
    private fun getVid(): Long {
        return mMomentInfo?.tVideoInfo?.lVid ?: 0
    }

    /**
     * Does nothing unless the comment button is selected, so repeated calls from release,
     * moveToNext and back are harmless. Otherwise it clears the selection, hides the fragment and
     * expands the video.
     */
    private fun hideComment() {
        if (binding.adComment?.isSelected == false) {
            return
        }
        binding.adComment?.isSelected = false
        getCurrentActivity()?.apply {
            if (this is FragmentActivity) {
                mCommentFragment?.hide(this)
            }
        }
        expandVideoView()
    }

    /**
     * Expands the video and clears the flag before hiding the fragment. The fragment hide runs
     * only if both the panel and the current activity are fragment types.
     */
    private fun hideTreasureBox() {
        if (!mIsTreasurePanelShowing) return
        expandVideoView()
        mIsTreasurePanelShowing = false
        if (mTreasureFragment is Fragment && getCurrentActivity() is FragmentActivity) {
            (getCurrentActivity() as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.hide(mTreasureFragment as Fragment)
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the progress of a matching Wi-Fi auto-download on the action button. Each missing
     * input is logged and leaves the button unchanged.
     */
    private fun initActionBtnProgress(ptvDownload: ProgressTextView?) {
        if (ptvDownload == null) {
            KLog.error(TAG, "initActionBtnProgress: ptvDownload == null")
            return
        }
        val sdkConfig = mLocalAdInfo?.adInfo?.sdkConf
        if (sdkConfig == null) {
            KLog.error(TAG, "initActionBtnProgress: sdkConfig == null")
            return
        }
        val adConfig = AdConfigParser.translateAdConfig(sdkConfig)
        if (adConfig == null) {
            KLog.error(TAG, "initActionBtnProgress: adConfig == null")
            return
        }
        val landingUrl = adConfig.landingUrl
        val gameId = ServiceCenter2.getService(IGameCenterModule::class.java).getGameIdFromEnterGameCenterDetailUrl(landingUrl)
        // When a game id can be parsed from the landing URL, entries are matched by game id.
        // Otherwise the ad's sdk config is compared with each entry's config. With no match, null
        // is passed on to transformation.
        val appDownloadInfo = ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.wifiAutoDownloadList?.find {
            if (FP.empty(gameId)) {
                sdkConfig == it.adConfig
            } else {
                gameId == it.gameId.toString()
            }
        }
        // Falls back to the default details label when the ad has no action text.
        ProgressBtnWrap(ptvDownload, mLocalAdInfo?.adInfo?.actionTxt ?: "查看详情").update(GameDownloadObjectUtil.transformation(appDownloadInfo))
    }

    /**
     * Called on every render, so the listeners are rebuilt with the newly rendered ad.
     */
    private fun initClickListener() {
        binding.ivBack.onSingleClick {
            // Back leaves the activity only when no quit tip dialog was shown.
            if (!tryShowQuitTipDialog()) {
                getCurrentActivity()?.finish()
            }
        }
        val onClickListener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                doClickViewClick(view, downPoint, upPoint, false)
            }
        }
        // Avatar, name, description, card and click area all become non-button ad clicks through
        // doClickViewClick.
        ViewClickProxy(binding.sdvAdAvatar, false, onClickListener)
        ViewClickProxy(binding.tvAdName, false, onClickListener)
        ViewClickProxy(binding.tvAdDesc, false, onClickListener)
        ViewClickProxy(binding.adCardContainer, false, onClickListener)
        ViewClickProxy(binding.viewClickAd, false, onClickListener)

        // This listener only reports a button click; tryBindAdActionView is given the download
        // button and is left to handle the action itself.
        val clickListener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                reportAdCardClick(view, mPosition, mLocalAdInfo?.adInfo, true)
            }
        }
        ServiceCenter2.getService(IHyAdModule::class.java).hyAdDownloadHelper.tryBindAdActionView(
            mLocalAdInfo?.adInfo, "查看详情", null, binding.ptvDownload, null,
            clickListener, AdType.AD, false, false, 11, null, getExtraMap(), null
        )
        // Ads of type AD_CSJ get no card container.
        binding.adCardContainer.visibility = if (immerseItemType != ImmerseItemType.AD_CSJ) View.VISIBLE else View.GONE
        binding.adShare.onSingleClick {
            // Type 2 marks the share panel as opened from the share button, as opposed to 1 for a
            // long press.
            showSharePanel(2)
            val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "分享按钮")
            val extra = HashMap<Any, Any>()
            MapUtils.put(extra, "post", (mMomentInfo?.lMomId ?: 0).toString())
            MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
            MapUtils.put(extra, "traceid", mMomentInfo?.sTraceId ?: "default")
            MapUtils.put(extra, "is_top", (mCurrentImmerseItem?.isTop ?: 0).toString())
            MapUtils.put(extra, "video_ad_type", "1")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("usr/click/share", refInfo, extra)
        }
        // Toggles the comment panel according to the button's selected state, then reports the
        // click with the location name from getCommentLocationName.
        binding.adComment.onSingleClick {
            if (it.isSelected) {
                hideComment()
            } else {
                showComment(0)
            }
            val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, getCommentLocationName())
            val extra = HashMap<Any, Any>()
            MapUtils.put(extra, "post", (mMomentInfo?.lMomId ?: 0).toString())
            MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
            MapUtils.put(extra, "traceid", mMomentInfo?.sTraceId ?: "default")
            MapUtils.put(extra, "is_top", (mCurrentImmerseItem?.isTop ?: 0).toString())
            MapUtils.put(extra, "video_ad_type", "1")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("usr/click/comment", refInfo, extra)
        }
        binding.adLike.onSingleClick {
            // The click action is set before onClick so the thumb-up strategy records a button
            // click rather than the double_click set in onDoubleClick.
            binding.adLike.thumbUpStrategy?.setClickAction(ACTION_CLICK_BUTTON)
            binding.adLike?.onClick()
            reportAdLikeClicked(ACTION_CLICK_BUTTON)
        }
    }

    /**
     * Inflates the view stub only once. getExtraClickView calls it with false so the button
     * exists, still hidden, before the video completes. realShowAdFloat calls it with true.
     */
    private fun initFloatView(visible: Boolean) {
        if (adFloatView == null) {
            val floatView = binding.viewStub.inflate()
            if (!visible) {
                floatView.visibility = View.GONE
            }
            adFloatView = AdFloatView(floatView)
        }
    }

    /**
     * Closes both panels before scrolling, so neither stays on screen over the next page.
     */
    private fun moveToNext() {
        val pageView = getPageView()
        KLog.info(TAG, "moveToNext: $pageView")
        hideComment()
        hideTreasureBox()
        pageView?.scrollToNext()
    }

    /**
     * 广告曝光及播放器展示上报
     */
    private fun onShowReport(position: Int) {
        // The exposure goes to the ad report helper with this view, followed by the player
        // page-show event for the same position.
        ServiceCenter2.getService(IHyAdModule::class.java).hyAdReportHelper.exposureAd(mLocalAdInfo?.adInfo?.sdkConf, this, null, AdType.AD, false, getExtraMap())
        reportPlayerShow(position, mLocalAdInfo?.adInfo)
    }

    /**
     * A missing, empty or unparsable value gives defaultValue, but a parse that falls back inside
     * ParseUtil2 returns 0.
     */
    private fun parseIntByKey(@Nonnull params: ReadableMap, @Nonnull key: String, defaultValue: Int): Int {
        val value = if (params.hasKey(key)) params.getString(key) else ""
        try {
            if (!TextUtils.isEmpty(value)) {
                return ParseUtil2.parseInt(value, 0)
            }
        } catch (e: Exception) {
        }
        return defaultValue
    }

    /**
     * Asks the ad module for a playable definition built from the AdInfo. A null AdInfo returns
     * null without asking.
     */
    private fun parseKUrl(adInfo: AdInfo?): VodDefinitionInfo? {
        if (adInfo == null) {
            return null
        }
        return ServiceCenter2.getService(IHyAdModule::class.java)
            .transformAdInfoToKUrl(adInfo, "沉浸式视频广告", 1)
    }

    /**
     * Same rules as parseIntByKey: defaultValue for a missing, empty or throwing value, otherwise
     * ParseUtil2's own fallback of 0L.
     */
    private fun parseLongByKey(@Nonnull params: ReadableMap, @Nonnull key: String, defaultValue: Long): Long {
        val value = if (params.hasKey(key)) params.getString(key) else ""
        try {
            if (!TextUtils.isEmpty(value)) {
                return ParseUtil2.parseLong(value, 0L)
            }
        } catch (e: Exception) {
        }
        return defaultValue
    }

    /**
     * Wires the player callbacks, builds the node tree and registers the state listener. When
     * needPreload is true and the ad yields a non-empty play URL, it starts preloading that URL.
     */
    private fun preparePlayVideo(needPreload: Boolean) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "preparePlayVideo")
        }
        binding.videoView.apply {
            // Play actions are only logged; returning true for each one.
            setIPlayControllerAction { action, extra ->
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "notifyPlayActionChange, action: $action, extra: $extra")
                }
                true
            }
            setVideoProgressUpdateListener { currentPosition, totalLength, _ ->
                if (pauseOnReady) {
                    pause(false)
                }
                pauseOnReady = false
                updateSeekBarProgress(currentPosition, totalLength)
            }
            // The first rendered frame hides the cover image and starts the card animation. The
            // callback is moved to the main thread because it touches views.
            setIVodRenderStartListener {
                ThreadUtils.runOnMainThread {
                    binding.ivVideoFirstFrame.visibility = View.GONE
                    startAdDetailAnimation(mPosition)
                }
            }
        }
        listener = IVideoPlayer.IPlayStateChangeListener { status, _ ->
            if (status == IVideoPlayerConstance.PlayerStatus.PREPARING || status == IVideoPlayerConstance.PlayerStatus.PLAY) {
                // If playback starts while the float layer is showing, the page is skipped instead
                // of replaying.
                if (shouldForbidReplay()) {
                    moveToNext()
                }
                adFloatView?.floatView?.visibility = View.GONE
                // The watching vid falls back to momId when vid is 0 or missing, and to 0 when
                // neither exists.
                mQuitTipHelper.setCurrentWatchingVid(context, mVideoShowItem?.vid.takeUnless { it == 0L } ?: mVideoShowItem?.momId ?: 0L)
            } else if (status == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
                // COMPLETED opens the float layer, which also starts the countdown to the next
                // page.
                showAdFloatView()
            }
        }
        // The player id uses the same fallback. For example, vid 0 with momId 77 gives 77.
        val id = mVideoShowItem?.vid.takeUnless { it == 0L } ?: mVideoShowItem?.momId ?: 0
        val playerConfig = IPlayerConfig.PlayerConfigBuilder().apply {
            // SingleTab pages use stream mode; every other type uses multiplexed players.
            setStreamMode(mImmerseType == ImmerseType.SingleTab)
            setMultiplexed(mImmerseType != ImmerseType.SingleTab)
        }.build()
        val playerNodeConfig = PlayerNodeConfig().setEnabled(false).setPlayerConfig(playerConfig)
        // Nodes are added in this order: the dynamic container with the first-frame view, prompt,
        // pause, the proxy, then the monitor. The monitor receives a snapshot of the ad, ref,
        // moment and position as they are at prepare time.
        val root: CompositeNode = RootCompositeNode()
        mPlayerProxyNode = ImmerseAdPlayerProxyNode(id)
        root.addMediaNode(ImmerseAdDynamicContainerNode(binding.flImmersiveItemStatusFirst, binding.ivVideoFirstFrame))
        root.addMediaNode(PromptCompositeNode())
        root.addMediaNode(ImmerseAdPauseNode())
        root.addMediaNode(mPlayerProxyNode)
        root.addMediaNode(
            ImmerseAdMonitorNode(
                mLocalAdInfo?.adInfo,
                cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "视频播放器"),
                mMomentInfo,
                mCurrentImmerseItem?.isTop ?: 0,
                mCurrentImmerseItem?.enterSource ?: "",
                mPosition,
                getExtraMap()
            )
        )
        playerNodeConfig.setRootNode(root)
        binding.videoView.updateHyConfig(playerNodeConfig)
        binding.videoView.setDefaultBgStrategy(true)
        binding.videoView.registerPlayStateChangeListener(listener)
        // A parse result with an empty play URL is treated the same as no result, so nothing is
        // preloaded.
        if (needPreload) {
            val preLoadUrl = parseKUrl(mLocalAdInfo?.adInfo)
            if (preLoadUrl != null) {
                val adInfo = if (TextUtils.isEmpty(preLoadUrl.playUrl)) {
                    null
                } else {
                    preLoadUrl
                }
                adInfo?.let {
                    binding.videoView.preload(it, false)
                }
            }
        }
        // A black background behind the video area.
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Fills and shows the float layer with an optional blurred frame as its background. It runs on
     * the main thread and stops if the view is detached or the ad has no readable config.
     */
    private fun realShowAdFloat(bg: Bitmap? = null) {
        BaseApp.runOnMainThread {
            if (!isAttachedToWindow) {
                return@runOnMainThread
            }
            val adInfo = mLocalAdInfo?.adInfo ?: return@runOnMainThread
            val config = AdConfigParser.translateAdConfig(adInfo.sdkConf) ?: return@runOnMainThread
            initFloatView(true)
            adFloatView?.floatView?.visibility = View.VISIBLE
            // With no captured frame, the background view keeps whatever it showed before.
            bg?.let {
                if (mVideoPortraitDisplay) {
                    adFloatView?.adBgCover?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        it.layoutParams = layoutParams
                    }
                } else {
                    // 与视频区域等高
                    adFloatView?.adBgCover?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = NORMAL_HEIGHT
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.verticalBias = 0.3846154F
                        it.layoutParams = layoutParams
                    }
                }

                // A layered drawable draws the blurred frame first and a translucent black color
                // over it, so the texts on top stay readable.
                val colorDrawable = ColorDrawable(Color.parseColor("#B2000000"))
                val layerDrawable = LayerDrawable(arrayOf<Drawable>(BitmapDrawable(context.resources, bg), colorDrawable))
                adFloatView?.adBgCover?.setImageDrawable(layerDrawable)
            }

            val icon = adInfo.iconUrl
            ImageBindUtil.displayImage(icon, adFloatView?.avatarView, ImageOptions2.progressiveConfig)
            // Same naming as render: AMS ads show their description, others show their title. The
            // brand is the name in both cases.
            val (name, des) = if (config.isAMSAd) {
                Pair(adInfo.brand ?: "", adInfo.description ?: "")
            } else {
                Pair(adInfo.brand ?: "", adInfo.title ?: "")
            }
            adFloatView?.nameView?.text = name
            adFloatView?.desView?.text = des
            // Replay stops the countdown before hiding the layer. Otherwise a pending message
            // could still call moveToNext during the replay.
            adFloatView?.replayView?.setOnClickListener {
                myHandler.removeMessages(EVENT_COUNT)
                adFloatView?.floatView?.visibility = View.GONE
                binding.videoView.replay()
                reportAdLayerClick("0")
            }
            adFloatView?.nextView?.text = context?.getString(R.string.hy_video_immerse_ad_next, 3)
            // Posted without delay, so the handler shows 3 again and schedules the next step one
            // second later.
            myHandler.sendMessage(myHandler.obtainMessage(EVENT_COUNT, 3, 0, adFloatView?.nextView))

            initActionBtnProgress(adFloatView?.btnView)
            // For a Pangle stub, the action text is only set on the button and no action binding
            // is made. Other ads are bound through tryBindAdActionView, reporting layer clicks as
            // type "1".
            if (mLocalAdInfo?.extraData is PangleAdStub) {
                val actionTxt = if (!FP.empty(adInfo.actionTxt)) {
                    adInfo.actionTxt
                } else {
                    "查看详情"
                }
                adFloatView?.btnView?.text = actionTxt!!
            } else {
                adFloatView?.btnView?.let {
                    val onClickListener = object : ViewClickProxy.OnClickListener {
                        override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                            reportAdLayerClick("1")
                        }
                    }
                    ServiceCenter2.getService(IHyAdModule::class.java).hyAdDownloadHelper.tryBindAdActionView(
                        mLocalAdInfo?.adInfo, "查看详情", null, it,
                        null, onClickListener, AdType.AD, false, false, 11, null, getExtraMap(), null
                    )
                }
            }
            // A float layer show event is reported each time the layer is filled.
            val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "广告浮层")
            val extra = HashMap<Any, Any>()

            MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
            MapUtils.put(extra, "traceid", mMomentInfo?.sTraceId ?: "default")

            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/ad_layer", refInfo, extra)
        }
    }

    /**
     * Stops everything tied to the current item: player node, countdown, listener, player,
     * progress, the cover, the card's visible state, animations, the comment panel and the
     * download listener. The same view can then be bound to another item.
     */
    private fun release() {
        mPlayerProxyNode?.release()
        myHandler.removeMessages(EVENT_COUNT)
        // The state listener is unregistered before destroy, so a final state change does not
        // reach the listener.
        binding.videoView.unregisterPlayStateChangeListener(listener)
        adFloatView?.floatView?.visibility = View.GONE
        binding.videoView.destroy()
        binding.seekbarVideo.progress = 0
        binding.ivVideoFirstFrame.visibility = View.VISIBLE
        // The card background goes back to transparent until the next entrance animation fades it
        // in.
        binding.adCardContainer.background.alpha = 0
        resetAdDetailAnimation(false)
        mCommentFragment = null
        hideComment()
        if (gameDownloadListener != null) {
            ServiceCenter2.getService(IGameDownloadModule::class.java).removeDownloadListener(gameDownloadListener)
            gameDownloadListener = null
        }
        binding.ptvDownload.setProgress(0)
    }

    /**
     * Loads a feed item into the page: ad and moment data, the social buttons, ad texts and cover,
     * video layout, player setup and click bindings. update calls it for a refreshed item and
     * onBind for a new one.
     */
    private fun render(immerseItem: ImmerseItem, position: Int, update: Boolean) {
        KLog.info(TAG, "render:$update")
        pauseOnReady = false
        mCurrentImmerseItem = immerseItem
        // An ad carried on videoAd takes priority and is wrapped without extra data. Otherwise the
        // item's own local ad info is used.
        mLocalAdInfo = if (immerseItem.videoAd?.adInfo != null) {
            LocalAdInfo(immerseItem.videoAd?.adInfo!!, null)
        } else {
            immerseItem.localAdInfo
        }
        mMomentInfo = immerseItem.momentInfo
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "render createAdMomentVid, ${mLocalAdInfo?.adInfo?.title} and ${mMomentInfo?.sTitle}")
        }
        KLog.info(TAG, "momentInfo $mMomentInfo ")
        // updateMomentInfo refreshes the social buttons and tickets from mMomentInfo before the
        // show item is rebuilt below.
        updateMomentInfo()
        mVideoShowItem = MomentConverter.parseMomentToLocal(mMomentInfo, mMomentInfo?.sTraceId ?: "default", mPosition.toString())
        mVideoShowItem?.indexpos = mPosition.toString()
        mPlayerProxyNode?.updateVideoId(mVideoShowItem?.vid ?: 0L)
        mPosition = position
        KLog.info(TAG, "mLocalAdInfo $mLocalAdInfo")
        // Without an AdInfo or a parsable config, render stops here. The ad texts, cover, player
        // and click listeners keep whatever they held before.
        val adInfo = mLocalAdInfo?.adInfo ?: return
        val config = AdConfigParser.translateAdConfig(adInfo.sdkConf) ?: return
        if (config.isAMSAd) {
            binding.tvAdName.text = adInfo.brand
            mAdContent = adInfo.description ?: ""
        } else {
            binding.tvAdName.text = adInfo.brand
            mAdContent = adInfo.title ?: ""
        }
        renderSubTitle()
        ImageBindUtil.displayImage(adInfo.iconUrl, binding.sdvAdAvatar, ImageOptions2.progressiveConfig)
        updateHyVideoViewBg(adInfo.imageUrl ?: "")
        // The seekbar only displays progress; it accepts no clicks, focus or dragging.
        binding.seekbarVideo.isEnabled = false
        binding.seekbarVideo.isClickable = false
        binding.seekbarVideo.isFocusable = false
        // The layout is fixed before the player is prepared, so the video container already has
        // its portrait or landscape size.
        updateVideoScreen()
        // Preloading happens only for positions above 0, since needPreload is always true.
        preparePlayVideo(needPreload && mPosition > 0)
        initClickListener()
    }

    /**
     * Rich text made of the ad content and an inline tag icon of 30 by 16 dp. At density 3 the
     * icon is 90 by 48 px.
     */
    private fun renderSubTitle() {
        val density = Resources.getSystem().displayMetrics.density
        binding.tvAdDesc.setRichText(
            AD_CONTENT_FORMAT, mAdContent,
            createSpan(context, UriUtil.getUriForResourceId(mAdTagResId), (density * 30).toInt(), (density * 16).toInt())
        )
    }

    /**
     * Shared body with reportAdCardShow; only the event id and the status field differ.
     */
    private fun reportAdBtnShow(position: Int, adInfo: AdInfo?) {
        reportAdCardOrBtnShow(position, adInfo, true)
    }

    /**
     * area is "1" when the click came from the view with id placeholder_view, otherwise "0".
     * Button clicks also report the action button's current text as status.
     */
    private fun reportAdCardClick(clickView: View, position: Int, adInfo: AdInfo?, isBtn: Boolean) {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "广告浮窗")
        val extra = HashMap<Any, Any>()
        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "indexpos", position.toString())
        MapUtils.put(extra, "traceid", adInfo?.traceid ?: "")
        MapUtils.put(extra, "area", if (clickView.id == R.id.placeholder_view) "1" else "0")
        val id = if (isBtn) "click/video_ad_button" else "click/video_ad_card"
        if (isBtn) {
            MapUtils.put(extra, "status", binding.ptvDownload.text.toString())
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(id, refInfo, extra)
    }

    /**
     * Shows use event ids video_ad_button or video_ad_card. The button variant adds the action
     * button text as status.
     */
    private fun reportAdCardOrBtnShow(position: Int, adInfo: AdInfo?, isBtn: Boolean) {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "广告浮窗")
        val extra = HashMap<Any, Any>()
        MapUtils.put(extra, "indexpos", position.toString())
        MapUtils.put(extra, "traceid", adInfo?.traceid ?: "")
        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        if (isBtn) {
            MapUtils.put(extra, "status", binding.ptvDownload.text.toString())
        }
        val id = if (isBtn) "show/video_ad_button" else "show/video_ad_card"
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(id, refInfo, extra)
    }

    private fun reportAdCardShow(position: Int, adInfo: AdInfo?) {
        reportAdCardOrBtnShow(position, adInfo, false)
    }

    /**
     * type is "0" for replay, "1" for the bound layer button, and "2" when the layer button
     * arrives through onExtraViewClick.
     */
    private fun reportAdLayerClick(type: String) {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "广告浮层")
        val extra = HashMap<Any, Any>()

        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "traceid", mMomentInfo?.sTraceId ?: "default")
        MapUtils.put(extra, "button_type", type)

        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/ad_layer", refInfo, extra)
    }

    // 点赞事件上报
    private fun reportAdLikeClicked(likeMethod: String) {
        // button_name is read from the like button's selected state at report time, so it reflects
        // the state after a click.
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "点赞按钮")
        val extra = HashMap<Any, Any>()

        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "like_method", likeMethod)
        MapUtils.put(extra, "traceid", mMomentInfo?.sTraceId ?: "default")
        MapUtils.put(extra, "is_top", (mCurrentImmerseItem?.isTop ?: 0).toString())
        MapUtils.put(extra, "post", (mMomentInfo?.lMomId ?: 0).toString())
        MapUtils.put(extra, "video_ad_type", "1")
        MapUtils.put(extra, "guide_type", "")
        MapUtils.put(extra, "button_name", if (binding.adLike.isSelected) "like" else "dislike")

        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("usr/click/like", refInfo, extra)
    }

    /**
     * 收藏按钮点击上报
     */
    private fun reportFavoriteButtonClick() {
        // status is "0" when the button reports favorite and "1" otherwise, as read when the click
        // listener runs. An empty trace id becomes "default".
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "收藏按钮")
        val extra = HashMap<Any, Any>()

        MapUtils.put(extra, "post", (mMomentInfo?.lMomId ?: 0).toString())
        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "indexpos", mPosition.toString())
        val traceId = mMomentInfo?.sTraceId
        MapUtils.put(extra, "traceid", if (FP.empty(traceId)) "default" else traceId)
        MapUtils.put(extra, "server_context", mMomentInfo?.sServerContext ?: "")
        if (binding.favoriteButton.isFavorite) {
            MapUtils.put(extra, "status", "0")
        } else {
            MapUtils.put(extra, "status", "1")
        }

        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/collect", refInfo, extra)
    }

    /**
     * type is the share panel origin passed to showSharePanel.
     */
    private fun reportOnShareSettingPanelShow(type: Int) {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "设置和分享面板")
        val extra = HashMap<Any, Any>()
        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "type", type.toString())
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/setting_share_panel", refInfo, extra)
    }

    private fun reportOnTreasureBoxHideClick() {
        // Uses the global current ref info, or a new empty one, instead of the item's ref. The
        // location depends on whether the page is SingleTab.
        val refInfo = RefManager.getInstance().currentReportRefInfo ?: RefInfo()
        refInfo.curlocation = if (mImmerseType == ImmerseType.SingleTab) "有料/任务宝箱面板" else "任务宝箱面板"
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/taskbox_panel_back", refInfo)
    }

    /**
     * The player page-show event. It carries the ad trace id, ids, position, top flag, enter
     * source (defaulting to "0") and server context.
     */
    private fun reportPlayerShow(position: Int, ad: AdInfo?) {
        val refInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "视频播放器")
        val extra = HashMap<Any, Any>()
        MapUtils.put(extra, "traceid", ad?.traceid ?: "")
        MapUtils.put(extra, "vid", (mMomentInfo?.tVideoInfo?.lVid ?: 0).toString())
        MapUtils.put(extra, "indexpos", position.toString())
        MapUtils.put(extra, "post", (mMomentInfo?.lMomId ?: 0).toString())
        MapUtils.put(extra, "video_ad_type", "1")
        MapUtils.put(extra, "is_top", (mCurrentImmerseItem?.isTop ?: 0).toString())
        MapUtils.put(extra, "enter_source", mCurrentImmerseItem?.enterSource ?: "0")
        MapUtils.put(extra, "server_context", mMomentInfo?.sServerContext ?: "")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("sys/pageshow/player", refInfo, extra)
    }

    /**
     * Returns the card and button to their pre-animation look so startAdDetailAnimation can run
     * again. It ends any running set, collapses the button, applies the background for the
     * configured card style with alpha 0, and makes the texts white.
     */
    private fun resetAdDetailAnimation(isSelected: Boolean) {
        if (mAnimatorSet != null && mAnimatorSet!!.isRunning) {
            // end jumps the running animators to their final values and fires their end listeners
            // before the fields are reset below.
            mAnimatorSet?.end()
        }
        mAnimatorSet = null

        setActionBtnInit(isSelected)
        val mImmersionCardStyle = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("hy_immersion_ad_bottom_card_style", 0)
        KLog.info(TAG, "card group $mImmersionCardStyle ")
        val mIsCardGroupB = mImmersionCardStyle == 1

        // Style value 1 (group B) uses the design background. Any other value uses the default
        // one.
        val cardIcon = if (mIsCardGroupB) R.drawable.hy_video_immerse_design_ad_bg else R.drawable.hy_video_immerse_ad_bg
        binding.adCardContainer.background = context.resources.getDrawable(cardIcon, null)
        binding.adCardContainer.background.alpha = 0
        binding.tvAdName.setTextColor(Color.WHITE)
        binding.tvAdDesc.setTextColor(Color.WHITE)
    }

    /**
     * Collapses the action button to zero height so the entrance animation can grow it. Download
     * progress is loaded only for a selected page.
     */
    private fun setActionBtnInit(isSelected: Boolean) {
        val actionButton: ProgressTextView = binding.ptvDownload
        val layoutParams: ViewGroup.LayoutParams = actionButton.layoutParams
        layoutParams.height = 0
        actionButton.layoutParams = layoutParams

        if (isSelected) {
            initActionBtnProgress(actionButton)
        }
    }

    /**
     * With no player, the layer opens without a background. Otherwise a frame capture is requested
     * and the layer opens with that frame blurred at radius 50 once the callback delivers it.
     */
    private fun showAdFloatView() {
        val videoPlayer = binding.videoView.iVideoPlayer
        if (videoPlayer == null) {
            realShowAdFloat()
        } else {
            videoPlayer.setCaptureFrameCallback { value ->
                realShowAdFloat(BitmapBlurUtil.blur(value, 50, true))
            }
        }
    }

    /**
     * Does nothing if the panel is already open. Otherwise it marks the button selected, shows the
     * fragment and shrinks the video.
     */
    private fun showComment(index: Int) {
        KLog.info(TAG, "showComment index:%s", index)
        if (binding.adComment?.isSelected == true) {
            return
        }
        binding.adComment?.isSelected = true
        addCommentFragment(index)
        shrinkVideoView()
    }

    /**
     * 收藏动作回调
     */
    private fun showFavoriteTipsView(favoriteStatus: Int, tips: String) {
        // Shows a favorite result banner. Status 1 adds a "go" action that opens the collection
        // tab of the watch history and reports show and click events. Other statuses choose an
        // icon only.
        binding.favoriteTipsView.visibility = View.VISIBLE
        binding.favoriteTipsView.setRightActionViewVisible(false)
        var leftIcon = R.drawable.hy_live_piece_csuccess_tip
        var isClickable = false
        when (favoriteStatus) {
            1 -> {
                binding.favoriteTipsView.setRightActionViewVisible(true)
                binding.favoriteTipsView.setButtonText("去看看")
                isClickable = true
                val reportInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "提示横幅")
                val extra = HashMap<Any, Any>()
                MapUtils.put(extra, "tips_type", "collect_success")

                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/universal_tips", reportInfo, extra)
            }
            2 -> leftIcon = R.drawable.hy_live_piece_csuccess_tip
            else -> leftIcon = R.drawable.hy_live_piece_eerror_tip
        }
        binding.favoriteTipsView.setTipsText(tips)
        binding.favoriteTipsView.setRadius(8)
        binding.favoriteTipsView.setLeftIconResource(leftIcon)
        // Cancel then start restarts the 3-second hide timer, so a new result keeps the banner on
        // screen for another full three seconds.
        mCountDownTimer?.cancel()
        mCountDownTimer?.start()
        if (isClickable) {
            binding.favoriteTipsView.setButtonClickListener(object : HuyaTipsView.OnButtonClickListener {
                override fun onClick(clickView: View, rightIcon: Boolean) {
                    KRouterCore.builderFromString("userinfo/historywatch").withString("KEY_HISTORY_WATCH_TAB", "collect").navigate(context)

                    val reportInfo = cloneRefInfoWithLocation(mCurrentImmerseItem?.refInfo, "提示横幅")
                    val extra = HashMap<Any, Any>()
                    MapUtils.put(extra, "tips_type", "collect_success")
                    MapUtils.put(extra, "button_name", "go")
                    MapUtils.put(extra, "url", "https://m.video.example?hyaction=watchhistory&tab=collect")

                    ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/universal_tips", reportInfo, extra)
                }
            })
        }
    }

    /**
     *  type：1 长按打开，2 分享按钮打开
     */
    private fun showSharePanel(type: Int) {
        // Nothing opens without a moment, but the panel-show report below is sent anyway.
        mMomentInfo?.let { data ->
            val actorUid = data.tVideoInfo?.lActorUid ?: 0
            ServiceCenter2.getService(IImmerseVideoComponent::class.java).videoSettingUI
                    .showSettingDialog4ImmersiveVideo(getCurrentActivity(), data, buildShareReportParam(data), object : KiwiShareListener() {
                        override fun onStart(shareParams: KiwiShareParams) {
                            ShareVideoHelper.reportShareClick(shareParams.type)
                        }

                        override fun onSuccess(shareParams: KiwiShareParams) {
                            // Successful shares other than copy and IM count as shares. They
                            // notify the moment module, report the platform, and broadcast a share
                            // event with the count incremented by 1.
                            if (shareParams.type != null && KiwiShareType.Copy != shareParams.type && KiwiShareType.IM != shareParams.type) {
                                val reportInfo = getReportInfo(binding.adShare)
                                val reportJson = reportInfo?.toJson() ?: ""
                                ServiceCenter2.getService(IMomentModule::class.java)
                                        .shareMoment(mMomentInfo?.lMomId ?: 0, reportJson)

                                KLog.info(TAG, "share Success")

                                val platform = ShareUtils.getPlatformByType(shareParams.type)
                                ShareUtils.reportShareVideoSuccess("video", platform, actorUid, getVid(), mMomentInfo?.sTraceId ?: "default")
                                // This event is delivered to onShareSuccess, which updates the
                                // stored counts and the share button when the moment id matches.
                                ArkUtils.send(
                                    SJTReportCallback.ShareReportWithVid(
                                        shareParams.type,
                                        mMomentInfo?.lMomId ?: 0,
                                        (mMomentInfo?.iShareCount ?: 0) + 1
                                    )
                                )
                            }
                        }

                        override fun onCancel(shareParams: KiwiShareParams) {
                        }

                        override fun onFailed(shareParams: KiwiShareParams, shareErrorType: OnShareListener.ShareErrorType) {
                        }
                    }, null)
        }

        reportOnShareSettingPanelShow(type)
    }

    /**
     * Opens the treasure panel unless it is already open. Without network it shows a toast, and
     * without a FragmentActivity it does nothing.
     */
    private fun showTreasureBox(hideProcess: Boolean) {
        if (mIsTreasurePanelShowing) return
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.video_detail_network_not_available)
            return
        }
        val currentActivity = getCurrentActivity() as? FragmentActivity
        val fragmentManager = currentActivity?.supportFragmentManager ?: return
        // The flag is set before the fragment is created, so a repeated call returns at the first
        // check.
        mIsTreasurePanelShowing = true
        if (mTreasureFragment == null) {
            // Built once and reused. It receives the top offset, page type, a flag that becomes 1
            // when hideProcess is set, and the fragment manager's hash code.
            mTreasureFragment = ServiceCenter2.getService(IImmerseVideoComponent::class.java)
                .ui.getImmersiveTreasureRnFragment(
                    mCommentTopOffset,
                    mImmerseType,
                    if (hideProcess) 1 else 0,
                    fragmentManager.hashCode()
                )
        }
        mTreasureFragment?.setOnClickCloseListener {
            hideTreasureBox()
            reportOnTreasureBoxHideClick()
        }
        shrinkVideoView()

        val currentFragment = mTreasureFragment as? Fragment
        if (currentFragment != null) {
            // The first open adds the fragment with slide animations and returns. Later opens only
            // show it again if it is hidden.
            if (!currentFragment.isAdded) {
                fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
                    .add(getPanelContainerId(), currentFragment).commitAllowingStateLoss()
                return
            }
            if (!currentFragment.isVisible && getCurrentActivity() is FragmentActivity) {
                fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
                    .show(currentFragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Makes room for a panel. Portrait video scales down toward the top edge; landscape video
     * moves up until its top reaches the container's top.
     */
    private fun shrinkVideoView() {
        val animatorSet = AnimatorSet()
        if (mVideoPortraitDisplay) {
            // Example: NORMAL_HEIGHT 610 over a portrait height of 1939 gives a scale of about
            // 0.31.
            val backFactor = NORMAL_HEIGHT.toFloat() / MathUtils2.safeDivInt(getPortraitVideoHeight(), 1)
            val objectAnimatorScaleX: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.SCALE_X, 1f, backFactor).setDuration(300)
            val objectAnimatorScaleY: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.SCALE_Y, 1f, backFactor).setDuration(300)
            // The pivot is at the top, so scaling keeps the video's top edge fixed and frees space
            // below it.
            binding.flMediaContainer.pivotY = 0F
            animatorSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY)
        } else { // 针对16:9视频的处理
            // The offset is captured only while it is still 0, so later shrinks reuse the first
            // measured y.
            if (mTranslationSecondOffset == 0) {
                mTranslationSecondOffset = binding.flMediaContainer.y.toInt()
            }
            val objectAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(binding.flMediaContainer, View.TRANSLATION_Y, 0F, -mTranslationSecondOffset.toFloat()).setDuration(200)
            animatorSet.play(objectAnimatorY)
        }
        animatorSet.start()
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_youliao_top", false) && mImmerseType == ImmerseType.SingleTab) {
            ServiceCenter2.getService(IImmerseModule::class.java).setCommentShowStatus(true)
        }
    }

    /**
     * 广告卡片及按钮的出现动画
     */
    private fun startAdDetailAnimation(position: Int) {
        // Runs once per mAnimatorSet lifetime. Three parallel parts follow: the button grows, the
        // button's progress fades in, and the card background fades in, each after its own
        // configured delay.
        if (mAnimatorSet != null) return
        mAnimatorSet = AnimatorSet()

        val nexList = ArrayList<Animator>()

        /*Button high*/
        val actionButton: ProgressTextView = binding.ptvDownload
        val actionButtonHighMax: Int = context.resources.getDimensionPixelSize(R.dimen.hy_ad_progress_text_height)
        val valueAnimatorButtonHigh: ValueAnimator = ValueAnimator.ofInt(0, actionButtonHighMax)
        valueAnimatorButtonHigh.setDuration(300)
        // The configured value is in seconds. For example, 2 gives a 2000 ms delay.
        valueAnimatorButtonHigh.setStartDelay(mImmersionAdVideoCardDisplay.video_ad_card_button_display * 1000)
        valueAnimatorButtonHigh.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f))
        valueAnimatorButtonHigh.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val mCurrentHigh = animation.getAnimatedValue() as Int
            val layoutParams: ViewGroup.LayoutParams = actionButton.layoutParams
            layoutParams.height = mCurrentHigh
            actionButton.setLayoutParams(layoutParams)
            // The button's alpha follows its height fraction. For example, half the maximum height
            // gives 0.5.
            actionButton.setAlpha((mCurrentHigh / MathUtils2.safeDivFloat(actionButtonHighMax, 1f)) * 1f)
            // At full height, any download info stored in the button's tag is applied, and the
            // button show is reported.
            if (mCurrentHigh == actionButtonHighMax) {
                val appDownloadInfo = actionButton.getTag()
                if (appDownloadInfo is AppDownloadInfo) {
                    ProgressBtnWrap(binding.ptvDownload, mLocalAdInfo?.adInfo?.actionTxt ?: "查看详情").update(appDownloadInfo)
                }
                reportAdBtnShow(position, mLocalAdInfo?.adInfo)
            }
        })
        valueAnimatorButtonHigh.addListener(object : AnimatorListenerAdapter() {
            // On cancel, all listeners are removed so a cancelled animator does not keep touching
            // the button.
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                (animation as? ValueAnimator)?.removeAllUpdateListeners()
                animation?.removeAllListeners()
            }
        })
        ListUtils.add(nexList, valueAnimatorButtonHigh)

        /*Button 透明度*/
        val valueAnimatorButtonTransparency = ValueAnimator.ofFloat(0f, 1f)
        valueAnimatorButtonTransparency.setDuration(200)
        // A separate delay, also in seconds, for the progress fade from 0 to 1.
        valueAnimatorButtonTransparency.setStartDelay(mImmersionAdVideoCardDisplay.video_ad_card_button_color_change * 1000)
        valueAnimatorButtonTransparency.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f))
        valueAnimatorButtonTransparency.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val alpha = animation.getAnimatedValue() as Float
            actionButton.setProgressAlpha(alpha)
        })
        valueAnimatorButtonTransparency.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                (animation as? ValueAnimator)?.removeAllUpdateListeners()
                animation?.removeAllListeners()
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                (animation as? ValueAnimator)?.removeAllUpdateListeners()
                animation?.removeAllListeners()
            }
        })
        ListUtils.add(nexList, valueAnimatorButtonTransparency)

        /*card弹出动画*/
        val mImmersionCardStyle = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("hy_immersion_ad_bottom_card_style", 0)
        val mIsCardGroupB = mImmersionCardStyle == 1

        val adCard: CardView = binding.adCardContainer
        val cardAnimatorList = ArrayList<Animator>()
        // Animates the card background drawable's alpha property from 0 to 255.
        // resetAdDetailAnimation set that background to transparent beforehand.
        val adCardValueAnimatorAlpha: ValueAnimator = ObjectAnimator.ofInt(adCard.getBackground(), "alpha", 0, 255)
        adCardValueAnimatorAlpha.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f))
        ListUtils.add(cardAnimatorList, adCardValueAnimatorAlpha)
        var adCardValueAnimatorArgb: ValueAnimator? = null
        // The text color change and the card-show report exist only outside group B. In group B
        // the card fades in without a card-show report.
        if (!mIsCardGroupB) {
            adCardValueAnimatorArgb = ValueAnimator.ofArgb(
                    context.resources.getColor(R.color.hy_ad_immerse_name_text_color_deep),
                    context.resources.getColor(R.color.hy_ad_immerse_name_text_color_light)
            )
            adCardValueAnimatorArgb.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f))
            adCardValueAnimatorArgb.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val mColor = animation.getAnimatedValue() as Int
                binding.tvAdName.setTextColor(mColor)
                binding.tvAdDesc.setTextColor(mColor)
            })
            adCardValueAnimatorArgb.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    // When the color change starts, the description's tag icon is swapped and the
                    // subtitle is re-rendered to use it.
                    mAdTagResId = if (mImmersionCardStyle == 1) R.drawable.hy_video_ad_icon_tag_high else R.drawable.hy_video_ad_icon_tag
                    renderSubTitle()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    val valueAnimator: ValueAnimator? = if (animation is ValueAnimator) animation else null
                    valueAnimator?.removeAllUpdateListeners()
                    animation?.removeAllListeners()

                    // After the color change, the action button's progress background is set and
                    // the card show is reported.
                    binding.ptvDownload.setProgressBgColor(Color.parseColor("#DDDDDD"))
                    reportAdCardShow(position, mLocalAdInfo?.adInfo)
                }
            })
        }
        if (adCardValueAnimatorArgb != null) ListUtils.add(cardAnimatorList, adCardValueAnimatorArgb)
        val adCardAnimatorSet = AnimatorSet()
        // The 300 ms duration applies to each child of the set, and they all start after the card
        // pop-up delay.
        adCardAnimatorSet.playTogether(cardAnimatorList)
        adCardAnimatorSet.setDuration(300)
        adCardAnimatorSet.setStartDelay(mImmersionAdVideoCardDisplay.video_ad_card_pop_up_display * 1000)
        ListUtils.add(nexList, adCardAnimatorSet)

        // All three parts start together; their individual delays decide the order they appear on
        // screen.
        mAnimatorSet?.playTogether(nexList)
        mAnimatorSet?.start()
    }

    /**
     * Prepares the player if none exists, without preloading. With a non-empty play URL, it hands
     * the ad and ids to the player view and starts through the preload path. Otherwise nothing
     * plays.
     */
    private fun startPlayVideo() {
        binding.videoView.apply {
            if (iVideoPlayer == null) {
                preparePlayVideo(false)
            }
            val parseLowUrl = parseKUrl(mLocalAdInfo?.adInfo)
            if (parseLowUrl != null) {
                val adInfo = if (TextUtils.isEmpty(parseLowUrl.playUrl)) {
                    null
                } else {
                    parseLowUrl
                }
                adInfo?.let {
                    updateAdInfo(
                        mLocalAdInfo?.adInfo,
                        mPosition,
                        mMomentInfo?.tVideoInfo?.lVid,
                        mMomentInfo?.lMomId,
                        mCurrentImmerseItem?.isTop,
                        mCurrentImmerseItem?.enterSource
                    )
                    startWithPreload(it)

                    KLog.info(TAG, "[startPlayVideo]: it.playUrl ${it.playUrl}")
                }
            }
        }
    }

    /**
     * Returns true only when a quit tip dialog was actually shown. SingleTab pages never show one.
     * fromType values 1 and 29 are excluded. Otherwise the statistics tool must ask for the tip
     * and the activity must be a live FragmentActivity.
     */
    private fun tryShowQuitTipDialog(): Boolean {
        if (mImmerseType == ImmerseType.SingleTab) {
            return false
        }
        if (fromType != 1 && fromType != 29 && mQuitTipHelper.checkShouldShowQuitTip()) {
            val currentActivity = getCurrentActivity()
            if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing
                    && currentActivity is FragmentActivity) {
                mQuitTipDialog.show(currentActivity.supportFragmentManager)
                return true
            }
        }
        return false
    }

    /**
     * Undoes both bindings made in bindData.
     */
    private fun unbindData() {
        ServiceCenter2.getService(IImmerseModule::class.java).unbindTabShowStatus(this)
        ServiceCenter2.getService(IImmerseModule::class.java).unbindBottomShowStatus(this)
    }

    /**
     * Half the screen height when the dynamic ad click flag is on, for example 1170 px on a 2340
     * px screen. Otherwise 1 px.
     */
    private fun updateAdClickArea() {
        binding.viewClickAd.layoutParams.height = if (mDynamicAdClickAbTest) {
            DensityUtil.getScreenHeight() / 2
        } else {
            1
        }
    }

    /**
     * A count of 0 shows the comment label instead of a number.
     */
    private fun updateCommentBtn(commentCnt: Int) {
        binding.adComment.text = if (commentCnt == 0) {
            context.getString(R.string.hy_video_comment)
        } else {
            commentCnt.toString()
        }
    }

    /**
     * Writes the like state (op 1 means liked) and the count into the show item, the moment info
     * and both video tickets, then redraws the like button. The tickets are keyed by vid, or by
     * momId when vid is 0.
     */
    private fun updateFavorStatus(op: Int, favorCount: Int) {
        mVideoShowItem?.iOpt = op
        mVideoShowItem?.iFavorCount = favorCount

        mMomentInfo?.let {
            it.iOpt = op
            it.iFavorCount = favorCount
        }

        mVideoShowItem?.let {
            var videoId = it.vid
            if (videoId == 0L) videoId = it.momId
            val videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(videoId)
            videoTicket?.updateMomentFavorCount(favorCount)
            videoTicket?.updateMomentOpt(op)
            val detailTicket = ServiceCenter2.getService(IHYVideoDetailModule::class.java).getVideoTicket(videoId)
            detailTicket?.videoInfo?.iOpt = op
            detailTicket?.videoInfo?.iFavorCount = favorCount
        }

        binding.adLike.setCount(favorCount)
        binding.adLike.setState(op == 1)
    }

    /**
     * 刷新收藏按钮
     */
    private fun updateFavoriteBtn(momentInfo: MomentInfo?) {
        // Only the first decoration with iType 14 is read, parsed as collection info for the count
        // and state. The favorite strategy is refreshed even when no such decoration exists.
        val decorations = momentInfo?.vMomentDecoration ?: ArrayList()
        val size = decorations.size
        binding.favoriteButton.setClickListener { reportFavoriteButtonClick() }
        if (size > 0) {
            for (i in 0 until size) {
                val momentDecoration: MomentDecorationItem? = ListUtils.get(decorations, i, null)
                if (momentDecoration != null && momentDecoration.iType == 14) {
                    val momentFavoriteInfo = WupHelper.parseJce(momentDecoration.vData, MomentCollectionInfo())
                    KLog.info(TAG, "momentid ${momentInfo?.lMomId} momentFavoriteInfo ${momentFavoriteInfo}")
                    momentFavoriteInfo?.let {
                        updateFavoriteBtn(it.iCollectCount)
                        binding.favoriteButton.setFavoriteState(it.iCollectStatus == 1)
                    }
                    break
                }
            }
        }

        updateFeedFavoriteStrategy()
    }

    /**
     * 刷新收藏策略
     */
    private fun updateFeedFavoriteStrategy() {
        // An existing strategy is reused and only gets the new moment id. A new one reports its
        // results to showFavoriteTipsView.
        var favoriteStrategy: FavoriteStrategy? = binding.favoriteButton.favoriteStrategy
        if (favoriteStrategy == null) {
            val strategy = FeedFavoriteStrategy()
            favoriteStrategy = strategy
            strategy.setFavoriteListener(object : IFeedFavoriteListener {
                override fun onFavorite(momId: Long, favoriteStatus: Int, tips: String) {
                    showFavoriteTipsView(favoriteStatus, tips)
                }
            })
            if (mMomentInfo != null) {
                strategy.setMomId(mMomentInfo!!.lMomId)
            }
        } else {
            if (mMomentInfo != null) {
                favoriteStrategy.setMomId(mMomentInfo!!.lMomId)
            }
        }

        binding.favoriteButton.setFavoriteStrategy(favoriteStrategy)
        // A new hide timer replaces the old one on every call. showFavoriteTipsView restarts
        // whichever timer is current.
        mCountDownTimer = object : CountDownTimer(3000L, 1000L) {
            override fun onFinish() {
                binding.favoriteTipsView?.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    /**
     * An empty URL shows the placeholder. The same URL as last time keeps the current image.
     * Otherwise the placeholder shows until the cover loads.
     */
    private fun updateHyVideoViewBg(coverUrl: String) {
        if (FP.empty(coverUrl)) {
            binding.ivVideoFirstFrame.setImageResource(R.drawable.immerse_ad_cover_placeholder)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateHyVideoViewBg cover url is empty")
            }
            return
        }
        if (TextUtils.equals(currentCoverUrl, coverUrl)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateHyVideoViewBg cover url is same")
            }
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateHyVideoViewBg start")
        }
        currentCoverUrl = coverUrl
        binding.ivVideoFirstFrame.setImageResource(R.drawable.immerse_ad_cover_placeholder)
        ImageLoader.getInstance().loaderImage(binding.ivVideoFirstFrame, coverUrl, ImageOptions2.coverConfig, object : ImageLoader.ImageLoadListener {
            override fun onLoadingComplete(url: String?, view: View?, bitmap: Bitmap?) {
            }

            override fun onLoadingFailed(url: String?, view: View?, reason: String?) {
                // 加载失败时允许下次重新加载
                if (TextUtils.equals(currentCoverUrl, coverUrl)) {
                    currentCoverUrl = null
                }
            }
        })
    }

    /**
     * Creates the thumb-up strategy with the moment id, report data and vid the first time. Later
     * calls only update the moment id. The button state and count come from iOpt and iFavorCount.
     */
    private fun updateLikeBtn() {
        KLog.info(TAG, "updateLikeBtn momentinfo" + mMomentInfo)
        var thumbUpStrategy: FeedBaseStrategy? = binding.adLike.thumbUpStrategy
        if (thumbUpStrategy == null) {
            val strategy = FeedThumbUpStrategy()
            thumbUpStrategy = strategy
            KLog.info(TAG, "favorMoment mMomId" + mMomentInfo?.lMomId)
            strategy.setMomId(mMomentInfo?.lMomId ?: 0L)
            binding.adLike?.let {
                strategy.setReportInfoData(getReportInfo(it))
            }
            mMomentInfo?.tVideoInfo?.let {
                strategy.setVid(it.lVid)
            }
        } else {
            thumbUpStrategy.setMomId(mMomentInfo?.lMomId ?: 0L)
        }
        binding.adLike.setStrategy(thumbUpStrategy)
        binding.adLike?.setState(mMomentInfo?.iOpt == 1)  //1: 点赞
        binding.adLike?.setCount(mMomentInfo?.iFavorCount ?: 0)
    }

    /**
     * Shows the social buttons and, when a moment exists, rebuilds the show item, the player id
     * and both video tickets, then refreshes the like, comment, share and favorite buttons.
     * Without a moment, the buttons stay visible with their previous values.
     */
    private fun updateMomentInfo() {
        binding.adLike.visibility = VISIBLE
        binding.adComment.visibility = VISIBLE
        binding.adShare.visibility = VISIBLE
        binding.favoriteButton.visibility = VISIBLE
        mMomentInfo?.apply {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateMomentInfo")
            }
            // gift_panel is looked up among this view's children. It is made visible only if it is
            // found and hidden.
            findViewById<View>(R.id.gift_panel)?.let {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            }
            mVideoShowItem = MomentConverter.parseMomentToLocal(this, sTraceId ?: "default", mPosition.toString())
            mVideoShowItem?.indexpos = mPosition.toString()

            val vid = tVideoInfo?.lVid ?: 0L
            val videoId = if (vid == 0L) lMomId else vid
            mPlayerProxyNode?.updateVideoId(videoId)
            // The detail ticket receives a jump parameter built from the moment, show item,
            // definitions and this page's source name, when initVideoTicket returns one.
            ServiceCenter2.getService(IHYVideoDetailModule::class.java).initVideoTicket(videoId, this)?.let {
                val videoJumpParamBuilder = VideoJumpParam.VideoJumpParamBuilder()
                        .setMomId(lMomId)
                        .setVid(vid)
                        .setVideoShowContent(mVideoShowItem)
                        .setVideoDefinition(tVideoInfo?.vDefinitions ?: arrayListOf<VideoDefinition>())
                        .setSource(getCurrentPage())
                it.putVideoJumpParam(videoJumpParamBuilder.build())
            }
            ServiceCenter2.getService(IHYVideoDataModule::class.java).initVideoTicket(videoId).initialVideoInfo(mVideoShowItem)
            updateLikeBtn()
            updateCommentBtn(mMomentInfo?.iCommentCount ?: 0)
            updateShareBtn(mMomentInfo?.iShareCount ?: 0)
            updateFavoriteBtn(mMomentInfo)
        }
    }

    /**
     * Shows progress as a percentage. For example, 15000 of 60000 gives 25. A zero or negative
     * position or duration resets it to 0.
     */
    private fun updateSeekBarProgress(currentPosition: Long, duration: Long) {
        if (currentPosition > 0 && duration > 0) {
            binding.seekbarVideo.progress = (currentPosition * 100 / MathUtils2.safeDivLong(duration, 1L)).toInt()
        } else {
            binding.seekbarVideo.progress = 0
        }
    }

    private fun updateShareBtn(shareCnt: Int) {
        binding.adShare.text = if (shareCnt == 0) {
            context.getString(R.string.hy_video_share)
        } else {
            shareCnt.toString()
        }
    }

    private fun updateVideoScreen() {
        // 模板 255 或 250 为竖屏；AMS 广告按 pluginWidth < pluginHeight 判断竖屏
        if (mLocalAdInfo != null) {
            // When mLocalAdInfo is null, this check is skipped and the value from the previous
            // render stays in place for the moment check below.
            mVideoPortraitDisplay = mLocalAdInfo?.adInfo?.templateId == 255 || mLocalAdInfo?.adInfo?.templateId == 250

            if (ServiceCenter2.getService(IHyAdModule::class.java).amsAdHelper.checkIsAmsAd(mLocalAdInfo?.adInfo)) {
                // For AMS ads the plugin size decides. A missing width or height becomes -1, so
                // two missing values give -1 < -1, which is false (landscape).
                mVideoPortraitDisplay = (mLocalAdInfo?.adInfo?.pluginWidth ?: -1) < (mLocalAdInfo?.adInfo?.pluginHeight ?: -1)
            }
        }

        // The moment's video direction is consulted only when the ad data did not already choose
        // portrait. Direction 1 means portrait.
        if (!mVideoPortraitDisplay && mMomentInfo?.tVideoInfo != null) {
            mVideoPortraitDisplay = mMomentInfo?.tVideoInfo?.iVideoDirection == 1
        }

        // Portrait video fills the parent. Landscape video is NORMAL_HEIGHT tall, placed above
        // top_margin with the given vertical bias.
        if (mVideoPortraitDisplay) {
            binding.flMediaContainer.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.layoutParams = layoutParams
            }
        } else {
            binding.flMediaContainer?.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = NORMAL_HEIGHT
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToTop = R.id.top_margin
                layoutParams.verticalBias = 0.3846154F
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * The discussion label when the moment has a forum list, otherwise the comment label.
     */
    fun getCommentLocationName(): String {
        return if (checkSocialCycleEnable()) "讨论入口" else "评论入口"
    }

    /**
     * Resolves the hosting activity from the view's context. It may be null, so callers use safe
     * calls.
     */
    fun getCurrentActivity(): Activity? {
        return AppUtils3.getActivity(context)
    }

    /**
     * The playback position, read directly from the player view.
     */
    override fun getCurrentPosition(): Long {
        return binding.videoView.currentPosition
    }

    /**
     * Inflates the float layer in its hidden state first, so the view that adds these click views
     * can also reach the layer's button through getExtraDownView.
     */
    override fun getExtraClickView(): ArrayList<View>? {
        initFloatView(false)
        val extraView = ArrayList<View>()
        ListUtils.add(extraView, binding.adCardContainer)
        ListUtils.add(extraView, binding.sdvAdAvatar)
        ListUtils.add(extraView, binding.tvAdName)
        ListUtils.add(extraView, binding.tvAdDesc)
        return extraView
    }

    /**
     * The card's action button and the float layer's button. The second is null until
     * initFloatView has run.
     */
    override fun getExtraDownView(): ArrayList<View>? {
        val extraView = ArrayList<View>()
        ListUtils.add(extraView, binding.ptvDownload)
        ListUtils.add(extraView, adFloatView?.btnView)
        return extraView
    }

    override fun isPlaying(): Boolean = binding.videoView.isPlaying

    /**
     * Records foreground changes posted on the bus. The countdown handler reads the value.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onAppGround(appForeGround: BaseApp.ForegroundEvent) {
        this.mAppForeGround = appForeGround.foreground
    }

    /**
     * Attach and detach are paired: bindings, bus registration and, on the homepage, the key
     * listener are added here and removed in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindData()
        ArkUtils.register(this)
        if (contextIsHomepageActivity()) {
            (context as? KiwiBaseActivity)?.addKeyListener(mOnKeyDownListener)
        }
    }

    /**
     * Back first closes the comment panel, then leaves home immersion mode, and only then may show
     * the quit tip. Returning true tells the caller that back was handled.
     */
    override fun onBackPressed(): Boolean {
        if (binding.adComment?.isSelected == true) {
            hideComment()
            return true
        }
        if (mIsInHomeImmersionMode) {
            (mWRPageView.get() as IPageView?)?.turnOffHomeImmersionMode()
            return true
        }
        return tryShowQuitTipDialog()
    }

    /**
     * Forces a portrait configuration before rendering. For LandscapePlay, the pre-draw listener
     * later requests landscape.
     */
    override fun onBind(position: Int, immerseItem: ImmerseItem, pageView: IPageView?) {
        super.onBind(position, immerseItem, pageView)
        KLog.info("TAG", "onBind immerseItem $immerseItem")
        val config = Configuration()
        config.orientation = Configuration.ORIENTATION_PORTRAIT
        onConfigurationChanged(config)
        render(immerseItem, position, false)
    }

    /**
     * Shows the ad card container.
     */
    override fun onBindSpecial(position: Int, immerseItem: ImmerseItem) {
        binding.adCardContainer.visibility = View.VISIBLE
    }

    /**
     * A selected page plays from the start of the entrance animation and reports exposure. If the
     * float layer is visible, or the page is deselected, everything is released instead.
     */
    override fun onChangeSelectedState(isSelected: Boolean, isContainerVisible: Boolean) {
        super.onChangeSelectedState(isSelected, isContainerVisible)
        val isForbidReplay = shouldForbidReplay()
        KLog.error(TAG, "onChangeSelectedState isSelected=${isSelected}, shouldForbidReplay=${isForbidReplay}")
        if (isSelected && !isForbidReplay) {
            isViewSelected = isSelected
            resetAdDetailAnimation(isSelected)
            startPlayVideo()
            onShowReport(mPosition)
        } else {
            release()
        }
    }

    /**
     * Toggles play and pause unless the float layer is up. It returns false in both cases.
     */
    override fun onClick(): Boolean {
        if (shouldForbidReplay()) {
            return false
        }
        if (binding.videoView.isPlaying) {
            binding.videoView.pause(false)
        } else {
            binding.videoView.play()
        }
        return false
    }

    /**
     * Every configuration change requests portrait orientation again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        getCurrentActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Hidden and not playing sets pauseOnReady, unless the float layer is up. Hidden and playing
     * pauses the player. Visible and not playing resumes it. Visible and playing changes nothing.
     */
    override fun onContainerVisibilityChange(isVisible: Boolean, isLifecyclePause: Boolean) {
        super.onContainerVisibilityChange(isVisible, isLifecyclePause)
        val videoView = binding.videoView
        pauseOnReady = false
        if (!videoView.isPlaying && !isVisible && !shouldForbidReplay()) {
            pauseOnReady = true
        } else if (videoView.isPlaying && !isVisible) {
            videoView.pause(false)
        } else if (!videoView.isPlaying && isVisible) {
            videoView.play()
        }
    }

    /**
     * Unregistering here stops bus events and bar bindings from reaching a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindData()
        ArkUtils.unregister(this)
        if (contextIsHomepageActivity()) {
            (context as? KiwiBaseActivity)?.removeKeyListener(mOnKeyDownListener)
        }
    }

    /**
     * A double tap likes the video if it is not already liked, and never unlikes it. It is
     * reported as double_click in both cases. A null event is ignored.
     */
    override fun onDoubleClick(e: MotionEvent?): Boolean {
        KLog.info(TAG, "onDoubleClick, x:${e?.x}, y:${e?.y}")
        e ?: return false
        binding.adLike?.thumbUpStrategy?.setClickAction("double_click")

        if (binding.adLike?.isSelected == false) {
            binding.adLike.onClick()
        }
        reportAdLikeClicked("double_click")
        return true
    }

    /**
     * The float layer's button is reported as layer click type "2" and then treated as an ad
     * click. Any other view goes through doClickViewClick, counting as a button click only for the
     * card's action button.
     */
    override fun onExtraViewClick(clickView: View, downPoint: Point, upPoint: Point) {
        KLog.info(TAG, "onExtraViewClick, clickView=$clickView")
        if (clickView == adFloatView?.btnView) {
            reportAdLayerClick("2")
            val adInfo = mLocalAdInfo?.adInfo ?: return
            ServiceCenter2.getService(IHyAdModule::class.java).onAdClick(
                clickView, downPoint, upPoint, adInfo.sdkConf,
                adInfo, adInfo, null, null, AdType.AD, false, 11, getExtraMap()
            )
        } else {
            doClickViewClick(clickView, downPoint, upPoint, clickView == binding.ptvDownload)
        }
    }

    /**
     * Applies like results only for this page's moment id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFavorMomentSuccess(favorMomentSuccess: FavorMomentEvent) {
        if (mMomentInfo?.lMomId != favorMomentSuccess.momId) {
            return
        }
        KLog.info(TAG, "onFavorMomentSuccess, momId: ${favorMomentSuccess.momId}" +
                ", op: ${favorMomentSuccess.op}, favorCount: ${favorMomentSuccess.favorCount}")
        updateFavorStatus(favorMomentSuccess.op, favorMomentSuccess.favorCount)
    }

    /**
     * The event carries the moment id as a string. It is parsed with 0 as the fallback and
     * compared before the favorite button is updated.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFavoriteMomentSuccess(favoriteMomentSuccess: FavoriteMomentEvent) {
        val momId = ParseUtil2.parseLong(favoriteMomentSuccess.momId, 0L)
        if (mMomentInfo?.lMomId != momId) {
            return
        }
        KLog.info(TAG, favoriteMomentSuccess.toString())
        binding.favoriteButton.updateState(favoriteMomentSuccess.favoriteStatus == 1)
    }

    /**
     * A right-to-left fling, shown as isLeftToRight false, opens the ad with zero touch points.
     * Flings are ignored on SingleTab pages and never consumed.
     */
    override fun onFling(isLeftToRight: Boolean): Boolean {
        if (mImmerseType == ImmerseType.SingleTab) {
            return false
        }
        if (!isLeftToRight) {
            ServiceCenter2.getService(IHyAdModule::class.java).onAdClick(
                this, Point(0, 0), Point(0, 0),
                mLocalAdInfo?.adInfo?.sdkConf, mLocalAdInfo?.adInfo, mLocalAdInfo?.adInfo, null, null,
                AdType.AD, false, 11, getExtraMap()
            )
        }
        return false
    }

    /**
     * binding.videoView is never null here, so a long press always opens the share panel (type 1),
     * reports the play setting event and returns true.
     */
    override fun onLongPress(e: MotionEvent?): Boolean {
        return binding.videoView?.let {
            showSharePanel(1)
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/play_setting", RefManagerEx.getInstance().getViewRefWithFragmentExtra(binding.root))
            true
        } ?: false
    }

    /**
     * Replaces the moment with the one in the event and refreshes the social buttons, without any
     * id check.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReceiveUpdateMomentInfo(event: ImmersiveEvent.ImmersiveAdMomentUpdate) {
        mMomentInfo = event.momentInfo
        updateMomentInfo()
    }

    /**
     * Updates share counts in the show item, the moment and both video tickets, then the share
     * button. This happens only for this page's moment id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onShareSuccess(event: SJTReportCallback.ShareReportWithVid) {
        KLog.info(TAG, "onShareSuccess event $event")
        val momentInfo = mMomentInfo ?: return
        if (momentInfo.lMomId != event.mMomId) {
            return
        }
        KLog.info(TAG, "onShareSuccess, momId: ${event.mMomId}, shareNum: ${event.mShareNum}")

        mVideoShowItem?.shareCount = event.mShareNum
        momentInfo.iShareCount = event.mShareNum

        mVideoShowItem?.let {
            var videoId = it.vid
            if (videoId == 0L) videoId = it.momId
            ServiceCenter2.getService(IHYVideoDataModule::class.java)
                    .getVideoTicket(videoId)?.hyVideoInfo?.shareCount = event.mShareNum
            ServiceCenter2.getService(IHYVideoDetailModule::class.java)
                    .getVideoTicket(videoId)?.videoInfo?.shareCount = event.mShareNum
        }

        updateShareBtn(momentInfo.iShareCount)
    }

    /**
     * timestamp carries the moment id and flag tells whether it was stepped on. op becomes 2 for
     * stepped and 0 otherwise. A previous like (iOpt 1) is removed from the count, so 10 becomes
     * 9.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onStepMomentSuccess(stepOnMomentSuccess: TimestampedFlag2) {
        val momentInfo = mMomentInfo ?: return
        if (momentInfo.lMomId != stepOnMomentSuccess.timestamp) {
            return
        }
        KLog.info(TAG, "onStepMomentSuccess, momId: ${stepOnMomentSuccess.timestamp}" +
                ", isStep: ${stepOnMomentSuccess.flag}")
        val op = if (stepOnMomentSuccess.flag) 2 else 0
        if (momentInfo.iOpt == 1) {
            updateFavorStatus(op, momentInfo.iFavorCount - 1)
        } else {
            updateFavorStatus(op, momentInfo.iFavorCount)
        }
    }

    /**
     * A recycled view releases its player and panels like a deselected page.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        release()
    }

    /**
     * Handles native events from the React Native side. A comment-change notification with a
     * matching momId updates the comment button; the close-task-panel notification hides the
     * treasure box.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun postEventToJs(event: HYRNPostEventToNativeEvent.NativeEvent) {
        if (event.eventName != null && event.eventName == USER_MOMENT_MANGER_COMMENT_CHANGE_NOTIFICATION) {
            if (event.args != null) {
                val momId = parseLongByKey(event.args, "momId", 0L)
                val commentNum = parseIntByKey(event.args, "commentNum", 0)
                if (mMomentInfo?.lMomId == momId) {
                    updateCommentBtn(commentNum)
                }
            }
        } else if (event.eventName == NOTIFICATION_CLOSE_TASK_PANEL) {
            hideTreasureBox()
        }
    }

    /**
     * True while the float layer is visible, which means the ad has completed and the countdown to
     * the next page is running.
     */
    fun shouldForbidReplay(): Boolean {
        KLog.info(TAG, "shouldForbidReplay() = ${adFloatView?.floatView?.let { it.visibility == View.VISIBLE }} }")
        return adFloatView?.floatView?.visibility == View.VISIBLE
    }

    override fun showPayPanel(url: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Entry point from the feed for the treasure box.
     */
    override fun showTreasureBoxPanel(hideProcess: Boolean) {
        KLog.info(TAG, "showTreasurePanel")
        showTreasureBox(hideProcess)
    }

    /**
     * A null item is ignored; otherwise it renders again as an update.
     */
    override fun update(position: Int, immerseItem: ImmerseItem?) {
        KLog.info(TAG, "update $immerseItem")
        if (immerseItem != null) {
            this.render(immerseItem, position, true)
        }
    }

    /**
     * Shows the collection count from the parsed decoration on the favorite button.
     */
    private fun updateFavoriteBtn(favoriteCnt: Int) {
        binding.favoriteButton.setFavoriteCount(favoriteCnt)
    }

    /**
     * The source name placed in the video jump parameter.
     */
    private fun getCurrentPage(): String {
        return "沉浸式播放页"
    }

    override fun emitData(map: Map<String, Any>) {
    }

    override fun showCommentPanel() {
    }

    override fun showMatchVideoPanel() {
    }

    override fun showTopicPanel() {
    }

    /**
     * Looks up the float layer's views once. Every reference is null when the layer is null or
     * lacks the id.
     */
    class AdFloatView(val floatView: View?) {
        val avatarView: SimpleDraweeView? = floatView?.findViewById<SimpleDraweeView>(R.id.avatar_view)
        val nameView: TextView? = floatView?.findViewById<TextView>(R.id.name_view)
        val desView: TextView? = floatView?.findViewById<TextView>(R.id.description_text)
        val btnView: ProgressTextView? = floatView?.findViewById<ProgressTextView>(R.id.progress_text)
        val replayView: View? = floatView?.findViewById<View>(R.id.replay_view)
        val nextView: TextView? = floatView?.findViewById<TextView>(R.id.next_view)
        val adBgCover: ImageView? = floatView?.findViewById<ImageView>(R.id.ad_bg_cover)
    }

    companion object {
        const val TAG = "ImmerseAdVideoView"
        /**
         * The only message code used by myHandler for countdown steps.
         */
        const val EVENT_COUNT = 1
        const val NOTIFICATION_CLOSE_TASK_PANEL = "kNotificationCloseImmsersionVideoTaskPannel"
        const val USER_MOMENT_MANGER_COMMENT_CHANGE_NOTIFICATION = "__kUserMomentManagerCommentChangeNotification__"
        /**
         * Two positional arguments separated by a space, filled by renderSubTitle with the ad
         * content and the tag span.
         */
        const val AD_CONTENT_FORMAT = "%1\$s %2\$s"

        //点赞埋点项like_method
        @JvmField
        val ACTION_CLICK_BUTTON = "click_button"//点击操作
    }
}
