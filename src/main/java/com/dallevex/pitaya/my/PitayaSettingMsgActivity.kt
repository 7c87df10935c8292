/*
 * Shows and edits the user's notification settings, each row being a switch that is loaded from
 * and written back to a remote source. onCreate binds every row's switch and title, attaches the
 * change listeners, then reads the current states from the server notice settings, the
 * receive-message setting and three IM session notify settings. Each toggle goes through
 * setMessageNoticeState, setRecvMsgState or setInteractionState, which set the switch to the new
 * state on success and back to the old one on failure. The system switch only opens a dialog to
 * the app's system settings, and the all-push switch starts login and sets needOpenAll so the next
 * logged-in resume turns everything on.
 */
package com.dallevex.pitaya.my

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.core.AppUtils3
import io.reactivex.disposables.CompositeDisposable
import app.core.ServiceCenter2
import com.duowan.HUYA.GetACMessageNoticeSettingReq
import com.duowan.HUYA.GetACMessageNoticeSettingRsp
import com.duowan.HUYA.GetACMyTabInfoReq
import com.duowan.HUYA.GetACMyTabInfoRsp
import com.duowan.HUYA.GetACRecvMsgSettingReq
import com.duowan.HUYA.GetACRecvMsgSettingRsp
import com.duowan.HUYA.SetACMessageNoticeSettingReq
import com.duowan.HUYA.SetACMessageNoticeSettingRsp
import com.duowan.HUYA.SetACRecvMsgSettingReq
import com.duowan.HUYA.SetACRecvMsgSettingRsp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.constants.KRouterUrl
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch
import com.google.gson.JsonObject
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Reached through the router path above; the optional setting_from route argument is read into
 * from.
 */
@RouterPath(path = "mySetting/notice_setting")
class PitayaSettingMsgActivity : PitayaBaseActivity() {

    /**
     * 总开关
     */
    private var mAllPushSwitch : PitayaSwitch? = null

    /**
     * 系统消息
     */
    private var mSystemSwitch : PitayaSwitch? = null

    /**
     *接受来自 运营小姐姐/导师/非小姐姐付费邀约老板的消息
     */
    private var mAcceptRoomMsgSwitch : PitayaSwitch? = null
    /**
     *接受来自闪付（快捷支付）邀约老板的消息
     */
    private var mAcceptQuickPayMsgSwitch : PitayaSwitch? = null

    /**
     * Backed by the server notice field iMsgCenter; it sends action 1 when turned on and 2 when
     * turned off.
     */
    private var mPrivateMsgSwitch : PitayaSwitch? = null

    /**
     * Backed by iFindBoss with actions 15 and 16; its row is made visible only by
     * requestFindBossAndIsMaster.
     */
    private var mFindBossSwitch : PitayaSwitch? = null
    /**
     * Backed by iBeginLive with actions 5 and 6.
     */
    private var mPublisherLiveSwitch : PitayaSwitch? = null
    /**
     * Backed by iMomentPost with actions 9 and 10.
     */
    private var mPublisherMomentSwitch : PitayaSwitch? = null

    /**
     * 小姐姐上麦
     */
    private var mPublisherOnMicSwitch : PitayaSwitch? = null

    /**
     * Backed by iNewFans with actions 3 and 4.
     */
    private var mNewFansSwitch : PitayaSwitch? = null
    /**
     * Backed by iVisitor with actions 11 and 12.
     */
    private var mVisitorSwitch : PitayaSwitch? = null
    /**
     * Unlike the server-backed switches, this one and mCommentSwitch and mMySwitch are stored as
     * IM session notify settings, each under its own fixed session id.
     */
    private var mZanSwitch : PitayaSwitch? = null
    /**
     * Backed by iPhotoFavor with actions 13 and 14.
     */
    private var mZanWallSwitch : PitayaSwitch? = null
    private var mCommentSwitch : PitayaSwitch? = null
    /**
     * IM session switch; its listener reports under "usr/click/at/noti".
     */
    private var mMySwitch : PitayaSwitch? = null

