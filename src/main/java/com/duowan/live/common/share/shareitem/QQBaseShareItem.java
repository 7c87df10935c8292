/*
 * Share-menu entry with type QQ, titled by share_qq and using the share_qq drawable unless an icon
 * id was supplied. createShareAction returns a LiveSocialShareAction over the stored ShareContent,
 * or null after a please_install_qq toast when ShareAppChecker.isQQInstalled fails.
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

public class QQBaseShareItem extends XBaseSocialBaseShareItem {

    public QQBaseShareItem(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_qq);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_qq;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.QQ;
    }

    @Override
    public XShareAction createShareAction() {
        // Returning null instead of an action means nothing is shared, so callers have to check
        // for it.
        if(!ShareAppChecker.isQQInstalled(ArkValue.gContext)) {
            ToastUtil3.show(R.string.please_install_qq);
            return null;
        }
        return new LiveSocialShareAction(this.mContext, this.mShareContent);
    }

    /**
     * A resId of zero keeps the default share_qq icon, because getIconRes treats zero as unset.
     */
    public QQBaseShareItem(Context context, ShareContent shareContent, int resId) {
        super(context, shareContent);
        this.mResId = resId;
    }
}
