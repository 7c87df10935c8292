/*
 * Builds the settings screen: onCreate binds each row of the layout to a handler, and most
 * handlers are debounced through ClickUtil.canClick. Each handler then opens a local activity,
 * routes through KRouterCore, or opens a web page through ISpringBoard or RouterHelper, picking
 * the test or production address with ArkValue.isTestEnv(). Login-gated actions check login state
 * first; when logged out they start login with a callback that repeats the action only on success,
 * while cancel and failure do nothing. The cache size is computed in onResume, shown in
 * mCacheSize, and removed by clearCache after the user confirms. onBackPressed and
 * onLogOutFinished each set a bit in mCurrentReceiveStatus, and returnHomeTab jumps to the home
 * tab only once both bits are set.
 */
package com.dallevex.pitaya.my

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.core.AppConfig2
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginResultCallback
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.common.constants.KRouterUrl.MySetting.SettingFrom
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.teenager.api.ITeenagerComponent
import com.duowan.kiwi.ui.utils.ClickUtil
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.utils.FileUtils
import com.tencent.smtt.sdk.QbSdk
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File

class PitayaSettingActivity : PitayaBaseActivity() {
    companion object {
        const val HELP_CENTER_URL =
            "https://kefu.zbase.liveapp.example/s/liveapp/ur/index.html#/helpCenter?product=HYAPP&hid=23513&typeId=6"
        const val HELP_CENTER_TEST_URL =
            "https://kefu-test.zbase.liveapp.example/s/liveapp/ur/index.html#/helpCenter?product=HYAPP&hid=80&typeId=6"
        const val HELP_KEFU_URL =
            "https://kefu.zbase.liveapp.example/s/liveapp/ur/index.html?product=HYAPP&typeId=6"
        const val HELP_KEFU_TEST_URL =
            "https://kefu-test.zbase.liveapp.example/s/liveapp/ur/index.html?product=HYAPP&typeId=6"
        const val TAG = "PitayaSettingActivity"
        /**
         * RECEIVE_LOGIN_OUT and RECEIVE_BACK_PRESS are separate bits (2 and 4) that are OR-ed into
         * mCurrentReceiveStatus, so their order of arrival does not matter.
         */
        const val RECEIVE_LOGIN_OUT = 2
        const val RECEIVE_BACK_PRESS = 4

        /**
         * The test or production address is chosen on first access and then kept for the life of
         * the process.
         */
        val PERSONAL_INFO_COLLECTION_URL: String by lazy {
            if (ArkValue.isTestEnv()) {
                "https://test-hd.liveapp.example/h5/privacy-policy/test/index.html#/personListPitaya"
            } else {
                "https://hd.liveapp.example/h5/privacy-policy/index.html#/personListPitaya"
            }
        }

        /**
         * Read from resources once, when the companion object is first initialised, through the
         * application context.
         */
        val THIRD_SHARE_INFO_URL: String = BaseApp.gContext.getString(R.string.SDK_URL)

    }

    /**
     * Set in onCreate to the value text of the clear-cache row; onResume fills it and
     * onClearCacheClick reads its visibility and text to build the toast.
     */
    var mCacheSize: TextView? = null

    /**
     * Its visibility follows login state: set in onCreate, refreshed in onResume and hidden by
     * onLogOutFinished.
     */
    var mLoginTv: TextView? = null

    private val URL_ACCOUNT_SAFE = "https://aq.liveapp.example/m/secure/secure_index.html"
    private val URL_ACCOUNT_SAFE_TEST = "https://aq-test.liveapp.example/m/secure/secure_index.html"
    /**
     * Appended to either account security base address in toAccountSafePage.
     */
    private val URL_ACCOUNT_SAFE_END =
        "?hideShareButton=1&allowRefresh=0&needRefreshWhenLoginChange=0"

    private val URL_COOPERATION = "https://cmsstatic.liveapp.example/s/usc/mobile.html"

