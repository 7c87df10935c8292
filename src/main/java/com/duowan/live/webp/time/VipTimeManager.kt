/*
 * Queues StreamBase animation items and plays them one at a time on a shared RenderSurfaceView.
 * Items are added on the main handler, and startNext moves the head of the waiting list into the
 * running list. A VipStream whose resources are not ready is parked until onResourceReady puts it
 * back at the tail. VipStream items get this manager as their anim player, whose playMp4 and
 * playWebp lazily create a VAP renderer in slot 0 or a WebP renderer in slot 1 and pass it a
 * normalized screen region. Renderer callbacks are forwarded to the current item, and the
 * renderers are released if nothing plays within 60 seconds of an animation end.
 */
package com.duowan.live.webp.time

import android.content.res.Configuration
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import app.core.BaseRenderItem
import app.core.ChannelTypeUtils
import app.core.CrashSafeListUtil
import app.core.DensityUtil5
import app.core.FallbackValues
import app.core.MapUtils2
import app.core.WebpAnimRender
import com.duowan.HUYA.UserRidePetInfo
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.dallevex.anchor.framerender.RenderSurfaceView
import com.dallevex.anchor.render.AnimationListener
import com.dallevex.anchor.vap.VapRender
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.live.diy.DIYMountUtils
import java.io.File
import java.util.LinkedList

class VipTimeManager : StreamBase.Listener, VipStream.IAnimPlayer, AnimationListener, RenderSurfaceView.RenderListener {
    /**
     * Items not yet started; the head is taken first, and insertAnimationItem puts items in front.
     */
    private val mWaitingList: LinkedList<StreamBase> = LinkedList()
    /**
     * VipStream items held back until their resources are ready; onResourceReady moves them back
     * to mWaitingList.
     */
    private val mWaitingResList: LinkedList<StreamBase> = LinkedList()

    /**
     * Items already started. startNext does nothing while this list is non-empty, so it starts at
     * most one item at a time.
     */
    private val mRunningList: LinkedList<StreamBase> = LinkedList()


    /**
     * Last started item; renderer callbacks are forwarded to it when it implements
     * AnimationListener.
     */
    private var mCurrentItem: StreamBase? = null
    private var mRenderSurfaceView: RenderSurfaceView? = null
    private var mWebpAnimRender: WebpAnimRender? = null
    private var mVapRender: VapRender? = null
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 60 s after an animation end unless a play call cancels it. It removes both render slots
     * and nulls the renderers so the next play call recreates them.
     */
    private val mReleaseRunnable = object : Runnable {
        override fun run() {
            L.info(TAG, "release render")
            if (mRenderSurfaceView != null) {
                mRenderSurfaceView?.removeRender(0)
                mRenderSurfaceView?.removeRender(1)
                mVapRender = null
                mWebpAnimRender = null
            }
        }
    }

    /**
     * Registers this manager as the item's end listener before starting it from position 0, so
     * onEnd can advance the queue.
     */
    private fun startItem(item: StreamBase?, startPos: Int): Boolean {
        if (item != null) {
            item.setListener(this)
            item.start(startPos)
            mCurrentItem = item
            return true
        }
        return false
    }

    /**
     * Pops the waiting list until it starts one ready item or the list is empty. Each VipStream
     * that is not ready is parked and the method recurses on the next entry.
     */
    private fun startNext() {
        if (mWaitingList.isEmpty()) {
            return
        }
        if (mRunningList.isNotEmpty()) {
            // 如果当前有动画在播放，不启动下一个动画
            return
        }
        val first = mWaitingList.first
        mWaitingList.removeFirst()

        if (first is VipStream) {
            // 需要资源的动画需要获取资源
            first.setAnimPlayer(this)
            if (!first.isResourceReady()) {
                // 资源文件未下载完成，保存，在资源加载完成之后继续播放
                CrashSafeListUtil.add(mWaitingResList, first)
                startNext()
                return
            }
        }

        if (first != null) {
            // 资源都准备好了，开始动画
            CrashSafeListUtil.add(mRunningList, first)
            startItem(first, 0)
        }
    }

    /**
     * Drops the item once the waiting list holds more than MAX_VIP_TIME_QUEUE_SIZE entries. The
     * size is read on the calling thread, while the add and start run on the main handler.
     */
    fun addAnimationItem(item: StreamBase) {
        if (mWaitingList.size > MAX_VIP_TIME_QUEUE_SIZE) {
            return;
        }
        ArkValue.gMainHandler.post {
            CrashSafeListUtil.add(mWaitingList, item)
            startNext()
        }
    }

