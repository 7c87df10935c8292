/*
 * Drives the lucky bag entry from the module's LuckyBagEntity binding. A null entity or state 0
 * hides the view. Any other entity clears pending work, shows the view, picks a state icon and
 * restarts the countdown. When a countdown finishes, a panel query is scheduled SAFE_CHECK_TIME
 * later; when state is 3 or no time remains, the view is hidden after resultShowTime seconds and
 * the module state is reset. onCreate binds and registers for events, and onDestroy undoes both
 * and cancels every pending runnable and the timer.
 */
package com.duowan.kiwi.luckybag.impl.view

import android.os.CountDownTimer
import android.view.View

import app.core.ServiceCenter2

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.event.LuckyBagEvent
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent
import com.duowan.kiwi.luckybag.api.entity.LuckyBagEntity
import com.duowan.kiwi.luckybag.impl.fragment.LuckyBagMiniAppFragment
import com.duowan.kiwi.ui.utils.ClickUtil
import com.dallevex.oak.miniapp.legacy.HyExtEvent

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import kotlin.math.roundToInt

class LuckyBagPresenter (private val entryView: LuckyBagEntryView){
    companion object {
        /**
         * Delay in milliseconds between the countdown reaching zero and the panel query in
         * mSafeCheckRunnable.
         */
        const val SAFE_CHECK_TIME = 5000L
    }

    /**
     * Posted to the main thread by the countdown's onFinish, and removed again by removeRunnable.
     */
    private val mSafeCheckRunnable = Runnable {
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().queryLuckyBagPanel()
    }

    /**
     * Posted with a delay of resultShowTime seconds once the countdown is over or the state is 3.
     * It hides the entry and resets the module's state.
     */
    private val mDismissRunnable = Runnable {
        entryView.visibility = View.GONE
        //离场时重置红包状态
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().resetState()
    }

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Called before every UI update and on destroy, so a stale query, dismissal or countdown from
     * an earlier entity cannot fire after the state has changed.
     */
    private fun removeRunnable(){
        BaseApp.removeRunOnMainThread(mSafeCheckRunnable)
        BaseApp.removeRunOnMainThread(mDismissRunnable)
        mCountDownTimer?.cancel()

    }

    /**
     * Formats seconds as zero-padded mm:ss. For example, 125 gives minute 2 and sec 5, shown as
     * 02:05. Minutes are not capped, so 6000 seconds shows as 100:00.
     */
    private fun setUntilFinishedTimeText(second: Int) {
        val minute = second / 60
        val sec = second % 60
        val builder = StringBuilder()
        if (minute < 10) {
            builder.append(0)
        }
        builder.append(minute)
        builder.append(":")
        if (sec < 10) {
            builder.append(0)
        }
        builder.append(sec)
        entryView.updateTimer(builder.toString())
    }

    private fun updateCountDownTimer(entity: LuckyBagEntity){
        KLog.info("LuckyBagPresenter", "updateCountDownTimer:%s, %s, %s, %s", entity.originalResultShowTime, entity.resultShowTime, entity.countDownTime, entity.state)

        // The old timer is cancelled and dropped before a new one starts, so two countdowns never
        // write the text at the same time.
        mCountDownTimer?.cancel()
        mCountDownTimer = null

        if (entity.state != 3 && entity.countDownTime > 0) {
            // Shows the full remaining time at once, before the timer's first tick arrives.
            setUntilFinishedTimeText(entity.countDownTime.toInt())
            // countDownTime is in seconds, so it is multiplied by 1000 to give the timer's
            // millisecond total, with one tick per second.
            mCountDownTimer = object : CountDownTimer(entity.countDownTime * 1000, 1000) {

                override fun onFinish() {
                    entryView.updateTimer("00:00").also {
                        //倒计时结束，轮询抽奖结果
                        BaseApp.runOnMainThreadDelayed(mSafeCheckRunnable, SAFE_CHECK_TIME)
                    }
                }

                override fun onTick(value: Long) {
                    // Rounds instead of truncating, so 59,980 ms left shows as 60 seconds, not 59.
                    val second = (value / 1000f).roundToInt()
                    setUntilFinishedTimeText(second)
                }
            }.also {
                it.start()
            }

        } else {
            // Reached when the state is 3 or countDownTime is zero or negative. Dismissal is
            // scheduled resultShowTime seconds later, converted to milliseconds, so a
            // resultShowTime of 0 hides the entry almost at once.
            entryView.updateTimer("00:00").also {
                //直接结束。倒计时为0，状态为结束，
                //当红包状态结束，或倒计时为0的时候才会生效
                BaseApp.runOnMainThreadDelayed(mDismissRunnable, entity.resultShowTime * 1000L)
            }
        }
    }

    private fun updateUI(entity: LuckyBagEntity) {
        removeRunnable()
        entryView.visibility = View.VISIBLE
        // States 1 and 2 each get their own icon, and every other state shares the third. State 0
        // never reaches this point because the binder hides the view for it.
        val resId = when (entity.state) {
            1 -> {
                2131235091
            }
            2 -> {
                2131235089
            }
            else -> {
                2131235090
            }
        }
        entryView.updateState(resId)
        updateCountDownTimer(entity)
    }


    fun onCreate() {
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().bindLuckyBagInfo(this,object : ViewBinder<LuckyBagPresenter, LuckyBagEntity>(){
            override fun bindView(
                view: LuckyBagPresenter?,
                newValue: LuckyBagEntity?
            ): Boolean {
                if (newValue == null || newValue.state == 0){
                   entryView.visibility = View.GONE
                } else {
                    updateUI(newValue)
                }
                return false
            }
        })

        // Registering lets onTreasureMapMiniAppEvent receive HyExtEvent.MessageEvent posts until
        // onDestroy unregisters it.
        ArkUtils.register(this)
    }

    fun onDestroy() {
        ArkUtils.unregister(this)
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().unbindLuckyBagInfo(this)
        removeRunnable()
    }

    /**
     * Runs on the posting thread. It logs the event, then forwards an OpenLuckyBagMiniApp event
     * only if LuckyBagMiniAppFragment.canOpenLuckyBagFragment accepts the event and
     * ClickUtil.canClick() passes, the same check the entry view's click uses.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onTreasureMapMiniAppEvent(event: HyExtEvent.MessageEvent?) {
        event?.let {
            event.oMiniAppInfo?.let {
                KLog.info("LuckyBagPresenter", "===event:%s, %s, %s", event.title, event.oMiniAppInfo.authorAppId, event.oMiniAppInfo.extUuid)
            } ?: kotlin.run {
                KLog.info("LuckyBagPresenter", "===event:%s", event.title)
            }
            if (LuckyBagMiniAppFragment.canOpenLuckyBagFragment(event) && ClickUtil.canClick()) {
                ArkUtils.send(LuckyBagEvent.OpenLuckyBagMiniApp())
            }
        }
    }
}
