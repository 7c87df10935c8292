/*
 * Shows a small panel of subscribe, unsubscribe, fan-badge, main-guard and guard-certification
 * buttons for whichever user id is assigned to selectUid. Assigning selectUid resets the buttons
 * and fires four queries. Their answers, together with subscribe events from the event bus and
 * badge and guardian pushes from the transmit service, each reach a matching ...Visible method
 * that toggles one button. Every answer is checked against the current selectUid, so results that
 * arrive late for an earlier user are dropped. Listeners are registered in onAttachedToWindow and
 * removed in onDetachedFromWindow, so pushed updates only arrive while the view is attached.
 */
package com.duowan.kiwi.props.impl.view.selection.newbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.BadgeScoreChanged
import com.duowan.HUYA.GetUserCardRsp
import com.duowan.HUYA.GuardPresenterInfo
import com.duowan.HUYA.GuardianPresenterUpdateNotice
import com.duowan.HUYA.UserBase
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.gamelive.GameLiveWupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.common.event.BadgeEvent.OpenFansBadgeFragment
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.impl.R
import com.duowan.kiwi.props.impl.databinding.LayoutSubscribeFanGuardBinding
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.data.exception.DataException
import com.duowan.ark.util.thread.ThreadUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.KRouterCore
import app.core.QueryUserRelationEvent
import app.core.ServiceCenter2
import app.core.UrlUtils
import android.app.Activity
import com.duowan.ark.app.BaseApp

/**
 * 关注/粉丝/守护小面板View
 */
