/*
 * Debug settings screen that wires each button or checkbox in its layout to a developer action:
 * opening sub-screens through DebugModeActivity, forcing a crash, dumping or deleting heap dumps,
 * resetting stored values, flipping persisted or static flags, and cycling the log level. All
 * wiring happens once in onCreate. Each checkbox is first set from the current value and then
 * given a listener that writes changes back. Two values persist through LocalStore delegates,
 * others through Config, AppConfig2 or static fields of other classes, and the home-tab toggle
 * restarts the app shortly after saving.
 */
package com.dallevex.pitaya.debug

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import app.core.AppConfig2
import app.core.KRouterCore
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.KLogMgr
import com.duowan.biz.report.monitor.util.HprofHelper
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.huyareporter.ReportDebug
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.fm.subtemplate.accompany.AccompanyOrderRoom
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.system.restart
import com.dallevex.mobile.hybrid.lizard.debug.LizardDebugFragment
import com.dallevex.mtp.utils.Config
import com.dallevex.pitaya.debug.sub.HySignalMockToolSettingFragment
import com.dallevex.pitaya.debug.sub.TestDidSdkFragment
import com.dallevex.pitaya.debug.sub.TestDynamicFragment
import com.dallevex.pitaya.im.impl.card.officialLabel.IMOfficialLabelPresenter
import com.dallevex.pitaya.im.impl.ui.onlivetip.IMFirstOnLiveTip
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * Registered under this route path so the screen can be opened by a route string.
 */
@RouterPath(path = "debug/debugSoftware")
class DebugSoftwareSetting : KiwiBaseActivity() {

    companion object {
        const val TAG = "DebugSoftwareSetting"
    }

    /**
     * Persisted under key "homeEnableAll"; read once to set its checkbox and written only by that
     * checkbox's listener.
     */
    private var homePageEnableAllTabs: Boolean by LocalStore(key = "homeEnableAll", defaultValue = false)
    /**
     * Last room id entered; prefills the edit text each time the screen opens and is overwritten
     * on every enter-button tap.
     */
    private var enterChannelPid: String by LocalStore(key = "channelPid", defaultValue = "")

    override fun getContentViewId(): Int {
        return R.layout.activity_debug_software_setting
    }

    // 日志级别取值与 android.util.Log 一致：2 VERBOSE ... 6 ERROR
    private fun logLevel2Str(level: Int): String {
        // Appends the level name to the localized label; values outside 2..6 show UNKNOWN, e.g. 7
        // gives the label followed by "UNKNOWN".
        return getString(R.string.debug_log_level) + when (level) {
            2 -> "VERBOSE"
            3 -> "DEBUG"
            4 -> "INFO"
            5 -> "WRAN"
            6 -> "ERROR"
            else -> "UNKNOWN"
        }
    }

