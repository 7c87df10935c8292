/*
 * Share action that first loads live share info and then does the actual sharing in a
 * PengYouQuanShareCallback. That callback writes the shared params field, and it may start a
 * QR-code picture share before calling doShare.
 */
package com.dallevex.live.share.action;

import android.content.Context;

import com.duowan.live.common.share.utils.GetShareInfoUtils;
import com.duowan.live.common.widget.sharecore.LiveSocialShareAction;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.brisaria.social.share.ShareParams;

public class PengYouQuanShareAction extends LiveSocialShareAction {

    public PengYouQuanShareAction(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    /**
     * Left null until PengYouQuanShareCallback.onSuccess assigns it; PengYouQuanImageCallback then
     * changes this same object.
     */
    public ShareParams params;

    @Override
    public void shareToSocial(XBaseShareItem item, XBaseShareView.OnShareResultListener listener) {
        // With no item the share info is never loaded, so nothing is shared and the listener is
        // never called.
        if (item == null) {
            return;
        }

        GetShareInfoUtils.loadLiveShareInfo(new PengYouQuanShareCallback(this, item, listener));
    }
}
