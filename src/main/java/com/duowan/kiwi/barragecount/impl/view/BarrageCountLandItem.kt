/*
 * Shows a landscape barrage count banner that slides in from the right edge and across the screen
 * over eight seconds, stopping for three seconds partway. createView inflates the layout, resets
 * the shared last count and binds the data. animShow builds the linear translation animator and
 * keeps it in animation, which onShow later pauses and resumes from a coroutine. Between onShow
 * and onHide the item is registered with ArkUtils, so a channel page configuration event hides the
 * banner. bindView rejects any data whose count is below BarrageCountRecord.lastCount and then
 * stores the new count there.
 */
package com.duowan.kiwi.barragecount.impl.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.record.BarrageCountRecord
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil
import com.duowan.kiwi.barragecount.impl.BarrageCountReporter
import com.duowan.kiwi.barragecount.impl.BarrageCountSource
import com.duowan.kiwi.barragecount.impl.config.BarrageCountItemStyleConfig
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.common.base.launch
import com.duowan.kiwi.ui.RoundConstraintLayout
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.duowan.kiwi.ui.widget.ScaleTextView
import com.duowan.kiwi.ui.widget.TextProgressBar
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import app.core.ChannelPageConfigEvent
import app.core.DensityUtil2
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.TextSpanUtils

class BarrageCountLandItem(private val data: BarrageCountData) : INoticeItem {

    /**
     * Null until createView runs; bindView returns early while it is null.
     */
    private var itemView: View? = null
    /**
     * Set by animShow so that onShow can pause and resume the same animator; while it is null,
     * those calls do nothing.
     */
    private var animation: ObjectAnimator? = null

    // Runs the callback on the given target and hands the target back
    private fun <V> BarrageCountLandItem.view(target: V, callback: V.() -> Unit = {}): V {
        callback(target)
        return target
    }

    /**
     * Measuring with UNSPECIFIED specs gives the banner's natural width. The animator runs from
     * +width to -screenWidth. For example, with a width of 300 and a screen of 2000, it travels
     * from 300 to -2000, which is 2300 px in 8000 ms at a constant speed.
     */
    override fun animShow(view: View): Animator {
        KLog.info(TAG, "[onAdded] barrageCountLandItem showAnim.")
        val rightView = view
        rightView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val leftViewStartTransX = DensityUtil2.getScreenWidth() / 1f
        // Places the view at its start offset before the animator runs, so it is not drawn at its
        // resting position first.
        rightView.translationX = rightView.measuredWidth * 1f

        val leftAnimator = ObjectAnimator.ofFloat(
            rightView,
            View.TRANSLATION_X,
            rightView.measuredWidth.toFloat(),
            -leftViewStartTransX
        )
        leftAnimator.interpolator = LinearInterpolator()
        leftAnimator.duration = itemDuration
        animation = leftAnimator
        return leftAnimator
    }