    /**
     * Same as addAnimationItem, except the item goes to the head of the waiting list and is taken
     * by the next startNext.
     */
    fun insertAnimationItem(item: StreamBase) {
        if (mWaitingList.size > MAX_VIP_TIME_QUEUE_SIZE) {
            return;
        }
        ArkValue.gMainHandler.post {
            CrashSafeListUtil.add(mWaitingList, 0, item)
            startNext()
        }
    }

    /**
     * Frees the running slot so that startNext can take the next waiting item.
     */
    override fun onEnd(target: StreamBase) {
        CrashSafeListUtil.remove(mRunningList, target)
        startNext()
    }

    /**
     * A ready item goes to the tail of the waiting list, behind any items that are already
     * waiting. It starts at once only if nothing is running.
     */
    override fun onResourceReady(item: StreamBase) {
        mWaitingResList?.let {
            CrashSafeListUtil.remove(it, item)
        }
        // FIXME: mWaitingList 中是否可能已经存在等待的动画，这种情况应该按照什么顺序来开始动画？
        CrashSafeListUtil.add(mWaitingList, item)
        if (mRunningList.isEmpty()) {
            // 运行队列为空，需要立即开始启动该动画
            startNext()
        } else {
            // 否则 在动画结束之后会启动
        }
    }

    override fun onAnimPrepare() {
        if (mCurrentItem is AnimationListener) {
            (mCurrentItem as AnimationListener).onAnimPrepare()
        }
    }

    override fun onAnimStart() {
        if (mCurrentItem is AnimationListener) {
            (mCurrentItem as AnimationListener).onAnimStart()
        }

        // Reports true when an animation starts, paired with the false report in onAnimEnd.
        BaseApi.getApi(FeaturesReportApi::class.java)?.run {
            report("ZJ", true)
        }
    }

    override fun onAnimEnd() {
        if (mCurrentItem is AnimationListener) {
            // FIXME : 不能重复调用，多个动画一起结束的时候会回调多次onAnimEnd，由上层处理
            (mCurrentItem as AnimationListener).onAnimEnd()
        }
        // 清理动画对象延时， 动画结束之后，60s 没有后续动画再清理对象
        mHandler?.postDelayed(mReleaseRunnable, 60 * 1000L)

        BaseApi.getApi(FeaturesReportApi::class.java)?.run {
            report("ZJ", false)
        }
    }

    override fun onAnimLoadFailed(msg: String?) {
        if (mCurrentItem is AnimationListener) {
            (mCurrentItem as AnimationListener).onAnimLoadFailed(msg)
        }
    }

    /**
     * Empties the waiting and running lists and cancels a pending release. It also detaches from
     * the surface view, so play calls return early until setRenderSurfaceView is called again.
     */
    fun clean() {
        CrashSafeListUtil.clear(mWaitingList)
        CrashSafeListUtil.clear(mRunningList)
        mHandler?.removeCallbacks(mReleaseRunnable)
        mRenderSurfaceView?.let {
            it.removeRenderListener(this)
            mRenderSurfaceView = null
        }
    }

