/*
 * Finishes a Weixin picture share once the QR-code bitmap has been built. It turns the ShareParams
 * already stored on the action into picture content holding the bitmap, then calls doShare with
 * the item and listener kept by WeixinShareCallback. Both a null result and onFail end with a
 * retry toast.
 */
package com.dallevex.live.share.action;

import android.graphics.Bitmap;

import com.duowan.live.common.CallbackFun;
import com.brisaria.social.share.ShareParams;

import app.core.ToastUtil3;

public class WeixinImageCallback implements CallbackFun {
        public final WeixinShareCallback shareCallback;

        public WeixinImageCallback(WeixinShareCallback shareCallback) {
            this.shareCallback = shareCallback;
        }

        @Override
        public void onSuccess(Object data) {
            if (null != data) {
                // Depends on WeixinShareCallback.onSuccess having assigned params before it asked
                // for the QR code.
                shareCallback.shareAction.params.contentType = ShareParams.ContentType.PIC;
                // Drops the link or screenshot image URL, so the bitmap set next is the only
                // image.
                shareCallback.shareAction.params.imageUrl = "";
                shareCallback.shareAction.params.image = (Bitmap) data;
                shareCallback.shareAction.doShare(shareCallback.shareAction.params, shareCallback.item, shareCallback.listener);
            } else {
                ToastUtil3.show(shareCallback.shareAction.mContext.getResources().getString(R.string.live_share_failed_retry));
            }
        }

        /**
         * Errors end the share with a retry toast.
         */
        @Override
        public void onFail(int code, String message) {
            ToastUtil3.show(shareCallback.shareAction.mContext.getResources().getString(R.string.live_share_failed_retry));
        }
    }
