package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.dallevex.live.share.data.ShareProperties;
import com.dallevex.live.share.webchat.WebChatShareView;

/**
 * 生成微信分享卡片图：直播信息、标题、链接二维码和直播截图画在 WebChatShareView 上，
 * 成功时 callback.onSuccess 收到 Bitmap。
 */
public class WebChatShareBitmapHelper {
    public static final String TAG = "WebChatShareBitmapHelper";
    public static final int QR_SIZE = 300;

    public static void createWebChatShareBitmap(Context context, String url, String title, String sharedImgUrl, String content, final CallbackFun callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(-1, "context is null");
            }
            return;
        }
        final WebChatShareView shareView = new WebChatShareView(context);
        // 微信的配置在 key 2
        shareView.setData(ShareProperties.shareInfoMap.get(2));
        if (!TextUtils.isEmpty(title)) {
            shareView.setTitle(title);
        }
        if (!TextUtils.isEmpty(content) && shareView.mTvTips != null) {
            shareView.mTvTips.setText(content);
        }
        if (!TextUtils.isEmpty(url)) {
            shareView.setQrCode(QrCodeUtil2.createQrBitmap(url, QR_SIZE, false));
        }
        if (TextUtils.isEmpty(sharedImgUrl)) {
            deliver(shareView, callback);
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(sharedImgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareView.setScreenShot(resource);
                deliver(shareView, callback);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                L.error(TAG, "screenshot load failed: " + sharedImgUrl);
                if (callback != null) {
                    callback.onFail(-1, "screenshot load failed");
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void deliver(WebChatShareView shareView, CallbackFun callback) {
        Bitmap bitmap;
        try {
            bitmap = shareView.getShareBitmap();
        } catch (RuntimeException e) {
            L.error(TAG, "getShareBitmap error", e);
            if (callback != null) {
                callback.onFail(-1, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }
}
