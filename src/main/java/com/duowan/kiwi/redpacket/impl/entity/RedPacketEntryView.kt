/*
 * Displays a red-packet entry in a passage container and keeps it in step with a shared red-packet
 * view model. onCreate subscribes four observers to that view model and onDestroy removes them, so
 * the two calls must be paired. The packet observer chooses the label, colour, logo and click
 * status from the packet state. Other observers drive the countdown text, the red-dot count and
 * hiding. A click reports the status and opens an extension panel with the packet id and whether
 * the logged-in user sent it.
 */
package com.duowan.kiwi.redpacket.impl.entity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer

import com.duowan.HUYA.RedBagEntranceInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.redpacket.impl.report.clickRedPacket
import com.duowan.kiwi.redpacket.impl.report.showRedPacket
import com.duowan.kiwi.redpacket.impl.status.ERedPacketStatus
import com.duowan.kiwi.redpacket.impl.viewmodel.RedPacketViewModelHelper
import com.google.gson.Gson
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.widget.KiwiRedDot
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.oak.miniapp.legacy.HyExtEvent

import java.util.concurrent.TimeUnit

import app.core.ExtInitialParamsStore
import app.core.KRouterCore
import app.core.ServiceCenter2

class RedPacketEntryView(passageContainer: IPassageContainer) : AbsPassageItemView(passageContainer) {

    private var isShowing = false
    /**
     * Click status reported on tap: 0 for START or unknown states, 1 for a result the user did not
     * win, 2 for a win, and -1 until the first packet arrives.
     */
    private var clickStatus = -1
    /**
     * Null emissions are ignored. Visibility is set to VISIBLE before the state switch, so a NONE
     * state hides the entry again in the same pass.
     */
    private val packetObserver = Observer<RedBagEntranceInfo> {
        if (it == null) return@Observer
        visibility = View.VISIBLE
        // showRedPacket is reported only once per appearance. isShowing is cleared when the entry
        // is hidden by dealDisappear or a NONE state, so a later appearance reports again.
        if (!isShowing && it.iState != ERedPacketStatus.NONE.value) {
            showRedPacket()
            isShowing = true
        }
        KLog.info(TAG, "redPacket.id = ${it?.lRedBagId}")
        // The view model can be null here, and then the logo URLs passed to the image loader are
        // null too.
        val redPacketViewModel = RedPacketViewModelHelper.getRedPacketViewModel()
        when (it.iState) {
            // A NONE state hides the entry and is not counted as shown.
            ERedPacketStatus.NONE.value -> {
                visibility = View.GONE
                isShowing = false
            }
            ERedPacketStatus.START.value -> {
                findViewById<KiwiText>(R.id.kiwi_packet_text).apply {
                    text = RED_WARS
                    setTextColor(Color.parseColor("#FF2E00"))
                }
                ImageLoader.getInstance()
                    .displayImage(redPacketViewModel?.redPacketWinPrizeUrl, findViewById(R.id.kiwi_image_packet_logo))
                KLog.info(TAG, "红包 - 待开奖-")
                clickStatus = 0
            }
            // A result state hides the countdown text. Only iWin equal to 1 counts as a win; any
            // other value takes the opened branch.
            ERedPacketStatus.RESULT.value -> {
                if (it.iWin == 1) {
                    findViewById<KiwiText>(R.id.kiwi_packet_text).apply {
                        text = WIN_PRIZE_TEXT
                        setTextColor(Color.parseColor("#9D0000"))
                    }
                    ImageLoader.getInstance().displayImage(
                        redPacketViewModel?.redPacketWinPrizeUrl,
                        findViewById(R.id.kiwi_image_packet_logo)
                    )
                    KLog.info(TAG, "红包 - 中奖-")
                    clickStatus = 2
                } else {
                    findViewById<KiwiText>(R.id.kiwi_packet_text).apply {
                        text = OPEN_PRIZE_TEXT
                        setTextColor(Color.parseColor("#FF2E00"))
                    }
                    ImageLoader.getInstance().displayImage(
                        redPacketViewModel?.redPacketIsOpenUrl,
                        findViewById(R.id.kiwi_image_packet_logo)
                    )
                    KLog.info(TAG, "红包 - 已开奖-")
                    clickStatus = 1
                }
                findViewById<KiwiText>(R.id.kiwi_packet_count).visibility = View.GONE
            }
            else -> {
                // An unrecognised state is drawn like START and the countdown is reset to "00:00".
                // A later showTime emission overwrites that text.
                findViewById<KiwiText>(R.id.kiwi_packet_text).apply {
                    text = RED_WARS
                    setTextColor(Color.parseColor("#FF2E00"))
                }
                ImageLoader.getInstance()
                    .displayImage(redPacketViewModel?.redPacketWinPrizeUrl, findViewById(R.id.kiwi_image_packet_logo))
                KLog.info(TAG, "redPacket = ${it.iState}")
                findViewById<KiwiText>(R.id.kiwi_packet_count).apply {
                    text = "00:00"
                }
                clickStatus = 0
            }
        }

        // The listener is replaced on every emission, so a tap uses the latest packet's id and
        // sender uid. It reads clickStatus when the tap happens, not when the listener was set.
        setOnClickListener { _ ->
            clickRedPacket(clickStatus)
            gotoRedPacket(it.lRedBagId, it.lUid)
        }
    }

