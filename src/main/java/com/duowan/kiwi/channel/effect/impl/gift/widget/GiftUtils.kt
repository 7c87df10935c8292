/*
 * Shows a toast with an animation file's size, only on local builds and only when a dynamic config
 * flag equals 1. `readableFileSize` converts the byte count into 1024-based units for the message.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.text.TextUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import app.core.ArrayUtils2
import app.core.MathUtils2
import app.core.ServiceCenter2
import java.io.File
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

object GiftUtils {

    /**
     * Read once when the object is initialised, so later config changes are not picked up.
     */
    @JvmField
    val mCanShowSizeToast = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("hyadr_key_can_show_prop_size_toast", 0)

    const val TAG = "GiftUtils"

    /**
     * 格式化size
     */
    private fun readableFileSize(size: Long): String {
        // Zero or negative sizes give "0" with no unit; a missing file also lands here, since
        // `File.length` is 0.
        if (size <= 0) {
            return "0"
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is the whole part of log base 1024 of the size. For example, 1536 bytes
        // gives index 1 and formats 1536/1024 as "1.5 KB".
        val index = (Math.log10(size.toDouble()) / MathUtils2.safeDivisorDouble(Math.log10(1024.0), 1.0)).toInt()
        return DecimalFormat("#,##0.##").format(
            size / MathUtils2.safeDivisorDouble(
                Math.pow(1024.0, index.toDouble()),
                1.0
            )
        ) + " " + ArrayUtils2.getString(units, index, "")
    }

    /**
     * 在本地包显示文件大小
     */
    @JvmStatic
    fun showFileToastIfLocalBuild(path: String?) {
        // Returning early on empty input is what makes the `path!!` below non-null.
        if(TextUtils.isEmpty(path)) return
        if (ArkValue.isLocalBuild() && mCanShowSizeToast == 1){
            val file = File(path!!)
            val size = readableFileSize(file.length())
            ToastUtil.showToast("[本地包可见]动画大小：$size")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "animation [size]:$size [path]:$path")
            }
        }
    }
}
