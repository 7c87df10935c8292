/*
 * Shows the bottom banner ad in a live room, choosing between a single-image container and a
 * custom-template container inflated from one layout. showAd takes the first LocalAdInfo and tries
 * the single-image renderer, then the custom one. A successful renderer shows its container and
 * restores a spacer view to full height. It then reports that height through
 * onHeightChangeListener, reports exposure and notifies the listener. Closing animates the spacer
 * down to zero before asking the listener to reset, and hideAd reports a height of 0. onAttach
 * must run first so IAdBannerModule and live-info dispatch reach this view; onDestroy undoes the
 * registration and drops every callback reference.
 */
package com.duowan.kiwi.livead.api.adbanner.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.util.Consumer
import com.duowan.HUYA.AdInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.data.LocalAdInfo
import com.duowan.kiwi.livead.api.adbanner.api.IAdBannerModule
import com.duowan.kiwi.livead.api.adbanner.listener.IAdBannerListener
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.ui.AdContainerLayout
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.kiwi.ui.widget.IProgressChangeListener
import com.duowan.kiwi.ui.widget.IProgressView
import com.duowan.kiwi.ui.widget.ProgressTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.adbusiness.constant.AdType
import com.dallevex.mtp.utils.FP
import app.core.ImageOptions2
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.TextSpanUtils

/**
 * 直播间底部广告横幅
 */
class AdLiveBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdContainerLayout(context, attrs, defStyleAttr), ILiveInfoModule.ILiveInfoDispatcher {

