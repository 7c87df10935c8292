/*
 * Shows and edits the user's message-notification settings: three on/off switches, a row that
 * summarises how messages from unsubscribed users are received, a blacklist entry and an
 * anti-violence evidence button. On create it shows a loading state and fires three independent
 * notify-setting requests plus an anti-violence query. Each reply stores its value in a field and
 * calls onRefreshDone, which fills the views only once every setting is known. The anti-violence
 * state arrives separately as a main-thread bus event that also calls onRefreshDone. Switch
 * changes write the new value straight back to the server, and button clicks open router pages or
 * web pages.
 */
package com.duowan.kiwi.im.ui

import android.os.Bundle
import android.util.Pair
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.duowan.HUYA.GetAntiViolenceRsp
import com.duowan.HUYA.MsgHistoryRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.ui.statusview.StatusViewManager
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IImSettingModule
import com.duowan.kiwi.im.api.UnSubscribeSettingProperty
import com.duowan.kiwi.im.db.table.MsgSyncKeyTable
import com.duowan.kiwi.ui.widget.NetSettingFloatSwitch
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.NetworkUtils
import com.draviria.krouter.annotation.RouterPath
import app.core.AppUtils3
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.UnbindViewRefs
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@RefTag(name = "消息设置页", type = 0)
@RouterPath(path = "im/iMSetting")
class ImSettingActivity : KiwiBaseActivity() {

    /**
     * -1 means not loaded yet. Once loaded, 0 means notifications are on and 1 means off, so the
     * switch is shown checked only for 0. The same encoding holds for mLikeNotify and mAtNotify.
     */
    private var mCommentNotify = -1

    private var mLikeNotify = -1

    private var mAtNotify = -1

    /**
     * True only when the latest anti-violence reply had iSwitch 1 and a positive expiry time. It
     * is reset to false in onStart and chooses both the button style and the page the button
     * opens.
     */
    private var mIsAntiViolenceValid = false

    private lateinit var mStatusViewManager: StatusViewManager<FrameLayout>
    private val mImSettingModule: IImSettingModule

