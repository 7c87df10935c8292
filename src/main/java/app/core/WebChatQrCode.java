/*
 * Requests a mini-program QR code image with a signed POST and hands the decoded `Bitmap`, or
 * null, to the callback. It posts to a test or live endpoint depending on the debuggable flag. The
 * request is signed with an MD5 over page, roomId, source and a seconds timestamp. The response
 * body is read as Base64 image data. Every outcome, including an HTTP failure, reaches
 * `callback.onSuccess`, with null when nothing could be decoded.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 获取网页端小程序二维码
 */
public class WebChatQrCode {
    public static final String TAG = "xg6";

    public static String getTag() {
        return TAG;
    }

    /**
     * 获取小程序码
     * @param page 页面
     * @param roomId 房间号，为"0"时不上传
     * @param source 来源,按需使用
     * @param callback 回调
     */
    public static void getMiniProgramCode(final String page, final String roomId, final String source, final CallbackFun callback) {
        String url;
        if (ArkValue.debuggable()) {
            url = "http://test.mp.service.example/index.php?m=Qr&do=getQr";
        } else {
            url = "http://mp.service.example/index.php?m=Qr&do=getQr";
        }
        // Unix time in whole seconds, as a string, so the same value goes into both the token and
        // the body.
        String t = System.currentTimeMillis() / 1000 + "";
        // The token always covers all four fields, even when roomId "0" or an empty source leave
        // them out of the body. For page "p", roomId "0", source "" and t "100", the MD5 input is
        // "page=proomId=0source=t=100".
        String qrtoken = Utils.md5("page=" + page + "roomId=" + roomId + "source=" + source + "t=" + t);

        L.info(getTag(), "getWebChatMiniProgramCode: page:%s, roomId:%s, source:%s, t:%s, qrtoken:%s", page, roomId, source, t, qrtoken);

        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        requestParams.putBody("page", page);
        if (!StringUtils.equal("0", roomId)) {
            requestParams.putBody("roomId", roomId); //非房间可不传房间号
        }
        // Null or empty source is left out of the body.
        if (!StringUtils.isNullOrEmpty(source)) {
            requestParams.putBody("source", source);
        }
        requestParams.putBody("t", t);
        requestParams.putBody("qrtoken", qrtoken);

        HttpClient.post(url, requestParams, new HttpClient.HttpHandler() {
            @Override
            public void onFailure(int errCode, Map<String, List<String>> headers, byte[] errBody, Exception e) {
                L.error(getTag(), String.format(Locale.getDefault(), "getWebChatMiniProgramCode onFailure: parse json: %d,%s", errCode, errBody), e);
                if (null != callback) {
                    // A failed request is reported through `onSuccess(null)`, so callers must
                    // treat a null argument as failure.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] resBody) {
                try {
                    // A null body throws here, and the outer catch then calls back with null.
                    L.info(getTag(), "getWebChatMiniProgramCode onSuccess: statusCode:" + statusCode + ", rsp size:" + resBody.length);

                    String responseStr = new String(resBody);
                    // base64 + 图片   start
                    Bitmap bitmap = null;
                    try {
                        // The whole body is treated as Base64 image data; `decodeByteArray`
                        // returns null when the bytes are not an image.
                        byte[] data = Base64.decode(responseStr, Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (null != callback) {
                            // The callback gets the bitmap before the status is checked, so a
                            // non-200 response can still deliver an image, or null.
                            callback.onSuccess(bitmap);
                        }
                        if (statusCode == 200 && bitmap != null) {
                            L.info(getTag(), "getWebChatMiniProgramCode: bitmap: true");
                        } else {
                            L.error(getTag(), "getWebChatMiniProgramCode error json:" + responseStr);
                        }
                    } catch (Exception e) {
                        if (null != callback) {
                            // `bitmap` is null if decoding failed, or already decoded if the
                            // callback itself threw; in that case the callback runs a second time.
                            callback.onSuccess(bitmap);
                        }
                        L.error(getTag(), "getWebChatMiniProgramCode error:", e);
                    }
                    // base64 + 图片   end
                } catch (Exception e) {
                    if (null != callback) {
                        callback.onSuccess(null);
                    }
                    L.error(getTag(), "getWebChatMiniProgramCode: error1: ", e);
                }
            }
        });
    }
}
