/*
 * Shows one treasure box as a fixed-size view around a single BoxView. Each setNormalBoxStatus
 * call stores the status info, styles the box by the task's iStatus code and sends a page-show
 * report. Box clicks go to the listener from setBoxActiveListener along with the last stored data,
 * so clicks made before any status is set pass nulls.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.LiveBoxInfo
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo

class VideoTreasureBoxView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Lets reportBoxState send only the first report; resetShowReport clears it so the next status
     * is reported again.
     */
    private var hasReport = false
    private var boxStatusInfo: TreasureBoxStatusInfo? = null

    private var boxInfo: LiveBoxInfo? = null

    private var listener: VideoTreasureBoxActiveListener? = null

    private val normalBox: BoxView = BoxView(context)

    init {
        addView(normalBox)
        normalBox.setOnBoxClickListener {
            listener?.onActiveBoxClicked(it, boxInfo, boxStatusInfo)
        }
    }

    /**
     * Sends the props under a fixed event id. The flag is set before the service call, so later
     * calls return early even if that call does not complete.
     */
    private fun reportBoxState(boxState: String, boxId: Int, boxType: Int, rewardType: String) {
        if (hasReport) {
            return
        }
        val map = HashMap<String, String>()
        MapUtils.put(map, "status", boxState)
        MapUtils.put(map, "box_id", boxId.toString())
        MapUtils.put(map, "resource_type", boxType.toString())
        MapUtils.put(map, "box_type", rewardType)
        hasReport = true

        ServiceCenter2.getService(IReportModule::class.java)
                .eventWithProps("sys/pageshow/gift-receive/taskcenter", map)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and always measures 44 x 48 dp, using the system density
        // rather than the view context's; at density 3.0 that is 132 x 144 px.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((44 * Resources.getSystem().displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((48 * Resources.getSystem().displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY))
    }

    fun resetShowReport() {
        KLog.info(TAG, "resetShowReport")
        hasReport = false
    }

    fun setBoxActiveListener(activeListener: VideoTreasureBoxActiveListener) {
        this.listener = activeListener
    }

    fun setNormalBoxStatus(treasureBoxInfo: TreasureBoxStatusInfo) {
        KLog.info(TAG, "treasureBoxStatusInfo: $treasureBoxInfo")
        // Stored before the null check, so a click still passes this info when tTask is null and
        // the box is left unchanged.
        this.boxStatusInfo = treasureBoxInfo
        boxInfo = treasureBoxInfo.tTask
        if (boxInfo == null) {
            return
        }
        val taskItem = treasureBoxInfo.tTask
        val template = taskItem.tTemplate
        val boxId = boxInfo?.iId ?: 0
        val taskType = boxInfo?.iResourceType ?: 0
        // Defaults to an empty string when the extension map or the key is missing.
        var rewardType = MapUtils.get(boxInfo?.mpExtend ?: emptyMap(), "revenue_prize_type", "")
        // Background and tag are reset before each state, so the previous state's look does not
        // carry over.
        normalBox.getTimeTv().setBackgroundResource(R.drawable.timebar_bgd)
        normalBox.hideTag()
        taskItem.mpExtend?.let {
            val rewardNum = MapUtils.get(it, "revenue_prize_num", "")
            // An empty number leaves any count set by an earlier call.
            if (rewardNum.isNotEmpty()) {
                normalBox.setBoxCount("×" + rewardNum)
            }
        }
        // Codes 0 and any unknown code pick countdown or lock by isNeedTimer, 1 is receivable, 2
        // received and 3 failed. Code 3 sends no report, so hasReport stays false.
        when (taskItem.iStatus) {
            0 -> {
                normalBox.setBoxStatus(boxInfo?.iStatus ?: 0)
                if (treasureBoxInfo.isNeedTimer()) {
                    normalBox.countDownState(template?.sTimingImage)
                } else {
                    normalBox.lockState(template?.sTimingImage)
                }
                reportBoxState("去完成", boxId, taskType, rewardType)
            }
            1 -> {
                normalBox.setBoxStatus(boxInfo?.iStatus ?: 0)
                normalBox.canReceiveState(template?.sFinishImage, template?.sFinishButton)
                reportBoxState("待领取", boxId, taskType, rewardType)
            }
            2 -> {
                normalBox.onReceivedType(template?.sReceiveImage, template?.sReceiveButton)
                reportBoxState("已领取", boxId, taskType, rewardType)
            }
            3 -> {
                normalBox.failState(template?.sFailedImage)
            }
            else -> {
                normalBox.setBoxStatus(boxInfo?.iStatus ?: 0)
                if (treasureBoxInfo.isNeedTimer()) {
                    normalBox.countDownState(template?.sTimingImage)
                } else {
                    normalBox.lockState(template?.sTimingImage)
                }
                reportBoxState("去完成", boxId, taskType, rewardType)
            }
        }
    }

    companion object {
        const val TAG = "VideoTreasureBoxView"
    }
}
