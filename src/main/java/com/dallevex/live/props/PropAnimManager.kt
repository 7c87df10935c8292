/*
 * Plays gift and prop effects on a shared RenderSurfaceView by stacking up to four render objects
 * at fixed levels: an MP4 (VAP) player, a WebP player, a sender-info banner and a load-failed
 * bitmap. showMP4Anim and showWebpAnim create their render on first use, map on-screen areas to
 * 0–1 rects relative to the view, push the data, then call updateSendInfo to draw the banner. The
 * renders call back into this class as their AnimationListener; it forwards each event to
 * mListener and reports playback results through Func. When an effect ends, the banner and bitmap
 * are cleared and a 60-second release task is posted that removes every level. Each new play
 * cancels that pending release, so renders are reused while effects keep arriving.
 */
package com.dallevex.live.props

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.graphics.RectF
import androidx.annotation.UiThread
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.webp.WebpAnimationView
import com.dallevex.anchor.framerender.RenderSurfaceView
import com.dallevex.anchor.render.AnimationListener
import com.dallevex.anchor.vap.VapRender
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.live.common.prop.apm.GiftAnimCode
import com.dallevex.live.props.activityeffect.ActivityEffectUtils
import com.dallevex.live.props.render.custom.CustomPropHelper
import com.dallevex.live.props.render.sendinfo.SendInfoRender
import com.dallevex.live.props.render.sendinfo.SenderInfoData
import java.io.File
import app.core.ActivitySpecialInfo
import app.core.BaseRenderItem
import app.core.BitmapRectShape
import app.core.BitmapSurfaceCover
import app.core.ConfigItem
import app.core.DownloadTask3
import app.core.DensityUtil
import app.core.ExtraInfo
import app.core.FallbackValues
import app.core.GiftBubbleDrawer
import app.core.MapUtils2
import app.core.PropItem2
import app.core.PropWebpAnimRender
import app.core.WebpAnimRender

/**
 * Acts as the AnimationListener of every render it creates and as a RenderListener of the view;
 * the constructor registers the second role.
 */
class PropAnimManager(renderSurfaceView: RenderSurfaceView?) : AnimationListener, RenderSurfaceView.RenderListener {

    companion object {
        const val TAG = "PropAnimManager"

        /**
         * 动画层级
         */
        const val LEVEL_ANIM_MP4 = 10
        /**
         * Each level is a slot key on the view; the same constants are used to add, update and
         * remove renders, so they must stay unique.
         */
        const val LEVEL_ANIM_WEBP = 11
        const val LEVEL_LOAD_FAILED = 13

        /**
         * 送礼信息层级
         */
        const val LEVEL_SEND_INFO = 12
    }

    /**
     * Starts on the main looper; setHandler swaps it, and later removeCallbacks calls only reach
     * runnables posted to the handler held at that moment.
     */
    private var mHandler: Handler? = null
    private var mRenderView: RenderSurfaceView? = null

    /**
     * Renders are created on first use and dropped by mReleaseRunnable or onRenderReady, so any of
     * them may be null between effects.
     */
    private var mAlphaVideoRender: VapRender? = null
    private var mWebpRender: WebpAnimRender? = null
    private var mSendInfoRender: SendInfoRender? = null
    private var mBitmapRender: BitmapSurfaceCover? = null

    private var mListener: AnimationListener? = null

    /**
     * Last config handed to a show call; onAnimStart and onAnimLoadFailed read it later to build
     * their report maps.
     */
    private var mData: ConfigItem? = null

    private var mWebpViewBind: WebpAnimationView.DefaultWebpViewBind? = null

    /**
     * Either "mp4" or "webp" after a show call, sent as the "type" field of reports.
     */
    private var animType: String = ""

    /**
     * The view gets a 24 FPS rate and this listener at construction, before any render is added.
     */
    init {
        mRenderView = renderSurfaceView
        mRenderView?.addRenderListener(this)
        mRenderView?.setFPS(24)
        mHandler = Handler(Looper.getMainLooper())
    }

