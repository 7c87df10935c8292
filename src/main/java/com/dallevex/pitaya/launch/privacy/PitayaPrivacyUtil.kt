/*
 * Fetches a privacy notice from a remote config, turns its body into text with tappable keyword
 * links, and shows it in a privacy window that cannot be cancelled. getPrivacyDataAndShow fetches
 * the config with HtmlTool.getHtml and parses it with Gson on an IO thread. It falls back to
 * DEFAULT_PRIVACY on any error, builds the styled text with parseContent, then calls showWindow on
 * the main thread. Agreeing calls the caller's listener and declining ends the process. A failure
 * after the fallback step also calls the listener.
 */
package com.dallevex.pitaya.launch.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.core.ColoredClickSpan
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.loginui.impl.util.PitayaPrivacyButtonContainer
import com.duowan.kiwi.ui.widget.PrivacyWindow
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import kotlin.system.exitProcess

object PitayaPrivacyUtil {

    const val PrivacyConfigUrl =
        "https://config.example/privacy.txt"

    // Built-in privacy text, used when the remote config cannot be loaded
    internal val DEFAULT_PRIVACY =
        PrivacyData(
            title = "个人信息保护指引",
            content =
            "欢迎使用示例应用！我们将通过《用户服务协议》和《隐私政策》帮助您了解我们所提供的服务以及我们收集和处理您个人信息的情况，并告知您所享有的相关权利。\n" +
                "为向您提供更加安全、便捷、个性化的服务，示例应用会在您使用相关功能时申请有关设备权限，您可通过“设置”-“隐私”-“系统权限”查阅并选择是否授权我们收集这些信息。您也可以通过“设置”-“隐私”来管理个性化推荐。未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。您可以通过《示例应用第三方数据共享清单》了解我们接入第三方SDK及与第三方共享信息的情况。\n" +
                "如果您是14周岁以下的未成年人，您需要和您的监护人一起仔细阅读《示例平台儿童个人信息保护指引》，并在征得您的监护人同意后，使用我们的产品、服务或向我们提供个人信息。\n" +
                "请您务必在使用本软件前仔细阅读上述法律文件，如您同意，请点击“同意”后开始使用我们的服务。",
            keyword = "《示例应用用户服务协议》",
            clickUrl = BaseApp.gContext.resources.getString(com.duowan.kiwi.loginui.impl.R.string.USER_LICENSE_URL),
            positiveText = "同意并继续",
            negativeText = "不同意并退出",
            keyList = listOf(
                KeyList(
                    keyword = "《隐私政策》",
                    linkUrl = BaseApp.gContext.resources
                        .getString(com.duowan.kiwi.loginui.impl.R.string.PRIVACY_POLICY_URL)
                ),

                KeyList(
                    keyword = "《用户服务协议》",
                    linkUrl = BaseApp.gContext.resources
                        .getString(com.duowan.kiwi.loginui.impl.R.string.USER_LICENSE_URL)
                ),

                KeyList(
                    keyword = "设备权限",
                    linkUrl = BaseApp.gContext.resources
                        .getString(com.duowan.kiwi.loginui.impl.R.string.DEVICE_URL)
                ),

                KeyList(
                    keyword = "《示例应用第三方数据共享清单》",
                    linkUrl = BaseApp.gContext.resources
                       .getString(com.duowan.kiwi.loginui.impl.R.string.SDK_URL)
                ),
                KeyList(
                    keyword = "《示例平台儿童个人信息保护指引》",
                    linkUrl = BaseApp.gContext.resources
                       .getString(com.duowan.kiwi.loginui.impl.R.string.HUYA_ET_URL)
                )

            )
        )

