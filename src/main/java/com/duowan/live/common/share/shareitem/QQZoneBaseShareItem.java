/*
 * Share-menu entry with type QZONE, titled by share_qzone with a share_qzone default icon. It
 * gates its LiveSocialShareAction on the same isQQInstalled check and please_install_qq toast as
 * the QQ item, so both entries fail together when that check fails.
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

public class QQZoneBaseShareItem extends XBaseSocialBaseShareItem {
    public QQZoneBaseShareItem(Context context, ShareContent shareContent) {
        super(context, shareContent);
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_qzone);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_qzone;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.QZONE;
    }

    @Override
    public XShareAction createShareAction() {
        // On failure the method returns null after the toast, so callers must not assume an action
        // exists.
        if (!ShareAppChecker.isQQInstalled(ArkValue.gContext)) {
            ToastUtil3.show(R.string.please_install_qq);
            return null;
        }
        return new LiveSocialShareAction(this.mContext, this.mShareContent);
    }

    /**
     * A nonzero resId overrides the default icon in getIconRes.
     */
    public QQZoneBaseShareItem(Context context, ShareContent shareContent, int resId) {
        super(context, shareContent);
        this.mResId = resId;
    }
}
