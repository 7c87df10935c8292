/*
 * Runs the app's first round of startup setup from one init call, in a fixed order. It sets up
 * permissions, then social login platforms built from cached credentials, then view data
 * persistence, the light theme and activity tracking. It then schedules the deferred second round
 * and runs the post-init task last. Construct it with the Application and call init once.
 */
package com.dallevex.pitaya.initer

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.core.PermissionFacade
import app.core.PostInitTask
import app.core.SharedStringCache
import app.core.SocialLoginManager
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.kiwi.router.reporter.HyActionActivityTracker
import com.duowan.kiwi.springboard.impl.to.accompany.ToAccompanyUnionPageAction
import com.duowan.persistent.ViewDataPersistentManager

class PitayaIniter(val mApp: Application) {

    companion object {

        const val TAG = "PitayaIniter"
    }

    private fun initSocialSdk() {
        KLog.info(TAG, "init umeng")
        // If the cache holds no value, each credential falls back to an empty string, and
        // configuration still goes ahead with those blank entries.
        val qqAppId = SharedStringCache.getValue("QQ_APP_ID", "")
        val qqAppKey = SharedStringCache.getValue("QQ_APP_KEY", "")
        val wxAppId = SharedStringCache.getValue("WX_APP_ID", "")
        val wxSecret = SharedStringCache.getValue("WX_SECRET", "")
        val sinaAppId = SharedStringCache.getValue("SINA_APP_ID", "")
        val sinaSecret = SharedStringCache.getValue("SINA_SECRET", "")
        val sinaUrl = SharedStringCache.getValue("SINA_URL", "")
        SocialLoginManager.configurePlatforms(
            BaseApp.gContext,
            qqAppId,
            qqAppKey,
            wxAppId,
            wxSecret,
            sinaAppId,
            sinaSecret,
            sinaUrl,
            ""
        )

        // 开启umeng调试模式
        if (ArkValue.debuggable()) {
            SocialLoginManager.setDebugMode(true)
        }
    }

    private fun initViewDataPersistent() {
        ViewDataPersistentManager.getInstance().initialize(BaseApp.gContext)
    }

    fun init() {
        // This is set first, before any of the components below are initialized.
        DependencyProperty.deliverPropChangeEvenRemoved = false
        PermissionFacade.init(mApp)
        initSocialSdk()
        initViewDataPersistent()
        // Forces the light theme for every AppCompat activity, whatever the system dark mode
        // setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        HyActionActivityTracker.start(mApp)
        // This only schedules the second round. Its work runs later, after the home page focus
        // task fires and the main thread goes idle.
        Step2Initer(mApp).delayInit()
        ToAccompanyUnionPageAction.forbidAction = true
        PostInitTask().run()
    }
}
