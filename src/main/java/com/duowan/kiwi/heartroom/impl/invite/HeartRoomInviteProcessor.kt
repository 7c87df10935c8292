/*
 * Shows and tears down the incoming-call floating banner for the heart room. showInvite runs on
 * the main thread, reuses or creates a KiwiFloatNotify held by GlobalFloatView, fills it from the
 * match info and attaches it to the top activity. Every exit path (accept, reject, countdown
 * listener) calls hideInvite, which stops the countdown and destroys the shared float view. One
 * mutable map per showInvite call is shared by the show report and all later click reports, so
 * click events also carry banner_type and uid.
 */
package com.duowan.kiwi.heartroom.impl.invite

import com.dallevex.huyaui.listener.ICountClickListener
import android.app.Activity
import android.view.View
import app.core.ImageOptions2
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.PrivateCall.PrivateCallMatchInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.dallevex.kiwiui.widget.KiwiFloatNotify
import com.dallevex.mtp.utils.DensityUtil

/**
 * 接待员来电浮窗
 */
internal object HeartRoomInviteProcessor {

    const val TAG = "HeartRoomInviteProcessor"

    /**
     * Every value is converted with toString before reporting, so a null value is sent as the text
     * "null".
     */
    private fun reportDisconnect(eventId: String, props: Map<String, Any?>) {
        val reportRefInfo = RefManagerEx.getInstance().currentReportRefInfo
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(eventId, reportRefInfo, props.mapValues { it.value.toString() })
    }

    /**
     * 显示邀请
     * @param mMatchingType 邀约类型
     * @param info 接待员信息
     */
    fun showInvite(mMatchingType: Int, info: PrivateCallMatchInfo?) {
        ThreadUtils.runOnMainThread {
            if (info == null) {
                return@runOnMainThread
            }
            // Nothing is shown when there is no top context; the click handlers and attach later
            // cast it to Activity.
            BaseApp.gStack.topContext?.let { context ->
                BaseApp.gContext?.apply {
                    val map = mutableMapOf<String, Any?>()

                    // Reuses the banner already held by GlobalFloatView when it is a
                    // KiwiFloatNotify; otherwise builds a new one from the application context.
                    val notify = GlobalFloatView.run {
                        if (getView() is KiwiFloatNotify) getView() as KiwiFloatNotify else KiwiFloatNotify(this@apply)
                    }

                    // The 40 dp size is converted to pixels and used for both width and height,
                    // giving a square icon.
                    val dimen = DensityUtil.dip2px(BaseApp.gContext, 40)
                    notify.setIconSize(dimen, dimen)
                    notify.setShadow(true)
                    notify.countType = 2

                    // Starts a 30,000 ms (30 s) countdown on the banner.
                    notify.closeCountMillis = 30_000L
                    notify.startCount()

                    notify.showIcon(true)
                    ImageLoader.getInstance().displayImage(info.sAvatarUrl, notify.getIcon(), ImageOptions2.progressiveConfig)
                    // Matching type 2 shows the nickname with answer and reject buttons; any other
                    // type hides the negative button and builds its title from a timbre name.
                    if (mMatchingType == 2) {
                        notify.setTitle(info.sNickName)
                        notify.setSubtitle(resources.getString(R.string.string_call_notice))

                        notify.setBtnText(resources.getString(R.string.string_answer_call_text))
                        notify.setNegativeButton(resources.getString(R.string.string_reject))
                        notify.getButtonNegative().setOnClickListener {
                            // Reject sends ACCEPT with data false; the accept button below sends
                            // ACCEPT with data true.
                            HeartRoomConnectionProcessor.switchConnectionStatus(
                                context as Activity,
                                EHeartRoomConnectionStatus.ACCEPT.apply { data = false }
                            )
                            hideInvite()

                            MapUtils.put(map, "button_type", 2)
                            reportDisconnect("click/chat_matching_tips_banner", map)
                        }
                    } else {
                        notify.setNegativeButton(null)

                        // Falls back to the default name string when vTimbre is null or empty, or
                        // when its first entry has no name.
                        val receptionistTimbreName: String? = info.vTimbre?.firstOrNull()?.sName
                            ?: resources.getString(R.string.string_name_default)

                        notify.setTitle(resources.getString(R.string.string_call_notice_with_name, receptionistTimbreName))
                        notify.setSubtitle(resources.getString(R.string.string_answer_call_come_notice))

                        notify.setBtnText(resources.getString(R.string.string_answer_call_for_free_text))
                    }
                    notify.getTitleLabel().visibility = View.VISIBLE
                    notify.getTitleLabel().setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_ic_iconweb, 0, 0, 0)

                    notify.getButton().setOnClickListener {
                        HeartRoomConnectionProcessor.switchConnectionStatus(
                            context as Activity,
                            EHeartRoomConnectionStatus.ACCEPT.apply { data = true }
                        )
                        hideInvite()

                        // button_type is 1 for matching type 2 and 3 otherwise, e.g. type 0
                        // reports 3; reject reports 2 and the countdown click reports 0.
                        MapUtils.put(
                            map, "button_type", when (mMatchingType) {
                                2 -> 1

                                else -> 3
                            }
                        )
                        reportDisconnect("click/chat_matching_tips_banner", map)
                    }
                    // The banner is hidden whatever isClick is, but a report is sent only when
                    // isClick is true.
                    notify.countClickListener = ICountClickListener { _, isClick: Boolean ->
                        KLog.info(TAG, "CountClick isClick=$isClick")
                        hideInvite()

                        if (isClick) {
                            MapUtils.put(map, "button_type", 0)
                            reportDisconnect("click/chat_matching_tips_banner", map)
                        }
                    }

                    GlobalFloatView.customView(notify).attach(context as Activity)

                    // These keys are added after the listeners are set but before any click can
                    // run, so every click report carries them too.
                    MapUtils.put(map, "banner_type", if (mMatchingType == 2) 1 else 0)
                    MapUtils.put(map, "uid", info.lCustomerUid)
                    reportDisconnect("show/chat_matching_tips_banner", map)
                }
            }
        }
    }

    /**
     * 隐藏浮窗
     */
    fun hideInvite() {
        KLog.info(TAG, "hideInvite")
        // Safe cast: when the held view is not a KiwiFloatNotify, or there is none, the countdown
        // release is skipped.
        val notify = GlobalFloatView.getView() as? KiwiFloatNotify
        notify?.getCloseContainer()?.releaseCount()
        // Destroy is posted to the main thread, so a call from another thread still removes the
        // view on the main thread.
        ThreadUtils.runOnMainThread { GlobalFloatView.destroy() }
    }
}
