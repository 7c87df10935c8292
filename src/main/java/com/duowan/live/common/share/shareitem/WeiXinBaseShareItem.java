/*
 * Share-menu entry with type WEIXIN, titled by share_wx with a share_wx default icon. It uses the
 * same isWeixinInstalled check and please_install_wx toast as the PENYOUQUAN item, then wraps the
 * stored ShareContent in a LiveSocialShareAction.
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

public class WeiXinBaseShareItem extends XBaseSocialBaseShareItem {
    public WeiXinBaseShareItem(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_wx);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_wx;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.WEIXIN;
    }

    @Override
    public XShareAction createShareAction() {
        // The check uses the global ArkValue.gContext rather than mContext, and on failure callers
        // receive null instead of an action.
        if(!ShareAppChecker.isWeixinInstalled(ArkValue.gContext)) {
            ToastUtil3.show(R.string.please_install_wx);
            return null;
        }
        return new LiveSocialShareAction(this.mContext, this.mShareContent);
    }

    /**
     * A nonzero resId replaces the share_wx icon returned by getIconRes.
     */
    public WeiXinBaseShareItem(Context context, ShareContent shareContent, int resId) {
        super(context, shareContent);
        this.mResId = resId;
    }
}
