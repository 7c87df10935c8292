/*
 * Decides whether the current device has a folding screen by combining a hardcoded model list, a
 * dynamic-config flag and vendor-specific probes. isFoldDevice accepts the first two checks first.
 * Only when both are false does it pick a probe by manufacturer or brand, using system features or
 * reflection. Each probe records a vendor constant in mFoldDevice, or 0, as a side effect, so that
 * field reflects only the last probe that ran. isXiaoMiFoldFlat stands apart and reads the current
 * posture on each call.
 */
package com.duowan.kiwi.common.util

import android.os.Build
import android.provider.Settings
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.utils.SystemInfoUtils

object FoldedScreenUtil {

    /**
     * The vendor constants are distinct powers of two, but mFoldDevice is only ever assigned one
     * of them at a time, never a combination.
     */
    const val HUAWEI = 0x00000004
    const val HONOR = 0x00000002
    const val OPPO = 0x00000001
    const val XIAOMI = 0x00000008
    const val VIVO = 0x00000010

    /**
     * The probes write this, and it stays unchanged when the model list or the config flag already
     * answers true.
     */
    @JvmField
    var mFoldDevice = 0

    /**
     * 已知的可折叠屏机型
     */
    @JvmField
    val sFoldedDevices = listOf("PEUM00",
        "TAH-AN00", "TET-AN00",
        "TAH-N29m"
    )

    /**
     * 判断可折叠屏设备
     */
    @JvmStatic
    fun isFoldDevice(): Boolean {
        // Nothing is cached, so every call re-runs these lookups, and any vendor probe that
        // follows runs again too.
        var isFoldDevice = ListUtils.contains(sFoldedDevices, SystemInfoUtils.getModel())
            || ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(PHONE_IS_FOLDED_SCREEN, false)
        if (!isFoldDevice) {
            // Honor is matched before Huawei. Because || short-circuits, the Vivo probe runs only
            // when the Xiaomi probe returns false. On a Vivo device, for example, the Xiaomi probe
            // first sets mFoldDevice to 0 and the Vivo probe then sets it to VIVO.
            isFoldDevice = if (isHonorDevice()) {
                //荣耀
                isHonorFoldedDevice()
            } else if (isHuaweiDevice()) {
                //华为
                isHuaweiFoldedDevice()
            } else if (isOPPODevice()) {
                isOPPOFoldDevice()
            } else if ((isXiaoMiFoldDevice() || isVivoFoldDevice())) {
                true
            } else {
                false
            }
        }
        return isFoldDevice
    }

    /**
     * 是否是荣耀设备
     */
    private fun isHonorDevice(): Boolean {
        return "HONOR".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Feature：荣耀可折叠硬件的系统层标识
     * feature="com.hihonor.hardware.sensor.posture"
     * 有该 feature 是可折叠屏设备，否则是普通屏幕设备
     * @return 是否是可折叠屏设备
     */
    private fun isHonorFoldedDevice(): Boolean {
        // A null package manager yields false and leaves mFoldDevice untouched.
        val pm = BaseApp.gContext.getPackageManager() ?: return false
        return pm.hasSystemFeature("com.hihonor.hardware.sensor.posture").also { isFold ->
            mFoldDevice = if (isFold) HONOR else 0
        }
    }

    /**
     * 是否是华为设备
     */
    private fun isHuaweiDevice(): Boolean {
        return "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Feature：华为折叠屏手机系统层标识
     * feature: com.huawei.hardware.sensor.posture
     * 有该 feature 是可折叠屏手机，否则是普通屏幕设备
     * @return 是否是折叠屏
     */
    private fun isHuaweiFoldedDevice(): Boolean {
        val pm = BaseApp.gContext.packageManager ?: return false
        return pm.hasSystemFeature("com.huawei.hardware.sensor.posture").also { isFold ->
            mFoldDevice = if (isFold) HUAWEI else 0
        }
    }

    /**
     * 是否是OPPO设备
     * OPPO、一加、RealMe 品牌均按 OPPO 设备处理
     */
    private fun isOPPODevice(): Boolean {
        // Unlike the Honor and Huawei checks, this one uses the brand from SystemInfoUtils rather
        // than Build.MANUFACTURER.
        return "OPPO".equals(SystemInfoUtils.getBrand(), ignoreCase = true)
            || "OnePlus".equals(SystemInfoUtils.getBrand(), ignoreCase = true)
            || "realme".equals(SystemInfoUtils.getBrand(), ignoreCase = true)
    }

    /**
     * 是否是OPPO折叠屏设备
     *  按 oplus.hardware.type.fold Feature 来判断
     */
    private fun isOPPOFoldDevice(): Boolean {
        return try {
            // On ROMs without this class, forName throws; the catch turns that into false and
            // leaves mFoldDevice as it was.
            val configManagerClass = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val getInstanceMethod = configManagerClass.getMethod("getInstance")
            val configManager = getInstanceMethod.invoke(null)
            val hasFeatureMethod = configManagerClass.getDeclaredMethod("hasFeature", String::class.java)
            val result = hasFeatureMethod.invoke(configManager, "oplus.hardware.type.fold")
            // A null or non-Boolean reply is treated as not foldable.
            if (result is Boolean){
                mFoldDevice = if (result) 0x00000001 else 0
                result
            }else{
                mFoldDevice = 0
                false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否是Vivo折叠屏设备
     */
    private fun isVivoFoldDevice(): Boolean {
        return try {
            val aClass = Class.forName("android.util.FtDeviceInfo")
            val method = aClass.getMethod("getDeviceType")
            // getDeviceType is looked up through reflection, and the receiver passed to invoke is
            // ignored for a static method.
            val result = method.invoke(aClass)
            // A null or any other string result counts as not foldable.
            val isFold = "foldable" == result
            mFoldDevice = if (isFold) VIVO else 0
            return isFold;
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否是小米折叠屏手机
     */
    private fun isXiaoMiFoldDevice(): Boolean {
        return try {
            val sysClass = Class.forName("android.os.SystemProperties")
            val method = sysClass.getDeclaredMethod(
                "getInt",
                String::class.java,
                Int::class.javaPrimitiveType
            )
            // The hidden SystemProperties.getInt is called with a default of 0, and only a boxed
            // result equal to 2 counts as foldable.
            val result = method.invoke(sysClass, "persist.sys.muiltdisplay_type", 0)
            val isFold = result == 2
            mFoldDevice = if (isFold) XIAOMI else 0
            isFold
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否是小米折叠屏手机处于展开状态（device_posture 为 3）
     */
    @JvmStatic
    fun isXiaoMiFoldFlat(): Boolean {
        // The setting defaults to 0 when absent, and this result does not depend on isFoldDevice
        // or mFoldDevice.
        return (Settings.Global.getInt(BaseApp.gContext.getContentResolver(), "device_posture", 0) == 3)
    }

    /**
     * This key is read from dynamic config with a default of false, so a missing entry never marks
     * a device as foldable.
     */
    const val PHONE_IS_FOLDED_SCREEN = "phone_is_folded_device"

}
