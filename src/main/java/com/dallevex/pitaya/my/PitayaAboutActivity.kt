package com.dallevex.pitaya.my

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.ClientEnvReq
import com.duowan.HUYA.ClientEnvRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.biz.upgrade.api.INewUpgradeModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.launch.LaunchWupFunction
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.mtp.utils.VersionUtil
import com.dallevex.pitaya.R
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import app.core.NotifyHelper
import app.core.ServiceCenter2
import app.core.SystemActivityLauncher
import app.core.KRouterCore
import app.core.WebNavigator

class PitayaAboutActivity : PitayaBaseActivity() {

    /**
     * The market scheme URI is tried first; MARKET_URL is the web fallback used when no app
     * handles that scheme.
     */
    val MARKET = "market://details?id=com.dallevex.pitaya"
    private val MARKET_URL = "https://market.android.com/details?id=com.dallevex.pitaya"

    // 服务端返回的环境标记，为真时允许进入调试模式
    private val mEnvInternal = AtomicBoolean()

    internal fun canEnterDebugMode(): Boolean {
        return ArkValue.isSnapshot() || mEnvInternal.get()
    }

    /**
     * When the upgrade module has a dialog ready, the update notification is cancelled first and
     * the dialog is shown; otherwise only a toast is shown.
     */
    private fun doUpdate() {
        if (ServiceCenter2.getService(INewUpgradeModule::class.java).showUpgradeDialog) {
            NotifyHelper.cancelUpdateNotification()
            ServiceCenter2.getService(INewUpgradeModule::class.java).showNewUpgradeDialog(this)
        } else {
            ToastUtil.showLongToastResId(R.string.start_update)
        }
    }

    /**
     * 请求是否为测试环境
     */
    private fun queryClientEnv() {
        val req = ClientEnvReq()
        // An error resets the flag to false, and a response sets it to true only when iOfficEnv
        // equals 1, so any other value turns debug access off.
        object : LaunchWupFunction.GetClientEnv(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error("queryClientEnv", error)
                mEnvInternal.getAndSet(false)
            }

            override fun onResponse(response: ClientEnvRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info("queryClientEnv", "response:%s", response)
                mEnvInternal.getAndSet(response.iOfficEnv == 1)
            }
        }.execute(CacheType.NetOnly)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_about)
        setContentView(R.layout.activity_pitaya_about)

        var versionValue = getString(R.string.app_version, VersionUtil.getLocalName(this))
        // In a freshly created activity mEnvInternal is still false here, because queryClientEnv
        // runs later in onCreate; so only snapshot builds get the version code appended after a
        // dash.
        if (canEnterDebugMode()) {
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                versionValue += "-${packageInfo.versionCode}"
            } catch (e: Exception) {
                KLog.error(this, "get version code fail: %s", e)
            }
        }

        // The hotfix label is shown only in debuggable builds and hidden otherwise.
        if (ArkValue.debuggable()) {
            val hotfixVersion = findViewById<TextView>(R.id.tv_hotfix_version)
            val hotfixPrompt = String.format(Locale.CHINA, "当前热修复补丁版本号：%d", ArkValue.hotfixVersion())
            hotfixVersion.text = hotfixPrompt
            findViewById<TextView>(R.id.tv_hotfix_version).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_hotfix_version).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_version).text = versionValue
        // Without a network connection, a toast is shown instead of starting the update flow.
        findViewById<TextView>(R.id.tv_check_update).setOnClickListener {
            if (NetworkUtils.isNetworkAvailable()) {
                doUpdate()
            } else {
                ToastUtil.showLongToastResId(R.string.phone_network_unblock)
            }
        }
        findViewById<TextView>(R.id.tv_good_comment).setOnClickListener {
            openMarket(this@PitayaAboutActivity)
        }

        findViewById<TextView>(R.id.tv_terms).setOnClickListener {
            KRouterCore.builderFromString(getString(R.string.pitaya_terms_url)).start(this)
        }

        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            // The URL comes from dynamic config, with a bundled string as the default when the key
            // is absent.
            val url = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_privacy_policy_url",BaseApp.gContext.getString(R.string.pitaya_privacy_policy_url_false))
            KRouterCore.builderFromString(url).start(this)
        }

        findViewById<TextView>(R.id.tv_copy_right).setOnClickListener {
            val url = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_copy_right_url",getString(R.string.pitaya_copy_right_url_false))
            KRouterCore.builderFromString(url).start(this)
        }

        // Four quick taps on the icon turn on debug mode, and only while canEnterDebugMode is
        // true.
        findViewById<ImageView>(R.id.icon).setOnClickListener(ClickToDebug(this::canEnterDebugMode, 4))

        queryClientEnv()


        val tvCopyrightZo = findViewById<TextView>(R.id.tv_copyright_zo)
        // The view is looked up with a null check, so layouts that lack it are skipped.
        if(tvCopyrightZo != null){
            tvCopyrightZo.text= getString(R.string.copyright_zo,Calendar.getInstance().get(Calendar.YEAR).toString())
        }

        val tvIcpSource = findViewById<TextView>(R.id.tv_icp_info)
        if(tvIcpSource != null){
            onSingleClick (tvIcpSource) {
                WebNavigator.openUrlSimple(it.context, "https://beian.miit.gov.cn")
            }
        }
    }

    /**
     * Checks whether any activity handles the market URI. If none does, it opens the web URL, and
     * a toast appears if that fails.
     */
    fun openMarket(activity: Activity) {
        /**
         * Open Google play
         */
        val uri = Uri.parse(MARKET)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val infos = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (infos.size == 0) {
            try {
                SystemActivityLauncher.openUriAndMarkFloatPermission(activity, MARKET_URL)
            } catch (e: Exception) {
                ToastUtil.showLongToastResId(R.string.enter_market_fail)
            }
        } else {
            SystemActivityLauncher.startActivitySafely(activity, intent)
        }
    }

    /**
     * 连续点击进入调试模式
     * @param canDebug 是否能进行调试模式开关
     * @param requireTap 所需点击次数
     */
    class ClickToDebug(val canDebug: () -> Boolean, val requireTap: Int) : View.OnClickListener {

        /**
         * Counts consecutive taps where each tap came less than 500 ms after the previous one.
         */
        private var clickCount = 0
        private var lastClickTime = 0L

        /**
         * Example with requireTap 4 and taps at 0, 300, 600 and 900 ms: the counts go 1, 2, 3, 4,
         * and the fourth tap calls action. Any further quick tap calls it again. A gap of 500 ms
         * or more resets the count to 1. When canDebug is false, the tap is ignored and
         * lastClickTime is not updated.
         */
        override fun onClick(v: View) {
            if (canDebug()) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime < 500) {    // < 500ms
                    clickCount ++
                    if (clickCount >= requireTap) { // >= requireTap
                        action(v)
                    }
                } else {                            // >= 500ms
                    clickCount = 1
                }

                lastClickTime = now
            }
        }

        fun action(v: View) {
            ToastUtil.showToast("您已处于开发者模式")
            // Saves the flag in Config so that it persists beyond this screen.
            Config.getInstance(v.context).setBoolean("enable_release_debuggable", true)
        }
    }
}
