/*
 * Builds Weixin ShareParams from the action's ShareContent after the live share info has loaded,
 * then picks the share form from the entry at key 2 of ShareProperties.shareInfoMap. A
 * MINI_PROGRAM type on a non-H5 action changes the params to a mini program share. A PICTURE type
 * starts a QR-code build that WeixinImageCallback completes. Any other case shares a link. The
 * Activity guard stops work on a finishing or destroyed screen.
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
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.share.data.ShareProperties;
import com.brisaria.social.share.ShareParams;

import app.core.QrCodeShareUtils;
import app.core.ShareContentType;
import app.core.ToastUtil3;

public class WeixinShareCallback implements CallbackFun {
    public final WeixinShareAction shareAction;
    public final XBaseShareItem item;
    public final XBaseShareView.OnShareResultListener listener;

    public WeixinShareCallback(WeixinShareAction shareAction, XBaseShareItem item, XBaseShareView.OnShareResultListener listener) {
        this.shareAction = shareAction;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {

        if (shareAction.mContext instanceof Activity && (((Activity) shareAction.mContext).isDestroyed() || ((Activity) shareAction.mContext).isFinishing())) {
            return;
        }
        ShareParams.Type srcType = shareAction.ShareTypeToRealType(item.getShareType());
        // A fresh ShareParams on each call, so no mini program or picture fields from an earlier
        // share remain.
        shareAction.params = new ShareParams(srcType);
        shareAction.params.title = shareAction.mShareContent.title;
        shareAction.params.message = shareAction.mShareContent.content;
        // Empty or null URL and image URL fall back to the live share URL for liveId and roomId
        // and to the default icon.
        shareAction.params.url = TextUtils.isEmpty(shareAction.mShareContent.url) ? ShareConstants.getLiveShareUrl(shareAction.mShareContent.liveId, shareAction.mShareContent.roomId) : shareAction.mShareContent.url;
        shareAction.params.imageUrl = TextUtils.isEmpty(shareAction.mShareContent.image_url) ? ShareConstants.getShareIconUrl() : shareAction.mShareContent.image_url;

        LiveShareInfo liveShareInfo = ShareProperties.shareInfoMap.get(2);
        if (null != liveShareInfo) {
            ShareContentType contentType = ShareContentType.fromId(liveShareInfo.iShareType);
            // The null type is only logged; the code goes on and shares a plain link.
            if (null == contentType) {
                L.error(this, "doShare return, cause: shareType is null! LiveShareInfo: %s", liveShareInfo);
            }
            // Mini program share is skipped for H5 pages
            if (null != contentType && contentType.equals(ShareContentType.MINI_PROGRAM) && !shareAction.mIsH5) {
                // For example, an H5 action with a MINI_PROGRAM type skips this block and shares
                // the link built above.
                shareAction.params.contentType = ShareParams.ContentType.MIN;
                shareAction.params.imageUrl = liveShareInfo.sLiveScreenshot;
                shareAction.params.miniProgramPath = liveShareInfo.sPageLink;
                // Without this check, concatenating with null would produce the text
                // "null&source=adr_assistant".
                if (shareAction.params.miniProgramPath != null) {
                    shareAction.params.miniProgramPath = shareAction.params.miniProgramPath + "&source=adr_assistant";
                }
                shareAction.params.miniProgramId = "YOUR_WX_MINI_PROGRAM_ID";
            }
            // QR code share: the image is built first and shared as a picture
            if (null != contentType && contentType.equals(ShareContentType.PICTURE)) {
                // Example: no ShareApi gives 1; ShareApi present and living gives 2; present but
                // not living gives 1.
                int platformType = BaseApi.getApi(ShareApi.class) == null ? 1 : BaseApi.getApi(ShareApi.class).isLiving() ? 2 : 1;
                // With no ShareApi the room id sent is 0.
                int roomId = BaseApi.getApi(ShareApi.class) == null ? 0 : BaseApi.getApi(ShareApi.class).getRoomId();
                QrCodeShareUtils.showQrCode(shareAction.mContext, platformType + "", "" + roomId, shareAction.mShareContent.title, "adr_zs_qr", new WeixinImageCallback(this));
                // Returns without sharing, because the share happens in WeixinImageCallback after
                // the bitmap is ready.
                return;
            }
            L.info("share", "url:%s ,imageUrl: %s,iShareType: %s", shareAction.params.url, shareAction.params.imageUrl, liveShareInfo.iShareType);
        }
        L.info("Share", "url:%s ,imageUrl: %s", shareAction.params.url, shareAction.params.imageUrl);
        // Covers the link and mini program cases, and also a missing info entry.
        shareAction.doShare(shareAction.params, item, listener);
    }

    @Override
    public void onFail(int code, String message) {
        if (shareAction.mContext instanceof Activity && (((Activity) shareAction.mContext).isDestroyed() || ((Activity) shareAction.mContext).isFinishing())) {
            return;
        }
        // A failed info load shows a failure toast, and the listener gets no result.
        ToastUtil3.show(shareAction.mContext.getResources().getString(R.string.live_share_hecevideo_failed));
    }
}