    /**
     * Runs at construction, before onCreate. It asks the login helper to ensure a login and caches
     * the setting module used to bind the unsubscribed-user property.
     */
    init {
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
        mImSettingModule = ServiceCenter2.getService(IImComponent::class.java).settingModule
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_setting_activity)
        mStatusViewManager = StatusViewManager()
        // The lambda passed to bind only refreshes again while at least one of the three settings
        // is still -1. A retry after all three have loaded does nothing.
        mStatusViewManager.bind(findViewById(R.id.status_activity_setting)) {
            if (mCommentNotify == -1 || mLikeNotify == -1 || mAtNotify == -1) {
                startRefresh()
            }
        }
        // Listeners are attached before the first refresh, so they are already in place when
        // onRefreshDone sets the switches.
        configViews()
        // loading
        mStatusViewManager.setStatus(3)
        startRefresh()
    }

    private fun onRefreshDone() {
        // Replies arrive in any order, so this waits for all three values. For example, if the
        // comment and like replies have arrived but mAtNotify is still -1, nothing is drawn and
        // the loading state stays.
        if (mCommentNotify != -1 && mLikeNotify != -1 && mAtNotify != -1) {
            findViewById<NetSettingFloatSwitch>(R.id.float_switch_at).setCheckStatusSilently(mAtNotify == 0)
            findViewById<NetSettingFloatSwitch>(R.id.float_switch_comment).setCheckStatusSilently(mCommentNotify == 0)
            findViewById<NetSettingFloatSwitch>(R.id.float_switch_like).setCheckStatusSilently(mLikeNotify == 0)
            initPreventCyberViolenceButtonStyle()
            // content shown
            mStatusViewManager.setStatus(0)
        }
    }

    /**
     * Fields are not reset here. On a retry, values that already loaded keep their old numbers
     * until new replies overwrite them.
     */
    private fun startRefresh() {
        if (!AppUtils3.checkNetworkAndToast(R.string.kiwi_biz_notice_no_network_error)) {
            // no network
            mStatusViewManager.setStatus(2)
            return
        }
        // The result does not come back through a callback here. It arrives later as a bus event
        // handled by onGetAntiViolence.
        ServiceCenter2.getService(IImComponent::class.java).getAntiViolence()
        ServiceCenter2.getService(IImComponent::class.java).getMsgNotifySetting(1860462485L, object : IImModel.MsgCallBack<Map<Long, Int>>() {
            override fun callBack(responseCode: Int, responseData: Map<Long, Int>?) {
                if (responseCode == 200 && responseData != null) {
                    // The reply map is keyed by the same number that was requested, so a
                    // successful reply that lacks that key is treated like a failure.
                    val notify = MapUtils.get(responseData, 1860462485L, null)
                    if (notify != null) {
                        mCommentNotify = notify
                        onRefreshDone()
                        return
                    }
                }
                // A failed or empty reply falls back to 1 (off). It still calls onRefreshDone,
                // so whichever reply arrives last reveals the content.
                mCommentNotify = 1
                onRefreshDone()
            }
        })
        ServiceCenter2.getService(IImComponent::class.java).getMsgNotifySetting(1860749853L, object : IImModel.MsgCallBack<Map<Long, Int>>() {
            override fun callBack(responseCode: Int, responseData: Map<Long, Int>?) {
                if (responseCode == 200 && responseData != null) {
                    val notify = MapUtils.get(responseData, 1860749853L, null)
                    if (notify != null) {
                        mLikeNotify = notify
                        onRefreshDone()
                        return
                    }
                }
                // Same fallback as the comment setting: 1 on failure, followed by a refresh.
                mLikeNotify = 1
                onRefreshDone()
            }
        })
        ServiceCenter2.getService(IImComponent::class.java).getMsgNotifySetting(1099531740257L, object : IImModel.MsgCallBack<Map<Long, Int>>() {
            override fun callBack(responseCode: Int, responseData: Map<Long, Int>?) {
                if (responseCode == 200 && responseData != null) {
                    val notify = MapUtils.get(responseData, 1099531740257L, null)
                    if (notify != null) {
                        mAtNotify = notify
                        onRefreshDone()
                        return
                    }
                }
                // Same fallback as the other two settings: 1 on failure, followed by a refresh.
                mAtNotify = 1
                onRefreshDone()
            }
        })
    }

    /**
     * Binds the unsubscribed-user property and wires every click and switch listener. It needs the
     * content view to be set first, because it looks views up by id.
     */
    private fun configViews() {

        mImSettingModule.bindUnSubscribeSettingProperty(this, object : ViewBinder<ImSettingActivity, UnSubscribeSettingProperty>() {
            override fun bindView(view: ImSettingActivity, property: UnSubscribeSettingProperty): Boolean {
                // Returning true from bindView tells the binder the property was handled. The row
                // text is refreshed each time the property changes.
                refreshPermission(property.isUnSubscribeReceive, property.getmUnSubscribeNumberRemind())
                return true
            }
        })

        //未订阅消息列表
        findViewById<RelativeLayout>(R.id.layout_permision).setOnClickListener {
            RouterHelper.toIMPermissionSetting(this@ImSettingActivity)
            val unbindRef = UnbindViewRefs.takeUnbindViewRef("私信设置/未订阅人消息")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/NoticeCenter/Setting/ReceiveSet", unbindRef)
        }

        //黑名单管理
        findViewById<RelativeLayout>(R.id.layout_black_list).setOnClickListener {
            RouterHelper.imBlackList(this@ImSettingActivity)
            ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/BalckLiskManage")
        }

        //评论
        findViewById<NetSettingFloatSwitch>(R.id.float_switch_comment).setOnCheckedChangeListener { _, isChecked ->
            val unbindRef = UnbindViewRefs.takeUnbindViewRef("互动消息设置/评论")
            // The switch state is turned into the stored encoding (checked gives 0), and that same
            // value is sent to the server with the comment key.
            if (isChecked) {
                mCommentNotify = 0
                ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Comment", "开", unbindRef)
            } else {
                mCommentNotify = 1
                ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Comment","关", unbindRef)
            }
            ServiceCenter2.getService(IImComponent::class.java).settingMsgSessionNotify(mCommentNotify, 1860462485L, object : IImModel.MsgCallBack<Int>() {
                override fun callBack(responseCode: Int, responseData: Int?) {
                    // On failure a toast is shown and an error is logged, but mCommentNotify and
                    // the switch keep the new value. The like and at switches behave the same way.
                    if (responseCode == 200) {
                        KLog.info(TAG, "set comment success:" + mCommentNotify)
                    } else {
                        ToastUtil.showToastResId(R.string.toast_network_no_available)
                        KLog.error(TAG, "set comment fail:" + mCommentNotify)
                    }
                }
            })
        }

        //点赞
        findViewById<NetSettingFloatSwitch>(R.id.float_switch_like).setOnCheckedChangeListener { _, isChecked ->
            val unbindRef = UnbindViewRefs.takeUnbindViewRef("互动消息设置/赞")
            if (isChecked) {
                mLikeNotify = 0
                ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Zan","开", unbindRef)
            } else {
                mLikeNotify = 1
                ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Setting/Zan","关", unbindRef)
            }
            ServiceCenter2.getService(IImComponent::class.java).settingMsgSessionNotify(mLikeNotify, 1860749853L, object : IImModel.MsgCallBack<Int>() {
                override fun callBack(responseCode: Int, responseData: Int?) {
                    if (responseCode == 200) {
                        KLog.info(TAG, "set like success:" + mLikeNotify)
                    } else {
                        ToastUtil.showToastResId(R.string.toast_network_no_available)
                        KLog.error(TAG, "set like fail:" + mLikeNotify)
                    }
                }
            })
        }

        //艾特
        findViewById<NetSettingFloatSwitch>(R.id.float_switch_at).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mAtNotify = 0
            } else {
                mAtNotify = 1
            }
            // Unlike the comment and like switches, this listener sends no report event and takes
            // no unbind ref. It only updates mAtNotify and saves it.
            ServiceCenter2.getService(IImComponent::class.java).settingMsgSessionNotify(mAtNotify, 1099531740257L, object : IImModel.MsgCallBack<Int>() {
                override fun callBack(responseCode: Int, responseData: Int?) {
                    if (responseCode == 200) {
                        KLog.info(TAG, "set at success:" + mAtNotify)
                    } else {
                        ToastUtil.showToastResId(R.string.toast_network_no_available)
                        KLog.error(TAG, "set at fail:" + mAtNotify)
                    }
                }
            })
        }

        //防网暴取证设置按钮
        findViewById<KiwiText>(R.id.btn_prevent_cyber_violence).setOnClickListener {
            // Without a network the click ends here with a toast, and nothing is reported or
            // opened.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showLongToastResId(R.string.kiwi_biz_notice_no_network_error)
                return@setOnClickListener
            }
            val map = HashMap<String, String>()
            val unbindRef = UnbindViewRefs.takeUnbindViewRef("取证设置")
            // The reported status is "0" when protection is currently valid and "1" otherwise,
            // read from the flag as it stands before this click.
            MapUtils.put(map, "status", if (mIsAntiViolenceValid) "0" else "1")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/prevent_netviolence_setting", unbindRef, map)
            // This re-query runs asynchronously. The navigation below uses the current flag, not
            // the answer to this request.
            ServiceCenter2.getService(IImComponent::class.java).getAntiViolence()
            if (mIsAntiViolenceValid) {
                KRouterCore.builderFromString(ANTI_VIOLENCE_OPENED_URL).navigate(BaseApp.gContext)
            } else {
                KRouterCore.builderFromString(ANTI_VIOLENCE_TO_OPEN_URL).navigate(BaseApp.gContext)
            }
        }
    }

    /**
     * Builds the button in its off style by default and switches every attribute to the on style
     * when protection is valid. On: colour background, the "on" text, 12sp and no horizontal
     * padding. Off: drawable background, the "off" text, 15sp and 15dp of horizontal padding. The
     * top and bottom padding are left unchanged.
     */
    private fun initPreventCyberViolenceButtonStyle() {
        if (ArkValue.debuggable()) {
            KLog.debug("Morgan** initPreventCyberViolenceButtonStyle() run.")
        }
        var bg = ContextCompat.getDrawable(this, R.drawable.prevent_cyber_violence)
        var text = getString(R.string.im_prevent_cyber_violence_off)
        var textColor = ContextCompat.getColor(this, R.color.color_100_fff)
        var textSize = 15f
        var horPadding = DensityUtil.dip2px(this, 15f)
        if (mIsAntiViolenceValid) {
            bg = ContextCompat.getDrawable(this, R.color.prevent_cyber_violence_selected)
            text = getString(R.string.im_prevent_cyber_violence_on)
            textColor = ContextCompat.getColor(this, R.color.color_100_eee)
            textSize = 12f
            horPadding = 0
        }
        val button = findViewById<KiwiText>(R.id.btn_prevent_cyber_violence)
        button.background = bg
        button.text = text
        button.textSize = textSize
        button.setTextColor(textColor)
        button.setPadding(horPadding, button.paddingTop, horPadding, button.paddingBottom)
    }

    /**
     * Delivered on the main thread, so it may touch views directly. It is the only place
     * mIsAntiViolenceValid becomes true.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetAntiViolence(event: SubscribeCallback.GetAntiViolenceResponse?) {
        KLog.info("Morgan** onGetAntiViolence() run.")
        // A null event or a null response is ignored and leaves the flag as it was.
        val rsp: GetAntiViolenceRsp = event?.response ?: return
        mIsAntiViolenceValid = isAntiViolenceValid(rsp)
        // If any notify setting is still -1, this call has no visible effect. The new flag is then
        // applied when the last setting reply arrives.
        onRefreshDone()
    }

    private fun isAntiViolenceValid(rsp: GetAntiViolenceRsp): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug("Morgan** AntiViolence is opened: ${rsp.iSwitch == 1}, expireTime: ${rsp.lExpireTime}.")
        }
        // Both conditions must hold. For example, iSwitch 1 with lExpireTime 0 gives false, and
        // iSwitch 0 with a positive expiry also gives false.
        return rsp.iSwitch == 1 && rsp.lExpireTime > 0L
    }

    /**
     * Runs on every return to the page, for example after coming back from the web page, so the
     * anti-violence state is fetched fresh. The button style only changes once the reply event
     * arrives.
     */
    override fun onStart() {
        super.onStart()
        mIsAntiViolenceValid = false
        ServiceCenter2.getService(IImComponent::class.java).getAntiViolence()
    }

    /**
     * Drops the property binding made in configViews and unbinds the status manager, so neither
     * calls back into the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceCenter2.getService(IImComponent::class.java).settingModule.unBindUnSubscribeSettingProperty(this)
        mStatusViewManager.unBind()
    }

    /**
     * Requests the stranger session list starting at 0 and passes the reply to doSomething
     * whatever the response code. The pair and its parts may all be null.
     */
    private fun ifHasStrangerHistoryMsg(doSomething: (Pair<Boolean?, MutableList<IImModel.MsgSession>?>?) -> Unit) {
        ServiceCenter2.getService(IImComponent::class.java).getAllStrangerMsgSessionList(0, object : IImModel.MsgCallBack<Pair<Boolean?, MutableList<IImModel.MsgSession>?>?>() {
            override fun callBack(responseCode: Int, responseData: Pair<Boolean?, MutableList<IImModel.MsgSession>?>?) {
                doSomething(responseData)
            }
        })
    }

    /**
     * Asks for message history with the given sync key, which may be null. It opens the setup page
     * when protection is valid or when at least one session came back, and otherwise shows a
     * toast.
     */
    private fun jumpToWebIfHasHistoryMsg(syncKey: String?) {
        ServiceCenter2.getService(IImExternalModule::class.java).requestImMsgHistory(false, syncKey, object : IImExternalModule.DataCallback<MsgHistoryRsp> {
            override fun onResponse(response: MsgHistoryRsp?, isFromCache: Boolean) {
                if (response == null) {
                    return
                }

                // A missing session list ends the callback silently, with no toast. An empty list
                // goes on to the toast branch.
                val msgSession = response.vMsgSession ?: return
                val hasStrangerHistoryMsg: Boolean = msgSession.size > 0
                KLog.error("Morgan** msgSession.size = ${msgSession.size}, SyncKey = $syncKey")
                if (mIsAntiViolenceValid) {
                    KRouterCore.builderFromString(ANTI_VIOLENCE_TO_OPEN_URL).navigate(BaseApp.gContext)
                } else if (hasStrangerHistoryMsg) {
                    KRouterCore.builderFromString(ANTI_VIOLENCE_TO_OPEN_URL).navigate(BaseApp.gContext)
                } else {
                    ToastUtil.showLongToast("近7天无未订阅人消息，无法开启防网暴功能哦～")
                }
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                ToastUtil.showLongToast("数据加载异常，请稍后重试")
            }
        })
    }

    /**
     * Starts two asynchronous checks: the stranger session list, and the history lookup through
     * the stored sync key. Each can navigate or show a toast on its own, so one call can lead to
     * two actions.
     */
    private fun routerNavigateByHistoryMsg() {
        ifHasStrangerHistoryMsg {
            // The second element of the pair counts as history only when it is non-null and
            // non-empty. A null pair gives false.
            val hasStrangerHistoryMsg: Boolean = !it?.second.isNullOrEmpty()
            if (mIsAntiViolenceValid) {
                KRouterCore.builderFromString(ANTI_VIOLENCE_TO_OPEN_URL).navigate(BaseApp.gContext)
            } else if (hasStrangerHistoryMsg) {
                KRouterCore.builderFromString(ANTI_VIOLENCE_TO_OPEN_URL).navigate(BaseApp.gContext)
            } else {
                ToastUtil.showLongToast("近7天无未订阅人消息，无法开启防网暴功能哦～")
            }
        }

        val userId = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // Only the first stored sync info is used. A null or empty list skips the history request
        // entirely, and errorCode is not checked.
        MsgSyncKeyTable.getsInstance().getDBSyncKeyInfo(userId) { errorCode: Int, dataList: List<IImModel.MsgSyncInfo>? ->
            if (dataList != null && dataList.size > 0) {
                val info: IImModel.MsgSyncInfo? = ListUtils.get(dataList, 0, null)
                jumpToWebIfHasHistoryMsg(info?.msgSyncKey)
            }
        }
    }

    /**
     * The number selects one of three texts when unsubscribed messages are received: 0, 1 or 2.
     * Any other value leaves the previous text. When receiving is off, the number is ignored.
     */
    private fun refreshPermission(isUnSubscribeReceive: Boolean, isUnSubscribeNumberRemind: Int) {
        if (!isUnSubscribeReceive) {
            findViewById<KiwiText>(R.id.tv_permission_total_desc).setText(R.string.picture_voice_unreceive)
        } else if (isUnSubscribeNumberRemind == 0) {
            findViewById<KiwiText>(R.id.tv_permission_total_desc).setText(R.string.main_permission_receive_directly)
        } else if (isUnSubscribeNumberRemind == 1) {
            findViewById<KiwiText>(R.id.tv_permission_total_desc).setText(R.string.main_permission_receive_unread)
        } else if (isUnSubscribeNumberRemind == 2){
            findViewById<KiwiText>(R.id.tv_permission_total_desc).setText(R.string.main_permission_unreceive_unread)
        }
    }

    companion object {
        const val TAG = "ImSettingActivity"
        /**
         * Both page addresses are fixed once, when the class is first loaded, depending on whether
         * the app runs in the test environment.
         */
        val ANTI_VIOLENCE_TO_OPEN_URL: String = if (!ArkValue.isTestEnv()) {
            "https://hd.example/h5/prevent_net_storm/index.html#/set_up"
        } else {
            "https://test-hd.example/h5/prevent_net_storm/test/index.html#/set_up"
        }

        /**
         * Opened by the button when protection is already valid, while ANTI_VIOLENCE_TO_OPEN_URL
         * is opened in every other case.
         */
        val ANTI_VIOLENCE_OPENED_URL: String = if (!ArkValue.isTestEnv()) {
            "https://hd.example/h5/prevent_net_storm/index.html#/protect"
        } else {
            "https://test-hd.example/h5/prevent_net_storm/test/index.html#/protect"
        }
    }
}
