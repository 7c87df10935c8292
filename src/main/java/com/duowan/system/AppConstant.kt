/*
 * Holds app-wide constants: the FileProvider authority built from the package name, plus a lazily
 * computed pitaya flag that also picks which splash activity class name is returned.
 */
package com.duowan.system

import com.dallevex.component.login.module.ProcessConstant
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.ResourceUtils

object AppConstant {

    val fileProvider: String
        @JvmStatic get() = ProcessConstant.getPkgName() + ".fileprovider"

    @JvmField
    @Volatile
    var mIsPitaya = true

    @JvmStatic
    val pitaya: Boolean by lazy {
        // A meta value of "0" falls back to checking the package-name prefix; any other value
        // returns mIsPitaya as it stands, which starts as true.
        val type = ResourceUtils.getMetaValue(BaseApp.gContext, "pitaya", "0").trim()

        //如果未读取到，用包名判断
        if ("0" == type) {
            mIsPitaya = ProcessConstant.getPkgName().startsWith("com.dallevex.pitaya")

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
