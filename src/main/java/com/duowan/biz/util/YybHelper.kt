/*
 * Detects whether the device reports the sys.tencent.* system properties and caches the answer in
 * isYYB as -1 for unknown, 0 for no and 1 for yes. init loads an answer persisted in Config, or on
 * first run reads the properties through getprop on a background thread. isYYb repeats the check
 * on the calling thread while the value is still -1. yybVersion and the landscape tag are filled
 * only by init.
 */
package com.duowan.biz.util

import android.view.View

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.mtp.utils.Config

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * @description:应用宝帮助类
 */
object YybHelper {
    const val TAG = "YybHelper"
    private var yybVersion: String? = ""
    /**
     * Volatile because init's background task writes it while other threads read it through isYYb.
     */
    @Volatile
    private var isYYB = -1
    const val CONFIG_NAME = "yyb_checker_config"
    const val KEY_IS_YYB = "key_is_yyb"


    /**
     * 是否支持pc横屏模式的标签
     */
    private var pcLandscapeTag:String = ""

    private fun checkSystemProperty(source: String) {
        // The result is 1 when either property matches, init "1" or model "Androws"; a null read
        // from getSystemProperty matches neither and yields 0.
        val isYYBStatus = if (!getSystemProperty("sys.tencent.init").equals("1")
                && !getSystemProperty("sys.tencent.model").equals("Androws")) 0 else 1
        isYYB = isYYBStatus
        // Persisting the result lets later init calls skip spawning getprop processes.
        Config.getInstance(BaseApp.gContext, CONFIG_NAME)
                .setInt(KEY_IS_YYB, isYYBStatus)
        KLog.info(TAG, "source=$source, checkSystemProperty=$isYYBStatus")
    }

    private fun checkYybVersion() {
        if (isYYB == 1) {
            yybVersion = getSystemProperty("sys.tencent.version")
            KLog.info(TAG, "checkYybVersion=$yybVersion")
        }
    }

    /**
     * 判断手机是否是yyb
     */
    @JvmStatic
    @JvmOverloads
    fun isYYb(source: String = ""): Boolean {
        if (isYYB == -1) {//如果没有初始化成功，尝试在这里重新初始化一次
            checkSystemProperty(source)
        }
        return isYYB == 1
    }

    /**
     * 判断 view 是否使用pc横屏样式
     */
    @JvmStatic
    fun usePCLandscapeStyle(view: View) = pcLandscapeTag == view.tag

    /**
     * 应用宝版本号
     */
    @JvmStatic
    fun yybVersion() = yybVersion

    /**
     * yyb初始化
     */
    @JvmStatic
    fun init() {
        pcLandscapeTag = BaseApp.gContext.getString(R.string.pc_landscape_style)
        val isYybReady = Config.getInstance(BaseApp.gContext, CONFIG_NAME).getInt(KEY_IS_YYB, -1)
        // -1 means nothing was stored yet, so the check runs asynchronously and isYYB stays -1
        // until it finishes.
        if (isYybReady == -1) {
            ThreadUtils.runAsync {
                checkSystemProperty("init")
                checkYybVersion()
            }
        } else {
            isYYB = isYybReady
            // With a cached value the version is still read synchronously on the caller's thread,
            // which spawns one getprop process.
            checkYybVersion()
        }
        KLog.info(TAG, "init=$isYYB")
    }

    private fun getSystemProperty(propName: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        var p: Process? = null
        try {
            // Runs the getprop tool and keeps only its first output line; readLine gives null if
            // there is no output.
            p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            KLog.error(TAG, "Unable to read sysprop $propName", ex)
            return null
        } catch (e: Exception) {
            KLog.error(TAG, e)
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    KLog.error(TAG, "Exception while closing InputStream", e)
                }

            }
            // The finally block closes the reader again, logging any close error, and destroys the
            // process whether or not reading succeeded.
            p?.destroy()
        }
        return line
    }
}
