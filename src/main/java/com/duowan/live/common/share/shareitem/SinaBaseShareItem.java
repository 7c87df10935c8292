/*
 * Share-menu entry with type SINA, titled by share_wb and using the share_weibo drawable unless an
 * icon id was supplied. createShareAction returns a LiveSocialShareAction over the stored
 * ShareContent only when ShareAppChecker.isSinaInstalled passes.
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

public class SinaBaseShareItem extends XBaseSocialBaseShareItem {
    public SinaBaseShareItem(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_wb);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_weibo;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.SINA;
    }

    @Override
    public XShareAction createShareAction() {
        // If the check fails, the please_install_sina toast is shown and null is returned, so
        // callers must handle a missing action.
        if(!ShareAppChecker.isSinaInstalled(ArkValue.gContext)) {
            ToastUtil3.show(R.string.please_install_sina);
            return null;
        }
        return new LiveSocialShareAction(this.mContext, this.mShareContent);
    }

    /**
     * A zero resId keeps the default share_weibo icon, because getIconRes treats zero as unset.
     */
    public SinaBaseShareItem(Context context, ShareContent shareContent, int resId) {
        super(context, shareContent);
        this.mResId = resId;
    }
}
