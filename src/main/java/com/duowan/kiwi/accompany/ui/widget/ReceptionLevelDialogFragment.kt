/*
 * Shows a dialog with a guest's reception level, experience progress toward the next level and
 * weekly growth task state, all from one request for the uid passed in the arguments.
 * onViewCreated sends the request and observes it on the main thread, bound to the view lifecycle
 * until ON_DESTROY. Success goes to handleProgressLoaded and failure to handleProgressError.
 * handleProgressLoaded fills each section only when its part of the response (base, experience,
 * growth) is non-null, so a missing part leaves the layout's defaults. Level-dependent images and
 * button gradients are picked in bands of ten levels and fall back to the last entry.
 */
package com.duowan.kiwi.accompany.ui.widget

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.duowan.HUYA.GetACGuestLevelProgressReq
import com.duowan.HUYA.GetACGuestLevelProgressRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView
import com.duowan.kiwi.ui.widget.StyleSpanBuilder
import com.duowan.kiwi.ui.widget.view.ReceptionLevel
import com.duowan.kiwi.ui.widget.view.ReceptionLevelView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.AppUtils3
import kotlin.math.max

class ReceptionLevelDialogFragment : DialogFragment() {

    /**
     * Defaults to 0 when the argument is absent; it is sent as lUid in the request.
     */
    private val uid by argument("uid", 0L)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_kiwi_reception_level_dialog_fragment, container, false)
    }

    @SuppressLint("DivideByZero")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stream is bound to the view lifecycle owner until ON_DESTROY; the handlers call
        // requireView(), which throws if the fragment has no view.
        LifecycleConvert.bindLifecycle(
            sendRequest("accompanyui", "getACGuestLevelProgress", GetACGuestLevelProgressReq().apply {
                tId = WupHelper.getUserId()
                lUid = uid
            }, GetACGuestLevelProgressRsp()).observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe(this::handleProgressLoaded, this::handleProgressError)

        // Reports a page-show event with the current ref info each time the view is created,
        // independent of whether the request succeeds.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("sys/pageshow/zhuchilevelpage", RefManagerEx.getInstance().currentReportRefInfo)
    }

    /**
     * Uses the server's sMessage only when the error carries a typed response with a non-blank
     * message, otherwise a fixed fallback text.
     */
    private fun Throwable.getWupMessage() = (AppUtils3.getWupError(this)?.mResponse as? GetACGuestLevelProgressRsp)?.sMessage
        .let { if (it.isNullOrBlank()) "查询经验失败" else it }

    private fun handleProgressLoaded(rsp: GetACGuestLevelProgressRsp) {
        rsp.tBase?.let { base ->
            requireView().findViewById<ImageView>(R.id.reception_big_logo).setLevel(base.iLevel, base.iLightUp)
            requireView().findViewById<ReceptionLevelView>(R.id.kiwiPresenterLevel).setLevel(base.iLevel, base.iLightUp)
            // The next-level badge is the current level plus one, drawn with the same lit state.
            requireView().findViewById<ReceptionLevelView>(R.id.kiwiNextPresenterLevel).setLevel(base.iLevel + 1, base.iLightUp)
            requireView().findViewById<KiwiText>(R.id.kiwiTxtLevel).text = "LV.${base.iLevel}"
            // Only iLightUp == 1 counts as lit; any other value selects the longer text and,
            // below, the gray gradient.
            requireView().findViewById<KiwiText>(R.id.kiwiTxtInfo).text = if (base.iLightUp == 1) {
                "每收到1虎牙币可提供10点经验值"
            } else {
                "因未完成每周成长任务，主持勋章无法点亮；每收到1虎牙币可提供10点经验值，完成本周任务可以让主持勋章重新点亮哦~"
            }
            // The band index is (iLevel - 1) / 10: levels 1 to 10 give 0, level 23 gives 2, and
            // level 60 gives 5, which is out of range and falls back to the last pair.
            val (start, end) = if (base.iLightUp == 1) {
                gradientColor.getOrElse((base.iLevel - 1) / 10) { gradientColor.lastOrNull() ?: 0 to 0 }
            } else {
                grayColor
            }
            requireView().findViewById<BLView>(R.id.kiwiBtn).background = createDrawable(start, end)
        }

        rsp.tExp?.let { exp ->
            if (exp.iLevelMax == 1) {//已满级
                requireView().findViewById<View>(R.id.kiwiNextPresenterLevel).visibility = View.GONE
                requireView().findViewById<View>(R.id.kiwiTxtNextLevel).visibility = View.GONE
                requireView().findViewById<PresenterLevelProgressView>(R.id.kiwiExpProgress).setMaxProgress()
            } else {
                // Both differences are clamped to zero, e.g. exp 250 and next 300 give 50 still
                // needed, while exp above next gives 0 rather than a negative.
                val nextExp = max(0L, exp.lNextLevelExp - exp.lExp)
                val currentLevelExp = max(0L, exp.lExp - exp.lCurLevelExp)
                val total = exp.lNextLevelExp - exp.lCurLevelExp
                requireView().findViewById<View>(R.id.kiwiNextPresenterLevel).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.kiwiTxtNextLevel).visibility = View.VISIBLE
                requireView().findViewById<KiwiText>(R.id.kiwiTxtNextLevel).text = StyleSpanBuilder(activity).apply {
                    addColorResText("还差 ", R.color.kw_text_second)
                    addColorResText(DecimalFormatHelper.formatWithENGUnit(nextExp), R.color.kw_color_primary)
                    addColorResText(" 经验升级到下一等级", R.color.kw_text_second)
                }.build()
                // Progress is experience inside the band over the band width, e.g. cur 100, next
                // 300, exp 250 gives 150/200 = 0.75. A non-positive total gives zero progress
                // instead of dividing.
                requireView().findViewById<PresenterLevelProgressView>(R.id.kiwiExpProgress).setProgress(if (total <= 0) 0f else currentLevelExp.toFloat() / total)
            }
        }

        rsp.tGrowth?.let { grown ->
            requireView().findViewById<KiwiText>(R.id.kiwiTxtExpValue).text = "${grown.lWeekGrowExp}"
            val exp = grown.lWeekGrowExp
            val targetExp = grown.lWeekGrowTaskExp

            // Reaching the target exactly counts as done; otherwise the remainder is shown, e.g.
            // target 300 and exp 120 give 180, formatted with an engineering unit.
            if (exp >= targetExp) {
                requireView().findViewById<KiwiText>(R.id.kiwiTxtTips).text = "（已完成任务）"
                requireView().findViewById<KiwiText>(R.id.kiwiTxtTips).setTextColor(BaseApp.gContext.resources.getColor(R.color.kw_text_second))
            } else {
                val tip = DecimalFormatHelper.formatWithENGUnit(targetExp - exp)
                requireView().findViewById<KiwiText>(R.id.kiwiTxtTips).text = "（还差${tip}完成任务）"
                requireView().findViewById<KiwiText>(R.id.kiwiTxtTips).setTextColor(BaseApp.gContext.resources.getColor(R.color.kw_color_primary))
            }
        }

        // The click handler captures this response's sRuleUrl and opens it through the router.
        requireView().findViewById<View>(R.id.reception_rule).onSingleClick {
            KRouterCore.builderFromString(rsp.sRuleUrl).start(it.context)
        }
    }

    private fun handleProgressError(e: Throwable) {
        ToastUtil.showToast(e.getWupMessage())
    }

    /**
     * Uses the same ten-level band index as the button gradient, picking the lit or gray array;
     * out-of-range bands take the last image, and an empty array gives resource 0.
     */
    private fun ImageView.setLevel(level: Int, lightUp: Int) {
        val resArray = if (lightUp == 1) {
            ReceptionLevel.bigDrawableIdArray
        } else {
            ReceptionLevel.grayBigDrawableIdArray
        }
        setImageResource(resArray.getOrElse((level - 1) / 10) { resArray.lastOrNull() ?: 0 })
    }

    /**
     * Only the third and fourth corner radii are set, to 12 dp using the system display density,
     * with a 270-degree gradient from start to end.
     */
    private fun createDrawable(start: Int, end: Int): Drawable {
        return DrawableCreator.Builder().setCornersRadius(
            0f,
            0f,
            Resources.getSystem().displayMetrics.density * 12f,
            Resources.getSystem().displayMetrics.density * 12f
        ).setGradientColor(start, end).setGradientAngle(270).build()
    }

    companion object {
        /**
         * One start/end pair per ten-level band; levels beyond the fifth band reuse the last pair.
         */
        @JvmField
        val gradientColor = arrayOf(
            Color.parseColor("#0AEEB7") to Color.parseColor("#2BC8B1"),
            Color.parseColor("#07C3FF") to Color.parseColor("#50B1FD"),
            Color.parseColor("#FF8524") to Color.parseColor("#FF5A5A"),
            Color.parseColor("#AF60FF") to Color.parseColor("#9760FF"),
            Color.parseColor("#FFC00D") to Color.parseColor("#FFAC4A")
        )
        @JvmField
        val grayColor = Color.parseColor("#D1D1D1") to Color.parseColor("#ABABAB")
    }

}
