/*
 * Adapts a list of master skill details to a RecyclerView, leaving row creation and most binding
 * to the IAccompanyExternalModule service while it handles the voice-intro control and the order
 * action itself. Playback state is not kept here: every bind and click asks MasterSkillHost
 * whether an intro is playing, so the host's current audio is the shared state behind the icon of
 * every row. A tap on the order action reports an event and hands the skill to
 * OrderStatusPresenter.createOrder.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.R
import com.duowan.kiwi.accompany.api.IAccompanyExternalModule
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.accompany.api.view.holder.ImSkillItemCommonViewHolder
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import app.core.ListUtils
import app.core.ServiceCenter2

class SKillAdapter(private val activity: Activity,
                   private val mHost: MasterSkillHost,
                   private val mPresenter: OrderStatusPresenter,
                   private var mSKillList: List<AccompanyMasterSkillDetail>
                   ) : RecyclerView.Adapter<ImSkillItemCommonViewHolder>() {
    private var TAG = "SKillAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImSkillItemCommonViewHolder {
        // Holders come from the external module service, so their layout and fields such as
        // mAudioMsg are defined there, not in this adapter.
        val holder = ServiceCenter2.getService(IAccompanyExternalModule::class.java).createImSkillItemHolder(parent)
        return holder
    }

    override fun getItemCount(): Int {
        // The count is the size of the list given at construction; nothing in this class replaces
        // mSKillList.
        return mSKillList.size
    }

    override fun onBindViewHolder(holder: ImSkillItemCommonViewHolder, position: Int) {
        // ListUtils.get is called with a null default, and a null result returns at once, so such
        // a position gets neither the audio setup nor the order binding.
        val item: AccompanyMasterSkillDetail = mSKillList.let { ListUtils.get(it, position, null) } ?: return
        // Rows without a voice intro hide the audio control and make it unclickable, so a recycled
        // holder keeps no listener or visibility from an earlier row.
        if (FP.empty(item.tStat?.sVoiceIntro)) {
            holder.mAudioMsg.visibility = View.GONE
            holder.mAudioMsg.isClickable = false
        } else {
            holder.mAudioMsg.visibility = View.VISIBLE
            holder.mAudioMsg.isClickable = true
            holder.mAudioMsgText.text = "${item.tStat?.iVoiceLength ?: null}s"
            holder.mAudioMsg.setOnClickListener(View.OnClickListener {
                // The click event is reported before the network check, so it is sent even when
                // playback is then refused for lack of network.
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/playvoice/im", mapOf("master_uid" to item.tStat?.lMasterUid.toString(),"skillid" to item.tStat?.iSkillId.toString()))

                if (!NetworkUtils.isNetworkAvailable()) {
                    if (ArkValue.debuggable()) KLog.debug(TAG, "click position:$position no network")
                    ToastUtil.showToastResId(R.string.biz_skill_audio_net_unavailable)
                } else if (mHost.isPlayingAudio(item.tStat?.sVoiceIntro ?: "")) {
                    if (ArkValue.debuggable()) KLog.debug(TAG, "click position:$position playing")
                    holder.mAudioMsgMAudioMsgIcon.pauseAnimation()
                    holder.mAudioMsgMAudioMsgIcon.progress = 1f
                    mHost.stopPlaying()
                } else {
                    if (ArkValue.debuggable()) KLog.debug(TAG, "click position:$position not playing")
                    // If another row's intro is playing it is stopped first, and only the two
                    // adjacent rows are rebound to reset their icons; in a three-item list a tap
                    // at position 0 refreshes only position 1, and at position 2 only position 1.
                    if (mHost.isPlayingAudio()) {
                        mHost.stopPlaying()
                        if (position != 0) notifyItemChanged(position - 1)
                        if (position != mSKillList.size - 1) notifyItemChanged(position + 1)
                    }
                    OrderReportHelper.build("usr/click/playvoice/orderpanel")
                            .withMasterId(item.tStat?.lMasterUid ?: 0L)
                            .withSkillName(item.tBase?.sName)
                            .withIndex(position + 1)
                            .report()
                    holder.mAudioMsgMAudioMsgIcon.playAnimation()
                    // The callback handed to the host rebinds this row, and that bind resets the
                    // icon from the host's playback state.
                    mHost.startPlayAudio(item.tStat?.sVoiceIntro ?: ""){ notifyItemChanged(position) }
                }
            })
            // Rebinding, including after recycling, takes the icon state from the host so it
            // matches whatever intro is playing now.
            if (mHost.isPlayingAudio(item.tStat?.sVoiceIntro ?: "")) {
                if (ArkValue.debuggable()) KLog.debug(TAG, "refresh position:$position playing")
                holder.mAudioMsgMAudioMsgIcon.playAnimation()
            } else {
                if (ArkValue.debuggable()) KLog.debug(TAG, "refresh position:$position stop")
                holder.mAudioMsgMAudioMsgIcon.pauseAnimation()
                holder.mAudioMsgMAudioMsgIcon.progress = 1f
            }
        }

        // The external module binds the rest of the row; the lambda runs on the order action,
        // reporting the master, skill id and skill name before asking the presenter to create the
        // order.
        ServiceCenter2.getService(IAccompanyExternalModule::class.java).bindImSkillItemViewHolder(activity, holder, item){
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/makeorder/im",
                mapOf("master_uid" to item.tStat?.lMasterUid.toString(),
                    "skillid" to item.tStat?.iSkillId.toString(),
                    "label" to item.tBase?.sName.orEmpty()))
            mPresenter.createOrder(item)
        }
    }
}
