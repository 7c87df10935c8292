/*
 * Loads a named plugin module on demand and runs a caller's action once the module, and optionally
 * its dynamic resources, are ready. loadOrAction first asks checkModuleLoaded; if the module is
 * ready, it runs the module's init and the action at once. Otherwise it claims the module in
 * loadingStateMap through the synchronized markLoadingState, so a second call for a module that is
 * still loading returns without its action ever running. It then asks PluginInterceptor to load.
 * On success, any dynamic resources are fetched before loadModuleSuccess clears the flag,
 * initializes the module and runs the action. Every failure path clears the flag, so a later call
 * can try again.
 */
package com.duowan.kiwi.pluginbase.qigmodule.utils

import app.core.InstalledModuleChecker
import app.core.MapUtils
import app.core.PluginJsonUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.api.DynamicResModuleTag
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.pluginbase.interceptor.PluginInterceptor
import com.duowan.kiwi.pluginbase.qigmodule.PluginReflectUtil
import com.dallevex.dynamicres.impl.utils.SoInstaller

/**
 * Description : 动态插件加载工具类（含动态资源加载）
 */
object PluginLoader {
    const val TAG = "PluginLoader"

    /**
     * Keyed by module name and true while a load is in progress. Only the two synchronized mark
     * methods write to it.
     */
    @JvmField
    val loadingStateMap = mutableMapOf<String, Boolean>() //模块是否正在加载中

    private fun initModule(module: String) {
        // Only these two module names get extra setup; any other name does nothing here.
        when (module) {
            "livesdkdynamic" -> {
                SoInstaller.fix_UnsatisfiedLinkError(PluginJsonUtils.getPluginSoList())
                PluginReflectUtil.resetCrashResID()
                PluginReflectUtil.initAudienceRouterAction()
            }
            "cloudgameimpl" ->{
                PluginReflectUtil.initCloudGameGotoAction()
            }
        }
    }

    /**
     * The flag is cleared before init and the action run, so if either throws, the module is still
     * not marked as loading.
     */
    private fun loadModuleSuccess(module: String, action: Runnable) {
        markNotLoadingState(module)
        initModule(module)
        action.run()
        KLog.info(TAG, "module: %s load success !!!", module)
    }

    fun checkModuleLoaded(module: String, dynamicResTag: DynamicResModuleTag?): Boolean {
        if (dynamicResTag == null) {
            return InstalledModuleChecker.isModuleInstalled(module)
        } else {
            // With a tag, both the installed plugin and its loaded resources are required; if
            // either is missing, the load path runs.
            return InstalledModuleChecker.isModuleInstalled(module) && ServiceCenter2.getService(IDynamicResInterceptor::class.java)
                .isModuleDynamicResLoadedSuccess(dynamicResTag)
        }
    }

    fun loadOrAction(module: String, dynamicResTag: DynamicResModuleTag?, action: Runnable) {

        if (checkModuleLoaded(module, dynamicResTag)) {
            // Init runs on every call that finds the module ready, not only after the first load,
            // so its steps repeat.
            initModule(module)

            action.run()
            return
        }

        // A true result means another call already holds the loading flag.
        if(markLoadingState(module)) {
            KLog.info(TAG, "loadOrAction, return for module: %s is loading", module)
            return
        }

        PluginInterceptor.getInstance().load(object : PluginInterceptor.LoadCallback {
            override fun onDownloading(pluginProgress: Int) {
            }

            override fun onLoadSuccess() {
                if (dynamicResTag == null) {
                    loadModuleSuccess(module, action)
                } else {
                    // The callback receives whether the resources loaded; only true finishes as a
                    // success.
                    ServiceCenter2.getService(IDynamicResInterceptor::class.java)
                        .onInterceptAsync(dynamicResTag, null, "plugin", {
                            if (it) {
                                loadModuleSuccess(module, action)
                            } else {
                                markNotLoadingState(module)
                                KLog.info(TAG, "module: %s load fail by dynamic res: %s !!!", module, dynamicResTag.name)
                            }
                        }, {})
                }
            }
            override fun onLoadFailed(errCode: Int) {
                markNotLoadingState(module)
                KLog.info(TAG, "module: %s load fail by plugin !!!", module)
            }
        })
    }

    @Synchronized
    fun markLoadingState(module: String): Boolean {
        // An absent key counts as not loading. For example, the first call for "x" finds nothing,
        // stores true and returns false; a second call before the flag is cleared reads true and
        // returns true.
        val state = if (MapUtils.containsKey(loadingStateMap, module, false)) {
            MapUtils.get(loadingStateMap, module, false)
        } else {
            false
        }
        if (state) {
            return true
        }
        MapUtils.put(loadingStateMap, module, true)
        return false
    }

    @Synchronized
    fun markNotLoadingState(module: String) {
        // Stores false rather than removing the key; a later call reads false and can claim the
        // load again.
        MapUtils.put(loadingStateMap, module, false)
    }
}