    override fun playMp4(file: File?, b2pt: Int, t2pt: Int, isTop: Boolean, info: UserRidePetInfo?) {
        if (mRenderSurfaceView == null) {
            return
        }
        L.debug(TAG, "playMp4:webp " + file?.path)
        mHandler?.removeCallbacks(mReleaseRunnable)

        // Sizes are in pixels; all region edges below are divided by them to get 0..1 fractions,
        // using FallbackValues.orDefaultFloat with 1.0f as the fallback.
        val width = mRenderSurfaceView?.width ?: 0
        val height = mRenderSurfaceView?.height ?: 0
        val config = ArkValue.gContext.resources.configuration
        val isLandScape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTypeB = ChannelTypeUtils.isTypeB(ChannelInfoConfig.getLastLabelId().toLong())

        if (mVapRender == null) {
            mVapRender = VapRender().also {
                it.vapListener = this
                mRenderSurfaceView?.addRenderObject(0, it)
            }
        }

        val vapRender = mVapRender
        if (vapRender != null) {
            // Both a "score" and a "level" key are needed before the DIY mount data is applied to
            // the VAP renderer.
            info?.mPetDetail?.apply {
                if (MapUtils2.containsKey(this, "score", false) && MapUtils2.containsKey(this, "level", false)) {
                    DIYMountUtils.configDIYMountVap(vapRender, toString(), MapUtils2.get(this, "level", ""), MapUtils2.get(this, "score", ""))
                }
            }
        }

        // With isTop, the region runs from dp2px(150) above height - b2pt (50 dp in landscape)
        // down to the bottom edge. Otherwise it starts at height - b2pt, plus 15 dp in portrait
        // for non-type-B channels, and is 182 dp tall. For example, height 2000, b2pt 600,
        // portrait, not type B and dp2px(15f) = 45 give y = 1445.
        val y = if (isTop) {
            height - b2pt - DensityUtil5.dp2px(if (!isLandScape) 150f else 50f)
        } else {
            height - b2pt + if (!isLandScape && !isTypeB) DensityUtil5.dp2px(15f) else 0
        }
        val y1 = if (isTop) {
            height
        } else {
            y + DensityUtil5.dp2px(364f / 2)
        }
        val width1 = if (isTop) {
            219f
        } else {
            450f
        }
        // In portrait the region spans the full width. In landscape it is a strip at the right
        // edge, 219 dp wide for top and 450 dp otherwise, so x1 always equals width.
        val x = if (isLandScape) width - DensityUtil5.dp2px(width1) else 0
        val x1 = if (isLandScape) x + DensityUtil5.dp2px(width1) else width


        val region = RectF(
                x / FallbackValues.orDefaultFloat(width.toFloat(), 1.0f),
                y / FallbackValues.orDefaultFloat(height.toFloat(), 1.0f),
                x1 / FallbackValues.orDefaultFloat(width.toFloat(), 1.0f),
                y1 / FallbackValues.orDefaultFloat(height.toFloat(), 1.0f)
        )

        // Besides the normalized region, the pixel width and height of the area are passed as
        // well.
        val renderData = VapRender.VapRenderData(region,
                file!!.path,
                false,
                ArkValue.gContext,
                x1 - x,
                y1 - y
        )
        mRenderSurfaceView?.updateRenderData(0, renderData)
    }


    override fun playWebp(file: File?, streamBottom: Int) {
        if (mRenderSurfaceView == null) {
            return
        }
        mHandler?.removeCallbacks(mReleaseRunnable)
        val width = mRenderSurfaceView?.width ?: 0
        val height = mRenderSurfaceView?.height ?: 0
        val config = ArkValue.gContext.resources.configuration
        val isTypeB = ChannelTypeUtils.isTypeB(ChannelInfoConfig.getLastLabelId().toLong())
        val isLandScape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        L.debug(TAG, "playPetAnimation:webp " + file?.path)

        if (mWebpAnimRender == null) {
            // The renderer size matches the region below: 186 dp wide (372/2) and 182 dp tall
            // (364/2), anchored to the right edge.
            mWebpAnimRender = WebpAnimRender(ArkValue.gContext, DensityUtil5.dp2px(186f), DensityUtil5.dp2px(140f)).also {
                it.setAnimListener(this)
                mRenderSurfaceView?.addRenderObject(1, it)
            }
        }
        // The top edge is height - streamBottom, lowered by DensityUtil5.getBottomMargin() in
        // portrait for non-type-B channels.
        val y = height - streamBottom + if (!isLandScape && !isTypeB) DensityUtil5.getBottomMargin() else 0
        val y1 = y + DensityUtil5.dp2px(364f / 2)
        val renderData = BaseRenderItem(RectF(
                (width - DensityUtil5.dp2px(372f / 2)) / FallbackValues.orDefaultFloat(width.toFloat(), 1.0f),
                y / FallbackValues.orDefaultFloat(height.toFloat(), 1.0f),
                1f,
                y1 / FallbackValues.orDefaultFloat(height.toFloat(), 1.0f)
        ), file!!.path)
        mRenderSurfaceView?.updateRenderData(1, renderData)
    }

    override fun onRenderSurfaceDestroy() {

    }

    /**
     * Drops the cached renderers so that the next play call creates and adds new ones, then tells
     * the current item its animation has ended.
     */
    override fun onRenderReady() {
        mWebpAnimRender = null
        mVapRender = null
        if (mCurrentItem is AnimationListener) {
            (mCurrentItem as AnimationListener).onAnimEnd()
        }
    }

    /**
     * A null view is ignored and the previous view is kept.
     */
    fun setRenderSurfaceView(renderSurfaceView: RenderSurfaceView?) {
        if (renderSurfaceView == null) {
            return
        }
        mRenderSurfaceView = renderSurfaceView
        mRenderSurfaceView?.addRenderListener(this)
    }

    companion object {
        const val TAG: String = "VipTimeManager"
        const val PET_ANIM_MP4 = 0
        const val PET_ANIM_WEBP = 1
        /**
         * Limit checked against mWaitingList before an item is queued.
         */
        const val MAX_VIP_TIME_QUEUE_SIZE = 50
    }
}
