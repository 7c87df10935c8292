package com.duowan.system

import app.core.ProcessUtils2
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.ResourceUtils

object AppConstant {

    val fileProvider: String
        @JvmStatic get() = ProcessUtils2.pkgName + ".fileprovider"

    @JvmField
    @Volatile
    var mIsPitaya = true

    /**
     * Computed once on first read. A meta value of "0", also the default when absent, falls back
     * to the package-name check; any other value keeps mIsPitaya as it stands.
     */
    @JvmStatic
    val pitaya: Boolean by lazy {
        val type = ResourceUtils.getMetaValue(BaseApp.gContext, "pitaya", "0").trim()

        //如果未读取到，用包名判断
        if ("0" == type) {
            mIsPitaya = ProcessUtils2.pkgName.startsWith("com.dallevex.pitaya")

            mIsPitaya
        } else mIsPitaya

    }

    @JvmStatic
    val splashActivity: String by lazy {
        if (pitaya) {
            "com.dallevex.pitaya.SplashActivity"

        } else {
            "com.duowan.kiwi.simpleactivity.SplashActivity"

        }

    }


}
