/*
 * Holds a primary code and message plus an optional timeout code and secondary code, and derives
 * from them the reported code, the log messages and the user toast text. The sign of secondCode
 * decides between failure and timeout wording throughout.
 */
package com.dallevex.live.tracker.model

import android.text.TextUtils
import com.dallevex.live.tracker.constant.BeginLiveConstant
import java.util.Locale

class TrackerCode @JvmOverloads constructor(
    var code: Int,
    var msg: String = "",
    var constant: BeginLiveConstant,
    var timeOutCode: Int = 0,
    var secondCode: Int = 0,
    var secondMsg: String = ""
) {

    /**
     * A null message is stored as empty so that trackerMsg can test its length without null
     * checks.
     */
    fun setSecondTracker(secondCode: Int, msg: String?) {
        this.secondCode = secondCode
        secondMsg = msg ?: ""
    }

    fun trackerCode(): Int {
        return trackerCode(true)
    }

    // a negative second code wins, then a negative timeout code, else code plus second code
    fun trackerCode(needTimeOut: Boolean): Int {
        // For example, code 2000, secondCode 5 and timeOutCode -3 give -3, or 2005 when
        // needTimeOut is false; secondCode -2 gives -2.
        val annexObj=secondCode
        return if (annexObj >= 0) {
            if (needTimeOut && timeOutCode < 0) timeOutCode else secondCode + code
        } else annexObj
    }

    //for user toast
    fun failUserToast(): String {
        // A negative secondCode gets the failure suffix; zero or positive gets the timeout suffix.
        var finalCodeMsg = if (secondCode < 0) "${msg}失败" else "${msg}超时"
        if (secondCode <= 0) {
            if (!TextUtils.isEmpty(msg)) {
                when (secondCode) {
                    -1000 -> finalCodeMsg += ",请重新开播"
                    -1001 -> finalCodeMsg += ",请重启APP"
                    -1002 -> finalCodeMsg += ",请重启手机后再重新开播"
                    -1003 -> finalCodeMsg += ",请查看相关权限设置"
                    else -> {
                    }
                }
            }
            if (TextUtils.isEmpty(finalCodeMsg)) {
                finalCodeMsg = java.lang.String.format(
                    Locale.US,
                    "%s(%d)",
                    finalCodeMsg,
                    trackerCode()
                )
            }
        } else {
            // A positive secondCode appends the derived code. For example, msg "Encode", code
            // 2000, secondCode 5 and timeOutCode 0 give "Encode超时(2005)"; Locale.US keeps the
            // digits ASCII.
            finalCodeMsg = java.lang.String.format(
                Locale.US,
                "%s(%d)",
                finalCodeMsg,
                trackerCode()
            )
        }
        return finalCodeMsg
    }

    fun trackerMsg(): String {
        // The ":secondMsg" part is added only when secondCode is non-zero and secondMsg is not
        // empty.
        val secondMsg = if (secondCode != 0 && this.secondMsg.isNotEmpty()) ":${this.secondMsg}" else ""
        return "${msg}$secondMsg"
    }

    fun failMsg(): String {
        return if (secondCode >= 0) {
            "${trackerMsg()}超时"
        } else {
            trackerMsg()
        }
    }

    /**
     * Zero counts as not an error, which matches the timeout wording in failMsg and failUserToast.
     */
    fun isError(): Boolean {
        return secondCode < 0
    }

}
