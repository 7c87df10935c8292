/*
 * Hosts six inflated normal treasure box views plus a progress bar and turns box clicks into
 * toasts or award requests. Each box view gets a listener that forwards clicks with non-null data
 * to onNormalBoxClick, which branches on the box status. A presenter constructed with this view is
 * bound when the view attaches and unbound only through unRegister, so the owner must call
 * unRegister to release it. getBoxViewByPosition and setNormalBoxStatus let callers update
 * individual boxes by index.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.duowan.HUYA.LiveBoxInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback
import com.duowan.kiwi.treasurebox.impl.presenter.VideoTreasureBoxListPresenter
import com.dallevex.mtp.utils.FP
import app.core.ServiceCenter2
import app.core.ListUtils
import app.core.ViewInflater

/**
 * 宝箱列表，包含六个普通宝箱和一个进度条
 */
class VideoTreasureBoxListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "VideoTreasureBoxListView"
    }

    /**
     * The presenter is created together with the view, but it receives values only between
     * bindValues in onAttachedToWindow and unBindValues in unRegister.
     */
    private val presenter = VideoTreasureBoxListPresenter(this)

    //普通宝箱数组
    private val mTreasureBoxes = ArrayList<VideoTreasureBoxView>()

    init {
        // Inflation must come first, because the findViewById calls below look up the six box ids;
        // list order fixes the position each box gets.
        ViewInflater.inflate(context, R.layout.video_game_live_treasure_box_list, this)
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_0))
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_1))
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_2))
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_3))
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_4))
        ListUtils.add(mTreasureBoxes, findViewById(R.id.game_live_treasure_box_5))
        initListener()
    }

    private fun initListener() {
        for (i in 0..mTreasureBoxes.size - 1) {
            ListUtils.get(mTreasureBoxes, i, null)?.setBoxActiveListener(object : VideoTreasureBoxActiveListener {
                override fun onActiveBoxClicked(view: View?, boxInfo: LiveBoxInfo?, treasureBoxStatusInfo: TreasureBoxStatusInfo?) {
                    // Clicks missing either the box info or the status are ignored.
                    if (boxInfo != null && treasureBoxStatusInfo != null) {
                        onNormalBoxClick(boxInfo.iId, boxInfo, treasureBoxStatusInfo)
                    }
                }
            })
        }
    }

    /**
     * 普通宝箱点击处理
     */
    private fun onNormalBoxClick(taskId: Int, boxInfo: LiveBoxInfo, boxStatusInfo: TreasureBoxStatusInfo) {
        KLog.info(TAG, "onTreasureBoxClick taskId : $taskId")
        // Status 0 only shows a toast, status 1 may request the award, and every other status does
        // nothing.
        when (boxInfo.iStatus) {
            0 /*lock*/ -> {
                if (boxInfo.iTimeWait > 0) {
                    // The wait is shown in whole minutes rounded up, e.g. totalTimeWait of 90
                    // gives ceil(1.5) = 2.
                    ToastUtil.showToast(context.getString(R.string.xh_treasure_box_lock_tip,
                            Math.ceil(boxStatusInfo.totalTimeWait / 60.toDouble()).toInt()))
                }
            }

            1 /*unlock*/ -> {
                // With the module unable to award, an error toast is shown and no request is sent.
                if (!ServiceCenter2.getService(ITreasureBoxModule::class.java).isTreasureBoxCanAward()) {
                    //提示系统错误
                    ToastUtil.showToastResId(R.string.xh_treasure_box_system_error_tip)
                    return
                }
                //发送领宝箱请求
                ArkUtils.send(GameLiveTreasureCallback.AwardBoxPrizeRequest(boxInfo))
            }
            else -> {
            }
        }
    }

    fun getBoxViewByPosition(position: Int): VideoTreasureBoxView? {
        if (FP.empty(mTreasureBoxes)) {
            KLog.error(TAG, "mTreasureBoxes's size is zero")
            return null
        }
        val size = mTreasureBoxes.size
        // Out-of-range positions are clamped, not rejected: with six boxes, -1 maps to 0 and 9
        // maps to 5.
        val checkPosition = if (position < 0) 0 else if (position >= size) size - 1 else position
        return ListUtils.get(mTreasureBoxes, checkPosition, null)
    }
    /**
     * 普通宝箱的数量
     */
    fun getSize() : Int{
        return mTreasureBoxes.size
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach binds the presenter again, shows the progress, and resets every box's show
        // report, so show reports can be sent again.
        presenter.bindValues()
        presenter.showProgress()
        for (treasureBoxes in mTreasureBoxes) {
            treasureBoxes.resetShowReport()
        }
    }

    fun setNormalBoxStatus(treasureBoxView: VideoTreasureBoxView?, treasureBoxStatusInfo: TreasureBoxStatusInfo) {
        treasureBoxView?.setNormalBoxStatus(treasureBoxStatusInfo)
    }

    /**
     * 设置进度条百分比
     */
    fun setProgressBar(value: Int) {
        // The progress is value * 20 - 10 capped at 100, e.g. 3 gives 50 and 6 gives 110, which
        // shows as 100.
        findViewById<ProgressBar>(R.id.game_live_treasure_progress_bar).setProgress(Math.min(100, value * 20 - 10))
    }

    fun unRegister() {
        // Not called from any detach callback here; the owner must call it to pair with
        // bindValues.
        presenter.unBindValues()
    }

}
