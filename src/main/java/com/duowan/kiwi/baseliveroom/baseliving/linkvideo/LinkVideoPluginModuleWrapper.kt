/*
 * Gates every call into the ILinkVideoPluginModule service behind a plugin check. Whether the
 * "livesdkdynamic" module is loaded is cached in mPluginIsInstall once true. When
 * YybHelper.isYYb() is true, every check fails and loading is skipped. preLoadPlugin loads the
 * module through PluginLoader; once loaded, it marks the plugin installed on the main thread and
 * initializes the SDK, then the session manager. Calls arriving before the plugin is ready are
 * dropped silently, except the two click handlers, which toast a download notice, and
 * getExtModule, which returns an empty list.
 */
package com.duowan.kiwi.baseliveroom.baseliving.linkvideo

import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.YybHelper
import com.duowan.kiwi.api.DynamicResModuleTag
import com.duowan.kiwi.pluginbase.qigmodule.utils.PluginLoader
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import kotlin.jvm.JvmStatic

/**
 * 较 ILinkVideoPluginModule 增加插件是否下载安装的判断和下载安装
 */
object LinkVideoPluginModuleWrapper {
    const val TAG = "LinkVideoPluginModuleWrapper"
    /**
     * Only ever moves from false to true; once true, checkPlugin and loadPlugin stop consulting
     * PluginLoader.
     */
    private var mPluginIsInstall = false

    private fun checkPluginLoaded(): Boolean {
        // The module name and tag match those in callPluginAction, so checking and loading refer
        // to the same module.
        return PluginLoader.checkModuleLoaded("livesdkdynamic", DynamicResModuleTag.AudienceSdk)
    }

    private fun callPluginAction(action : Runnable) {
        PluginLoader.loadOrAction("livesdkdynamic", DynamicResModuleTag.AudienceSdk, action)
    }

    /**
     * source appears only in the error log; returning true makes the caller skip its action after
     * the toast.
     */
    private fun isYYb(source: String): Boolean {
        if (YybHelper.isYYb()) {
            KLog.error(TAG, "isYYb:$source")
            ToastUtil.showToast("功能正在开发中，敬请期待")
            return true
        } else {
            return false
        }
    }

    /**
     * 缓存插件加载状态，已加载后不再重复检查
     */
    private fun checkPlugin(): Boolean {
        // Checked before the cache, so on yyb this returns false without touching PluginLoader.
        if (YybHelper.isYYb()) {
            KLog.error(TAG, "checkPlugin, but it is yyb, not load")
            return false
        } else {
            // A false result is not cached, so each call re-queries until the load completes: an
            // early call returns false, a later one returns true.
            if (!mPluginIsInstall) {
                mPluginIsInstall = checkPluginLoaded()
            }
            return mPluginIsInstall
        }
    }

    private fun loadPlugin(successAction:Runnable) {
        KLog.info(TAG, "loadPlugin mPluginIsInstall = %b", mPluginIsInstall)
        // On yyb, successAction never runs.
        if (YybHelper.isYYb()) {
            KLog.error(TAG, "loadPlugin, but it is yyb, not install")
        } else {
            if (mPluginIsInstall) {
                successAction.run()
            } else {
                // The loader callback hops to the main thread before setting the flag, so here
                // successAction runs on the main thread; in the cached branch above it runs on the
                // caller's thread.
                callPluginAction(Runnable {
                    ThreadUtils.runOnMainThread(Runnable {
                        KLog.info(TAG, "loadPlugin mPluginIsInstall success")
                        mPluginIsInstall = true
                        successAction.run()
                    })
                })
            }
        }
    }

    @JvmStatic
    fun preLoadPlugin() {
        KLog.info(TAG, "preLoadPlugin")
        // The SDK is initialized before the session manager. Both re-run checkPlugin, which passes
        // because the flag was just set.
        loadPlugin {
            initLinkSdk()
            initLinkSessionMgr()
            KLog.info(TAG, "preLoadPlugin run")
        }
    }

    @JvmStatic
    fun onLinkClick() {
        KLog.info(TAG, "onLinkClick")
        // Only the two click handlers toast on yyb; the other entry points just get a false from
        // checkPlugin.
        if (!isYYb("onLinkClick")) {
            if (checkPlugin()) {
                KLog.info(TAG, "onLinkClick run")
                ServiceCenter2.getService(ILinkVideoPluginModule::class.java).onLinkClick()
            } else {
                KLog.info(TAG, "onLinkClick is download or init")
                // This only checks state and does not start a download itself; loading is started
                // by preLoadPlugin.
                ToastUtil.showToast("正在下载连麦所需组件")
            }
        }
    }

    @JvmStatic
    fun onLinkManageClick() {
        KLog.info(TAG, "onLinkManageClick")
        if (!isYYb("onLinkClick")) {
            if (checkPlugin()) {
                KLog.info(TAG, "onLinkManageClick run")
                ServiceCenter2.getService(ILinkVideoPluginModule::class.java).onLinkManageClick()
            } else {
                KLog.info(TAG, "onLinkManageClick is download or init")
                ToastUtil.showToast("正在下载连麦所需组件")
            }
        }
    }

    @JvmStatic
    fun onSeiHardCall(sei: ByteArray?) {
        // There is no yyb toast here; sei data passed in before the plugin is ready is discarded.
        if (checkPlugin()) {
            ServiceCenter2.getService(ILinkVideoPluginModule::class.java).onSeiHardCall(sei)
        }
    }

    @JvmStatic
    fun reset() {
        KLog.info(TAG, "reset")
        if (checkPlugin()) {
            KLog.info(TAG, "reset run")
            ServiceCenter2.getService(ILinkVideoPluginModule::class.java).reset()
        }
    }

    private fun initLinkSessionMgr() {
        KLog.info(TAG, "initLinkSessionMgr")
        if (checkPlugin()) {
            KLog.info(TAG, "initLinkSessionMgr run")
            ServiceCenter2.getService(ILinkVideoPluginModule::class.java).initLinkSessionMgr()
        }
    }

    private fun initLinkSdk() {
        KLog.info(TAG, "initLinkSdk")
        if (checkPlugin()) {
            KLog.info(TAG, "initLinkSdk run")
            ServiceCenter2.getService(ILinkVideoPluginModule::class.java).initLinkSdk()
        }
    }

    @JvmStatic
    fun setLinkRole(role: Int) {
        KLog.info(TAG, "setLinkRole")
        if (checkPlugin()) {
            KLog.info(TAG, "setLinkRole run")
            ServiceCenter2.getService(ILinkVideoPluginModule::class.java).setLinkRole(role)
        }
    }

    /**
     * react页面相关的原生新增Module列表
     */
    @JvmStatic
    fun getExtModule(reactContext: ReactApplicationContext?, bridge: ReactInstanceManager?): List<NativeModule>? {
        // Returns an empty list, not null, when the plugin isn't ready; null can only come from
        // the service itself.
        if (checkPlugin()) {
            return ServiceCenter2.getService(ILinkVideoPluginModule::class.java).getExtModule(reactContext, bridge)
        } else {
            return emptyList()
        }
    }
}
