/*
 * Compares the stored last app version with the current SDK version on each check and, after an
 * upgrade, writes an empty config for TYPE_YTFACE3D through AiModuleStore when bigThan ranks
 * TYPE_YTFACE3D_MIN_SUPPORT_VER above the last version. For example, last 5.18.0, current 5.20.0
 * and minimum 5.19.20 lead to that write.
 */
package com.duowan.live.aimodule.manager

import app.core.AiModuleStore
import app.core.SdkVersionHolder
import com.duowan.auk.util.L
import com.dallevex.mtp.utils.Ver
import com.dallevex.mtp.utils.VersionUtil

/**
 * 识别模块管理
 */
object AiResVerManager {

    //记录第一次支持ytface3D 模块的版本
    var TYPE_YTFACE3D_MIN_SUPPORT_VER = "5.19.20"
        private set


    private fun getLastAppVer(): String {
        return AiModuleStore.getLastAppVer()
    }

    private fun saveLastAppVer() {
        AiModuleStore.setLastAppVer(SdkVersionHolder.version.get())
    }

    private fun updateAiSupport(type: String, minVerStr: String, lastVer: Ver) {
        var minVer = VersionUtil.getVerFromStr(minVerStr)
        if (minVer.bigThan(lastVer)) {
            AiModuleStore.setAiTypeConfig(type, "");
            L.info("AiResVerManager", "updateAiSupport ${type},MIN ${minVerStr},last ${lastVer}")
        } else {
            L.info("AiResVerManager", "updateAiSupport do nothing ${type},minVer ${minVer},last ${lastVer}")
        }
    }

    fun checkAiResVer() {
        var lastVer = VersionUtil.getVerFromStr(getLastAppVer())
        var currentV = VersionUtil.getVerFromStr(SdkVersionHolder.version.get())
        // Saved before the null check, so even an unparseable version replaces the stored one and
        // becomes the next check's baseline.
        saveLastAppVer()
        if (lastVer != null && currentV != null) {
            if (currentV.bigThan(lastVer)) {
                updateAiSupport("TYPE_YTFACE3D", TYPE_YTFACE3D_MIN_SUPPORT_VER, lastVer)
            }
        }
    }
}
