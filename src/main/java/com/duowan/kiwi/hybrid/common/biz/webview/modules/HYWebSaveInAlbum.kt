/*
 * Saves media sent from a web page to the device album. saveImageToPhotosAlbum decodes a Base64
 * imgData string into a Bitmap and hands it, with the web view's context, to WebImageSaveHandler.
 * saveVideoToPhotosAlbum passes a url and the web view's activity to WebSaveVideoHelper. Both
 * report invalid input through callback.onFailure with code -1.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.core.AppUtils3
import app.core.MapUtils
import app.core.WebImageSaveHandler
import com.duowan.kiwi.hybrid.common.biz.webview.utils.WebSaveVideoHelper
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule
import com.dallevex.mtp.utils.FP

//HYSaveInAlbum
class HYWebSaveInAlbum : BaseJsModule() {

    override fun getName(): String {

        return "HYSaveInAlbum"
    }

    /**
     * Base64.decode throws on malformed input, and BitmapFactory gives null for bytes that are not
     * an image; the caller catches both and treats them as failure.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap {
        //将字符串转换成Bitmap类型
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @JsApi
    public fun saveImageToPhotosAlbum(params :Any, callback : JsCallback?){
        if(getWebView() == null){
            callback?.onFailure(-1, "保存图片失败")
            return
        }
        if(params !is Map<*,*>){
            callback?.onFailure(-1, "保存图片失败")
            return
        }
        val imgData = MapUtils.get(params as Map<Any?, Any?>, "imgData", "")
        if(imgData is String && !FP.empty(imgData)){
            val bitmap: Bitmap? = try { base64ToBitmap(imgData) } catch (e: Exception) { null }
            if (bitmap == null) {
                callback?.onFailure(-1, "保存图片失败")
                return
            }
            // On this path the callback is handed on, so the save handler, not this method,
            // reports success or failure.
            WebImageSaveHandler.getInstance().saveImageWithCallback(getWebView()?.context, bitmap, callback)
        } else {
            callback?.onFailure(-1, "保存图片失败")
        }


    }

    @JsApi
    public fun saveVideoToPhotosAlbum(params :Any, callback : JsCallback?){
        val webView = getWebView()
        // Reports a failure through the callback for a missing web view or bad params.
        if(webView == null || params !is Map<*,*>){
            callback?.onFailure(-1, "保存视频失败")
            return
        }

        var url : String = MapUtils.get(params as Map<Any?, Any?>, "url", "") as String
        if(!FP.empty(url)){
            val activity = AppUtils3.getActivity(webView.context)
            // The helper receives the callback and reports the outcome itself.
            WebSaveVideoHelper.save(activity, url, callback)
        } else {
            callback?.onFailure(-1, "保存视频失败")
        }

    }
}
