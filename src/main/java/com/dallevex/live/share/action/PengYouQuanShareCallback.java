/*
 * Runs after the live share info has loaded and turns the action's ShareContent into ShareParams
 * stored on the action. The entry at key 1 of ShareProperties.shareInfoMap picks the path. If its
 * type is PICTURE, a QR code is built and PengYouQuanImageCallback shares it later. Otherwise the
 * params are shared straight away as a link. Both callbacks return early if the action's Activity
 * is finishing or destroyed, so nothing is shown on a dead screen.
 */
package com.dallevex.live.share.action;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.widget.sharecore.ShareConstants;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.share.data.ShareProperties;
import com.brisaria.social.share.ShareParams;

import app.core.QrCodeShareUtils;
import app.core.ShareContentType;
import app.core.ToastUtil3;

public class PengYouQuanShareCallback implements CallbackFun {
    public final PengYouQuanShareAction shareAction;
    public final XBaseShareItem item;
    public final XBaseShareView.OnShareResultListener listener;

    public PengYouQuanShareCallback(PengYouQuanShareAction shareAction, XBaseShareItem item, XBaseShareView.OnShareResultListener listener) {
        this.shareAction = shareAction;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        // Only Activity contexts are checked; any other Context always carries on.
        if (shareAction.mContext instanceof Activity && (((Activity) shareAction.mContext).isDestroyed() || ((Activity) shareAction.mContext).isFinishing())) {
            return;
        }
        ShareParams.Type srcType = shareAction.ShareTypeToRealType(item.getShareType());
        // A new ShareParams is made on each success, so nothing is left over from an earlier
        // picture share.
        shareAction.params = new ShareParams(srcType);
        shareAction.params.title = shareAction.mShareContent.title;
        shareAction.params.message = shareAction.mShareContent.content;
        // An empty or null content URL falls back to a live share URL built from liveId and
        // roomId; the icon URL is the fallback for the image in the same way.
        shareAction.params.url = TextUtils.isEmpty(shareAction.mShareContent.url) ? ShareConstants.getLiveShareUrl(shareAction.mShareContent.liveId, shareAction.mShareContent.roomId) : shareAction.mShareContent.url;
        shareAction.params.imageUrl = TextUtils.isEmpty(shareAction.mShareContent.image_url) ? ShareConstants.getShareIconUrl() : shareAction.mShareContent.image_url;

        // A missing entry skips the type check, so the share goes out as a plain link.
        LiveShareInfo liveShareInfo = ShareProperties.shareInfoMap.get(1);
        if (null != liveShareInfo) {
            ShareContentType contentType = ShareContentType.fromId(liveShareInfo.iShareType);
            // QR code share: the image is built first and shared as a picture
            if (null != contentType && contentType.equals(ShareContentType.PICTURE)) {
                // The room id becomes 0 when the share API is absent. Argument order here is title
                // then source tag, as in the Weixin call.
                QrCodeShareUtils.showQrCode(shareAction.mContext, 2 + "", "" + (BaseApi.getShareApi() == null ? 0 : BaseApi.getShareApi().getRoomId()), shareAction.mShareContent.title, "adr_zs_qr", new PengYouQuanImageCallback(this));
                // Returns without sharing; doShare runs later in PengYouQuanImageCallback once the
                // bitmap exists.
                return;
            }
        }
        L.info("Share", "url:%s ,imageUrl: %s", shareAction.params.url, shareAction.params.imageUrl);
        // Reached when the info is absent, its type id maps to null, or the type is not PICTURE.
        shareAction.doShare(shareAction.params, item, listener);
    }

    @Override
    public void onFail(int code, String message) {
        if (shareAction.mContext instanceof Activity && (((Activity) shareAction.mContext).isDestroyed() || ((Activity) shareAction.mContext).isFinishing())) {
            return;
        }
        // A failed info load ends the share with a failure toast, and the listener gets no result.
        ToastUtil3.show(shareAction.mContext.getResources().getString(R.string.live_share_hecevideo_failed));
    }
}