    /**
     * The count is written into the dot on every emission, even when the dot is hidden.
     */
    private val redDotObserver =
        Observer<Int> {
            val kiwiRedDot = findViewById<KiwiRedDot>(R.id.kiwi_red_dot).apply {
                (it > 1) so {
                    visibility = View.VISIBLE
                    this
                } ?: run {
                    visibility = View.GONE
                }
            }
            kiwiRedDot.size = HuyaRedDot.Size.Large
            kiwiRedDot.setText(it.toString())
            kiwiRedDot.showStroke(true)
            KLog.info(TAG, "redDotCount = $it")
        }

    private val showTimeObserver = Observer<Long> {
        dealTime(it)
    }

    private val isDisappearObserver = Observer<Boolean> {
        dealDisappear(it)
    }

    /**
     * The layout is inflated into this view before any observer can run, because every
     * findViewById below searches only this inflated content.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.packet_entry_view, this)
    }


    /**
     * Only a false value acts here: it hides the entry and clears isShowing. A true value only
     * logs.
     */
    private fun dealDisappear(isDisappear: Boolean) {
        KLog.info(TAG, "[dealDisappear] -> redPacket disappear $isDisappear")
        if (!isDisappear) {
            visibility = View.GONE
            isShowing = false
        }
    }

    // 计算时间
    private fun dealTime(mills: Long) {
        findViewById<KiwiText>(R.id.kiwi_packet_count).apply {
            (mills > 0L) so {
                visibility = View.VISIBLE
                this
            } ?: run {
                visibility = View.GONE
            }
        }
        showTime(mills)

    }

    /**
     * 跳转到红包
     */
    private fun gotoRedPacket(redPacketId: Long, sendPacketUid: Long) {
        // The extension id depends on the environment. It is used to build the panel key, the
        // route and the event.
        val uuid = if (ArkValue.isTestEnv()) "TEST_EXT_ID" else "PROD_EXT_ID"
        // The entry counts as the user's own when the packet's sender uid equals the logged-in
        // uid. That result becomes redBagDetail "1", otherwise "0".
        val isOwn = sendPacketUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        val panelKey = "${uuid}_app_panel"
        val redPacketIdText = redPacketId.toString()
        val isOwnText = if (isOwn) "1" else "0"
        // For packet id 42 sent by the current user, the map is redBagId "42" and redBagDetail
        // "1".
        val map = mapOf("redBagId" to redPacketIdText, "redBagDetail" to isOwnText)
        KLog.info(TAG, "onClick -> uuid = $uuid , redPacketId = $redPacketIdText, isOwn = $isOwnText")
        // The same map is stored under the panel key before the route starts, and it is also sent
        // as JSON in the open event.
        ExtInitialParamsStore.getInstance().setExtInitialParams(panelKey, map)
        KRouterCore.builderFromString("$JUMP_URL$uuid").start(context)
        ArkUtils.send(HyExtEvent.TextParams(uuid, "app_panel", "red-bag-panel:open", Gson().toJson(map)))
    }

    private fun showTime(millis: Long) {
        // The value is treated as seconds. For 125, m = 2 and s = 125 - 120 = 5, so COUNT_FORMAT
        // gives "02:05".
        val m = TimeUnit.SECONDS.toMinutes(millis)
        val s = millis - TimeUnit.MINUTES.toSeconds(m)
        findViewById<KiwiText>(R.id.kiwi_packet_count).apply {
            (millis > 0L) so {
                visibility = View.VISIBLE
                this
            } ?: run {
                visibility = View.GONE
            }
        }
        findViewById<KiwiText>(R.id.kiwi_packet_count).setText(String.format(COUNT_FORMAT, m, s))
    }

    /**
     * If no view model exists at this point, nothing is observed and the entry never updates.
     */
    override fun onCreate() {
        RedPacketViewModelHelper.getRedPacketViewModel()?.let {
            // observeForever ignores lifecycle, so these observers stay active until onDestroy
            // removes them.
            it.redPacketData.observeForever(packetObserver)
            it.redDotCount.observeForever(redDotObserver)
            it.showTime.observeForever(showTimeObserver)
            it.isDisappear.observeForever(isDisappearObserver)
        }
    }

    override fun onDestroy() {
        RedPacketViewModelHelper.getRedPacketViewModel()?.let {
            it.redPacketData.removeObserver(packetObserver)
            it.redDotCount.removeObserver(redDotObserver)
            it.showTime.removeObserver(showTimeObserver)
            it.isDisappear.removeObserver(isDisappearObserver)
        }
    }

    companion object {
        const val TAG = "RedPacketEntryView"
        const val COUNT_FORMAT = "%02d:%02d"
        const val RED_WARS = "抢红包"
        const val OPEN_PRIZE_TEXT = "已开奖"
        const val WIN_PRIZE_TEXT = "中奖啦"
        /**
         * The extension id is appended to this route prefix to form the jump target.
         */
        const val JUMP_URL = "https://m.live.example?hyaction=interactive&jumptype=1&interactive_id="
    }


}