    //广告座位高度
    private val adSpaceHeight: Int = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.ad_banner_height)

    // 当前广告信息
    var localAdInfo: LocalAdInfo? = null

    // 高度变化监听
    var onHeightChangeListener: Consumer<Int>? = null

    // 监听器
    private var listener: IAdBannerListener? = null

    /**
     * Each lookup runs once on first access, after init has inflated the layout; NONE skips
     * locking, so first access must not race across threads.
     */
    private val singleImageAdContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.single_image_ad_banner_container) }
    /**
     * Children are searched inside their own container, so an id reused in the other container
     * cannot be matched by mistake.
     */
    private val ivSingleImg: SimpleDraweeView by lazy(LazyThreadSafetyMode.NONE) { singleImageAdContainer.findViewById(R.id.iv_single_img_icon) }

    private val customAdContainer: ViewGroup by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.custom_ad_banner_container) }
    private val ivCustomIcon: SimpleDraweeView by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.iv_custom_icon) }
    private val tvCustomTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.tv_custom_title) }
    private val tvCustomBrand: TextView by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.tv_custom_brand) }
    private val tvCustomAdTip: TextView by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.tv_custom_ad_tip) }
    private val customBottomDivider: View by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.v_custom_bottom_divider) }
    private val ptvCustomAction: ProgressTextView by lazy(LazyThreadSafetyMode.NONE) { customAdContainer.findViewById(R.id.ptv_custom_action) }

    /**
     * The spacer's height is what the caller sees as the banner's size: the display methods set it
     * to adSpaceHeight and closeAd animates it down to 0.
     */
    private val adSpaceView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.v_ad_space) }//广告占位view
    private val adDividerView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.v_ad_divider) }//下载区域的分割线

    /**
     * Holds whichever container the last successful display call showed.
     */
    private var currentAdView :View?= null

    init {
        // Inflation must come before initView, because initView's lazy lookups need these
        // children; attachToRoot=true adds them directly under this view.
        LayoutInflater.from(context).inflate(R.layout.fragment_banner_ad_module, this, true)
        initView()
    }

    private fun initView() {
        singleImageAdContainer.findViewById<View>(R.id.iv_close).setOnClickListener { closeAd() }
        customAdContainer.findViewById<View>(R.id.iv_custom_close).setOnClickListener { closeAd() }
    }

    /**
     * The SDK close and the "close" click report run only when ad info exists, but the collapse
     * animation and actionClose run in every case.
     */
    private fun closeAd() {
        KLog.info(TAG, "closeAd")
        val adInfo = localAdInfo?.adInfo
        if (adInfo != null) {
            ServiceCenter2.getService(IHyAdModule::class.java).closeAd(adInfo.sdkConf)
            ServiceCenter2.getService(IAdBannerModule::class.java).reportAdClick("close")
        } else {
            KLog.info(TAG, "closeAd, adInfo is null !!!")
        }
        // 广告关闭动画
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                // animatedValue scales the full height, e.g. adSpaceHeight 120 px at 0.25 gives 30
                // px. The params are mutated in place, so requestLayout is required for each step
                // to show.
                adSpaceView.layoutParams.height = (adSpaceHeight * (it.animatedValue as Float)).toInt()
                adSpaceView.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Reset is deferred until the spacer is fully collapsed. The listener is read
                    // at that moment, so after onDestroy has nulled it nothing fires.
                    listener?.actionResetAd?.invoke()
                }
            })
            start()
        }
        // Runs synchronously right after start(), so actionClose always precedes actionResetAd.
        listener?.actionClose?.invoke()
    }

    /******************************************************业务逻辑 start **************************************************************/

    /**
     * 绑定广告位，展示广告
     * return TRUE为展示成功
     */
    @SuppressLint("AvoidKotlinCollection")
    private fun displayCustomAd(localAdInfo: LocalAdInfo): Boolean {
        // Only templates 150 and 162 are drawn here; any other template returns false before a
        // view changes, which makes showAd's chain end with false.
        val adInfo = localAdInfo.adInfo
        //Template_id=150、Template_id=162（加大版）才生效
        val acceptTemplateId = adInfo.templateId == 150
                || adInfo.templateId == 162
        if (!acceptTemplateId) {
            KLog.info(TAG, "showAd interrupt for template id not 150 162")
            return false
        }
        KLog.info(TAG, "displayCustomAd")

        customAdContainer.visibility = VISIBLE
        singleImageAdContainer.visibility = GONE
        adSpaceView.visibility = VISIBLE
        this.visibility = VISIBLE
        // Restores full height because an earlier close animation may have left the spacer at 0.
        adSpaceView.layoutParams.height = adSpaceHeight
        adSpaceView.requestLayout()

        // By default the icon is square, using ad_name_size for both sides, and shows iconUrl;
        // template 162 switches to the enlarged size and to imageUrl instead.
        var width = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.ad_name_size)
        var height = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.ad_name_size)
        var iconUrl = adInfo.iconUrl

        if (adInfo.templateId == 162) {
            width = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.ad_enlarge_img_width)
            height = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.ad_enlarge_img_height)
            iconUrl = adInfo.imageUrl
        }

        // The safe calls skip resizing if the icon has no layout params yet.
        ivCustomIcon.layoutParams?.width = width
        ivCustomIcon.layoutParams?.height = height
        ImageLoader.getInstance().displayImage(iconUrl, ivCustomIcon, ImageOptions2.roundedCardConfig)
        tvCustomTitle.text = adInfo.title
        // Keeps at most the first 10 characters; a null brand sets null text.
        tvCustomBrand.text = adInfo.brand?.take(10)

        // A click anywhere on the container goes to onAdClick with the recorded down/up touch
        // points and type "other"; webRatio is null when no getWebRatioFunc is set.
        ViewClickProxy(customAdContainer, false, { view: View, _, _ ->
            ServiceCenter2.getService(IAdBannerModule::class.java)
                .onAdClick(view, getGdtDownPoint(), getGdtUpPoint(), "other", getWebRatioFunc?.invoke(), extraMap)
        })

        // 广告按钮
        val btnText = if (FP.empty(adInfo.actionTxt)) "立即下载" else TextSpanUtils.truncateChars(adInfo.actionTxt, 4)
        // btnText falls back to the fixed label when actionTxt is empty, otherwise it is actionTxt
        // cut to 4 characters.
        KLog.info(TAG, "HyAdModule AdLiveBannerView tryBindAdActionView ${ptvCustomAction.javaClass.name}")

        // The download divider is visible only while the button is in its default state and is
        // hidden while it shows progress.
        ptvCustomAction.onProgressChangeListener = object : IProgressChangeListener {
            override fun onProgressChange(isDefaultState: Boolean, progress: Int) {
                //默认状态下显示分割线
                if(isDefaultState){
                    adDividerView.visibility=VISIBLE
                }else{
                    adDividerView.visibility=GONE
                }
            }
        }
        // Hands the action button to the download helper, whose click listener reports the action
        // type derived from the clicked view's download status.
        ServiceCenter2.getService(IHyAdModule::class.java).hyAdDownloadHelper.tryBindAdActionView(
            adInfo,
            btnText, null, ptvCustomAction, null,
            ViewClickProxy.OnClickListener { view, _, _ ->
                KLog.info(TAG, "HyAdModule AdLiveBannerView OnClickListener view.javaClass ${view.javaClass}")

                val actionType: String

                // actionType stays "action" unless the view is an IProgressView whose tag is an
                // AppDownloadInfo with status 3 or 5. For example, status 5 gives "action_install"
                // and status 4 gives "action".
                if (view is IProgressView) {
                    KLog.info(TAG, "HyAdModule AdLiveBannerView OnClickListener type is IProgressView")
                    val appDownloadInfo = view.tag
                    KLog.info(TAG, "appdownloadinfo $appDownloadInfo")
                    if (appDownloadInfo is AppDownloadInfo) {
                        actionType = when (appDownloadInfo.status) {
                            3 -> "action_pause"
                            5 -> "action_install"
                            else -> "action"
                        }
                    } else {
                        actionType = "action"
                    }
                } else {
                    actionType = "action"
                }

                ServiceCenter2.getService(IAdBannerModule::class.java)
                    .reportAdClick(actionType)
            },
            AdType.AD,
            false,
            true,
            7,
            null,
            extraMap,
            null
        )

        // Height is announced before the exposure report and the actionShowAd callback.
        onHeightChangeListener?.accept(adSpaceHeight)
        // false routes the SDK exposure to customAdContainer rather than the single-image
        // container.
        reportBannerAdExposure(adInfo, false)
        listener?.actionShowAd?.invoke(adInfo)
        currentAdView = customAdContainer
        return true
    }

    /**
     * 单图广告
     */
    private fun displaySingleImgAd(localAdInfo: LocalAdInfo): Boolean {
        val adInfo = localAdInfo.adInfo
        // Only template 151 is handled here; every other template falls through to displayCustomAd
        // in showAd.
        if (adInfo.templateId != 151) return false
        KLog.info(TAG, "displaySingleImgAd")
        ImageLoader.getInstance().displayImage(adInfo.imageUrl, ivSingleImg)
        singleImageAdContainer.visibility = VISIBLE
        customAdContainer.visibility = GONE
        // Unlike the custom container's "other", a tap on the single image reports click type
        // "action".
        ViewClickProxy(ivSingleImg, false, { view: View, _, _ ->
            ServiceCenter2.getService(IAdBannerModule::class.java)
                .onAdClick(view, getGdtDownPoint(), getGdtUpPoint(), "action", getWebRatioFunc?.invoke(), extraMap)
        })
        adSpaceView.visibility = VISIBLE
        this.visibility = VISIBLE
        adSpaceView.layoutParams.height = adSpaceHeight
        adSpaceView.requestLayout()
        // Same tail as displayCustomAd: announce height, report exposure, notify the listener,
        // remember the container.
        onHeightChangeListener?.accept(adSpaceHeight)
        reportBannerAdExposure(adInfo, true)
        listener?.actionShowAd?.invoke(adInfo)
        currentAdView = singleImageAdContainer
        return true
    }

    /**
     * Sends two reports: the SDK exposure bound to whichever container is visible, and a page-show
     * event carrying trace id, anchor uid, game id and template id as strings.
     */
    private fun reportBannerAdExposure(adInfo: AdInfo?, isSingleImgAd: Boolean) {
        if (adInfo == null) return
        // 真正的曝光上报
        ServiceCenter2.getService(IHyAdModule::class.java).hyAdReportHelper.exposureAd(
            adInfo.sdkConf,
            if (isSingleImgAd) singleImageAdContainer else customAdContainer,
            null, AdType.AD, true, extraMap
        )

        // 页面展示埋点上报
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        // All values go in as strings, so the numeric uid, game id and template id are converted
        // with toString first.
        val m = HashMap<String, String>()
        MapUtils.put(m, "traceid", adInfo.traceid)
        MapUtils.put(m, "anchor_uid", liveInfo.presenterUid.toString())
        MapUtils.put(m, "game_id", liveInfo.gameId.toString())
        MapUtils.put(m, "template_id", adInfo.templateId.toString())
        ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
            "sys/pageshow/liveroom/recommend_ad",
            RefManager.getInstance().getViewRefWithLocation(this, "banner"),
            m
        )
    }

    // 获取 webRatio 的回调
    var getWebRatioFunc: (() -> String)? = null

    // 广告点击与曝光的附加参数
    private val extraMap: HashMap<Any, Any>
        get() {
            // Rebuilt on every read, so the click lambdas pick up localAdInfo as it is at click
            // time, not at bind time.
            val map = HashMap<Any, Any>()
            MapUtils.put(map, "localAdInfo", localAdInfo)
            MapUtils.put(map, "extFromId", "")
            MapUtils.put(map, "curFromId", "liveroom_under_banner")
            return map
        }

    /******************************************************业务逻辑 end **************************************************************/

    /******************************************************暴露给外部调用的方法 start **************************************************************/

    /**
     * 绑定广告模块并注册直播信息监听
     */
    fun onAttach() {
        // Registers with Middle priority on the Child work thread; onDestroy removes using the
        // same Middle priority.
        val adModule = ServiceCenter2.getService(IAdBannerModule::class.java)
        adModule.bindView(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
            "广告：AdLiveBannerView"
        )
    }

    /**
     * 设置监听器
     */
    fun setListener(listenerFun: (IAdBannerListener.() -> Unit)) {
        // Each call builds a fresh IAdBannerListener that the receiver lambda fills in, replacing
        // any earlier listener entirely.
        val l = IAdBannerListener()
        listenerFun.invoke(l)
        this.listener = l
    }

    /**
     * 设置主播位内容
     */
    fun insertPresenterAd(view: View) {
        // A view that has a different parent, or none, is detached and re-added full width,
        // wrap-content and centred, and the banner is made visible. A view already under this
        // banner only has its params reset.
        val parent = view.parent
        val parentViewGroup = parent as? ViewGroup
        if (this != parentViewGroup) {
            parentViewGroup?.removeView(view)
            val flp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            flp.gravity = Gravity.CENTER
            flp.setMargins(0, 0, 0, 0)
            addView(view, flp)
            visibility = VISIBLE
        } else {
            (view.layoutParams as FrameLayout.LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                setMargins(0, 0, 0, 0)
                view.layoutParams = this
            }
        }
    }

    /**
     * 横竖屏切换调用
     * @param isPortrait
     */
    fun onConfigurationChanged(isPortrait: Boolean) {
        // Orientation handling is entirely delegated to the listener; nothing in this view
        // changes.
        listener?.actionConfigurationChange?.invoke(isPortrait)
    }

    /**
     * 重新获取广告
     */
    fun onChangeMode() {
        // A mode change only asks the listener to fetch a banner again; showAd is expected to be
        // called with the result.
        listener?.actionGetBanner?.invoke()
    }

    /**
     * 移除直播信息监听并重置组件
     */
    fun onDestroy() {
        // Must mirror onAttach's registration, including the Middle priority.
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle
        )

        // 重置组件
        listener?.actionResetAd?.invoke()
        // actionResetAd runs before actionReset(this); both need the listener, so they come before
        // it is cleared.
        listener?.actionReset?.invoke(this)

        // 置空引用
        listener = null

        // Dropping these callbacks means later clicks or height changes reach no outside code.
        getWebRatioFunc = null
        localAdInfo = null
        onHeightChangeListener = null
    }

    /**
     * 清理广告资源
     */
    fun hideAd() {
        // Clears the ad and collapses every part, but leaves the listener and the dispatcher
        // registration in place.
        localAdInfo=null
        visibility = GONE
        adSpaceView.visibility = GONE
        singleImageAdContainer.visibility = GONE
        customAdContainer.visibility = GONE
        // Reports 0 so the host can release the space the banner used.
        onHeightChangeListener?.accept(0)
    }

    /**
     * 刷新组件显示
     */
    fun showAd(rsp: List<LocalAdInfo>?): Boolean {
        // Only the first element is used; a null or empty list returns false without changing any
        // view.
        if (rsp != null && rsp.isNotEmpty()) {
            // 取第0个
            val localAdInfo: LocalAdInfo? = ListUtils.get(rsp, 0, null)
            // Guards against a null element reaching this Kotlin code from Java callers.
            if (localAdInfo == null) {
                KLog.info(TAG, "showAd, adInfo is null !!!")
                return false
            }
            // Stored before rendering, so localAdInfo stays set even when both renderers reject
            // the ad.
            this.localAdInfo = localAdInfo

            // 先尝试单图广告，再尝试自定义模板广告
            return displaySingleImgAd(localAdInfo) || displayCustomAd(localAdInfo)
        }
        KLog.info(TAG, "showAd, rsp is null or rsp is empty !!!")
        return false
    }

    /**
     * 设置沉浸式显示
     */
    fun setIsInImmerseRoom(isImmerseRoom: Boolean) {
        // Only the custom container's views are restyled; the single-image container is not
        // affected.
        tvCustomTitle.setTextColor(
            if (isImmerseRoom) {
                context.resources.getColor(R.color.immerse_text_color)
            } else {
                context.resources.getColor(R.color.white)
            }
        )

        tvCustomAdTip.setBackgroundResource(
            if (isImmerseRoom) {
           R.drawable.bg_immerse_ad_tip
            } else {
                R.drawable.bg_ad_tip
            }
        )

        tvCustomBrand.setBackgroundResource(
            if (isImmerseRoom) {
                R.drawable.bg_immerse_ad_tip
            } else {
                R.drawable.bg_ad_tip
            }
        )
        // In an immersive room the container background becomes transparent; otherwise it uses the
        // solid colour.
        customAdContainer.setBackgroundResource(
            if (isImmerseRoom) {
               R.color.transparent
            } else {
                R.color.color_5B7BF6
            }
        )

        customBottomDivider.setBackgroundResource(
            if (isImmerseRoom) {
                R.color.hybox_alpha40_color
            } else {
                R.color.voice_waterfall_border_color
            }
        )


    }

    /******************************************************暴露给外部调用的方法 end **************************************************************/

    /******************************************************回调 start **************************************************************/

    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        // Every dispatched living-info event asks the listener to fetch a banner; with no listener
        // set it does nothing.
        listener?.actionGetBanner?.invoke()
    }

    /******************************************************回调 end **************************************************************/

    companion object {
        /**
         * Log tag used by every KLog call in this view.
         */
        const val TAG = "AdLiveBannerView"
    }
}