class SubscribeFanGuard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The default 0 never runs the setter, so until the first assignment the layout's own
     * visibilities stand and no query is made; every assignment, even of the same value, resets
     * the buttons and queries again.
     */
    var selectUid: Long = 0
        set(value) {
            KLog.info("SubscribeFanGuard", "selectUid change = $value")
            field = value
            // When logged in, every button starts hidden and only the four responses below decide
            // which ones reappear.
            if(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
                binding.fan.visibility = View.GONE
                binding.guard1.visibility = View.GONE
                binding.imageFourth.visibility = View.GONE
                binding.imageFifth.visibility = View.GONE
                binding.guardCertify.visibility = View.GONE

                //守护认证
                guardCertifyRequest()
                //订阅
                subscribeRequest()
                //守护信息
                guardRequest()
                //粉丝牌
                fanRequest()
            } else {
                // Without login no query is sent; only the subscribe button (imageFourth) is left
                // visible.
                binding.fan.visibility = View.GONE
                binding.guard1.visibility = View.GONE
                binding.imageFourth.visibility = View.VISIBLE
                binding.imageFifth.visibility = View.GONE
                binding.guardCertify.visibility = View.GONE
            }
        }

    /**
     * Declared before the init block, so it is already inflated when the click listeners are set;
     * passing this as parent attaches the layout to this FrameLayout.
     */
    private val binding: LayoutSubscribeFanGuardBinding = LayoutSubscribeFanGuardBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.fan.setOnClickListener { fanClick() }
        binding.guard1.setOnClickListener { guard1Click() }
        // imageThird is the renewal entry; no code here changes its visibility.
        binding.imageThird.setOnClickListener { guard2Click() }
        binding.imageFourth.setOnClickListener { subscribeClick() }
        binding.imageFifth.setOnClickListener { unsubscribeClick() }
    }



    //订阅
    private val subscribeWatcher = object {
        // The anonymous object is the event-bus subscriber; its three handlers run on the main
        // thread and only act on events about the current selectUid.
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun subscribeAnchorSuccess(e: SubscribeCallback.SubscribeAnchorSuccess) {
            if(e.mUid == selectUid) {
                subscribeVisible(e.mNewRelation)
            }
        }

        // subscribeRequest passes no callback, so this handler is what applies a relation result
        // whose sessionId matches selectUid.
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun subscribeQueryRelationEvent(e: QueryUserRelationEvent) {
            if(e.sessionId == selectUid) {
                subscribeVisible(e.relation)
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun unSubscribeAnchorSuccess(e: SubscribeCallback.UnSubscribeAnchorSuccess) {
            if(e.mUid == selectUid) {
                subscribeVisible(e.mNewRelation)
            }
        }
    }

    /**
     * 注册监听订阅改变事件
     */
    private fun subscribeAttach() {
        ArkUtils.register(subscribeWatcher)
    }

    /**
     * 查询订阅信息
     */
    private fun subscribeRequest() {
        ServiceCenter2.getService(IRelation::class.java).getRelation(selectUid, null)
    }

    /**
     * 订阅按钮显示联动
     */
    private fun subscribeVisible(relation: Int) {
        // If isSubscribeTo(relation) holds, subscribe (imageFourth) hides and unsubscribe
        // (imageFifth) shows; otherwise the reverse, so exactly one of the two is visible after
        // each call.
        IRelation.RelationType.isSubscribeTo(relation).so { binding.imageFourth.apply { visibility = GONE } } ?: binding.imageFourth.apply { visibility = VISIBLE }
        IRelation.RelationType.isSubscribeTo(relation).so { binding.imageFifth.apply { visibility = VISIBLE } } ?: binding.imageFifth.apply { visibility = GONE }
    }

    /**
     * 点击订阅
     */
    private fun subscribeClick() {
        KLog.info("SubscribeFanGuard", "subscribeClick selectUid = $selectUid")
        // The click is reported before the request and regardless of its outcome; the room label
        // is "fmLive" when isFMLiveRoom() is true, else "yanzhiLive".
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule.reportClickSubscribe(
            "click/subscribe/button",
            isFMLiveRoom().so("fmLive") ?: "yanzhiLive",
            selectUid,
            RefManagerEx.getInstance().getUnBindViewRef("订阅按钮")
        )
        // true asks to subscribe; topActivity() may be null. The callback only shows a success or
        // failure toast and leaves the button swap to subscribeWatcher.
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule.subscribeUser(
            topActivity(), selectUid, true, false
        ) { success, _, _, _ ->
            ToastUtil.showToastResId(success.so(R.string.ark_subscribe_success) ?: R.string.ark_subscribe_fail)
        }
    }

    /**
     * 点击取消订阅
     */
    private fun unsubscribeClick() {
        KLog.info("SubscribeFanGuard", "unsubscribeClick selectUid = $selectUid")
        // Same call as subscribeClick with false, meaning unsubscribe; again only a toast is shown
        // here.
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule.subscribeUser(
            topActivity(), selectUid, false, false
        ) { success, _, _, _ ->
            ToastUtil.showToastResId(success.so(R.string.ark_cancel_subscribe_success) ?: R.string.ark_cancel_subscribe_fail)
        }
    }

    /**
     * 注销监听订阅改变事件
     */
    private fun subscribeDetach() {
        // Paired with subscribeAttach so the watcher stops receiving events once the view leaves
        // the window.
        ArkUtils.unregister(subscribeWatcher)
    }



    //粉丝
    private val fanWatcher = IPushWatcher { _, message ->
        ThreadUtils.runOnMainThread {
            // Work is moved to the main thread before touching views; only badge-score pushes
            // whose lBadgeId equals selectUid are applied.
            if(message is BadgeScoreChanged) {
                message.tBadgeInfo?.takeIf { it.lBadgeId == selectUid }?.let {
                    fanVisible(message.tBadgeInfo)
                }
            }
        }
    }

    /**
     * 注册监听获取粉丝牌信息
     */
    private fun fanAttach() {
        // Registers fanWatcher under the id 6232 for BadgeScoreChanged payloads; fanDetach removes
        // the same watcher object.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(
            fanWatcher,
            6232,
            BadgeScoreChanged::class.java
        )
    }

    /**
     * 点击粉丝牌
     */
    private fun fanClick() {
        KLog.info("SubscribeFanGuard", "fanClick selectUid = $selectUid")
        // Reports the tap with viewer uid, room id, a fixed vertical screen type and the selected
        // presenter uid.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "usr/click/superfansbadge/room",
            RefManager.getInstance().getUnBindViewRef("底部面板-成为粉丝按钮"),
            mapOf(
                "uid" to WupHelper.getUid().toString(),
                "room_id" to ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.roomid.toString(),
                "screen_type" to "vertical",
                "presenter_uid" to selectUid.toString()
            )
        )
        // The property page is closed first, then the fan badge fragment is requested for
        // selectUid.
        ArkUtils.send(PropsEvents.ClosePropertyPage(false))
        ArkUtils.send(OpenFansBadgeFragment().apply { presenterUid = selectUid })
    }

    /**
     * 注销监听获取粉丝牌信息
     */
    private fun fanDetach() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(fanWatcher)
    }

    /**
     *  查询用户粉丝牌信息
     */
    private fun fanRequest() {
        // The anonymous subclass keeps the base onResponse behaviour, then applies the badge on
        // the main thread only if its lBadgeId still equals selectUid.
        val function = object : GameLiveWupFunction.queryBadgeInfo(selectUid) {
            override fun onResponse(response: BadgeInfo?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                ThreadUtils.runOnMainThread {
                    response?.takeIf { it.lBadgeId == selectUid }?.let {
                        fanVisible(response)
                    }
                }
            }
        }
        function.execute()
        // The same function object is handed to the live info module keyed by selectUid after it
        // is executed.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(selectUid, function)
    }

    /**
     * 粉丝牌显示联动
     */
    private fun fanVisible(badgeInfo: BadgeInfo?): KiwiImageView {
        // Example: name "A" with score 0 shows the button, while score 5, an empty name or a null
        // badge hides it. The view is returned either way.
        return (badgeInfo != null && !badgeInfo.sBadgeName.isNullOrEmpty() && badgeInfo.iScore <= 0).so {
            binding.fan.apply { visibility = VISIBLE }
        } ?: binding.fan.apply { visibility = GONE }
    }



    //主守
    private val guardWatcher = IPushWatcher { _, message ->
        ThreadUtils.runOnMainThread {
            // Only guardian notices whose lUid is the selected user change the main-guard button.
            if(message is GuardianPresenterUpdateNotice) {
                if(message.lUid == selectUid) {
                    guard1Visible(message.iLevel)
                }
            }
        }
    }

    /**
     * 注册监听获取主守护信息
     */
    private fun guardAttach() {
        // Registers guardWatcher under the id 1020003 for GuardianPresenterUpdateNotice payloads;
        // guardDetach removes it.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(
            guardWatcher,
            1020003,
            GuardianPresenterUpdateNotice::class.java
        )
    }

    /**
     * 点击守护信息
     */
    private fun guard1Click() {
        KLog.info("SubscribeFanGuard", "guard1Click selectUid = $selectUid")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "usr/click/guard_entrance",
            RefManager.getInstance().getUnBindViewRef(),
            mapOf(
                "game_id" to ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.gameId.toString(),
                "anchor_uid" to selectUid.toString()
            )
        )
        // guardH5Url can be null through the safe call. For selectUid 123 the appended query is
        // "uid=123", and the resulting string is routed with this view's context.
        val guardUrl = ServiceCenter2.getService(IGuardInfo::class.java)?.guardH5Url
        val param = String.format("%s=%s", "uid", selectUid)
        KRouterCore.builderFromString(UrlUtils.appendQuery(guardUrl, param)).start(context)
    }

    /**
     * 注销监听获取主守护信息
     */
    private fun guardDetach() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(guardWatcher)
    }

    /**
     * 查询守护信息
     */
    private fun guardRequest() {
        // Same pattern as fanRequest, but the response is matched on lPid and only its iLevel is
        // used.
        val function = object : WupFunction.GuardWupFunction.getGuardInfo(selectUid) {
            override fun onResponse(response: GuardPresenterInfo?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                ThreadUtils.runOnMainThread {
                    response?.takeIf { it.lPid == selectUid }?.let {
                        guard1Visible(response.iLevel)
                    }
                }
            }
        }
        function.execute()

        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(selectUid, function)
    }

    /**
     * 主守显示联动
     */
    private fun guard1Visible(guardLevel: Int): KiwiImageView {
        // Example: level 0 shows guard1 and level 3 hides it, so the button appears only while the
        // level is not positive.
        return (guardLevel > 0).so { binding.guard1.apply { visibility = GONE } } ?: binding.guard1.apply { visibility = VISIBLE }
    }



    //副守
    /**
     * 点击副守信息
     */
    private fun guard2Click() {
        KLog.info("SubscribeFanGuard", "guard2Click selectUid = $selectUid")
        // Reports a different event from guard1Click but opens the same guard page with the same
        // uid query.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/guardrenew",
            RefManager.getInstance().getUnBindViewRef(),
            mapOf("anchor_uid" to selectUid.toString())
        )
        val guardUrl = ServiceCenter2.getService(IGuardInfo::class.java)?.guardH5Url
        val param = String.format("%s=%s", "uid", selectUid)
        KRouterCore.builderFromString(UrlUtils.appendQuery(guardUrl, param)).start(context)
    }

    /**
     * 实名守护
     */
    private fun guardCertifyRequest() {
        // The uid is captured at request time; onSuccess compares it with the current selectUid so
        // a reply for a previously selected user is ignored.
        val uid = selectUid
        // The query pairs the live room's presenterUid with selectUid.
        ServiceCenter2.getService(IUserExInfoModule::class.java).queryUserExInfo(IUserExInfoModel.QueryUserExInfo(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid, selectUid, "SubscribeFanGuard"), object : IUserExInfoModule.QueryUserExInfoCallback {
            override fun onSuccess(vipCardRsp: GetUserCardRsp?) {
                if(uid == selectUid) {
                    guardCertifyVisible(vipCardRsp?.tUsrBase)
                }
            }

            // On error guardCertify keeps the hidden state that the selectUid setter gave it.
            override fun onError(error: DataException?) {
            }
        })
    }

    /**
     * 副守显示联动
     */
    private fun guardCertifyVisible(userBase: UserBase?): FrameLayout {
        // iCertified 0 hides the badge and any other value shows it; a null userBase also ends up
        // visible, because the condition is then false.
        return (userBase != null && userBase.iCertified == 0).so { binding.guardCertify.apply { visibility = GONE } } ?: binding.guardCertify.apply { visibility = VISIBLE }
    }

    /**
     * All three listeners are attached here; selectUid queries may run earlier, but pushed updates
     * only arrive after this point.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeAttach()
        guardAttach()
        fanAttach()
    }

    /**
     * Mirrors onAttachedToWindow, removing the same three watcher objects.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscribeDetach()
        guardDetach()
        fanDetach()
    }
}

/**
 * Reads the flag from the current live info on every call; subscribeClick uses it to pick the
 * report label.
 */
fun isFMLiveRoom(): Boolean {
    return ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isFMLiveRoom
}

// The activity on top of the app's stack, or null when the top entry is not an activity.
fun topActivity(): Activity? = BaseApp.gStack.topContext as? Activity
