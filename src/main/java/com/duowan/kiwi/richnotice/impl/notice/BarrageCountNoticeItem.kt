/*
 * Builds and animates a notice banner for one high-frequency barrage word taken from a
 * BarrageCountShowEvent. createView inflates the layout once and caches it in mView, and bindView
 * fills it on every call with the word text, a wrapped count, the egg progress section and a click
 * handler. When the network is available, a click on the add area posts a BarrageCountSendEvent
 * and hides that area. It also records the click in BarrageCountConfig under liveId plus content
 * and reports it. animShow slides the view leftward across the screen over itemDuration.
 */
package com.duowan.kiwi.richnotice.impl.notice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.duowan.HUYA.MessageCounterDecorationInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.widget.AnimationTextView
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.richnotice.api.BarrageCountConfig
import com.duowan.kiwi.richnotice.api.event.BarrageCountSendEvent
import com.duowan.kiwi.richnotice.api.event.BarrageCountShowEvent
import com.duowan.kiwi.ui.widget.ScaleTextView
import com.duowan.kiwi.ui.widget.TextProgressBar

import java.util.HashMap

import app.core.MapUtils
import app.core.ColorUtils3
import app.core.ServiceCenter2
import app.core.ViewInflater

class BarrageCountNoticeItem(private val barrageCountEvent: BarrageCountShowEvent) : INoticeItem {

    companion object {
        /**
         * Cap for the displayed count: counts wrap modulo this value, and exact multiples show as
         * the cap itself.
         */
        const val MAX_NUM = 999
    }

    private var mView: View? = null
    /**
     * Eight seconds, also used as the slide animation's duration, so the banner crosses the screen
     * over its whole display time.
     */
    override val itemDuration: Long = 8 * 1000

    override fun createView(context: Context, parent: FrameLayout): View? {
        // Later calls reuse the cached view, so the same layout is rebound rather than inflated
        // again; a null inflation makes createView return null.
        val view = mView ?: ViewInflater.inflate(
            context,
            R.layout.kiwi_partyabilityguide_channel_notice, parent, false
        )
        view ?: return null

        bindView(view)
        mView = view
        return view
    }

    private fun bindView(view: View) {
        val info: MessageCounterDecorationInfo = barrageCountEvent.barrageCountInfo
        val tvTitle: AnimationTextView? = view.findViewById(R.id.title)
        val tvSend: ScaleTextView? = view.findViewById(R.id.tv_send)
        val ivTagLeft: ImageView? = view.findViewById(R.id.hb_notice_tag_left)
        val ivTagRight: ImageView? = view.findViewById(R.id.hb_notice_tag_right)

        val layoutDto: LinearLayout? = view.findViewById(R.id.layout_dto)
        val layoutEggDto: LinearLayout? = view.findViewById(R.id.layout_egg_dto)
        val pbDto: TextProgressBar? = view.findViewById(R.id.notice_dto_pb)

        /**
         * 高频词
         */
        info.sContent?.let { msg ->
            tvTitle?.setText(
                ServiceCenter2.getService(IEmoticonComponent::class.java).module.getMessageWithSmileString(msg)
            )
            // Keeps the let result non-null even when tvTitle is null, so the run fallback fires
            // only when sContent is null.
            Unit
        } ?: run {
            tvTitle?.setText("")
        }

        // Example: iCount 1000 gives 1, 500 gives 500, and both 1998 and 0 give 999 rather than 0.
        val realCount = if (info.iCount % MAX_NUM == 0) MAX_NUM else info.iCount % MAX_NUM
        tvSend?.setText("x$realCount")

        // The count animation plays only for updates, not for a first showing.
        if (barrageCountEvent.isUpdate) {
            //开启动画
            tvSend?.startAnimation()
        }

        /**
         * 彩蛋
         */
        if (info.iPShow <= 0) { //iPShow<=0,表示不显示彩蛋
            layoutEggDto?.setVisibility(View.GONE)
            ivTagLeft?.setVisibility(View.GONE)
            ivTagRight?.setVisibility(View.GONE)
        } else {
            layoutEggDto?.setVisibility(View.VISIBLE)
            ivTagLeft?.setVisibility(View.VISIBLE)
            ivTagRight?.setVisibility(View.VISIBLE)
            if (pbDto != null) {
                pbDto.setTextColor(ColorUtils3.getColor(R.color.white))
                pbDto.setmCenter(true)
                // Clamps rate to at most 100 percent; negative values pass through unchanged.
                pbDto.setProgressWithPercent(Math.min(info.iRate, 100))
            }
        }

        // Captured at bind time, so the click key uses the live id from when the view was bound.
        val currentLiveId = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.liveId
        layoutDto?.setOnClickListener { view: View ->
            if (ArkUtils.networkAvailable()) {
                ArkUtils.send(BarrageCountSendEvent(info, barrageCountEvent.pid))
                view.setVisibility(View.GONE)

                // click para: "liveId + message"
                BarrageCountConfig.setHadClick("$currentLiveId${info.sContent}", true)
                val map=HashMap<String,String>()
                MapUtils.put(map, "content", info.sContent)
                // is_egg is 0 only when iPShow is exactly 0; any other value reports 1.
                if(info.iPShow == 0){
                    MapUtils.put(map, "is_egg", "0")
                }else{
                    MapUtils.put(map, "is_egg", "1")
                }
                val refInfo: RefInfo = RefManager.getInstance().getViewRefWithLocation(layoutDto,"横屏模块/高频词计数引导条")
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/highword_add", refInfo,
                    map
                )
            } else {
                ToastUtil.showToastResId(R.string.network_not_capable)
            }
        }

        //根据liveId,判断是否已经点击过
        val hasClick = BarrageCountConfig.hasBeenClick("$currentLiveId${info.sContent}")
        // Runs on every bind, so a word already clicked in this live id keeps its add area hidden
        // when the view is rebound.
        if (hasClick) {
            layoutDto?.setVisibility(View.GONE)
        }

    }
    override fun createLayoutParam(view: View): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Anchors the banner to the parent's top end corner, offset by the dimension-based top
        // margin.
        params.gravity = Gravity.END or Gravity.TOP
        params.topMargin = getMarginTop()
        return params
    }

    private fun getMarginTop(): Int {
        return ArkValue.gContext.resources.getDimensionPixelSize(R.dimen.channel_notice_margin_top)
    }

    override fun onAdded(view: View)
    {
        // Resets both dimensions to wrap content once the view has been added.
        val layoutParam = view.layoutParams
        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParam
    }

    override fun onShow(view: View) {

    }

    override fun animShow(view: View): Animator {
        // Measures with unspecified specs so the natural width is known for the start offset even
        // before layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = view.measuredWidth.toFloat()
        view.translationX = width
        // Animates from one view-width right of the layout position to a full screen width left,
        // so the banner enters from the right and exits past the left edge.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, -ArkValue.gScreenWidth.toFloat())
        animator.interpolator = LinearInterpolator()
        animator.setDuration(itemDuration)
        return animator
    }

    override fun onHide() {

    }
}