    /**
     * Steps upward through 2..6 and wraps: 6 or any unrecognised value such as 0 or 7 returns 2,
     * so repeated taps go 2, 3, 4, 5, 6, 2.
     */
    private fun getNextLogLevel(level: Int): Int {
        return when (level) {
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val channelEdt = findViewById<EditText>(R.id.channel_edt)
        channelEdt.setText(enterChannelPid)
        // 进入房间
        val enterChannelBtn = findViewById<Button>(R.id.enter_channel)
        enterChannelBtn.onSingleClick{
            val pid = channelEdt.text.toString()
            // Saved before navigating so the same id is prefilled next time; the text is inserted
            // as typed into the uid query parameter.
            enterChannelPid = pid
            // Only the uid comes from input; every other query parameter of the route string is
            // fixed.
            KRouterCore.builderFromString("http://m.app.example?hyaction=live&uid=$pid&screentype=1&sourcetype=8&llivecompatibleflag=0&traceid=null&bisroomsecret=0&interval=10&trace_source=list-gid-2336&tag_id=&force_go_floating=false&from_push=false&title_base=").navigate(it.context)
        }

        // java 测试 crash
        findViewById<Button>(R.id.test_crash_btn).setOnClickListener {
            // 测试crash
            KLog.info("crashtest", " DEBUG we create a test-JE !!")
            // Thrown on its own thread, so the exception is uncaught there and goes to the
            // thread's uncaught-exception handling instead of being raised inside the click
            // listener.
            object : Thread("test-je-thread") {
                override fun run() {
                    KLog.info(TAG, " DEBUG this is a test-JE-thread ! ")
                    throw RuntimeException("java test crash")
                }
            }.start()
        }

        // Mock工具
        findViewById<Button>(R.id.signal_mock_tool).setOnClickListener {
            // Each sub-screen opens through DebugModeActivity, given the fragment class to host
            // and a title.
            DebugModeActivity.start(
                this@DebugSoftwareSetting,
                HySignalMockToolSettingFragment::class.java,
                getString(R.string.hy_signal_mock_tool))
        }

        // 扫码功能
        findViewById<Button>(R.id.qr_scan_btn).setOnClickListener {
            RouterHelper.qrCodeScan(this@DebugSoftwareSetting)
        }

        // RN 设置
        findViewById<Button>(R.id.debug_react).setOnClickListener {
            DebugModeActivity.start(
                this@DebugSoftwareSetting,
                ReactDebugFragment::class.java,
                getString(R.string.debug_rn_title))
        }

        // lizard 设置
        findViewById<Button>(R.id.lizard_debug).setOnClickListener {
            DebugModeActivity.start(
                this@DebugSoftwareSetting,
                LizardDebugFragment::class.java,
                getString(R.string.debug_lizard_title))
        }

        // kApm 设置
        findViewById<Button>(R.id.debug_kapm).setOnClickListener {
            DebugModeActivity.start(
                this@DebugSoftwareSetting,
                PitayaKApmSettingFragment::class.java,
                getString(R.string.debug_kapm_title))
        }

        // 初始化hprof工具
        BaseApp.gContext?.let {
            // Sets the dump base directory during onCreate, before any dump button can be tapped;
            // skipped when BaseApp.gContext is null, and a null external files dir is passed on as
            // null.
            HprofHelper.setBaseDir(it.getExternalFilesDir(null)?.absolutePath)
        }

        // 手动dump hprof文件
        findViewById<Button>(R.id.debug_memory_monitor_dump).setOnClickListener {
            HprofHelper.dumpHprof {
                // The result callback is posted to the main thread before the toast is shown.
                BaseApp.runOnMainThread {
                    ToastUtil.showLongToast(if (it) "dump data success" else "dump data fail")
                }
            }
        }
        // 删除hprof文件
        findViewById<Button>(R.id.debug_memory_monitor_delete).setOnClickListener {
            // Removes the whole dump directory that HprofHelper reports, not just single files.
            HprofHelper.deleteRecursively(File(HprofHelper.getDumpDir()))
            ToastUtil.showLongToast("delete dump data success")
        }

        // 读写配置权限的方式
        findViewById<CheckBox>(R.id.check_rw_config_mode).isChecked = Config.getInstance(BaseApp.gContext).getBoolean(KEY_USE_CONFIG_AUTHORITY, false)
        // Each toggle writes the flag under KEY_USE_CONFIG_AUTHORITY in the default Config
        // instance.
        findViewById<CheckBox>(R.id.check_rw_config_mode).setOnCheckedChangeListener { _, isChecked ->
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_USE_CONFIG_AUTHORITY, isChecked)
        }

        // mock模式
        findViewById<CheckBox>(R.id.check_mock_mode).isChecked = AppConfig2.isMockState()
        // Mock state lives in AppConfig2; the checkbox only mirrors and sets it.
        findViewById<CheckBox>(R.id.check_mock_mode).setOnCheckedChangeListener { _, isChecked ->
            AppConfig2.setMockState(isChecked)
        }

        findViewById<Button>(R.id.debug_dyn_config).setOnClickListener {
            DebugModeActivity.start(this@DebugSoftwareSetting, TestDynamicFragment::class.java, "测试动态配置")
        }

        // 清除时间
        findViewById<Button>(R.id.clean_time_button).setOnClickListener {
            // Writes 0 to the "TeenagerGuideDialog" long in the "TeenagerMode" config, which the
            // toast reports as resetting the guide dialog.
            Config.getInstance(BaseApp.gContext, "TeenagerMode").setLong(
                    "TeenagerGuideDialog", 0L)
            ToastUtil.showToast("已重置青少年模式引导弹窗")
        }

        findViewById<Button>(R.id.clean_float_time_button).setOnClickListener {
            // Static field on AccompanyOrderRoom; setting it to 0 is what the toast reports as
            // resetting the floating-layer count.
            AccompanyOrderRoom.lastTime = 0L
            ToastUtil.showToast("已重置进入直播间引导浮层次数")
        }

        findViewById<CheckBox>(R.id.check_official_label_test).isChecked = IMOfficialLabelPresenter.sendFindMasterMsg
        findViewById<CheckBox>(R.id.check_official_label_test).setOnCheckedChangeListener { _, isChecked ->
            IMOfficialLabelPresenter.sendFindMasterMsg = isChecked
        }

        findViewById<CheckBox>(R.id.checkbox_enable_home_page_all_tab).isChecked = homePageEnableAllTabs
        findViewById<CheckBox>(R.id.checkbox_enable_home_page_all_tab).setOnCheckedChangeListener { _, isChecked ->
            homePageEnableAllTabs = isChecked
            // The restart is posted 100 ms later, so the listener finishes and the delegate write
            // has already run when the restart executes.
            BaseApp.runOnMainThreadDelayed({ restart() }, 100L)
        }

        // Keeps the report checkbox in step with ReportDebug on the main thread until ON_DESTROY;
        // checked means any state other than Close. Setting isChecked here fires the listener
        // below only when the value actually changes.
        ReportDebug.onCurrentState.observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    findViewById<CheckBox>(R.id.video_report_debug).isChecked = ReportDebug.currentState != ReportDebug.State.Close
                }
        // 上报debug
        findViewById<CheckBox>(R.id.video_report_debug).setOnCheckedChangeListener { _, isChecked ->
            ReportDebug.start(if (isChecked) ReportDebug.State.OpenWindow else ReportDebug.State.Close)
        }


        // 日志级别开关
        val logLevelButton = findViewById<Button>(R.id.log_level_switch)
        logLevelButton.text = logLevel2Str(KLogMgr.getLogLevel())
        // Reads the level back after setting it so the label shows what KLogMgr holds.
        logLevelButton.setOnClickListener {
            KLogMgr.setLogLevel(getNextLogLevel(KLogMgr.getLogLevel()))
            logLevelButton.text = logLevel2Str(KLogMgr.getLogLevel())
        }

        // DID SDK
        findViewById<Button>(R.id.debug_did_sdk).setOnClickListener {
            DebugModeActivity.start(
                this@DebugSoftwareSetting,
                TestDidSdkFragment::class.java,
                "测试DidSdk")
        }

        // 重置私信会话在播提示
        findViewById<Button>(R.id.debug_clear_session_tip).onSingleClick{
            // Clears the static flag on IMFirstOnLiveTip so the tip counts as not yet shown.
            IMFirstOnLiveTip.onLiveTipHasShown = false
            ToastUtil.showToast("已重置私信会话在播提示")
        }
    }

    @JvmField
    val KEY_USE_CONFIG_AUTHORITY = "use_config_authority"
}
