/*
 * Turns a share item and the stored ShareContent into ShareParams for the social share library,
 * then hands them to the inherited doShare. doShareAction logs and stops on a null item, otherwise
 * it delegates to shareToSocial.
 */
package com.duowan.live.common.widget.sharecore;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FP;
import com.brisaria.social.share.ShareParams;

public class LiveSocialShareAction extends XDefaultSocialShareAction implements NoProguard {

    public LiveSocialShareAction(Context mContext, ShareContent mShareContent) {
        super(mContext, mShareContent);
    }

    @Override
    public void doShareAction(XBaseShareItem shareItem, XBaseShareView.OnShareResultListener listener) {
        if (shareItem == null) {
            L.error(this, "share item is null");
            return;
        }
        shareToSocial(shareItem, listener);
    }

    @Override
    public void shareToSocial(XBaseShareItem shareItem, XBaseShareView.OnShareResultListener listener) {
        if (null == shareItem) {
            return;
        }
        // The item's XShareType is mapped to the library's type by the inherited
        // ShareTypeToRealType.
        ShareParams.Type type = ShareTypeToRealType(shareItem.getShareType());
        ShareParams shareParams = new ShareParams(type);

        shareParams.title = mShareContent.title;
        shareParams.message = mShareContent.content;
        // An empty url falls back to a room link with the live id appended, e.g. room 42 and live
        // 7 give the base URL followed by 42?liveid=7.
        shareParams.url = TextUtils.isEmpty(mShareContent.url) ? ShareConstants.getLiveShareUrl(mShareContent.liveId, mShareContent.roomId)
                : mShareContent.url;
        // When FP.empty reports the image url as empty, an empty string is sent in its place.
        shareParams.imageUrl = FP.empty(mShareContent.image_url) ? "" : mShareContent.image_url;
        shareParams.miniProgramId = mShareContent.miniProgramId;
        shareParams.miniProgramPath = mShareContent.miniProgramPath;
        // A null contentType leaves whatever the new ShareParams already holds.
        if(null != mShareContent.contentType) {
            shareParams.contentType = mShareContent.contentType;
        }
        L.info("Share", "url:%s ,imageUrl: %s", shareParams.url, shareParams.imageUrl);
        doShare(shareParams, shareItem, listener);
    }

}
