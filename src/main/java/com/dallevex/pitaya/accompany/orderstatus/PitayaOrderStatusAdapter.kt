/*
 * Binds each master skill into a banner page: a voice-intro toggle with a play animation, and a
 * skill card whose order action reports the click and asks the presenter to create an order. Audio
 * state lives in mHost and is shared by all pages, so a page's animation is re-synced from mHost
 * on every bind. notifyItemChanged is what triggers those rebinds after playback changes.
 */
package com.dallevex.pitaya.accompany.orderstatus

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.accompany.holder.skill.PitayaImSkillItemHandler
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PitayaOrderStatusAdapter(val activity: Activity, val mHost: MasterSkillHost, val mPresenter: PitayaOrderStatusPresenter, val mSKillList: List<AccompanyMasterSkillDetail>, val mCoupons: Map<Int, ACDiscountAvailableList>?) : BaseBannerAdapter<AccompanyMasterSkillDetail>() {
    /**
     * Log tag; the debug lines using it are written only when ArkValue.debuggable() is true.
     */
    var TAG = "SKillAdapter"

    override fun bindData(holder: BaseViewHolder<AccompanyMasterSkillDetail>, data: AccompanyMasterSkillDetail?, position: Int, pageSize: Int) {
        // The skill is looked up from mSKillList by position rather than taken from the data
        // argument; if the lookup yields null, the page is left unbound.
        val skill = ListUtils.get(mSKillList, position, null) ?: return
        // Coupons are keyed by the skill's tBase.iId, and key 0 is used when tBase is null.
        val coupon = mCoupons?.get(skill.tBase?.iId ?: 0)
        // The audio row is shown and clickable only when there is a voice intro URL; otherwise it
        // is hidden and made non-clickable.
        if (FP.empty(skill.tStat?.sVoiceIntro)) {
            holder.itemView.findViewById<View>(R.id.rl_audio).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.rl_audio).isClickable = false
        } else {
            holder.itemView.findViewById<View>(R.id.rl_audio).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.rl_audio).isClickable = true

            val tvAudioIntroLength = holder.itemView.findViewById<TextView>(R.id.voice_length_tv)
            tvAudioIntroLength.text = "${skill.tStat?.iVoiceLength}s"

            holder.itemView.findViewById<View>(R.id.rl_audio).setOnClickListener {
                // The play click is reported before the network check, so clicks made while
                // offline are still counted.
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/playvoice/im",
                        mapOf("master_uid" to skill.tStat?.lMasterUid.toString(), "skillid" to skill.tStat?.iSkillId.toString()))

                if (!NetworkUtils.isNetworkAvailable()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click position:" + position + " no network")
                    }
                    ToastUtil.showToastResId(R.string.network_disconnected_weak)
                    return@setOnClickListener
                }

                // Clicking the intro that is already playing stops it; progress 1.0f leaves the
                // animation resting on its last frame.
                if (mHost.isPlayingAudio(skill.tStat?.sVoiceIntro ?: "")) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click position:" + position + " playing")
                    }
                    holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).pauseAnimation()
                    holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).progress = 1.0f
                    mHost.stopPlaying()
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click position:" + position + " not playing")
                    }
                    // Stop another item's audio and refresh its neighbours before playing this one
                    if (mHost.isPlayingAudio()) {
                        mHost.stopPlaying()
                        // Only the pages directly before and after are refreshed, bounds-checked:
                        // at position 0 in a three-item list, only position 1 is notified.
                        if (position != 0) {
                            notifyItemChanged(position - 1)
                        }
                        if (position != mSKillList.size - 1) {
                            notifyItemChanged(position + 1)
                        }
                    }
                    // The reported index is 1-based, so position 0 is sent as 1.
                    OrderReportHelper.build("usr/click/playvoice/orderpanel")
                            .withMasterId(skill.tStat?.lMasterUid ?: 0L)
                            .withSkillName(skill.tBase?.sName ?: "")
                            .withIndex(position + 1).report()
                    holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).playAnimation()
                    // Whenever mHost invokes this callback, this page is rebound, so the sync
                    // block below updates its animation.
                    mHost.startPlayAudio(skill.tStat?.sVoiceIntro ?: "") {
                        notifyItemChanged(position)
                    }
                }
            }
            // Runs on every bind: the animation plays only while mHost reports this page's intro
            // as playing, so views reused for another skill don't keep a stale animation.
            if (mHost.isPlayingAudio(skill.tStat?.sVoiceIntro ?: "")) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "refresh position:" + position + " playing")
                }
                holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).playAnimation()
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "refresh position:" + position + " stop")
                }
                holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).pauseAnimation()
                holder.itemView.findViewById<KiwiAnimationView>(R.id.animation_view).progress = 1.0f
            }
        }
        // Binds the rest of the skill card; its order action sends the makeorder report and then
        // has the presenter create an order for this skill.
        PitayaImSkillItemHandler.bindImSkillItemViewHolder(activity, PitayaImSkillItemHandler.Companion.SkillViewHolder(holder.itemView), skill, coupon) {
            ServiceCenter2.getService(IReportModule::class.java)
                    .eventWithProps("usr/click/makeorder/im", mapOf("master_uid" to skill.tStat?.lMasterUid.toString(),
                            "skillid" to skill.tStat?.iSkillId.toString(),
                            "label" to (skill.tBase?.sName ?: "")))
            mPresenter.createOrder(skill)
        }

    }

    /**
     * Every page uses the same layout, whatever the view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.pitaya_item_other_skill_item
    }
}