    /**
     * 提醒接收信息
     */
    private var mReceiveMessageSwitch : PitayaSwitch? = null

    /**
     * Falls back to Unknown when the route gives no setting_from; it is read only for the report
     * sent by the receive-message switch.
     */
    private val from: KRouterUrl.MySetting.SettingFrom by argument("setting_from", KRouterUrl.MySetting.SettingFrom.Unknown)

    /**
     * Holds the dialog currently shown so that showToSettingDialog can dismiss it before building
     * a new one.
     */
    private var mAlert : KiwiAlert? = null
    /**
     * Created lazily on the first call to getNotificationPermission.
     */
    private var manager: NotificationManagerCompat? = null

    /**
     * Collects the request subscriptions so onDestroy can dispose them and replies that arrive
     * late no longer touch the views; the IM callbacks are not held here.
     */
    val disposables = CompositeDisposable()

    /**
     * Set by the all-push listener and consumed only once, by changeViewVisible, after login has
     * succeeded.
     */
    private var needOpenAll : Boolean = false

    /**
     * When logged out, shows only the all-push row; when logged in, shows the detailed rows
     * instead. On the first logged-in run after needOpenAll was set it calls openAllSwitch and
     * clears the flag, so later resumes do not send everything again.
     */
    private fun changeViewVisible() {
        val isLogin = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin()
        if (!isLogin) { //可见登陆
            findViewById<View>(R.id.view_remind_all)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.view_remind_part)?.visibility = View.GONE
        } else {//不可见登录
            findViewById<View>(R.id.view_remind_all)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.view_remind_part)?.visibility = View.VISIBLE
            if (needOpenAll) {
                openAllSwitch()
                needOpenAll = false
            }
        }
    }

    /**
     * 获取IM设置
     */
    private fun getInteractionState(mSwitch: PitayaSwitch?, sessionId: Long) {
        // Reads the notify value of one IM session, where 0 means notifications are on, so the
        // switch is checked only for 0. A missing entry falls back to 1 and leaves it unchecked,
        // and a code other than 200 or null data also unchecks it.
        ServiceCenter2.getService(IImComponent::class.java).getMsgNotifySetting(sessionId, object : IImModel.MsgCallBack<Map<Long, Int>>() {
            override fun callBack(responseCode: Int, responseData: Map<Long, Int>?) {
                if (responseCode==200&&responseData!=null) {
                    val state = responseData?.get(sessionId)?.toInt() ?: 1
                    mSwitch?.checkSilently(state == 0)
                }
                else mSwitch?.checkSilently(false)
            }
        })
    }

    /**
     * Fetches ten server-side flags for the current user in one request. Each switch is checked
     * only when its field is exactly 1; for example iBeginLive = 2 leaves the live switch
     * unchecked. On failure the switches are unchecked and the error is logged.
     */
    private fun getMsgNoticeState() {

        val req = GetACMessageNoticeSettingReq()
        req.tId = WupHelper.getUserId()

        // The result is observed on the main thread because the subscriber updates views.
        disposables.add(sendRequest("pitaya_ui", "getACMessageNoticeSetting", req, GetACMessageNoticeSettingRsp()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { response, throwable ->
            if (response!=null){
                mPublisherMomentSwitch?.checkSilently(response.iMomentPost == 1)
                mPublisherLiveSwitch?.checkSilently(response.iBeginLive == 1)
                mPublisherOnMicSwitch?.checkSilently(response.iOfferSeat == 1)
                mNewFansSwitch?.checkSilently(response.iNewFans == 1)
                mVisitorSwitch?.checkSilently(response.iVisitor == 1)
                mPrivateMsgSwitch?.checkSilently(response.iMsgCenter == 1)
                mFindBossSwitch?.checkSilently(response.iFindBoss == 1)
                mAcceptRoomMsgSwitch?.checkSilently(response.iDispatchOrder == 1)
                mAcceptQuickPayMsgSwitch?.checkSilently(response.iQuickOrder == 1)
                mZanWallSwitch?.checkSilently(response.iPhotoFavor == 1)
            }
            else {
                mPublisherMomentSwitch?.checkSilently(false)
                mPublisherLiveSwitch?.checkSilently(false)
                mPublisherOnMicSwitch?.checkSilently(false)
                mNewFansSwitch?.checkSilently(false)
                mVisitorSwitch?.checkSilently(false)
                mPrivateMsgSwitch?.checkSilently(false)
                mFindBossSwitch?.checkSilently(false)
                mAcceptRoomMsgSwitch?.checkSilently(false)
                mAcceptQuickPayMsgSwitch?.checkSilently(false)
                mZanWallSwitch?.findViewById<PitayaSwitch>(R.id.pitaya_switch)?.checkSilently(false)
                KLog.error(TAG, throwable)
            }
        })
    }

    /**
     * Returns whether notifications are enabled for the app at system level; the true fallback
     * only applies if the manager were still null after the lazy init.
     */
    private fun getNotificationPermission() : Boolean {
        if (manager == null) {
            manager = NotificationManagerCompat.from(this)
        }
        return manager?.areNotificationsEnabled() ?: true
    }

    /**
     * iType 1 checks the switch and any other value unchecks it; for example the 2 written by
     * setRecvMsgState(false) reads back as unchecked.
     */
    private fun getRecvMsgState() {
        val req = GetACRecvMsgSettingReq()
        req.tId = WupHelper.getUserId()
        disposables.add(sendRequest("pitaya_ui", "getACRecvMsgSetting", req, GetACRecvMsgSettingRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                if (response!=null){
                    val b = response.iType == 1
                    mReceiveMessageSwitch?.checkSilently(b)
                }else{
                    KLog.error(TAG, throwable)
                    mReceiveMessageSwitch?.checkSilently(false)
                }
            })
    }

    /**
     * Each row is a reused layout containing its own pitaya_switch and title, so every lookup goes
     * through the row view first. Listeners are attached here, before startRefresh loads any
     * state.
     */
    fun initView() {
        mAllPushSwitch = findViewById<View>(R.id.view_remind_all).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_all).findViewById<TextView>(R.id.title).setText(R.string.notice_all_push)

        mSystemSwitch = findViewById<View>(R.id.view_remind_sys_info).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_sys_info).findViewById<TextView>(R.id.title).setText(R.string.notice_sys_info)
        mPrivateMsgSwitch = findViewById<View>(R.id.view_remind_instant_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_instant_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_instant_msg)
        mCommentSwitch = findViewById<View>(R.id.view_remind_comm_publ_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_comm_publ_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_comm_publ_msg)
        mMySwitch = findViewById<View>(R.id.view_remind_at_publ_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_at_publ_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_at_publ_msg)
        mZanSwitch = findViewById<View>(R.id.view_remind_zan_publ_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_zan_publ_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_zan_publ_msg)
        mZanWallSwitch = findViewById<View>(R.id.view_remind_wall_zan_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_wall_zan_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_wall_zan_msg)
        mNewFansSwitch = findViewById<View>(R.id.view_remind_new_fans).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_new_fans).findViewById<TextView>(R.id.title).setText(R.string.notice_new_fans)
        mPublisherLiveSwitch = findViewById<View>(R.id.view_remind_publisher_live).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_publisher_live).findViewById<TextView>(R.id.title).setText(R.string.notice_publisher_live)
        mPublisherOnMicSwitch = findViewById<View>(R.id.view_remind_publisher_on_mic).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_publisher_on_mic).findViewById<TextView>(R.id.title).setText(R.string.notice_publisher_on_mic)
        mPublisherMomentSwitch = findViewById<View>(R.id.view_remind_publisher_moment).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_remind_publisher_moment).findViewById<TextView>(R.id.title).setText(R.string.notice_publisher_moment)
        mAcceptRoomMsgSwitch = findViewById<View>(R.id.view_accept_room_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_accept_room_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_accept_room_msg)

        mAcceptQuickPayMsgSwitch = findViewById<View>(R.id.view_accept_quick_pay_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_accept_quick_pay_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_accept_quick_pay_msg)

        mVisitorSwitch = findViewById<View>(R.id.view_visitor).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_visitor).findViewById<TextView>(R.id.title).setText(R.string.notice_visitor)
        mReceiveMessageSwitch = findViewById<View>(R.id.view_receive_message).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_receive_message).findViewById<TextView>(R.id.title).setText(R.string.notice_receive_message)

        mFindBossSwitch = findViewById<View>(R.id.view_find_boss_msg).findViewById(R.id.pitaya_switch)
        findViewById<View>(R.id.view_find_boss_msg).findViewById<TextView>(R.id.title).setText(R.string.notice_find_boss)

        // Started before the listeners are attached; its reply only changes row visibility.
        requestFindBossAndIsMaster()

        // The system switch writes no setting itself: any change opens the dialog, and the real
        // state is read back from the system on cancel or on the next resume.
        mSystemSwitch?.setOnCheckedChangeListener { _, _ -> onNewMsgNotifyCheckedChange() }
        // Each server-backed switch sends an odd action to turn on and the next even one to turn
        // off; for example checking this row sends 17 and unchecking it sends 18.
        mAcceptRoomMsgSwitch?.setOnCheckedChangeListener { view, isChecked ->
            setMessageNoticeState(mAcceptRoomMsgSwitch, if (isChecked) 17 else 18, isChecked)
        }
        mAcceptQuickPayMsgSwitch?.setOnCheckedChangeListener { view, isChecked ->
            setMessageNoticeState(mAcceptQuickPayMsgSwitch, if (isChecked) 19 else 20, isChecked)
        }
        mZanWallSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mZanWallSwitch, if (isChecked) 13 else 14, isChecked)
        }
        mPrivateMsgSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mPrivateMsgSwitch, if (isChecked) 1 else 2, isChecked)
            // Reports the new state as "1" for on and "0" for off.
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/letters/noti", mapOf("switch" to if(isChecked) "1" else "0"));
        }
        mFindBossSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mFindBossSwitch, if (isChecked) 15 else 16, isChecked)
        }
        mPublisherLiveSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mPublisherLiveSwitch, if (isChecked) 5 else 6, isChecked)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/open/noti", mapOf("switch" to if(isChecked) "1" else "0"));
        }
        mPublisherOnMicSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mPublisherOnMicSwitch, if (isChecked) 7 else 8, isChecked)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/upseat/noti", mapOf("switch" to if(isChecked) "1" else "0"));
        }
        mPublisherMomentSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mPublisherMomentSwitch, if (isChecked) 9 else 10, isChecked)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/post/noti", mapOf("switch" to if(isChecked) "1" else "0"));
        }
        mNewFansSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mNewFansSwitch, if (isChecked) 3 else 4, isChecked)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/fans/noti", mapOf("switch" to if(isChecked) "1" else "0"));
        }
        mVisitorSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setMessageNoticeState(mVisitorSwitch, if (isChecked) 11 else 12, isChecked)
        }

        // Reports the change under two event names, then writes the IM session setting. The same
        // session ids appear in openAllSwitch and startRefresh and must stay matched with these.
        mCommentSwitch?.setOnCheckedChangeListener { _, isChecked ->
            ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Comment", if (isChecked) "开" else "关")
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/comment/noti", mapOf("switch" to if(isChecked) "1" else "0"));
            setInteractionState(mCommentSwitch, isChecked, 1860462485L)
        }
        mMySwitch?.setOnCheckedChangeListener{ _, isChecked ->
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/at/noti", mapOf("switch" to if(isChecked) "1" else "0"));
            setInteractionState(mMySwitch, isChecked, 1099531740257L)
        }

        mZanSwitch?.setOnCheckedChangeListener { _, isChecked ->
            ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Zan", if (isChecked) "开" else "关")
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/like/noti", mapOf("switch" to if(isChecked) "1" else "0"));
            setInteractionState(mZanSwitch, isChecked, 1860749853L)
        }

        // Writes the receive type and reports it together with the route's from value.
        mReceiveMessageSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setRecvMsgState(isChecked)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/jieshouswitch/xiaoxitongzhi", mapOf("switch" to if(isChecked) "1" else "0", "from" to from.toString()));
        }

        // Only turning the switch on does anything: it opens login and sets needOpenAll. onResume
        // later resets the switch to match the login state.
        mAllPushSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                RouterHelper.login(this)
                needOpenAll = true
            }
        }
    }

    /**
     * The layout must be set before initView looks up rows, and the listeners must exist before
     * startRefresh's replies arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pitaya_my_setting_remind)
        setTitle(R.string.my_setting_remind)
        initView()
        startRefresh()
    }

    /**
     * Disposes every pending request subscription collected in disposables.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Runs again each time the activity returns, for example from the login screen or the system
     * settings, so the all-push and system switches are re-synced. changeViewVisible may then
     * trigger openAllSwitch.
     */
    override fun onResume() {
        super.onResume()
        mAllPushSwitch?.checkSilently(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin())
        mSystemSwitch?.checkSilently(getNotificationPermission())
        changeViewVisible()
    }

    /**
     * The empty third argument becomes the event name used by the dialog's report.
     */
    private fun onNewMsgNotifyCheckedChange() {
        val title = "设置"
        val message = "请在系统设置里开启或关闭通知权限"
        showToSettingDialog(title, message, "")
    }

    /**
     * Sends the on action for every server-backed switch, notify value 0 for the three IM sessions
     * and receive type 1. Each switch changes on its own reply, so they may turn on at different
     * times, and a failing one is set back to off.
     */
    private fun openAllSwitch() {
        setMessageNoticeState(mAcceptRoomMsgSwitch, 17, true)
        setMessageNoticeState(mAcceptQuickPayMsgSwitch, 19, true)
        setMessageNoticeState(mZanWallSwitch, 13, true)
        setMessageNoticeState(mPrivateMsgSwitch, 1, true)
        setMessageNoticeState(mFindBossSwitch, 15, true)
        setMessageNoticeState(mPublisherLiveSwitch, 5, true)
        setMessageNoticeState(mPublisherOnMicSwitch, 7, true)
        setMessageNoticeState(mPublisherMomentSwitch, 9, true)
        setMessageNoticeState(mNewFansSwitch, 3, true)
        setMessageNoticeState(mVisitorSwitch, 11, true)

        setInteractionState(mCommentSwitch, true, 1860462485L)
        setInteractionState(mMySwitch, true, 1099531740257L)
        setInteractionState(mZanSwitch, true, 1860749853L)

        setRecvMsgState(true)
    }

    /**
     * The master rows and the find-boss row are shown only when the reply allows them; nothing
     * here ever hides them again. Find-boss is shown when a fast entry of type 4 is present. This
     * subscription is added to disposables.
     */
    private fun requestFindBossAndIsMaster() {
        val req = GetACMyTabInfoReq()
        req.tId = WupHelper.getUserId()
        disposables.add(sendRequest("pitaya_ui", "getACMyTabInfo", req, GetACMyTabInfoRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                if (response != null) {
                    // Only exactly 1 counts as master.
                    val isMaster = response.iIsMaster == 1
                    // Both null vFastEntry and a list without a type 4 entry give false.
                    val findBoss = response?.vFastEntry?.find { it.iType == 4 } != null
                    if (isMaster) {
                        findViewById<TextView>(R.id.accept_msg_setting_other_text).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_accept_room_msg).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_accept_quick_pay_msg).visibility = View.VISIBLE
                    }
                    if (findBoss) {
                        findViewById<View>(R.id.view_find_boss_msg).visibility = View.VISIBLE
                    }
                } else if(throwable != null) {
                    KLog.error(TAG, throwable)
                }
            })
    }

    /**
     * Writes notify value 0 for on and 1 for off, the same encoding getInteractionState reads. On
     * code 200 the switch is set to open on the main thread and the IM red dot is refreshed; any
     * other code sets it back to !open and shows a failure toast.
     */
    private fun setInteractionState(mSwitch: PitayaSwitch?, open: Boolean, sessionId: Long) {
        ServiceCenter2.getService(IImComponent::class.java).settingMsgSessionNotify(if(open) 0 else 1, sessionId, object : IImModel.MsgCallBack<Int>() {
            override fun callBack(responseCode: Int, data: Int?) {
                if (responseCode == 200) {
                    AndroidSchedulers.mainThread().scheduleDirect { mSwitch?.checkSilently(open) }
                    ServiceCenter2.getService(IImComponent::class.java).uiModule.refreshImRedDot(true)
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        mSwitch?.checkSilently(!open)
                    }
                    ToastUtil.showToastResId(R.string.set_fail)
                }
            }
        })
    }

    /**
     * Any non-null reply counts as success and its fields are not read. On error the switch is set
     * back to the opposite of open, the revert being posted to the main-thread queue, and a
     * failure toast is shown.
     */
    private fun setMessageNoticeState(mSwitch: PitayaSwitch?, action: Int, open: Boolean) {
        val req = SetACMessageNoticeSettingReq()
        req.tId = WupHelper.getUserId()
        req.iAction = action
        val disposable = sendRequest("pitaya_ui", "setACMessageNoticeSetting", req, SetACMessageNoticeSettingRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                if (response!=null){
                    mSwitch?.checkSilently(open)
                }
                else{
                    KLog.error(TAG, throwable)
                    AndroidSchedulers.mainThread().scheduleDirect {
                        mSwitch?.checkSilently(!open)
                    }
                    ToastUtil.showToast("设置失败")
                }
            }
        // Added after subscribe returns, so a request that is still pending is disposed with the
        // activity.
        disposables.add(disposable)
    }

    /**
     * Sends iType 1 for on and 2 for off, then sets or reverts mReceiveMessageSwitch in the same
     * way as setMessageNoticeState.
     */
    private fun setRecvMsgState(open: Boolean) {
        val req = SetACRecvMsgSettingReq()
        req.tId = WupHelper.getUserId()
        req.iType = (if (open) 1 else 2)
        disposables.add(sendRequest("pitaya_ui", "setACRecvMsgSetting", req, SetACRecvMsgSettingRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                if (response!=null){
                    mReceiveMessageSwitch?.checkSilently(open)
                }
                else{
                    KLog.error(TAG, throwable)
                    AndroidSchedulers.mainThread().scheduleDirect {
                        mReceiveMessageSwitch?.checkSilently(!open)
                    }
                    ToastUtil.showToast("设置失败")
                }
            })
    }

    /**
     * Only one dialog exists at a time because the previous one is dismissed first. Cancel
     * re-reads the system permission into mSystemSwitch, undoing the user's toggle. Either button
     * sends one report event named reportConst, with the button text as a property.
     */
    private fun showToSettingDialog(title: String, message: String, reportConst: String) {
        mAlert?.dismiss()
        mAlert = KiwiAlert.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("去设置")
            setNegativeButton("取消")
            setOnClickListener { _, which ->
                val props = JsonObject()
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        props.addProperty("buttontext", "取消")
                        mAlert?.dismiss()
                        mSystemSwitch?.checkSilently(getNotificationPermission())
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        props.addProperty("buttontext", "去设置")
                        // If starting the app details settings screen throws, the exception is
                        // dropped and the report event is still sent.
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", packageName, null))
                            startActivityForResult(intent, 2345)
                        } catch (e: Exception) { /* nothing to do */ }
                    }
                }
                ServiceCenter2.getService(IReportModule::class.java).event(reportConst, props)
            }
        }.show()
    }

    /**
     * The network check only shows a toast and its result is not used, so the five reads below are
     * issued in any case.
     */
    private fun startRefresh() {
        AppUtils3.checkNetworkAndToast(R.string.network_not_available)

        getMsgNoticeState()
        getRecvMsgState()
        getInteractionState(mZanSwitch, 1860749853L)
        getInteractionState(mCommentSwitch, 1860462485L)
        getInteractionState(mMySwitch, 1099531740257L)
    }

    /**
     * Log tag passed to KLog by every error branch.
     */
    companion object {
        const val TAG = "PitayaSettingMsgActivity"
    }
}
