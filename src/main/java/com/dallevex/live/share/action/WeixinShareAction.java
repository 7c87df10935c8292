/*
 * Weixin share action: shareToSocial loads live share info, and WeixinShareCallback builds and
 * sends the share from it. The public fields are state that the callback and WeixinImageCallback
 * read and write.
 */
package com.dallevex.live.share.action;

import android.content.Context;

import com.duowan.live.common.share.utils.GetShareInfoUtils;
import com.duowan.live.common.widget.sharecore.LiveSocialShareAction;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.brisaria.social.share.ShareParams;

public class WeixinShareAction extends LiveSocialShareAction {

    /**
     * Null until WeixinShareCallback.onSuccess creates it.
     */
    public ShareParams params;
    /**
     * When true, the callback never switches to a mini program share and keeps the link share.
     */
    public boolean mIsH5;

    /**
     * Leaves mIsH5 false, so a mini program share stays possible.
     */
    public WeixinShareAction(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    public WeixinShareAction(Context context, ShareContent shareContent, boolean isH5) {
        super(context, shareContent);
        this.mIsH5 = isH5;
    }

    @Override
    public void shareToSocial(XBaseShareItem item, XBaseShareView.OnShareResultListener listener) {
        if (item == null) {
            return;
        }

        GetShareInfoUtils.loadLiveShareInfo(new WeixinShareCallback(this, item, listener));
    }
}
