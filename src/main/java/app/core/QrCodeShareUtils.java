package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.dallevex.live.share.data.ShareProperties;
import com.dallevex.live.share.webchat.WebChatShareView;

/**
 * 二维码分享图：取直播间的小程序码，和直播信息、标题一起画成一张分享图片。
 * callback.onSuccess 收到 Bitmap；取不到小程序码时收到 null。
 */
public class QrCodeShareUtils {
    public static final String TAG = "QrCodeShareUtils";

    /**
     * @param page   小程序页面（开播中 "2"，否则 "1"）
     * @param roomId 房间号，"0" 表示不带房间
     * @param title  分享图上的标题
     * @param source 来源标记
     */
    public static void showQrCode(final Context context, String page, String roomId, final String title, String source, final CallbackFun callback) {
        WebChatQrCode.getMiniProgramCode(page, roomId, source, new CallbackFun() {
            @Override
            public void onSuccess(final Object code) {
                // 画图要在主线程
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(code instanceof Bitmap ? buildShareBitmap(context, title, (Bitmap) code) : null);
                        }
                    }
                });
            }

            @Override
            public void onFail(int errCode, String error) {
                L.error(TAG, "getMiniProgramCode fail: " + errCode + " " + error);
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap buildShareBitmap(Context context, String title, Bitmap qrCode) {
        WebChatShareView shareView = new WebChatShareView(context);
        // 微信的配置在 key 2
        shareView.setData(ShareProperties.shareInfoMap.get(2));
        if (title != null && !title.isEmpty()) {
            shareView.setTitle(title);
        }
        shareView.setQrCode(qrCode);
        return shareView.getShareBitmap();
    }
}
