/*
 * Shows a dialog after a game reservation succeeds and, when it closes, records whether the game
 * should auto-download on Wi-Fi. onCreate binds the views, wires the click handlers, then starts
 * two network requests: one for WeChat/QQ promotion info and one for the user's bound phone
 * number. Each response stores its result in a field and calls updateUI, which picks one of three
 * layouts (WeChat follow, QQ group, or plain with a phone tip) from mDialogInfo and mQrCode.
 * dismiss writes the checkbox choice into mLocalGameInfo, hands it to the Wi-Fi auto-download
 * helper and reports it; the dialog also closes itself on logout, or right after start if nobody
 * is logged in.
 */
package com.duowan.kiwi.download.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.duowan.GameCenter.GameReserveWifiDlResp
import com.duowan.GameCenter.SubscribeWechatAndJoinQQRsp
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ILiveInfoHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.wupfunction.WupFunction.GameCenterUiWupFunction
import com.duowan.kiwi.download.wupfunction.WupFunction.GameDownloadUiWupFunction
import com.duowan.kiwi.download.wupfunction.WupFunction.UserInfoUiWupFunction
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.kiwiui.widget.KiwiButton
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.DataException
import app.core.MapUtils
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.net.URLEncoder

class ReserveSuccessDialog(context: Context, localGameInfo: LocalGameInfo?, fromId: String?) :
    AppCompatDialog(context, R.style.CommonDialog) {

    //初始化状态为选中
    private var mChecked: Boolean = true

    private var mQqWechatContentArea: View? = null
    private var mNormalContentArea: View? = null
    private var mQqWechatTip: KiwiText? = null
    private var mQqWechatWelfareIv: KiwiImageView? = null

    private var mWifiDownloadCheckLayout: View? = null
    private var mWifiCheckbox: ImageView? = null
    private var mAcknowledgedBtn: KiwiButton? = null
    private var mQQWeChatNoticeBtn: View? = null
    private var mBtnClose: View? = null
    private var mQqWechatNoticeIv: KiwiImageView? = null
    private var mQqWechatNoticeTv: KiwiText? = null
    private var mBindPhoneTv: KiwiText? = null

    // 未登录时置为 false，dismiss 时不再保存状态和上报
    private var mIsCreated: Boolean = true

    /**
     * Stays null until requestDialogInfo succeeds; while null, both bind-type checks are false and
     * updateUI does nothing.
     */
    private var mDialogInfo: SubscribeWechatAndJoinQQRsp? = null

    private var mLocalGameInfo: LocalGameInfo? = null
    /**
     * Kept across responses: if the phone arrives before the dialog info, it is shown once the
     * dialog info response calls updateUI.
     */
    private var mPhoneNum: String? = null
    /**
     * Only forwarded to the click and show reports.
     */
    private var mFromId: String? = null
    /**
     * Read once from dynamic config; a non-empty value disables both WeChat and QQ layouts (see
     * wechatQQForbid) and is also the code sent with requestDialogInfo.
     */
    private var mQrCode: String? = null

    /**
     * Report label for the layout currently chosen; it uses the same precedence as
     * updateUIInMainThread, so it matches what is on screen.
     */
    private fun getType(): String = when {
        isWechatBindType() -> "bind"
        isQQBindType() -> "qq_group"
        else -> "bound"
    }

    init {
        mLocalGameInfo = localGameInfo
        mFromId = fromId
        mQrCode = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_game_release_qrcode_id", "")
        setCanceledOnTouchOutside(false)
        // Registers for event-bus events such as onLogout; the dismiss listener below undoes this,
        // so every dismissal path, including the one in onStart, unregisters.
        ArkUtils.register(this)
        setOnDismissListener {
            ArkUtils.unregister(this)
        }
    }


    /**
     * Called last in onCreate so that the views are already bound when the responses call
     * updateUI.
     */
    private fun initData() {
        KLog.info(TAG, "mLocalGameInfo $mLocalGameInfo")
        requestDialogInfo()
        requestPhoneNum()
    }


    private fun initView() {
        // On first creation mDialogInfo is still null, so this does nothing; the real layout comes
        // from the request callbacks.
        updateUI()
        mAcknowledgedBtn?.setOnClickListener {
            reportClick("ok")
            dismiss()
        }
        mBtnClose?.setOnClickListener {
            reportClick("close")
            dismiss()
        }
        mQQWeChatNoticeBtn?.setOnClickListener {
            // Acts on whichever type is current at click time. If neither type applies, the click
            // does nothing, although this button is hidden in that case anyway.
            when {
                isWechatBindType() -> {
                    reportClick("attention")
                    if (!TextUtils.isEmpty(mDialogInfo?.sTicket)) {
                        var webUrl = "https://mall.example/#/follow-public-account?ticket=${mDialogInfo?.sTicket}"
                        if (!TextUtils.isEmpty(mDialogInfo?.sBackGroundUrl)) {
                            webUrl = webUrl + "&bgimg=${mDialogInfo?.sBackGroundUrl}"
                        }

                        // The web URL is encoded once as the actUrl value inside WX_PATH, and that
                        // whole path is encoded again as the path value of WX_JUMP_URL. For
                        // example, the '&' before bgimg becomes %26 in the first pass and %2526 in
                        // the final URL, so each layer decodes back to its own query value.
                        val jumpUrl = WX_JUMP_URL + URLEncoder.encode(WX_PATH + URLEncoder.encode(webUrl, "UTF-8"), "UTF-8")

                        // Uses the dialog's own context when it is an Activity, otherwise the top
                        // activity from the app stack. If neither is an Activity, no jump happens.
                        if (context is Activity) {
                            ServiceCenter2.getService(ISpringBoard::class.java).iStart(context as Activity?, jumpUrl)
                            KLog.info(TAG, "Jump context, actionUrl: %s | ", jumpUrl)
                        } else if (BaseApp.gStack.currentActivity is Activity) {
                            ServiceCenter2.getService(ISpringBoard::class.java).iStart(BaseApp.gStack.currentActivity as Activity, jumpUrl)
                            KLog.info(TAG, "Jump topActivity, actionUrl: %s | ", jumpUrl)
                        }
                    }
                }
                isQQBindType() -> {
                    reportClick("group")
                    val jumpUrl = mDialogInfo?.sQQGroupUrl
                    KLog.info(TAG, "jumpUrl = $jumpUrl")
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        RouterHelper.web(context, jumpUrl)
                    }
                }
            }
        }
        mWifiDownloadCheckLayout?.setOnClickListener {
            mChecked = !mChecked
            mWifiCheckbox?.setImageResource(if (mChecked) R.drawable.wifi_checkbox_checked else R.drawable.wifi_checkbox_unchecked)
        }
    }

    /**
     * Checked only after the WeChat type fails, so a response with iStatus 0 never shows the QQ
     * layout even when a group URL is present.
     */
    private fun isQQBindType(): Boolean {
        return !wechatQQForbid() && !isWechatBindType() && (mDialogInfo?.sQQGroupUrl?.isNotEmpty() ?: false)
    }

    private fun isWechatBindType(): Boolean {
        // When mDialogInfo is null, the comparison is against null and yields false.
        return !wechatQQForbid() && mDialogInfo?.iStatus == 0
    }

    /**
     * Sends the auto-download choice (1 when checked, 0 otherwise) without waiting; success and
     * failure are only logged, so a failed call does not block or change the dismissal.
     */
    private fun reportCheckWifiAutoDownload(checked: Boolean, gameId: Int, appId: Int) {
        object : GameDownloadUiWupFunction.GameReserveWifiDl(if (checked) 1 else 0, gameId, appId) {

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "reportCheckWifiAutoDownload error: ", error)
            }

            override fun onResponse(response: GameReserveWifiDlResp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "reportCheckWifiAutoDownload Success; %s", response)
            }
        }.execute()
    }

    /**
     * The gameid and the live-info fields are stringified with templates, so a null mLocalGameInfo
     * yields the text "null" for them, while game_baseid falls back to "0".
     */
    private fun reportClick(reportArea: String) {
        val properties = HashMap<String, String>()
        val mInfo = RefManager.getInstance().getCurrentReportRefInfo()
        MapUtils.put(properties, "gameid", "${mLocalGameInfo?.gameId}")
        MapUtils.put(properties, "game_baseid", "${mLocalGameInfo?.baseGameId ?: 0}")
        MapUtils.put(properties, "autodownload", "${if (mChecked) 1 else 0}")
        MapUtils.put(properties, "position", mLocalGameInfo?.positionForReport)
        MapUtils.put(properties, "type", getType())
        MapUtils.put(properties, "fromid", mFromId)
        MapUtils.put(properties, "area", reportArea)
        MapUtils.put(properties, "autodownload", if (mChecked) "autodownload-checked" else "autodownload-canceled")
        MapUtils.put(properties, "gcornot", "fromother")

        MapUtils.put(properties, "ext_fromid", mLocalGameInfo?.extFromid)
        MapUtils.put(properties, "cur_fromid", mLocalGameInfo?.curFromid)
        MapUtils.put(properties, "pre_vid", "${mLocalGameInfo?.preVid}")
        MapUtils.put(properties, "vid", "${mLocalGameInfo?.vid}")
        MapUtils.put(properties, "pre_post", "${mLocalGameInfo?.prePost}")
        MapUtils.put(properties, "post", "${mLocalGameInfo?.post}")
        MapUtils.put(properties, "anchor_uid", "${ServiceCenter2.getService(ILiveInfoHelper::class.java).getPresenterUid()}")
        MapUtils.put(properties, "gid", mLocalGameInfo?.gid)

        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef("usr/click/gamebookingsuccessful", mInfo, properties)
    }

    /**
     * Called from every successful dialog-info response, after mDialogInfo is set, so type
     * reflects the layout just chosen.
     */
    private fun reportDataShow() {
        val properties = HashMap<String, String>()
        val mInfo = RefManager.getInstance().getCurrentReportRefInfo()
        MapUtils.put(properties, "gameid", "${mLocalGameInfo?.gameId}")
        MapUtils.put(properties, "game_baseid", "${mLocalGameInfo?.baseGameId ?: 0}")
        MapUtils.put(properties, "fromid", mFromId)
        MapUtils.put(properties, "position", mLocalGameInfo?.positionForReport)
        MapUtils.put(properties, "type", getType())
        MapUtils.put(properties, "gcornot", "fromother")

        MapUtils.put(properties, "ext_fromid", mLocalGameInfo?.extFromid)
        MapUtils.put(properties, "cur_fromid", mLocalGameInfo?.curFromid)
        MapUtils.put(properties, "pre_vid", "${mLocalGameInfo?.preVid}")
        MapUtils.put(properties, "vid", "${mLocalGameInfo?.vid}")
        MapUtils.put(properties, "pre_post", "${mLocalGameInfo?.prePost}")
        MapUtils.put(properties, "post", "${mLocalGameInfo?.post}")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("sys/pageshow/gamebookingsuccessful", mInfo, properties)
    }


    private fun requestDialogInfo() {
        // With no game info, no request is made; mDialogInfo stays null and the dialog keeps its
        // layout as inflated.
        mLocalGameInfo?.let {
            // An empty configured code is replaced by "1001" before sending, while a null code is
            // passed as null.
            object : GameCenterUiWupFunction.SubscribeWechatAndJoinQQ(it.gameId, mQrCode?.let { code -> if (code.length == 0) "1001" else code }) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    KLog.info(TAG, "requestDialogInfo error$error")
                }

                override fun onResponse(response: SubscribeWechatAndJoinQQRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // Stored before updateUI so that the layout choice and the show report both
                    // see the new response.
                    mDialogInfo = response
                    KLog.info(TAG, "requestDialogInfo success$response")
                    updateUI()
                    reportDataShow()
                }
            }.execute(CacheType.NetOnly)
        }

    }

    private fun requestPhoneNum() {
        object : UserInfoUiWupFunction.getPhoneByUserId() {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "query phone bind error")
            }

            override fun onResponse(response: GetPhoneByUserIdRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "query phone bind success %b", response.iValidate == 1)
                // A null phone leaves mPhoneNum unchanged and skips the redraw.
                response.sPhone?.let {
                    mPhoneNum = response.sPhone
                    updateUI()
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Network callbacks may arrive off the main thread, so view changes are posted to it. Until
     * the dialog info has arrived, even a phone-number response is held and not drawn.
     */
    private fun updateUI() {
        if (mDialogInfo != null) {
            ThreadUtils.runOnMainThread { updateUIInMainThread() }
        }
    }

    private fun updateUIInMainThread() {
        when {
            isWechatBindType() -> {
                mQqWechatContentArea?.visibility = View.VISIBLE
                mNormalContentArea?.visibility = View.GONE
                mQqWechatTip?.text = "关注公众号，游戏信息极速送达"
                // If extr is null, the welfare image keeps its previous visibility; only an empty
                // or missing key hides it.
                mDialogInfo?.extr?.let {
                    val webUrl = MapUtils.get(it, "sWechatBackGroundUrl", "")
                    if (!TextUtils.isEmpty(webUrl)) {
                        mQqWechatWelfareIv?.visibility = View.VISIBLE
                        ImageLoader.getInstance().displayImage(webUrl, mQqWechatWelfareIv)
                    } else {
                        mQqWechatWelfareIv?.visibility = View.GONE
                    }
                }
                mQQWeChatNoticeBtn?.visibility = View.VISIBLE
                mAcknowledgedBtn?.visibility = View.GONE
                mQQWeChatNoticeBtn?.background = BaseApp.gContext.getDrawable(R.drawable.bg_wechat_notice_btn)
                mQqWechatNoticeTv?.text = "立即关注"
                mQqWechatNoticeIv?.setImageResource(R.drawable.icon_wechat_notice)
            }
            isQQBindType() -> {
                mQqWechatContentArea?.visibility = View.VISIBLE
                mNormalContentArea?.visibility = View.GONE
                mQqWechatTip?.text = "加入官方Q群，结识更多同玩好友~"

                mDialogInfo?.extr?.let {
                    val webUrl = MapUtils.get(it, "sQQBackGroundUrl", "")
                    if (!TextUtils.isEmpty(webUrl)) {
                        mQqWechatWelfareIv?.visibility = View.VISIBLE
                        ImageLoader.getInstance().displayImage(webUrl, mQqWechatWelfareIv)
                    } else {
                        mQqWechatWelfareIv?.visibility = View.GONE
                    }
                }
                mQQWeChatNoticeBtn?.visibility = View.VISIBLE
                mAcknowledgedBtn?.visibility = View.GONE
                mQQWeChatNoticeBtn?.background = BaseApp.gContext.getDrawable(R.drawable.bg_qq_notice_btn)
                mQqWechatNoticeIv?.setImageResource(R.drawable.icon_qq_notice)
                mQqWechatNoticeTv?.text = "立即加群"
            }
            else -> {
                mQqWechatContentArea?.visibility = View.GONE
                mNormalContentArea?.visibility = View.VISIBLE
                mQQWeChatNoticeBtn?.visibility = View.GONE
                mAcknowledgedBtn?.visibility = View.VISIBLE
                // The phone tip is only made visible here and is never hidden by the other
                // branches. With no phone number, the plain layout shows just the acknowledge
                // button.
                if (!mPhoneNum.isNullOrEmpty()) {
                    val clickSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            RouterHelper.startBindPhone(context)
                            reportClick("phonechange")
                        }
                    }
                    val colorSpan = ForegroundColorSpan(BaseApp.gContext.resources.getColor(R.color.bind_phone_highlight))
                    val ds = SpannableString(BaseApp.gContext.getString(R.string.reserve_bind_phone_tip, mPhoneNum))
                    val changeText = "点击更换"
                    // The span covers the "点击更换" text found inside the formatted string. For
                    // example, if it starts at index 10, the span is [10, 14) because the text is
                    // 4 characters long.
                    val start = ds.indexOf(changeText)
                    val end = start + changeText.length
                    ds.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    ds.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    mBindPhoneTv?.visibility = View.VISIBLE
                    // Without LinkMovementMethod, the TextView would not pass touches to the
                    // ClickableSpan.
                    mBindPhoneTv?.movementMethod = LinkMovementMethod.getInstance()
                    mBindPhoneTv?.text = ds
                }
            }
        }
    }

    /**
     * True for any non-null, non-empty config value, which forces the plain layout regardless of
     * the server response.
     */
    private fun wechatQQForbid(): Boolean {
        return mQrCode?.isNotEmpty() ?: false
    }

    override fun dismiss() {
        // False only when onStart found no logged-in user; in that case the game info is neither
        // updated, queued nor reported.
        if (mIsCreated) {
            mLocalGameInfo?.status = if (mChecked) 1 else 5
            mLocalGameInfo?.fromId = "other"
            ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.addWifiAutoDownload(mLocalGameInfo)
            var reportId = -1
            mLocalGameInfo?.let {
                // Prefers gameId when it is positive, otherwise uses baseGameId; it stays -1 when
                // there is no game info.
                reportId = if (it.gameId > 0) it.gameId else it.baseGameId
            }
            reportCheckWifiAutoDownload(mChecked, reportId, mLocalGameInfo?.appId ?: 0)
        }
        // Runs even when the state was skipped, so the dismiss listener still unregisters from the
        // event bus.
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed width from the dimension resource, with height wrapping the content, centered in
        // the window.
        val layout = FrameLayout.LayoutParams(
            BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.reserve_success_dialog_width),
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        setContentView(LayoutInflater.from(context).inflate(R.layout.reserve_success_dialog, null), layout)
        mQqWechatContentArea = findViewById(R.id.qq_wechat_content_area)
        mNormalContentArea = findViewById(R.id.normal_content_area)
        mQqWechatTip = findViewById(R.id.qq_wechat_tip)
        mQqWechatWelfareIv = findViewById(R.id.qq_wechat_welfare_iv)
        mWifiCheckbox = findViewById(R.id.wifi_download_auto_start)
        mWifiDownloadCheckLayout = findViewById(R.id.wifi_download_auto_start_layout)
        mAcknowledgedBtn = findViewById(R.id.acknowledged_btn)
        mQQWeChatNoticeBtn = findViewById(R.id.qq_wechat_notice_btn)
        mQqWechatNoticeIv = findViewById(R.id.qq_wechat_notice_iv)
        mQqWechatNoticeTv = findViewById(R.id.qq_wechat_notice_tv)
        mBtnClose = findViewById(R.id.btn_close)
        mBindPhoneTv = findViewById(R.id.bind_phone)
        // Listeners are attached before the requests start, and both steps need the findViewById
        // results above.
        initView()
        initData()
    }

    /**
     * Runs on the main thread; mIsCreated is still true here, so a logout still saves the Wi-Fi
     * choice and reports it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogout(event: LoginOut?) {
        dismiss()
    }

    companion object {
        const val TAG = "ReserveSuccessDialog"

        /**
         * Prefix of the jump URL; the double-encoded WX_PATH plus web URL is appended after path=.
         */
        private const val WX_JUMP_URL = "https://m.example?hyaction=launchweixinminiprogram&username=YOUR_MINIPROGRAM_USERNAME&path="
        private const val WX_PATH = "pages/main/act/index?actUrl="
    }

    override fun onStart() {
        super.onStart()
        // If the user is not logged in, the dialog is closed without saving. The dismiss is posted
        // to the decor view, so it runs after onStart has returned instead of during it.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            mIsCreated = false
            window?.decorView?.post { dismiss() }
        }
    }
}