    @JvmStatic
    @SuppressLint("CheckResult")
    fun getPrivacyDataAndShow(
        context: Context,
        listener: OnClickAgreeListener?
    ) {
        // The blocking read and the parse run inside Single.create, so a timeout, an HTTP error or
        // bad JSON becomes an error signal. onErrorReturnItem then swaps that error for
        // DEFAULT_PRIVACY.
        Single.create<PrivacyData> { s ->
            val html: String =
                HtmlTool.getHtml(
                    PrivacyConfigUrl,
                    false
                )
            // Gson fills the fields by reflection, using the JSON keys named in the
            // @SerializedName annotations.
            val datas: PrivacyData = Gson().fromJson(
                html,
                PrivacyData::class.java
            )
            s.onSuccess(datas)
        }.onErrorReturnItem(DEFAULT_PRIVACY)
            .map {
                // Remote content that cannot be parsed falls back to the built-in text
                val res = if (runCatching { parseContent(it) }.isSuccess) it else DEFAULT_PRIVACY
                // Builds the styled text again from the data chosen above, which is either the
                // remote data or the fallback.
                val resultContent: CharSequence =
                    parseContent(res)
                // Both parts travel on together because showWindow needs the styled body plus the
                // title and button texts from the data.
                val result: Pair<CharSequence, PrivacyData> =
                    Pair<CharSequence, PrivacyData>(
                        resultContent,
                        res
                    )
                result
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                showWindow(context, pair.first, pair.second, listener)
            }) { t ->
                // If the window cannot be shown, treat it as agreed so startup goes on
                ArkUtils.crashIfDebug(t, "showPrivacyWindowFail")
                // Fetch errors were already replaced by the fallback, so this branch only sees
                // errors raised later, such as in the map step.
                listener?.onClickAgree()
            }


    }

    /**
     * Runs on the main thread, which observeOn guarantees before subscribe calls it.
     */
    private fun showWindow(
        context: Context,
        content: CharSequence,
        data: PrivacyData,
        listener: OnClickAgreeListener?
    ) {
        val privacyWindow = PrivacyWindow(context)
        privacyWindow.configPrivacyButtonContainer(
            PitayaPrivacyButtonContainer(context)
        )
        privacyWindow.setTitle(data.title)
        privacyWindow.setMessage(content)
        privacyWindow.setnegative(data.negativeText)
        privacyWindow.setPositive(data.positiveText)
        privacyWindow.setOnClickListener(object :
            PrivacyWindow.PrivacyWindowClickListener {
            override fun onNegativeClick() {
                // Declining ends the process with status 0, so the app cannot go on without
                // agreement.
                exitProcess(0)
            }

            override fun onPositiveClick() {
                listener?.onClickAgree()
            }
        })
        privacyWindow.setCancelable(false)
        privacyWindow.show()
    }

    /**
     * Marks every occurrence of every keyList keyword as a separate clickable span. For example,
     * content "A《隐私政策》B《隐私政策》" with the 6-character keyword "《隐私政策》" gets spans [1,7) and [8,14).
     * A null keyList leaves the text without spans.
     */
    internal fun parseContent(data: PrivacyData): CharSequence {
        KLog.info("PitayaPrivacyUtil", "data = $data")
        val span = SpannableString(data.content)

        data.keyList?.forEach { keyList ->
            val keyword = keyList.keyword
            val linkUrl = keyList.linkUrl
            // Starting at -1 makes the first search begin at index 0.
            var startIndex = -1
            // A new span instance is created for each occurrence of the keyword
            fun clickableSpan() = object :
                ColoredClickSpan(
                    ThumbUpConstants.thumbUpBgColor,
                    ThumbUpConstants.thumbUpInactiveColor,
                    false
                ) {
                override fun onClick(widget: View) {
                    // Opens the license screen by class name and passes it the link URL and a
                    // display title as extras.
                    val intent = Intent()
                    intent.putExtra(
                        "user_license_web_url", linkUrl
                    )
                    // Drops the book-title brackets, so "《隐私政策》" is shown as the title "隐私政策".
                    val keywordNoKuoHao =
                        keyword.replace("《", "").replace("》", "")
                    intent.putExtra(
                        "user_license_title", keywordNoKuoHao
                    )
                    // Needed because the activity is started from the application context rather
                    // than from an Activity.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    intent.setClassName(
                        BaseApp.gContext,
                        "com.dallevex.pitaya.my.LicenseActivity"
                    )
                    BaseApp.gContext.startActivity(intent)
                }
            }
            // Kotlin's CharSequence.indexOf returns -1 when the keyword is not found, which ends
            // the loop straight away.
            var textStartIndex = span.indexOf(keyword, startIndex + 1)
            while (textStartIndex >= 0) {
                span.setSpan(
                    clickableSpan(), textStartIndex, textStartIndex + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = textStartIndex
                // The next search starts one past the previous match, so overlapping occurrences
                // are still found.
                textStartIndex = span.indexOf(keyword, startIndex + 1)
            }
        }
        KLog.info("PitayaPrivacyUtil", "parse content = $span")
        return span
    }

    data class PrivacyData(
        @SerializedName("key_privacy_window_title")
        val title: String,
        @SerializedName("key_privacy_window_content")
        val content: String,
        @SerializedName("keyword")
        val keyword: String,
        @SerializedName("clickurl")
        val clickUrl: String,

        @SerializedName("key_privacy_window_positive_botton_text")
        val positiveText: String,
        @SerializedName("key_privacy_window_negative_botton_text")
        val negativeText: String,
        @SerializedName("keyList")
        val keyList: List<KeyList>
    )

    /**
     * The link is read from the JSON key "clickurl", the same key name PrivacyData uses for
     * clickUrl.
     */
    data class KeyList(
        @SerializedName("keyword")
        val keyword: String,
        @SerializedName("clickurl")
        val linkUrl: String
    )

    /**
     * Both helpers block on network or stream I/O, so callers must run them off the main thread,
     * as the IO scheduler above does.
     */
    object HtmlTool {
        @Throws(Exception::class)
        fun getHtml(path: String, isGBK: Boolean): String {
            val url = URL(path)
            val conn: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Waits 2000 ms to connect, and the next line gives reading the same limit.
            conn.connectTimeout = 2000
            conn.readTimeout = conn.connectTimeout
            conn.setRequestProperty(
                "User-agent",
                "pitaya"
            )
            // HttpURLConnection throws here for 4xx and 5xx responses, which ends the fetch with
            // an exception.
            val inStream: InputStream = conn.inputStream
            val data: ByteArray = readInputStream(inStream)
            // isGBK only picks the charset used to decode the bytes; the caller above passes
            // false, so the text is decoded as UTF-8.
            val charset: Charset =
                if (isGBK) Charset.forName("GBK") else Charsets.UTF_8
            return String(data, charset)
        }

        @Throws(Exception::class)
        fun readInputStream(inStream: InputStream): ByteArray {
            // use closes the stream even when a read throws.
            inStream.use { inStream ->
                val outStream = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                var len = 0
                // Each read fills up to 4096 bytes and returns -1 at end of stream, which stops
                // the loop. Only the first len bytes of each chunk are copied out.
                while (inStream.read(buffer)
                        .also { len = it } != -1
                ) {
                    outStream.write(buffer, 0, len)
                }
                return outStream.toByteArray()
            }
        }
    }
}
