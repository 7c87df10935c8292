/*
 * Downloads a URL to a local file on a shared, lazily built OkHttp client and reports the outcome
 * through a DownloadListener. The request is enqueued, so the listener is called on OkHttp's
 * callback thread rather than the caller's. An empty argument, a non-success status or an
 * IOException while writing each ends in onFailure. Otherwise the body is streamed to
 * filePath/fileName and onSuccess receives that file.
 */
package com.duowan.biz.util

import com.duowan.ark.util.KLog
import okhttp3.Call
import okhttp3.OkHttpClient
import app.core.HttpCallback
import okhttp3.Request.Builder as HttpRequestBuilder
import okhttp3.Response as HttpResponse3
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object LiteFileDownloader {
    const val TAG = "LiteFileDownloader"

    /**
     * Built on the first download and reused by every later one.
     */
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * 下载文件
     * @param url 文件下载地址
     * @param filePath 文件下载路径
     * @param fileName 文件名
     * @param listener 下载监听
     */
    fun downloadFile(url: String, filePath: String, fileName: String, listener: DownloadListener) {
        // Checked before any request, so this failure reaches the listener synchronously on the
        // caller's thread.
        if (url.isEmpty() || filePath.isEmpty() || fileName.isEmpty()) {
            listener.onFailure(IOException("url or filePath or fileName is empty"))
            return
        }
        KLog.info(TAG, "downloadFile url = $url, filePath = $filePath, fileName = $fileName")
        val request = HttpRequestBuilder().apply { url(url) }.build()
        client.newCall(request).enqueue(object : HttpCallback {
            override fun onFailure(call: Call, e: IOException) {
                KLog.error(TAG, e)
                listener.onFailure(e)
            }

            override fun onResponse(call: Call, response: HttpResponse3) {
                KLog.info(TAG, "response = ${response}")
                try {
                    if (!response.isSuccessful) {
                        listener.onFailure(IOException("HTTP status ${response.code()}"))
                        return
                    }
                    val `is`: InputStream? = response.body()?.byteStream()
                    val file = File(filePath, fileName)
                    val dir = File(filePath)
                    // Missing parent folders are created; an existing file of the same name is
                    // truncated by FileOutputStream and overwritten.
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val fos = FileOutputStream(file)
                    try {
                        val buf = ByteArray(1024)
                        var len: Int
                        // Copies in 1 KB chunks until read returns -1 at the end of the body.
                        while (`is`!!.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                        }
                        fos.flush()
                    } finally {
                        fos.close()
                    }
                    `is`?.close()
                    listener.onSuccess(file)
                } catch (e: IOException) {
                    KLog.error(TAG, e)
                    listener.onFailure(e)
                } finally {
                    // Closing the response releases its connection on every path, including the
                    // early return for a bad status.
                    response.close()
                }
            }
        })
    }

    interface DownloadListener {
        /**
         * Both callbacks default to no-ops, so a listener can override just one.
         */
        fun onSuccess(file: File) {}
        fun onFailure(e: IOException) {}
    }
}
