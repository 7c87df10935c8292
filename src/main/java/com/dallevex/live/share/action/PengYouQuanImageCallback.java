/*
 * Finishes a picture share once a QR-code image has been built. On a non-null result it turns the
 * parameters that PengYouQuanShareCallback already stored on the action into picture content
 * holding the bitmap, then calls doShare with that callback's item and listener. A null result
 * shows a retry toast instead.
 */
package com.dallevex.live.share.action;

import android.graphics.Bitmap;

import com.duowan.live.common.CallbackFun;
import com.brisaria.social.share.ShareParams;

import app.core.ToastUtil3;

public class PengYouQuanImageCallback implements CallbackFun {
    public final PengYouQuanShareCallback shareCallback;

    public PengYouQuanImageCallback(PengYouQuanShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onSuccess(Object data) {
        if (null != data) {
            // Requires shareAction.params to be set already; PengYouQuanShareCallback.onSuccess
            // creates it before it starts the QR-code build.
            shareCallback.shareAction.params.contentType = ShareParams.ContentType.PIC;
            // Clears the link image URL filled in earlier, so the bitmap set next is the only
            // image the params carry.
            shareCallback.shareAction.params.imageUrl = "";
            shareCallback.shareAction.params.image = (Bitmap) data;
            shareCallback.shareAction.doShare(shareCallback.shareAction.params, shareCallback.item, shareCallback.listener);
        } else {
            ToastUtil3.show(shareCallback.shareAction.mContext.getResources().getString(R.string.live_share_failed_retry));
        }
    }

    @Override
    public void onFail(int code, String message) {

    }
}
