/*
 * Records a voice reply to a quick-order invitation, uploads it and plays back audio clips through
 * one player shared by every presenter. Playback state lives in the companion object, so starting
 * a clip in one view row first calls the listener registered by whichever row played the last
 * clip. Uploading runs in three steps: work moves to a background thread, the file uploader
 * returns a URL, and that URL is sent in the invitation request, whose result updates the cached
 * order and refreshes the holder. A separate method builds a multipart POST by hand and parses the
 * reply as JSON.
 */
package com.duowan.kiwi.im.messagelist

import android.media.MediaPlayer
import android.os.Build
import com.duowan.HUYA.ReactiveQuickOrderInvitationReq
import com.duowan.HUYA.ReactiveQuickOrderInvitationRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.util.UniteFileUploader
import com.dallevex.mtp.data.exception.DataException
import org.json.JSONObject
import app.core.AppUtils3
import app.core.CommonParams
import app.core.ServiceCenter2
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class IMRushForOrderPresenter(var holder: IMRushForOrderViewHolder) {
    companion object {
        const val TAG = "IMRushForOrderPresenter"

        /**
         * Source of the clip last passed to playAudio; it is compared with each new source to
         * decide whether the previous listener must be told.
         */
        var mLastSource :String? = null
        /**
         * Completion callback of the most recently started clip; it defaults to a no-op, so
         * calling it before any playback does nothing.
         */
        var mListener : () -> Unit = {}

        var mMediaPlayer : MediaPlayer? = null
        /**
         * Releases the shared player and resets the stored listener to a no-op, so a stale view
         * callback is not run after teardown.
         */
        fun onDestroy() {
            try {
                mMediaPlayer?.release()
                mMediaPlayer = null
            } catch (e: java.lang.Exception) {
                KLog.info(TAG, "stopPlayAudio media player to stop error")
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, e)
                }
            }
            mListener = {}
        }
    }

    /**
     * Reports false when no player has been created yet.
     */
    fun isPlaying() = mMediaPlayer?.isPlaying ?: false

    /**
     * @param audioSource url or path
     */
    @Throws(IOException::class)
    fun playAudio(audioSource : String,listener : () -> Unit) {
        // Any exception here, such as a bad data source, is caught and logged, and the listener is
        // called so the caller can leave its playing state; the declared IOException therefore
        // never reaches callers.
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer()
            }
            // Switching to a different clip calls the old clip's listener, for example to reset
            // the previous row's play icon; replaying the same source does not.
            if (audioSource != mLastSource) {
                mListener.invoke()
            }
            mLastSource = audioSource
            mListener = listener
            // reset returns a reused player to the idle state, which is required before
            // setDataSource can be called again.
            mMediaPlayer?.reset()

            mMediaPlayer?.setDataSource(audioSource)

            // prepareAsync returns at once, so playback starts only from this callback once
            // preparation has finished.
            mMediaPlayer?.setOnPreparedListener {
                mMediaPlayer?.start()
            }
            mMediaPlayer?.prepareAsync()


            mMediaPlayer?.setOnCompletionListener {
                listener.invoke()
            }
            // Returning false means the error is not marked as handled by this listener.
            mMediaPlayer?.setOnErrorListener { _, _, _ ->
                listener.invoke()
                false
            }
        } catch (e: java.lang.Exception) {
            KLog.info(TAG, "restartPlayAudio media player error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
            listener.invoke()
        }
    }

    /**
     * Sends the uploaded voice URL and its length for the given invitation and shows the server's
     * message, or a default text, as a toast.
     */
    fun reactiveInvitation(url : String,length : Int,invitation: String) {
        ReactiveQuickOrderInvitationReq().apply {
            sVoiceIntro = url
            iVoiceLength = length
            sInvitationId = invitation
        }.let { req ->
            object : AccompanyWupFunction.ReactiveQuickOrderInvitation(req) {
                override fun onError(p0: DataException?, p1: Transporter<*, *>?) {
                    super.onError(p0, p1)
                    BaseApp.runOnMainThread {
                        // On failure, the error body is taken from the WUP error and parsed as a
                        // response, so the server's message and status can still be read.
                        val data = AppUtils3.getWupError(p0)?.mResponse?.toByteArray()
                        val rsp = WupHelper.parseJce(data, ReactiveQuickOrderInvitationRsp())
                        ToastUtil.showToast(
                            if (rsp?.sMessage.isNullOrEmpty()) {
                                "抢单失败"
                            } else {
                                rsp?.sMessage
                            }
                        )

                        // The cached order gets the server's status, or 3 when no response could
                        // be parsed; nothing is done if the invitation is not cached.
                        QuickOrderFilter.getQuickOrder(invitation)?.apply {
                            state = (rsp?.iStatus ?: 3)
                        }
                        holder.refresh(invitation)
                    }
                }

                override fun onResponse(p0: ReactiveQuickOrderInvitationRsp?, p1: Boolean) {
                    super.onResponse(p0, p1)
                    // On success the cached order stores the voice URL, length and status, which
                    // falls back to 2 when the response or its status is missing.
                    QuickOrderFilter.updateOrder(invitation,url,length,p0?.iStatus ?: 2)
                    holder.refresh(invitation)
                    ToastUtil.showToast(
                        if (p0?.sMessage.isNullOrEmpty()) {
                            "抢单成功，等待老板选择"
                        } else {
                            p0?.sMessage
                        }
                    )
                }
            }
        }.execute()
    }

    fun release() {
        // Releases the shared player and clears the reference, so a later play creates a new one.
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    fun stopPlay() {
        try {
            // Pausing and stopping a player in an unsuitable state throws; that is only logged,
            // and the player is kept for the next playAudio, which resets it.
            mMediaPlayer?.pause()
            mMediaPlayer?.stop()
        } catch (e: java.lang.Exception) {
            KLog.info(TAG, "stopPlayAudio media player to stop error")
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
        }
    }

    /**
     * Full reply flow: uploads on a background thread, then returns to the main thread, where a
     * blank URL shows a failure toast and refreshes the row and any other URL is sent in the
     * invitation.
     */
    fun upload(fileName : String,length : Int,invitation: String) {
        ThreadUtils.runAsync {
            upload(fileName) { url ->
                KLog.info(IMRushForOrderPresenter.TAG, "upload url=$url")

                ThreadUtils.runOnMainThread {
                    if (url.isNullOrBlank()) {
                        ToastUtil.showToast("音频上传失败")
                        holder.refresh(invitation)
                    } else {
                        reactiveInvitation(url,length,invitation)
                    }
                }
            }
        }
    }

    fun upload(path :String,finish: (url : String?) -> Unit) {
        var file = File(path)
        // Uses the login token for the current server port, which supplies the token, token type
        // and uid sent with the upload.
        val token = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getToken(CommonParams.getServerPort())
        UniteFileUploader(file)
            .setToken((token.token)).setTokenType((token.tokenType)).setUid((token.uid)).setIsNeedCompress(false)
            .setVersion(ArkValue.versionName()).setSystemVersion(Build.VERSION.RELEASE)
            .setPlatform("Android").setContentType("audio/aac").setAppid(2)
            .setProgressListener(object : UniteFileUploader.ProgressListener {
                override fun onStart() {
                    KLog.info(TAG, "upload onStart")
                }

                override fun onDone(result: UniteFileUploader.Result2?) {
                    KLog.info(TAG, "upload onDone")

                    // The callback receives null when the result or its URL is missing, and
                    // upload(fileName, length, invitation) treats that as failure.
                    result?.fileUrl.let(finish)
                }

                override fun onItemProgress(progress: Int) {
                }
            }).start()
    }

    /**
     * Sends one multipart/form-data POST with optional text fields and one file part, returning
     * the reply parsed as JSON or null on a non-200 status or any exception.
     */
    fun upload(uploadUrl :String, fileName :String, map :Map<String,String>?,bytesData :ByteArray) : JSONObject? {
        var connection: HttpURLConnection? = null
        try {
            val NEWLINE = "\r\n"
            val PREFIX = "--"
            // The boundary is nine equals signs followed by the current milliseconds, for example
            // =========1700000000000, so each request gets its own separator.
            val BOUNDARY = String.format("=========%s", System.currentTimeMillis())
            var url = URL(uploadUrl)
            val conn = (url.openConnection() as HttpURLConnection).also { connection = it }
            conn.requestMethod = "POST" // 请求方式
            conn.doOutput = true
            conn.doInput = true
            conn.useCaches = false //POST请求不能使用缓存
            conn.setRequestProperty("connection", "Keep-Alive") //添加报头
            conn.setRequestProperty("Charsert", "UTF-8")
            conn.setRequestProperty(
                "Content-Type",
                "multipart/form-data; boundary=$BOUNDARY"
            ) //定义数据分隔线

            val dos = DataOutputStream(conn.outputStream) //字符串上传
            val boundaryBytes : ByteArray = (PREFIX + BOUNDARY + NEWLINE).toByteArray()
            // Each field is written as --boundary CRLF, its Content-Disposition line, a blank
            // line, the value and CRLF; a null or empty map writes no fields.
            if (map != null && map.isNotEmpty()) { //参数是否为空
                for ((key,value) in map) {
                    val textParams = String.format("Content-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n", key, value)
                    val byteTextParam : ByteArray = textParams.toByteArray()
                    dos.write(boundaryBytes) //写入定义分隔符
                    dos.write(byteTextParam) //写入数据
                }
            }

            val filemessage = ("Content-Disposition: form-data;name=\"file\";filename=\""+fileName+"\""+NEWLINE)
            val fileheader = (PREFIX+ BOUNDARY + NEWLINE + filemessage +"Content-Type:application/octet-stream"+"\r\n\r\n")
            val byteHeadFileParam =fileheader.toByteArray()

            dos.write(byteHeadFileParam) //写入定义分隔符
            dos.write(bytesData) //写入数据

            // The CRLF ends the file bytes, and the boundary followed by -- closes the whole body.
            val fileEnd : ByteArray = NEWLINE.toByteArray()
            dos.write(fileEnd)
            val end_data : ByteArray = (PREFIX + BOUNDARY + PREFIX + NEWLINE).toByteArray()
            dos.write(end_data) //写入定义分隔符
            dos.flush()
            dos.close()

            //读取服务器返回数据
            if (conn.responseCode == 200) { //请求成功
                var readline: String?
                val responseOutput = StringBuffer()
                val br = BufferedReader(InputStreamReader(conn.inputStream))
                // readLine drops line breaks, so a reply that spans several lines is joined
                // without separators before parsing; text that is not JSON throws and is caught,
                // giving null.
                while (br.readLine().also { readline = it } != null) {
                    responseOutput.append(readline)
                }
                br.close()
                val res = responseOutput.toString()
                KLog.info(TAG, "upload res: $res")
                return JSONObject(res)
            } else { //请求不成功
                KLog.info(TAG, "upload failed")
                return null
            }
        } catch (e : Exception) {
            val s = "发送POST请求出现异常！$e"
            println(s)
            e.printStackTrace()
            return null
        } finally {
            // Runs on every path, so the connection is closed whether the method returns a result
            // or null.
            connection?.disconnect()
        }
    }
}
