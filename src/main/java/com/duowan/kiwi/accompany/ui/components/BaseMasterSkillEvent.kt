/*
 * Handles taps and row binding for a list of masters and their skills. Every handler reads a
 * MasterListItem from the event bundle, sends a report through OrderReportHelper using the host's
 * index, game id and filter tag, then navigates or plays audio. clickCallback routes taps to these
 * handlers by view key before always deferring to the superclass. onBindViewHolder matches the
 * voice icon's animation to the host's playback state and reports a show event. mPreviousClickTime
 * is shared across all rows because one event object serves the whole list.
 */
package com.duowan.kiwi.accompany.ui.components

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MasterListItem
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.accompany.api.IMasterSkillFactory
import com.duowan.kiwi.accompany.api.OrderReportHelper
import com.duowan.kiwi.accompany.ui.widget.MasterLevelDialogFragment
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.duowan.kiwi.listframe.component.ListLineParams
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.mtp.utils.StringUtils
import app.core.ClickGuard
import app.core.MapUtils
import app.core.AppUtils3
import app.core.ServiceCenter2

/**
 * mHost supplies the row index, game id, filter tag, section name and audio playback state that
 * every handler and bind uses.
 */
open class BaseMasterSkillEvent(private val mHost: IMasterSkillFactory.BaseMasterSkillEventHost) : IMasterSkillFactory.MasterSkillEvent(mHost) {

    companion object {
        const val TAG = "BaseMasterSkillEvent"
        /**
         * Bundle key under which the handlers and onBindViewHolder look for the row's
         * MasterListItem parcelable.
         */
        const val KEY_MASTER_INFO = "KEY_MASTER_INFO"
    }

