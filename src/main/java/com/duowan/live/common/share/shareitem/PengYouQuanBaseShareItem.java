/*
 * Share-menu entry with type PENYOUQUAN that shows the share_wx_friends title and, by default, the
 * share_friend icon. createShareAction hands the stored ShareContent to a LiveSocialShareAction
 * only after ShareAppChecker.isWeixinInstalled passes; otherwise it shows a toast and returns
 * null.
 */
package com.duowan.live.common.share.shareitem;

import android.content.Context;

import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.live.common.share.R;
import com.duowan.live.common.widget.sharecore.LiveSocialShareAction;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseSocialBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;

import app.core.ShareAppChecker;

public class PengYouQuanBaseShareItem extends XBaseSocialBaseShareItem {
    public PengYouQuanBaseShareItem(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_wx_friends);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_friend;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.PENYOUQUAN;
    }

    @Override   //分享前的判断
    public XShareAction createShareAction() {
        // The check uses the global ArkValue.gContext, while the action is built with the item's
        // own mContext. Callers receive null when the check fails.
        if(!ShareAppChecker.isWeixinInstalled(ArkValue.gContext)) {
            ToastUtil3.show(R.string.please_install_wx);
            return null;
        }
        return new LiveSocialShareAction(this.mContext, this.mShareContent);
    }

    /**
     * Passing a nonzero resId replaces the default icon.
     */
    public PengYouQuanBaseShareItem(Context context, ShareContent shareContent, int resId) {
        super(context, shareContent);
        this.mResId = resId;
    }
}