    override fun createLayoutParam(view: View): FrameLayout.LayoutParams {
        KLog.info(TAG, "[createLayoutParam] create layout params.")
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.TOP
            // The banner is pinned to the top end corner, 158 dp below the top.
            topMargin = DensityUtil.dip2px(BaseApp.gContext, 158)
        }
        return layoutParams
    }

    override fun createView(context: Context, parent: FrameLayout): View? {
        KLog.info(TAG, "[createView] create barrageCountLandItem.")
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.barragecount_view_land_item, parent, false)
        // The last count is cleared before the first bind so that a count left from an earlier
        // banner cannot make bindView reject this data.
        resetValues()
        // 绑定页面其它资源
        bindView(context)
        return itemView
    }

    /**
     * 继承[INoticeItem]的方法
     */
    override val priority: Int
        get() = super.priority

    override fun onAdded(view: View) {
        KLog.info(TAG, "[onAdded] add barrageCountLandItem.")
        // Forces wrap_content in both directions, whatever params the container assigned.
        view.layoutParams = view.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Receives events on the main thread only while registered, between onShow and onHide. It
     * hides the whole layout.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onChannelPageConfigurationChanged(event: ChannelPageConfigEvent) {
        KLog.info(TAG, "onChannelPageConfigurationChanged.")
        view(itemView?.findViewById<RoundConstraintLayout>(R.id.item_layout))?.visibility = View.GONE
    }

    override fun onHide() {
        super.onHide()
        KLog.info(TAG, "[onHide] hide barrageCountLandItem.")
        ArkUtils.unregister(this)
    }

    override fun onShow(view: View) {
        super.onShow(view)
        KLog.info(TAG, "[onShow] show barrageCountLandItem.")
        ArkUtils.register(this)
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // pauseTransX is the fraction (screen + width - width) / (screen + width). With a screen
        // of 2000 and a width of 300 it is 2000 / 2300 ≈ 0.87, so pauseDuration ≈ 0.87 × 8000 ≈
        // 6956 ms.
        val leftViewStartTransX = DensityUtil2.getScreenWidth().toFloat() + view.measuredWidth
        val pauseTransX = (leftViewStartTransX - view.measuredWidth) / MathUtils2.atLeast(leftViewStartTransX, 1f)
        val pauseDuration = (itemDuration * pauseTransX).toLong() // 暂停动画
        // The delay is timed from onShow rather than from the animator's start. Pause and resume
        // switch to Main, where the animator runs. The banner stays on screen for about 8 s plus
        // the 3 s pause.
        view.launch(Dispatchers.IO) {
            KLog.info(TAG, "[onShow] pause duration: $pauseDuration ms.")
            delay(pauseDuration) // 等待暂停动画
            withContext(Dispatchers.Main) {
                animation?.pause()
            }
            delay(3 * 1000L) // 暂停时长固定（3s）
            withContext(Dispatchers.Main) {
                animation?.resume()
            }
        }
    }

    override fun removeFromParentWhenAnimationEnd(): Boolean {
        return super.removeFromParentWhenAnimationEnd()
    }

    /**
     * Rebinds from the shared BarrageCountSource data instead of the constructor data. The style
     * still follows this.data.type.
     */
    override fun updateNotice() {
        KLog.info(TAG, "[updateNotice] update barrageCountLandItem.")
        bindView(data = BarrageCountSource.data)
    }

    /**
     * Used both as the animator duration and as the base of the pause calculation.
     */
    override val itemDuration: Long
        get() = 8 * 1000L

    /**
     * 绑定数据
     */
    private fun bindView(context: Context = BaseApp.gContext, data: BarrageCountData = this.data) {
        val itemView = itemView ?: return
        // A count equal to the last one passes. For example, with lastCount 12, an incoming count
        // of 10 leaves the view untouched.
        if (data.count < BarrageCountRecord.lastCount) {
            // 服务器数据小于本地数据不展示
            return
        }
        KLog.info(TAG, "[bindView] barrageCountLandItem data: $data.")
        initBarrageCountLandItemStyle(itemView)

        view(itemView.findViewById<RoundConstraintLayout>(R.id.item_layout)) {
            isVisible = data.canShow && data.content.isNotEmpty()
        }

        view(itemView.findViewById<KiwiText>(R.id.barrage_count_land_tv)) {
            // The content is run through the emoticon module first and then truncated to a byte
            // width of 13.
            text = TextSpanUtils.truncateByByteWidth(parseContent(data.content), 13)
        }

        view(itemView.findViewById<ScaleTextView>(R.id.barrage_count_land_num_tv)) {
            text = "x${data.count}"
            // Stores this count so that later data with a smaller count is rejected.
            BarrageCountRecord.lastCount = data.count
            // The count animation plays only for updates that came from the server.
            if (data.isUpdate && data.fromServer) {
                startAnimation()
            }
        }

        view(itemView.findViewById<TextProgressBar>(R.id.barrage_progress_bar)) {
            // When needProgress is false, the bar is left as it was. Its visibility is decided by
            // the progress group in initBarrageCountLandItemStyle.
            if (data.needProgress) {
                setmCenter(true)
                setProgressWithPercent(data.rate)
                setTextColor(getProgressTextColor())
            }
        }

        view(itemView.findViewById<KiwiAnimationView>(R.id.barrage_count_land_plus_btn)) {
            // Each bind replaces the previous click listener.
            setOnClickListener {
                onPlusBtnClick(context, it)
            }
        }
        if (data.fromServer && !data.isUpdate && OrientationUtil.isLandscape()) {
            BarrageCountReporter.reportShowHighWordCount(data)
            view(itemView.findViewById<RoundConstraintLayout>(R.id.item_layout)).visibility = View.VISIBLE
        }
    }

    private fun getProgressTextColor(): Int {
        return ContextCompat.getColor(BaseApp.gContext, R.color.white)
    }

    /**
     * Every style choice comes from BarrageCountItemStyleConfig and is keyed on the constructor
     * data's type, not on the data passed to bindView.
     */
    private fun initBarrageCountLandItemStyle(rootView: View) {
        view(rootView.findViewById<RoundConstraintLayout>(R.id.item_layout)) {
            val type = data.type
            BarrageCountItemStyleConfig.initLandItemBackgroundStyle(type, this)
        }

        view(rootView.findViewById<KiwiImageView>(R.id.barrage_count_land_blast_view)) {
            val type = data.type
            setBackgroundResource(BarrageCountItemStyleConfig.getHeadImageResId(type))
            isVisible = BarrageCountItemStyleConfig.needShowHeadImage(type)
        }

        view(rootView.findViewById<KiwiText>(R.id.barrage_count_land_blast_title)) {
            val type = data.type
            text = BarrageCountItemStyleConfig.getHeadTitle(type)
            isVisible = BarrageCountItemStyleConfig.needShowHeadTitle(type)
        }

        view(rootView.findViewById<ScaleTextView>(R.id.barrage_count_land_num_tv)) {
            val type = data.type
            isVisible = BarrageCountItemStyleConfig.needShowCount(type)
        }

        view(rootView.findViewById<Group>(R.id.barrage_progress_group)) {
            val type = data.type
            // The progress group needs both the type's config and the data's needProgress flag.
            val canShowAny = BarrageCountItemStyleConfig.canShowProgress(type) && data.needProgress
            isVisible = canShowAny
        }

    }

    /**
     * 點擊【+】按鈕
     */
    private fun onPlusBtnClick(context: Context, view: View) {
        // With no network, the click only shows a toast. Otherwise it shows the plus view, sends
        // the count message and reports the click, in that order.
        KLog.info(TAG, "[onPlusBtnClick] networkAvailable: ${ArkUtils.networkAvailable()}")
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.highword_internet_error)
        } else {
            BarrageCountUtil.showPlusView(context, view, true)
            BarrageCountUtil.sendBarrageCountMsg()
            BarrageCountReporter.reportClickHighWordAdd(data)
        }
    }

    private fun parseContent(content: String): String? {
        return ServiceCenter2.getService(IEmoticonModule::class.java).getMessageWithSmileString(content)
    }

    private fun resetValues() {
        // Clears the shared record, which bindView compares incoming counts against.
        BarrageCountRecord.resetLastCount()
    }
    
    companion object {
        const val TAG = "BarrageCountLandItem"
    }
}