    /**
     * Starts at 1, which has neither flag bit set; returnHomeTab resets it to 1 after jumping
     * home.
     */
    var mCurrentReceiveStatus = 1

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pitaya_settings)
        setTitle(R.string.setting_action_bar_title)
        val isLogin =
            ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        mLoginTv = findViewById<TextView>(R.id.login_out_tittle)?.apply {
            isVisible = isLogin
        }
        // The logout dialog acts only on the positive button; any other button leaves login state
        // and the stack unchanged.
        mLoginTv?.setOnClickListener {
            report("usr/click/signout/set")
            KiwiAlert.Builder(this@PitayaSettingActivity).setTitle("退出就找不到小姐姐玩游戏了，真的要退出吗？")
                .setCancelable(true).setDefaultFlag(true).setPositiveButton("退出")
                .setNegativeButton("取消").setOnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            ServiceCenter2.getService(ILoginComponent::class.java)
                                .getLoginModule().logOut()
                            // NEW_TASK together with CLEAR_TASK makes the home page the root of a
                            // fresh task, which drops this activity and everything under it from
                            // the back stack.
                            KRouterCore.builderFromString("main/homepage")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .start(this@PitayaSettingActivity)
                            // After logout the privacy setting is reset to -1 and every shown
                            // notification of the app is cancelled.
                            AppConfig2.setPrivacySetting(-1)
                            NotificationManagerCompat.from(this).cancelAll()
                            report("usr/click/outbtn/outloginpop-ups")
                        }
                    }
                }.show()

        }

        //封禁查询
        findViewById<View>(R.id.id_inquiry_item).apply {
            // Rows reuse the same inner ids setting_item_title and setting_item_setting, so apply
            // scopes each findViewById lookup to one row.
            findViewById<TextView>(R.id.setting_item_title).setText(R.string.setting_inquiry_title)
            findViewById<TextView>(R.id.setting_item_setting).setText(R.string.setting_inquiry_desc)

        }.setOnClickListener {
            onInquiry(it)
        }
        //clear cache
        findViewById<View>(R.id.id_clear_cache).apply {
            findViewById<TextView>(R.id.setting_item_title).apply {
                text = getString(R.string.clear_cache_title)
            }
            // Only the view reference is stored here; its text and visibility are set later in
            // onResume.
            findViewById<TextView>(R.id.setting_item_setting).apply {
                mCacheSize = this
            }
        }.setOnClickListener {
            onClearCacheClick(it)
        }
        //account safe
        findViewById<TextView>(R.id.id_account_security).setOnClickListener {
            onAccountSafetyClick(it)
        }
        //teenager mode
        findViewById<TextView>(R.id.pitaya_setting_teenager).onSingleClick(::onTeenagerModeClick)

        //消息提示
        findViewById<TextView>(R.id.id_message_tip).setOnClickListener {
            onMessageSettingClick(it)
        }
        //隐私设置
        findViewById<TextView>(R.id.id_privacy_setting).setOnClickListener {
            onPricacyClick(it)
        }

        //个人信息收集清单
        findViewById<TextView>(R.id.id_personal_info_collection)?.onSingleClick {
            ServiceCenter2.getService(ISpringBoard::class.java)
                .iStart(this, PERSONAL_INFO_COLLECTION_URL)
        }
        //第三方共享个人信息
        findViewById<TextView>(R.id.id_third_share_info)?.onSingleClick {
            ServiceCenter2.getService(ISpringBoard::class.java)
                .iStart(this, THIRD_SHARE_INFO_URL)
        }
        //播放设置
        findViewById<TextView>(R.id.id_play_setting).setOnClickListener {
            onPlaySettingClick(it)
        }
        //帮助与反馈
        findViewById<TextView>(R.id.id_help_feedback).setOnClickListener {
            onHelpAndFeedbackClick(it)
        }
        //关于
        findViewById<TextView>(R.id.id_about).setOnClickListener {
            onAboutClick(it)
        }
    }

    override fun getMessageLifeCycle() = 5

    override fun onStart() {
        super.onStart()
        // Runs on every start, so padding on the content root is reset to zero each time the
        // screen comes back.
        findViewById<View>(android.R.id.content)?.setPadding(0, 0, 0, 0)
    }

    private fun report(event: String) {
        ServiceCenter2.getService(IReportModule::class.java).event(event)
    }

    override fun onBackPressed() {
        // The back bit is set before returnHomeTab, so the jump happens only if a logout event
        // already arrived; super then finishes the activity as usual.
        mCurrentReceiveStatus = mCurrentReceiveStatus or RECEIVE_BACK_PRESS
        returnHomeTab()
        super.onBackPressed()
    }

    /**
     * Opens the quit page when teenager mode is on and the open page otherwise, based on the state
     * at click time.
     */
    fun onTeenagerModeClick(view: View) {
        if (ServiceCenter2.getService(ITeenagerComponent::class.java).getModule().isTeenagerModeOn) {
            ServiceCenter2.getService(ITeenagerComponent::class.java)
                .getUI().goQuitTeenagerPage(view.context)
        } else {
            ServiceCenter2.getService(ITeenagerComponent::class.java)
                .getUI().goOpenTeenagerPage(view.context)
        }
    }

    fun onAboutClick(v: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        startActivity(Intent(this, PitayaAboutActivity::class.java))
    }

    fun onAccountSafetyClick(v: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        ServiceCenter2.getService(IReportModule::class.java)
            .event("Click/My/Set/AccountSecurity")
        val isLogin =
            ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        // When logged in, the page opens at once; otherwise it opens only from the login success
        // callback.
        if (isLogin) {
            toAccountSafePage()
        } else {
            RouterHelper.loginWithCallback(this, object : ILoginResultCallback {
                override fun onCancel() {
                }

                override fun onFail(message: String?) {
                }

                override fun onSuccess() {
                    toAccountSafePage()
                }

            })
        }
    }

    private fun toAccountSafePage() {
        // For example, in the test environment the URL is the test base followed by
        // URL_ACCOUNT_SAFE_END.
        val url: String = if (ArkValue.isTestEnv())
            URL_ACCOUNT_SAFE_TEST + URL_ACCOUNT_SAFE_END
        else
            URL_ACCOUNT_SAFE + URL_ACCOUNT_SAFE_END
        ServiceCenter2.getService(ISpringBoard::class.java).iStart(this, url)
    }


    fun onClearCacheClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        val alertBuilder =
            KiwiAlert.Builder(this@PitayaSettingActivity as Activity).setMessage(R.string.clear_cache_dialog_content)
                .setPositiveButton(R.string.clear_cache_positive_btn)
                .setNegativeButton(R.string.clear_cache_negative_btn)
        alertBuilder.setOnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    clearCache()
                    // The tip uses the size from the last onResume and is not recomputed after
                    // clearCache: a hidden row gives the "none" message, otherwise the shown size
                    // text is filled into the success message.
                    val tip = if (mCacheSize?.visibility == View.GONE) getString(
                        R.string.clear_cache_size_none_succeed_tip
                    ) else getString(R.string.clear_cache_succeed_tip, mCacheSize?.text.toString())
                    ToastUtil.showLongToast(tip)
                    // Hidden once clearing is done; the next onResume shows the row again if any
                    // size is measured.
                    mCacheSize?.isVisible = false
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/My/Set/ClearCache")
                }
            }
        }
        alertBuilder.show()
        // Reported as soon as the dialog is shown, whatever the user then picks.
        ServiceCenter2.getService(IReportModule::class.java).event("cleancache", "clean")
    }

    /* 合作与商务 */
    fun onCooperationClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        // Opens the cooperation page with a localized title and reports the click only after
        // navigation has started.
        RouterHelper.web(this,
            getString(R.string.cooperation_and_business),
            URL_COOPERATION)
        ServiceCenter2.getService(IReportModule::class.java)
            .event("Click/My/Set/Contact")
    }

    fun onHelpAndFeedbackClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        val isLogin =
            ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        // Chosen before the login check so that both the direct path and the login callback use
        // the same address.
        val helpFeedbackUrl: String = if (ArkValue.isTestEnv()) {
            HELP_KEFU_TEST_URL
        } else {
            HELP_KEFU_URL
        }
        if (isLogin) {
            RouterHelper.customerService(this, helpFeedbackUrl)

        } else {
            RouterHelper.loginWithCallback(this, object : ILoginResultCallback {
                override fun onCancel() {
                }

                override fun onFail(message: String?) {
                }

                override fun onSuccess() {
                    RouterHelper.customerService(this@PitayaSettingActivity, helpFeedbackUrl)
                }

            })
        }
    }

    fun onInquiry(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        // The address depends on the environment; the same value is used on both the logged-in
        // path and the login callback path.
        val url = if (ArkValue.isTestEnv()) {
            "http://test.hd.liveapp.example/h5/violation_appeals/index.html"
        } else {
            "https://hd.liveapp.example/h5/violation_appeals/index.html"
        }
        val isLogin =
            ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        if (isLogin) {
            RouterHelper.web(
                this,
                getString(R.string.inquiry),
                url,
                packageName,
                true,
                false,
                false
            )
            // The ban inquiry event is reported only when the page actually opens, on either path.
            ServiceCenter2.getService(IReportModule::class.java)
                .event("Click/My/Set/BanInquiry")
        } else {
            RouterHelper.loginWithCallback(this, object : ILoginResultCallback {
                override fun onCancel() {
                }

                override fun onFail(message: String?) {
                }

                override fun onSuccess() {
                    RouterHelper.web(
                        this@PitayaSettingActivity,
                        getString(R.string.inquiry),
                        url,
                        packageName,
                        true,
                        false,
                        false
                    )

                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/My/Set/BanInquiry")
                }

            })
        }
    }

    fun onMessageSettingClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        // Passes SettingFrom.Settings under the "setting_from" key so the notice setting page can
        // see where it was opened from.
        KRouterCore.builderFromString("mySetting/notice_setting")
            .withSerializable("setting_from", SettingFrom.Settings).start(this)
        report("usr/click/noti/set")
    }

    fun onPricacyClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        startActivity(Intent(this, PitayaPrivacySettingActivity::class.java))
        report("usr/click/privacy/set")
    }

    /**
     * Delivered on the main thread, where the login row is updated; a null event still counts as a
     * logout, and its reason is then logged as null.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogOutFinished(loginOut: EventLogin.LoginOut?) {
        mLoginTv?.apply {
            isVisible = false
        }
        KLog.info(TAG, "onLogOutFinished:%s", loginOut?.reason)
        // Records the logout bit; together with a back press this takes the user to the home tab.
        mCurrentReceiveStatus = mCurrentReceiveStatus or RECEIVE_LOGIN_OUT
        returnHomeTab()
    }

    fun onPlaySettingClick(view: View) {
        if (!ClickUtil.canClick()) {
            return
        }
        startActivity(Intent(this, PlaySettingActivity::class.java))
    }

    private fun returnHomeTab() {
        // Both bits must be set. Example: logout first gives 1|2=3 and no jump; a later back press
        // gives 3|4=7, so the app jumps home and the status resets to 1.
        if (((mCurrentReceiveStatus and RECEIVE_BACK_PRESS == RECEIVE_BACK_PRESS) and (mCurrentReceiveStatus and RECEIVE_LOGIN_OUT == RECEIVE_LOGIN_OUT))) {
            mCurrentReceiveStatus = 1
            KRouterCore.builderFromString("?hyaction=jumptotab&tabname=home")
                .start(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the shown size picks up changes made while the screen was
        // hidden.
        val fileSize = getCacheFileSize()
        if (fileSize != 0L) {
            mCacheSize?.setVisibility(View.VISIBLE)
            // A nonzero byte count is shown as text formatted by FileUtils.BtoKBMB; zero hides the
            // row and blanks its text.
            mCacheSize?.text = FileUtils.BtoKBMB(fileSize)
        } else {
            mCacheSize?.setVisibility(View.GONE)
            mCacheSize?.text = ""
        }
        val isLogin =
            ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        mLoginTv?.apply {
            isVisible = isLogin
        }
    }

    /**
     * Adds the size of the "cache" folder under the app data directory to the size of
     * externalCacheDir.
     */
    private fun getCacheFileSize(): Long {
        var fileSize = 0L
        val file = File(cacheDir.parentFile, "cache")
        fileSize += FileUtils.getFileSize(file)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            try {
                fileSize += FileUtils.getFileSize(externalCacheDir)
            } catch (e: Exception) {
                KLog.error(TAG, e)
                // Any failure while measuring external cache resets the whole total to 0, so the
                // row is hidden and not shown with a partial size.
                fileSize = 0L
            }

        }
        return fileSize
    }

    private fun clearCacheFolder(dir: File) {
        // Removes only the child named "cache"; if list() returns null, the non-null assertion
        // throws, and clearCache catches that.
        for (child in dir.list()!!) {
            if ("cache" == child) FileUtils.removeDirOrFile(File(dir, child)) // 可以删除
        }
    }

    /**
     * The steps run in order: internal cache folder, webview databases, X5 cache, external cache,
     * then RN cache. A throwable at any step skips the steps after it and is only logged.
     */
    private fun clearCache() {
        try {
            if (cacheDir != null && cacheDir.exists()) {
                // The parent of cacheDir is the app data directory; clearCacheFolder deletes its
                // "cache" child.
                val parentFile = File(cacheDir.parent!!)
                if (parentFile.exists()) {
                    clearCacheFolder(parentFile)
                }
            }
            // Each of these database names is deleted on its own through the context's
            // deleteDatabase.
            deleteDatabase("webview.db")
            deleteDatabase("webview.db-shm")
            deleteDatabase("webview.db-wal")
            deleteDatabase("webviewCache.db")
            deleteDatabase("webviewCache.db-shm")
            deleteDatabase("webviewCache.db-wal")
            //清除X5缓存
            QbSdk.clearAllWebViewCache(BaseApp.gContext, false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                FileUtils.removeDirOrFile(externalCacheDir)
            }
            // The RN cache is cleared through IDynamicResInterceptor, last in the sequence, so it
            // is skipped if any earlier step throws.
            ServiceCenter2.getService(IDynamicResInterceptor::class.java).clearRNCache()
        } catch (e: Throwable) {
            KLog.error(TAG, "clearCache fail:" + e.message)
        }
    }


}