    fun setHandler(handler: Handler?) {
        mHandler = handler
    }

    fun setListener(listener: AnimationListener?) {
        mListener = listener
    }

    fun setWebpViewBind(webpViewBind: WebpAnimationView.DefaultWebpViewBind?) {
        mWebpViewBind = webpViewBind
    }

    @UiThread
    fun showMP4Anim(bs: ConfigItem?): Boolean {
        // mData and animType are set before the view check, so a false return for a missing view
        // still overwrites them.
        bs ?: return false
        mData = bs
        animType = "mp4"
        mRenderView ?: return false

        L.info(TAG, "play mp4 anim, path=%s", bs.name)
        // 播放新动画前，清理掉之前安排的清理任务
        mHandler?.removeCallbacks(mReleaseRunnable)
        // Cancelling the load-failed end task keeps a failure shown earlier from firing onAnimEnd
        // while this effect plays.
        mHandler?.removeCallbacks(mLoadFailedEndRunnable)
        // The VAP render is built once and kept at LEVEL_ANIM_MP4; later calls only push new data
        // to it.
        if (mAlphaVideoRender == null) {
            mAlphaVideoRender = VapRender()
            mAlphaVideoRender!!.setVapListener(this)
            mRenderView!!.addRenderObject(LEVEL_ANIM_MP4, mAlphaVideoRender)
        }

        // Only activity configs with index 1 get a custom resource fetcher from
        // ActivityEffectUtils.
        if (bs.index == 1 && bs is ActivitySpecialInfo) {
            mAlphaVideoRender?.setFetchResource(ActivityEffectUtils.configAEVapResource(bs))
        }

        // Landscape uses a fixed 276dp-wide area while portrait uses the full view width. Example:
        // a 2340 px wide landscape view at density 3 gives 828 px, so the rect's right edge is 828
        // / 2340 ≈ 0.354.
        val orientation = ArkValue.gContext.resources.configuration.orientation
        val renderWidth = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DensityUtil.dp2px(
                240 + 36.toFloat()
            )
        } else {
            mRenderView!!.width
        }
        val renderHeight = mRenderView!!.height
        val rectF = RectF(
            0f,
            0f,
            renderWidth / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
            1.0f
        )
        mRenderView!!.updateRenderData(
            LEVEL_ANIM_MP4,
            VapRender.VapRenderData(rectF, bs.name, false, ArkValue.gContext, renderWidth, renderHeight)
        )
        // MP4 effects always lay out the banner in full-screen mode.
        updateSendInfo(bs, true)
        return true
    }

    @UiThread
    fun showWebpAnim(bs: ConfigItem?, fullScreen: Boolean) {
        mRenderView ?: return
        bs ?: return

        // 播放新动画前，清理掉之前安排的清理任务
        mHandler?.removeCallbacks(mReleaseRunnable)
        mHandler?.removeCallbacks(mLoadFailedEndRunnable)

        // A missing or empty resource path shows the failure bitmap instead; mData and animType
        // are left unchanged on this path.
        if (!checkPropResourceReady(bs)) {
            showLoadFailed(bs)
            return
        }
        mData = bs
        animType = "webp"

        L.info(TAG, "play webp anim, path=%s, fullScreen=%b", bs.name, fullScreen)
        // 横屏转一下坐标
        val landscape =
            ArkValue.gContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Landscape non-full-screen uses the middle 8/14 of the width and middle 3/5 of the
        // height. Example: width 2340 gives left 2340*3/14 = 501 and right 2340*11/14 = 1838 after
        // Int division. Full screen spans from 0 to a fixed 226dp.
        val rectF = if (landscape) {
            val renderLeft = if (fullScreen) 0 else mRenderView!!.width * 3 / 14
            val renderRight = if (fullScreen) DensityUtil.dp2px(54 + 172.toFloat()) else mRenderView!!.width * 11 / 14
            val renderBottom = if (!fullScreen) mRenderView!!.height * 4 / 5 else mRenderView!!.height
            val renderTop = if (!fullScreen) mRenderView!!.height / 5 else 0
            RectF(
                renderLeft / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
                renderTop / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f),
                renderRight / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
                renderBottom / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f)
            )
        } else {
            // Portrait covers the full width and either the whole height or the top half.
            RectF(0f, 0f, 1f, if (fullScreen) 1f else 0.5f)
        }
        // Prop downloads fill the custom prop template with the sender's nickname, custom text and
        // avatar; a null template is still passed to PropItem2.
        val data = if (bs is DownloadTask3) {
            val customPropBean = CustomPropHelper.getCustomPropBean(bs.propId)
            customPropBean?.nickname?.setText(bs.nickname)
            customPropBean?.diyContent?.setText(bs.diyContent)
            customPropBean?.avatar?.setImageUrl(bs.avatarUrl)
            PropItem2(rectF, bs.name, customPropBean)
        } else BaseRenderItem(rectF, bs.name)
        if (mRenderView != null) {
            // The WebP render's size is fixed at creation (half the view height in portrait), so
            // it keeps that size until mReleaseRunnable drops it and a new one is built.
            if (mWebpRender == null) {
                mWebpRender = PropWebpAnimRender(
                    mRenderView!!.context,
                    mRenderView!!.width,
                    if (landscape) mRenderView!!.height else mRenderView!!.height / 2
                )
                mRenderView!!.addRenderObject(
                    LEVEL_ANIM_WEBP,
                    mWebpRender
                )
            }

            // The listener is set on every call, not just at creation.
            mWebpRender?.setAnimListener(this)
            mRenderView!!.updateRenderData(LEVEL_ANIM_WEBP, data)
            updateSendInfo(bs, fullScreen)
        }
    }

    /**
     * 更新送礼信息
     */
    fun updateSendInfo(bs: ConfigItem?, fullScreen: Boolean): Boolean {
        bs ?: return false
        mRenderView ?: return false
        // Returns false without drawing unless at least one animation render exists, so the banner
        // never appears on its own.
        mWebpRender ?: mAlphaVideoRender ?: mBitmapRender ?: return false
        // 播放新动画前，清理掉之前安排的清理任务
        mHandler?.removeCallbacks(mReleaseRunnable)

        if (mRenderView != null) {
            val orientation = ArkValue.gContext.resources.configuration.orientation
            val infoTop: Int
            val infoBottom: Int
            val infoWidth: Int
            // Landscape puts the banner at 22dp–92dp; portrait moves it down 20dp in full-screen
            // mode. Every branch gives a 70dp band. Example: portrait full screen, height 2340 at
            // density 3, gives top 192 / 2340 ≈ 0.082 and bottom 402 / 2340 ≈ 0.172.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                infoTop = DensityUtil.dp2px(22.toFloat())
                infoBottom = DensityUtil.dp2px(92.toFloat())
                infoWidth = if (fullScreen) {
                    DensityUtil.dp2px(240 + 36.toFloat())
                } else {
                    mRenderView!!.width
                }
            } else {
                infoTop = DensityUtil.dp2px(if (fullScreen) 64.toFloat() else 44.toFloat())
                infoBottom = DensityUtil.dp2px(if (fullScreen) 134.toFloat() else 114.toFloat())
                infoWidth = mRenderView!!.width
            }
            val infoRect = RectF(
                0f,
                infoTop / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f),
                infoWidth / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
                infoBottom / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f)
            )
            val data = SenderInfoData(
                infoRect,
                infoWidth,
                DensityUtil.dp2px(75.toFloat())
            )

            // The banner render keeps the width and 75dp height from its first creation; later
            // calls only change the SenderInfoData rect.
            if (mSendInfoRender == null) {
                mSendInfoRender = SendInfoRender(
                    infoWidth,
                    DensityUtil.dp2px(75.toFloat())
                )
                mRenderView!!.addRenderObject(
                    LEVEL_SEND_INFO,
                    mSendInfoRender
                )
            }
            // Type checks run in this order and the first match wins; configs of any other type
            // leave whatever content the banner already holds.
            if (bs is ExtraInfo) {
                mSendInfoRender?.apply {
                    setAvatar(bs.url)
                    setMode(0)
                    setText(bs.code)
                }
            } else if (bs is DownloadTask3) {
                mSendInfoRender?.apply {
                    // The shown count is group times unit, and the text comes from mWebpViewBind,
                    // so it depends on setWebpViewBind having been called.
                    setCount(bs.group * bs.unit)
                    setAvatar(bs.avatarUrl)
                    setStyle(bs.style)
                    setMode(0)
                    setText(mWebpViewBind?.getGiftInfo(bs))
                }
            } else if (bs is ActivitySpecialInfo) {
                mSendInfoRender?.apply {
                    setAvatar(bs.description)
                    setSpannableText(ActivityEffectUtils.buildActivityEffectContent(bs.contentItems))
                    setCount(bs.sortOrder)
                    // Activity effects use mode 1 with styled text, while the other two types use
                    // mode 0.
                    setMode(1)
                }
            }
            // The banner data is pushed even when no type branch matched.
            mRenderView!!.updateRenderData(LEVEL_SEND_INFO, data)
        }

        return true
    }

    /**
     * 延迟60秒释放资源
     */
    private val mReleaseRunnable: Runnable = Runnable {
        // Removes all four levels and drops every reference, so the next show call rebuilds each
        // render from scratch.
        L.info(TAG, "release render")
        mRenderView?.removeRender(LEVEL_ANIM_MP4)
        mRenderView?.removeRender(LEVEL_ANIM_WEBP)
        mRenderView?.removeRender(LEVEL_LOAD_FAILED)
        mRenderView?.removeRender(LEVEL_SEND_INFO)
        mAlphaVideoRender = null
        mWebpRender = null
        mBitmapRender = null
        mSendInfoRender = null
    }

    /**
     * Drops all render references without removing them from the view, so the next show call adds
     * fresh renders, then reports the end of the effect to the listener.
     */
    override fun onRenderReady() {
        mSendInfoRender = null
        mBitmapRender = null
        mWebpRender = null
        mAlphaVideoRender = null
        mListener?.onAnimEnd()
    }

    override fun onRenderSurfaceDestroy() {}

    /**
     * Both delayed tasks are cancelled before the handler is dropped; once mRenderView is null
     * every show call returns early.
     */
    fun onDestroy() {
        mHandler?.removeCallbacks(mReleaseRunnable)
        mHandler?.removeCallbacks(mLoadFailedEndRunnable)
        mHandler = null
        mRenderView?.removeRenderListener(this)
        mRenderView = null
    }

    override fun onAnimStart() {
        mListener?.onAnimStart()
        // Reports the feature as active ("LWDH", true); onAnimEnd reports it false.
        if (BaseApi.getApi(FeaturesReportApi::class.java) != null) {
            BaseApi.getApi(FeaturesReportApi::class.java).report("LWDH",true)
        }
        // The extras map is built inside OnExtra from mData and is null when mData is null.
        Func.report(GiftAnimCode.Code.PLAY_SUCCESS, object : Func.OnExtra{
            override fun map(): MutableMap<String, Any>? {
                return mData?.let {
                    val map = LinkedHashMap<String, Any>()
                    when(it){
                        is DownloadTask3 -> {
                            MapUtils2.put(map,"sender",it.sender)
                            MapUtils2.put(map,"propid",it.propId)
                            MapUtils2.put(map,"count",it.quantity)
                            MapUtils2.put(map,"group",it.group)
                            MapUtils2.put(map,"effectType","PE")
                            // Per-unit pay is only added when quantity is non-zero. Example: pay
                            // 100 and quantity 4 give 25.
                            it.quantity.takeIf { num->num!= 0 }?.apply {
                                MapUtils2.put(map,"pay",it.pay / it.quantity)
                                map["pay"] = it.pay / it.quantity
                            }
                        }
                        is ActivitySpecialInfo->{
                            MapUtils2.put(map,"propid",it.count)
                            MapUtils2.put(map,"effectType","AE")
                        }
                        is ExtraInfo->{
                            MapUtils2.put(map,"propid",it.count)
                            MapUtils2.put(map,"effectType","DE")
                        }
                        else ->{
                            MapUtils2.put(map,"propid",it.count)
                        }
                    }
                    MapUtils2.put(map,"type",animType)
                    MapUtils2.put(map,"path",it.name)
                    map
                }
            }
        })
    }

    /**
     * After clearing the banner and bitmap, a release is scheduled 60 seconds later; any show call
     * before then cancels it and reuses the renders.
     */
    override fun onAnimEnd() {
        mSendInfoRender?.clearRender()
        mBitmapRender?.clearSurface()
        mListener?.onAnimEnd()
        mHandler?.postDelayed(mReleaseRunnable, 60000L)
        if (BaseApi.getApi(FeaturesReportApi::class.java) != null) {
            BaseApi.getApi(FeaturesReportApi::class.java).report("LWDH",false)
        }
    }

    override fun onAnimPrepare() {
        mListener?.onAnimPrepare()

    }

    /**
     * With a current config, a PLAY_FAILED report is sent with the renderer's message and the
     * failure bitmap is shown. The listener then gets onAnimLoadFailed now and, through
     * mLoadFailedEndRunnable, onAnimEnd about three seconds later.
     */
    override fun onAnimLoadFailed(msg: String) {
        mData?.apply {
            val map = LinkedHashMap<String, Any>()
             when(this){
                is DownloadTask3 -> {
                    MapUtils2.put(map,"propid",propId)
                    MapUtils2.put(map,"effectType","PE")
                }
                is ActivitySpecialInfo->{
                    MapUtils2.put(map,"propid",count)
                    MapUtils2.put(map,"effectType","AE")

                }
                is ExtraInfo->{
                    MapUtils2.put(map,"propid",count)
                    MapUtils2.put(map,"effectType","DE")
                }
                else ->{
                    MapUtils2.put(map,"propid",count)
                }
            }
            MapUtils2.put(map,"path",name)
            MapUtils2.put(map,"type",animType)
            MapUtils2.put(map,"err",msg)
            Func.report(GiftAnimCode.Code.PLAY_FAILED,map)
            showLoadFailed(this)
        }

        mListener?.onAnimLoadFailed(msg)
    }

    /**
     * 检查道具资源是否合法可用
     */
    private fun checkPropResourceReady(bs: ConfigItem): Boolean {
        // Fails on an empty path or a file that does not exist, each with its own PLAY_FAILED
        // report; configs of other types send null extras.
        if (TextUtils.isEmpty(bs.name)) {
            Func.report(GiftAnimCode.Code.PLAY_FAILED, object : Func.OnExtra{
                override fun map(): MutableMap<String, Any>? {
                    return when(bs){
                        is DownloadTask3 -> {
                            val map = HashMap<String, Any>()
                            MapUtils2.put(map,"sender",bs.sender)
                            MapUtils2.put(map,"propid",bs.propId)
                            MapUtils2.put(map,"count",bs.quantity)
                            MapUtils2.put(map,"group",bs.group)
                            MapUtils2.put(map,"err","path is empty")
                            MapUtils2.put(map,"effectType","PE")
                            map
                        }
                        is ActivitySpecialInfo->{
                            val map = LinkedHashMap<String, Any>()
                            MapUtils2.put(map,"propid",bs.count)
                            MapUtils2.put(map,"effectType","AE")
                            MapUtils2.put(map,"err","path is empty")
                            map
                        }
                        is ExtraInfo->{
                            val map = LinkedHashMap<String, Any>()
                            MapUtils2.put(map,"propid",bs.count)
                            MapUtils2.put(map,"effectType","DE")
                            MapUtils2.put(map,"err","path is empty")
                            map
                        }
                        else ->null
                    }
                }
            })
            return false
        }
        // Only prop downloads include the path in this report.
        if (!File(bs.name).exists()) {
            Func.report(GiftAnimCode.Code.PLAY_FAILED, object : Func.OnExtra{
                override fun map(): MutableMap<String, Any>? {
                    return when(bs){
                        is DownloadTask3 -> {
                            val map = HashMap<String, Any>()
                            MapUtils2.put(map,"sender",bs.sender)
                            MapUtils2.put(map,"propid",bs.propId)
                            MapUtils2.put(map,"count",bs.quantity)
                            MapUtils2.put(map,"group",bs.group)
                            MapUtils2.put(map,"path",bs.name)
                            MapUtils2.put(map,"err","file is not exist")
                            MapUtils2.put(map,"effectType","PE")
                            map
                        }
                        is ActivitySpecialInfo->{
                            val map = LinkedHashMap<String, Any>()
                            MapUtils2.put(map,"propid",bs.count)
                            MapUtils2.put(map,"effectType","AE")
                            MapUtils2.put(map,"err","file is not exist")
                            map
                        }
                        is ExtraInfo->{
                            val map = LinkedHashMap<String, Any>()
                            MapUtils2.put(map,"propid",bs.count)
                            MapUtils2.put(map,"effectType","DE")
                            MapUtils2.put(map,"err","file is not exist")
                            map
                        }
                        else ->null
                    }
                }
            })
            return false
        }
        return true
    }

    /**
     * Draws a 150dp square bitmap centred in the view. Example: width 1080 at density 3 gives left
     * (1080 − 450) / 2 = 315, so the rect spans ≈ 0.292 to ≈ 0.708 horizontally.
     */
    private fun showLoadFailed(bs: ConfigItem) {
        mRenderView ?: return
        if (mBitmapRender == null) {
            mBitmapRender = BitmapSurfaceCover()
            mRenderView!!.addRenderObject(LEVEL_LOAD_FAILED, mBitmapRender)
        }
        val bm = GiftBubbleDrawer.createViewBitmap(
            ArkValue.gContext,
            mRenderView!!.width,
            mRenderView!!.height
        )
        val left = (mRenderView!!.width - DensityUtil.dp2px(150.toFloat())) / 2
        val top = (mRenderView!!.height - DensityUtil.dp2px(150.toFloat())) / 2
        val rectF = RectF(
            left / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
            top / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f),
            (left + DensityUtil.dp2px(150.toFloat())) / FallbackValues.orDefaultFloat(mRenderView!!.width, 1.0f),
            (top + DensityUtil.dp2px(150.toFloat())) / FallbackValues.orDefaultFloat(mRenderView!!.height, 1.0f)
        )
        val data = BitmapRectShape(rectF, bm)
        mRenderView!!.updateRenderData(LEVEL_LOAD_FAILED, data)
        // The banner only appears if an animation render already exists, because updateSendInfo
        // needs one.
        updateSendInfo(bs, false)

        // Any earlier end task is removed first so only one three-second timer is pending at a
        // time.
        mHandler?.removeCallbacks(mLoadFailedEndRunnable)
        mHandler?.postDelayed(mLoadFailedEndRunnable, 3000L)
    }

    /**
     * Ends a failure display the same way onAnimEnd does, including the 60-second release, but
     * without the feature report.
     */
    private val mLoadFailedEndRunnable: Runnable = Runnable {
        mSendInfoRender?.clearRender()
        mBitmapRender?.clearSurface()
        mListener?.onAnimEnd()
        mHandler?.postDelayed(mReleaseRunnable, 60000L)
    }

}
