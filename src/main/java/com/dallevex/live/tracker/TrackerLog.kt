/*
 * Wraps a replaceable logger so that each level call prefixes its text with a marker-delimited
 * line carrying the login uid and the app name. Each method does nothing while the logger is null,
 * which setLogger can cause at any time.
 */
package com.dallevex.live.tracker

import com.duowan.ark.ArkValue
import com.duowan.auk.util.ILogger
import com.duowan.auk.util.L
import com.dallevex.component.login.api.LoginApi

object TrackerLog {
    private var sLogger: ILogger? = L.getLogger()

    /**
     * This is a constant true, so every call formats through common or keyLog and the
     * plain-message branches never run.
     */
    val morelog = true
    @JvmStatic
    fun debug(o: Any?, msg: String?) {
        if (sLogger != null) {
            sLogger!!.debug(o, if (morelog) common(o, msg) else msg)
        }
    }

    @JvmStatic
    fun info(o: Any?, format: String?, vararg args: Any) {
        if (sLogger != null) {
            // Formatting happens only after the null check and uses the default locale; a null
            // format throws here.
            val message = String.format(format!!, *args)
            sLogger!!.info(o, if (morelog) common(o, message) else message)
        }
    }

    @JvmStatic
    fun info(o: Any?, msg: String?) {
        if (sLogger != null) {
            sLogger!!.info(o, if (morelog) common(o, msg) else msg)
        }
    }

    @JvmStatic
    fun warn(o: Any?, msg: String?) {
        if (sLogger != null) {
            sLogger!!.warn(o, if (morelog) common(o, msg) else msg)
        }
    }

    @JvmStatic
    fun error(o: Any?, msg: String?) {
        if (sLogger != null) {
            sLogger!!.error(o, if (morelog) common(o, msg) else msg)
        }
    }

    @JvmStatic
    fun keyInfo(o: Any?, msg: String?, func: String?, code: Int) {
        if (sLogger != null) {
            sLogger!!.info(o, if (morelog) keyLog(o, msg, func, code) else msg)
        }
    }

    @JvmStatic
    fun keyLog(o: Any?, msg: String?, func: String?, code: Int): String {
        // With o="Enc", func="start", code=-1, msg="x" in a release build, this yields "CPBEG
        // livetracker,<uid>,_adr_zs_,[Enc],,KEYLOG:func=start code=-1 msg=x CPEND"; debuggable
        // builds insert _test after adr_zs.
        var test = ""
        if (ArkValue.debuggable()) {
            test = "_test"
        }
        val appName = "adr_zs"
        return "CPBEG livetracker," + LoginApi.getUid() + ",_" + appName + test + "_,[" + o +
                "],,KEYLOG:func=" + func +
                " code=" + code + " msg=" + msg + " CPEND"
    }

    @JvmStatic
    fun common(o: Any?, msg: String?): String {
        // Unlike keyLog, this omits o and puts no underscores around the app name; o still reaches
        // the logger as its first argument.
        var test = ""
        if (ArkValue.debuggable()) {
            test = "_test"
        }
        val appName = "adr_zs"
        return "CPBEG livetracker," + LoginApi.getUid() + "," + appName + test + ",,,COMLOG:" + msg + " CPEND"
    }

    fun setLogger(logger: ILogger?) {
        sLogger = logger
    }
}
