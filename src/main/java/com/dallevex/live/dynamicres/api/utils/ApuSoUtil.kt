/*
 * Decides whether the on-device accelerator paths can be used by combining the hardware name from
 * HardwareInfo, the process bitness and load flags held in this object. Nothing here sets those
 * flags, so other code must set them to true after loading the native libraries; until then
 * enableKirinApu and enableQnnApu return false. Picking a Qnn tag also requires a 64-bit process.
 */
package com.dallevex.live.dynamicres.api.utils

import android.content.Context
import android.os.Build
import android.os.Process
import app.core.HardwareInfo
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.dynamicres.api.DynamicResModuleTag
import java.io.File

object ApuSoUtil {
    /**
     * These three flags start false and are only read here, by enableQnnApu and enableKirinApu.
     */
    var qnnSoLoad = false//QNN库是否被加载
    var qnnCommonSoLoad = false//QNN基础库是否被加载
    var isKirinSoLoad = false//麒麟库是否被加载
    /**
     * Empty means no path is known, and isQcomLibExist then returns false without checking the
     * file system.
     */
    var qcomLibraryPath = ""

    fun currentIs64bitProcess(context: Context): Boolean {
        val classLoader = context.classLoader.toString()

        // Takes the 12 characters that come before the last character of the class loader's text.
        // For example, a 50-character string gives indices 37 to 49. Strings of 13 characters or
        // fewer give "", so the result is false.
        val substring = if (classLoader.length > 13) {
            classLoader.substring(classLoader.length - 13, classLoader.length - 1)
        } else {
            ""
        }

        return substring.contains("64")
    }


    /**
     * True when the hardware name contains "sm"; a null or empty name gives false.
     */
    fun isQcomCup(): Boolean {
        val cpu = HardwareInfo.getHardwareName()
        return if (cpu.isNullOrEmpty()) {
            false
        } else cpu.contains("sm")
    }

    /**
     * Same test as isQcomCup, but for "kirin"; the match is case-sensitive.
     */
    fun isKirinCpu(): Boolean {
        val cpu = HardwareInfo.getHardwareName()
        return if (cpu.isNullOrEmpty()) {
            false
        } else cpu.contains("kirin")
    }

    fun enableKirinApu(): Boolean {
        return isKirinCpu() && isKirinSoLoad
    }

    fun getQnnTag(): DynamicResModuleTag? {
        if (!is64Bit()) {
            L.info("QnnSoUtil", "getQnnTag:!is64Bit")
            return null
        }
        val cpu = HardwareInfo.getHardwareName()
        if (cpu.isNullOrEmpty()) return null
        // Checked in order, so a name containing both "sm8350" and "sm8450" yields QnnSm8350; any
        // other name yields null.
        return when {
            cpu.contains("sm8350") -> {
                DynamicResModuleTag.QnnSm8350
            }
            cpu.contains("sm8450") -> {
                DynamicResModuleTag.QnnSm8450
            }
            else -> {
                null
            }
        }
    }

    fun is64Bit(): Boolean {
        // API 23 and later ask Process directly. Older versions fall back to the class loader
        // check through the global ArkValue.gContext.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Process.is64Bit()
        } else {
            currentIs64bitProcess(ArkValue.gContext)
        }
    }

    fun enableQnnApu(): Boolean {
        // getQnnTag runs first, so on a 32-bit process every call logs "getQnnTag:!is64Bit" even
        // when the flags are false.
        return getQnnTag() != null && qnnSoLoad && qnnCommonSoLoad
    }

    fun isQcomLibExist(): Boolean {
        if (qcomLibraryPath.isEmpty()) return false
        // Looks for libQnnHtp.so directly inside qcomLibraryPath, not in subfolders.
        val soFile = File("$qcomLibraryPath/libQnnHtp.so")
        L.debug("ApuSoUtil", "soFile:" + soFile.absolutePath + "," + soFile.exists())
        return soFile.exists()
    }
}
