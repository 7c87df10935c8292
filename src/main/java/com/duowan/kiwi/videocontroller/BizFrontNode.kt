/*
 * Prompt node for the video controller root layout that shows a screencast guide bubble when a
 * TVScreenEvent.TVScreencastGuideShow arrives on the event bus. register and unRegister add and
 * remove the node from the bus. mRootView is looked up in onViewCreated, and bubbles are added to
 * it only while it is non-null. Each bubble slides from the right edge across the screen and
 * removes itself when the animation ends. Starting the animation reports a show event and updates
 * the stored show time and count. A click reports a click event, hides the bubble, opens the TV
 * device list and stores that the user clicked. A configuration change clears every child of the
 * root.
 */
package com.duowan.kiwi.videocontroller

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.safe.SafeSimpleDraweeView
import com.duowan.kiwi.node.IPromptStatusChangeListener
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.dallevex.mtp.utils.Config
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.DensityUtil2
import app.core.MapUtils
import app.core.PromptLeafNode
import app.core.ServiceCenter2
import java.util.HashMap

open class BizFrontNode(
    statusChangeListener: IPromptStatusChangeListener? = null) : PromptLeafNode(statusChangeListener) {

    /**
     * Null until onViewCreated finds the root FrameLayout; bubble additions and clears are skipped
     * while it is null.
     */
    private var mRootView: FrameLayout? = null

    /**
     * Config keys for the clicked flag, the last show time in epoch millis and the show count, all
     * written by this node.
     */
    private val KEY_HAS_USER_CLICKED_SCREENCAST_GUIDE = "key_has_user_clicked_screencast_guide";
    private val KEY_LAST_SHOW_SCREENCAST_TIME = "key_last_show_screencast_time";
    private val KEY_SCREENCAST_GUIDE_SHOW_TIMES = "key_screencast_guide_show_times";

    private fun createView(): View {
        // Inflated without a parent, so its layout params come from showTVScreencastGuide when it
        // is added.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_video_controller_tv_screencast_guide, null, false)
        val draweeView = itemView.findViewById<SafeSimpleDraweeView>(R.id.tv_screencast_logo)
        // Loads the animated guide icon from a drawable resource and plays it automatically.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.tv_screencast_guide_icon))
            .setAutoPlayAnimations(true)
            .build()
        draweeView.controller = controller
        itemView.setOnClickListener {

            reportOnGuideClick()

            // Hides the bubble at once; the running animator still reaches its end listener, which
            // removes the view.
            it.visibility = View.GONE;
            ServiceCenter2.getService(ITVScreenComponent::class.java).ui.requestTVDeviceListShow()
            ServiceCenter2.getService(ITVScreenComponent::class.java).ui.showTVBadgeView(false)

            // 点击过投屏提示气泡
            Config.getInstance(BaseApp.gContext)
                .setBoolean(KEY_HAS_USER_CLICKED_SCREENCAST_GUIDE, true)
        }
        return itemView
    }

    /**
     * 投屏入口气泡点击触发的埋点
     */
    private fun reportOnGuideClick() {
        // Falls back to an empty RefInfo when there is no current report reference.
        var info = RefManager.getInstance().getCurrentReportRefInfo()
        if (info == null) {
            info = RefInfo()
        }
        //有料上报有料，无料上报空
        val curPos = if (
            TextUtils.equals(info.curpage, "首页")
        ) {
            "有料"

        } else {
            ""
        }

        // Copies the page and location fields but replaces curLocation, e.g. curpage "首页" gives
        // "有料" and any other page gives "".
        info = RefInfo.RefInfoBuilder(info.curpage)
            .setPrePage(info.prepage)
            .setPreLocation(info.prelocation)
            .setClickLocation(info.clickLocation)
            .setCurLocation(curPos)
            .build()

        val vid = ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).getCurrentVideoId();

        val extMap = HashMap<String, String>()
        MapUtils.put(extMap, "vid", vid.toString())
        // Sent with the current video id as the only extra field.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/toupin_guide", info, extMap
        )
    }

    /**
     * 投屏入口气泡展示触发的埋点
     */
    private fun reportOnGuideShow() {
        var info = RefManager.getInstance().getCurrentReportRefInfo()
        if (info == null) {
            info = RefInfo()
        }
        //有料上报有料，无料上报空
        val curPos = if (
            TextUtils.equals(
                info.curpage,
                "首页"
            )
        ) {
            "有料"

        } else {
            ""
        }

        info = RefInfo.RefInfoBuilder(info.curpage)
            .setPrePage(info.prepage)
            .setPreLocation(info.prelocation)
            .setClickLocation(info.clickLocation)
            .setCurLocation(curPos)
            .build()

        val vid = ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).getCurrentVideoId();

        val extMap = HashMap<String, String>()
        MapUtils.put(extMap, "vid", vid.toString())
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/toupin_guide", info, extMap
        )
    }

    open override fun getLayoutId(): Int {
        return R.layout.layout_video_controller_root
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)


        // 清除掉投屏动画View
        mRootView?.removeAllViews();
    }

    override fun onViewCreated(container: View?) {
        super.onViewCreated(container)
        mRootView = container?.findViewById<FrameLayout>(R.id.hyvideoview_controller_rootview);
    }

    override fun register() {
        super.register()
        // Required for the @Subscribe handler below to receive events; unRegister must undo it.
        ArkUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun showTVScreencastGuide(event: TVScreenEvent.TVScreencastGuideShow) {

        // Events arriving while the node is not showing are ignored.
        if (!isShowing()) {
            return;
        }

        // 只在指定来源类型下展示投屏气泡
        if (event.fromType != 2 && event.fromType != 3 && event.fromType != 4) {
            return;
        }

        val itemView = createView()
        if (itemView == null) {
            return
        }

        // Kept hidden until onAnimationStart, so it never flashes at its resting position first.
        itemView.visibility = View.GONE

        // A fixed 270x28 dp bubble, 90 dp from the top and aligned to the right edge.
        val lp = FrameLayout.LayoutParams(DensityUtil2.dpToPx(270), DensityUtil2.dpToPx(28));
        lp.topMargin = DensityUtil2.dpToPx(90)
        lp.gravity = Gravity.END
        mRootView?.addView(itemView, lp)

        // Unspecified specs give the view's natural width, which is used as the starting offset to
        // the right.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val contentWidth = itemView.measuredWidth.toFloat()

        itemView?.let {
            it.translationX = contentWidth
            val tranAnim =
                ObjectAnimator.ofFloat(it, View.TRANSLATION_X, contentWidth, -DensityUtil2.getScreenWidth().toFloat())
            tranAnim.interpolator = LinearInterpolator()
            // Duration comes from dynamic config, defaulting to 10000 ms.
            tranAnim.duration = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getLong("live_room_tv_screencast_guide_animation_time", 10000)
            tranAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    it.visibility = View.GONE
                    // Removing on end keeps repeated events from leaving finished bubbles in the
                    // root.
                    mRootView?.removeView(it)
                }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {
                    // Show reporting and counters run when the animation actually starts, not when
                    // the event arrives.
                    reportOnGuideShow()
                    it.visibility = View.VISIBLE
                    Config.getInstance(BaseApp.gContext)
                        .setLong(KEY_LAST_SHOW_SCREENCAST_TIME, System.currentTimeMillis())
                    var times = Config.getInstance(BaseApp.gContext)
                        .getInt(KEY_SCREENCAST_GUIDE_SHOW_TIMES, 0)
                    // Increments the stored count, e.g. a stored 2 becomes 3; a missing value
                    // counts as 0.
                    Config.getInstance(BaseApp.gContext)
                        .setInt(KEY_SCREENCAST_GUIDE_SHOW_TIMES, times + 1)
                }
            });
            tranAnim.start()
        }
    }

    override fun unRegister() {
        super.unRegister()
        ArkUtils.unregister(this)
    }
}