    private fun onAudioMsgClicked(activity: Activity?, v: View?, key: String?, bundle: Bundle) {
        // The !! throws if the bundle holds no item under KEY_MASTER_INFO.
        val info = bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)!!
        // When offline, the method returns before reporting, so neither the click event nor
        // playback happens.
        if(!AppUtils3.checkNetwork()) {
            KLog.info(TAG,"onAudioMsgClicked no net work")
            return

        }
        OrderReportHelper
                .build("usr/click/native_dashenlist-playvoice/peiwan")
                .withMasterId(info.lMasterUid)
                .withMasterNick(info.sNick)
                .withIndex(mHost.getIndex(info.lMasterUid))
                .withSkillName(info.sSkillName)
                .withSkillLevel(info.sSkillLevel)
                .withOrderCount(info.iOrderCount)
                .withPrice(info.iPrice)
                .withGameId(mHost.getGameId())
                .withTagId(mHost.getFilterTagId())
                .report()
        // onBindViewHolder later passes the same sVoiceIntro string to isPlayingAudio to decide
        // which row animates.
        mHost.startPlayAudio(info.sVoiceIntro)
    }

    /**
     * Public and read by both the click and bind paths as the "index<mPosition>" location in view
     * refs, so any per-row value must be set before those calls.
     */
    var mPosition = 0
    /**
     * Time in milliseconds of the last accepted item click, used only by onItemClick.
     */
    var mPreviousClickTime = 0L

    private fun onItemClick(activity: Activity?, v: View?, bundle: Bundle) {
        // The network check runs before throttling, so offline taps do not move
        // mPreviousClickTime.
        if(!AppUtils3.checkNetwork()) {
            KLog.info(TAG,"onItemClick")
            return
        }

        // 限制点击速度
        val now = System.currentTimeMillis()
        // Rejected taps keep the old timestamp. For example, taps at 1000 and 1500 ms give 500 <
        // 800, so the second is dropped. A tap at 1900 ms then gives 900 and is accepted.
        if (now - mPreviousClickTime < 800) return
        mPreviousClickTime = now

        val info = bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)!!

        // The view ref is built and marked as a page change before the report and navigation, so
        // the event below carries it.
        val ref = RefManager.getInstance().getViewRefWithLocation(v,mHost.getSectionName(),"index${mPosition}")
        RefManager.getInstance().markChangePage(ref)

        // new report framework
        val mapParams = linkedMapOf<String, String>()
        MapUtils.put(mapParams,"game_id",mHost.getGameId())
        // The only extra parameter on this position event is game_id.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/position",ref,mapParams)

        // The skip URL wins only when it is non-empty and the springboard accepts it. Otherwise
        // the personal page opens by master uid and skill id.
        if (!StringUtils.isNullOrEmpty(info.sMasterSkipUrl) && ServiceCenter2.getService(ISpringBoard::class.java).isSupportHyAction(info.sMasterSkipUrl)) {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, info.sMasterSkipUrl)
        } else {
            RouterHelper.personalPage(activity, info.lMasterUid, info.iSkillId)
        }
    }

    private fun onTagClick(activity: Activity?, bundle: Bundle) {
        // Any activity that is not a FragmentActivity ends the call silently, since the dialog
        // needs the support fragment manager.
        val fragmentActivity = activity as? FragmentActivity ?: return
        val fm = fragmentActivity.supportFragmentManager
        // If the bundle has no item, the safe call passes null as the level.
        MasterLevelDialogFragment().show(fm, bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)?.tMasterLevel)
    }

    private fun onHeadClicked(activity: Activity?, v: View?, key: String?, bundle: Bundle) {
        // Throttled through ClickGuard rather than the mPreviousClickTime window used by
        // onItemClick.
        if (ClickGuard.isRapidClick()) {
            return
        }
        val info = bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)!!
        // iIsLive equal to 1 picks the avatar event id. Any other value picks the profile event
        // id, and the fields sent are otherwise identical.
        if(info.iIsLive == 1) {
            OrderReportHelper
                    .build("usr/click/native_dashenlist-avatar/peiwan")
                    .withMasterId(info.lMasterUid)
                    .withMasterNick(info.sNick)
                    .withIndex(mHost.getIndex(info.lMasterUid))
                    .withSkillName(info.sSkillName)
                    .withSkillLevel(info.sSkillLevel)
                    .withOrderCount(info.iOrderCount)
                    .withPrice(info.iPrice)
                    .withGameId(mHost.getGameId())
                    .withTagId(mHost.getFilterTagId())
                    .report()
        } else {
            OrderReportHelper
                    .build("Click/Peiwan/Native_DashenList/Profile")
                    .withMasterId(info.lMasterUid)
                    .withMasterNick(info.sNick)
                    .withIndex(mHost.getIndex(info.lMasterUid))
                    .withSkillName(info.sSkillName)
                    .withSkillLevel(info.sSkillLevel)
                    .withOrderCount(info.iOrderCount)
                    .withPrice(info.iPrice)
                    .withGameId(mHost.getGameId())
                    .withTagId(mHost.getFilterTagId())
                    .report()
        }
        // The navigation rule is the same as in onItemClick: a supported, non-empty skip URL
        // first, the personal page otherwise.
        if (!StringUtils.isNullOrEmpty(info.sMasterSkipUrl) && ServiceCenter2.getService(ISpringBoard::class.java).isSupportHyAction(info.sMasterSkipUrl)) {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, info.sMasterSkipUrl)
        } else {
            RouterHelper.personalPage(activity, info.lMasterUid, info.iSkillId)
        }
    }

    private fun onMessageClicked(activity: Activity?, v: View?, key: String?, bundle: Bundle) {
        val info = bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)!!
        OrderReportHelper
                .build("usr/click/native_dashenlist-message/peiwan")
                .withMasterId(info.lMasterUid)
                .withMasterNick(info.sNick)
                .withIndex(mHost.getIndex(info.lMasterUid))
                .withSkillName(info.sSkillName)
                .withSkillLevel(info.sSkillLevel)
                .withOrderCount(info.iOrderCount)
                .withPrice(info.iPrice)
                .withGameId(mHost.getGameId())
                .withTagId(mHost.getFilterTagId())
                .report()
        // The message list opens only after the report is sent.
        RouterHelper.startIMMessageList(activity, info.lMasterUid)
    }

    private fun onStartOrderButtonClicked(activity: Activity?, v: View?, key: String?, bundle: Bundle) {
        val info = bundle.getParcelable<MasterListItem>(KEY_MASTER_INFO)!!
        // Unlike the other handlers, this one navigates before reporting. The pay screen receives
        // the master uid and skill id.
        AccompanyRouter.startPayActivity(activity, info.lMasterUid, info.iSkillId, 8, "")
        // This event also carries the login uid and current time, which the other click reports
        // omit.
        OrderReportHelper
                .build("Click/Peiwan/Native_DashenList/CreateOrder")
                .withLoginUid()
                .withCurrentTime()
                .withMasterId(info.lMasterUid)
                .withMasterNick(info.sNick)
                .withIndex(mHost.getIndex(info.lMasterUid))
                .withSkillName(info.sSkillName)
                .withSkillLevel(info.sSkillLevel)
                .withOrderCount(info.iOrderCount)
                .withPrice(info.iPrice)
                .withGameId(mHost.getGameId())
                .withTagId(mHost.getFilterTagId())
                .report()
    }

    /**
     * Only three view keys are handled here. Every key, handled or not, still goes to the
     * superclass, whose result is returned.
     */
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        KLog.info(TAG, "clickCallback,key:$viewKey")
        when (viewKey) {
            "SkillComponent-MSTARLEVELTAG" -> onTagClick(activity, bundle)
            "SkillComponent-MPROCESSINGCONTAINER" -> onItemClick(activity, view, bundle)
            "SkillComponent-AUDIO_MSG" -> onAudioMsgClicked(activity, view, viewKey, bundle)
        }
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }


    override fun onBindViewHolder(activity: Activity?, viewHolder: RecyclerView.ViewHolder?, viewObject: BaseViewObject, param: ListLineParams) {
        super.onBindViewHolder(activity, viewHolder, viewObject, param)
        val bundle = viewObject.mExtraBundle
        // info is null when the view object has no extra bundle. The audio icon is then checked
        // against an empty string, and no report is sent.
        val info = bundle?.getParcelable<MasterListItem>(KEY_MASTER_INFO)
        // This unchecked cast throws if the adapter binds another holder type to this event.
        val vh = viewHolder as SkillComponent.ViewHolder

        if (mHost.isPlayingAudio(info?.sVoiceIntro ?: "")) {
            // Posting defers the animation call to the view's message queue, so it runs after the
            // current bind pass.
            vh.mAudioMsgMAudioMsgIcon?.post { vh.mAudioMsgMAudioMsgIcon?.playAnimation() }
        } else {
            vh.mAudioMsgMAudioMsgIcon?.post {
                // Paused at progress 0.99, the icon shows its near-final frame as the idle look.
                vh.mAudioMsgMAudioMsgIcon?.progress = 0.99f
                vh.mAudioMsgMAudioMsgIcon?.pauseAnimation()
            }
        }

        if(info != null) {
            // cref 格式  xxx入口页面 /当前用户选择的技能的名字 （选择的维度标签名字）/技能所在位置
            val cref = "${param.entryName}/${info.sSkillName}/${param.curTagName}/${vh.adapterPosition / 2 - 1}"
            // The previous ref is read before setRef replaces it with cref, so the show report
            // carries both the old ref and the new cref.
            val ref = ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().getRef()
            ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().setRef(cref)
            OrderReportHelper
                    .build("View/Peiwan/Native_DashenList/Show")
                    .withLoginUid()
                    .withCurrentTime()
                    .withCRef(cref)
                    .withRef(ref)
                    .withMasterId(info.lMasterUid)
                    .withMasterNick(info.sNick)
                    .withIndex(mHost.getIndex(info.lMasterUid))
                    .withSkillName(info.sSkillName)
                    .withSkillLevel(info.sSkillLevel)
                    .withOrderCount(info.iOrderCount)
                    .withPrice(info.iPrice)
                    .withGameId(mHost.getGameId())
                    .withTagId(mHost.getFilterTagId())
                    .report()

            // debug message, built but never logged
            StringBuilder().append("cref: ").append(cref).append(" ref: ").append(ref)

            // The location comes from mPosition, not from the holder's adapterPosition used in
            // cref.
            val viewRef = RefManager.getInstance().getViewRefWithLocation(vh.itemView,mHost.getSectionName(),"index${mPosition}")

            // new report framework
            val mapParams = linkedMapOf<String, String>()
            MapUtils.put(mapParams,"game_id",mHost.getGameId())
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("pageview/position",viewRef,mapParams)

        }
    }
}
