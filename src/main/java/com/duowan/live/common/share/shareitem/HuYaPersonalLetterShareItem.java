/*
 * Share-menu entry with share type HUYA whose action, built by createShareAction, is a
 * ShareSuccessAction carrying the title, link, content and image strings given at construction.
 * Unlike the social items in this package, it checks for no installed app before creating the
 * action.
 */
package com.duowan.live.common.share.shareitem;

import android.content.Context;

import com.duowan.live.common.share.R;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;

import app.core.ShareSuccessAction;

public class HuYaPersonalLetterShareItem extends XBaseShareItem {
    public int mTitleResId;
    public final String shareTitle;
    public final String url;
    public final String content;
    public final String imageUrl;

    public HuYaPersonalLetterShareItem(Context context, String shareTitle, String url, String content, String imageUrl, int iconResId, int titleResId) {
        super(context);
        this.shareTitle = shareTitle;
        this.url = url;
        this.content = content;
        this.imageUrl = imageUrl;
        // mResId is inherited; a value of zero here makes getIconRes fall back to the share_huya
        // drawable.
        this.mResId = iconResId;
        this.mTitleResId = titleResId;
    }

    @Override
    public String getTitle() {
        // A zero title id means none was given, so the share_hy_personal_letter string is used
        // instead.
        if (mTitleResId == 0) {
            return this.mContext.getResources().getString(R.string.share_hy_personal_letter);
        }
        return this.mContext.getResources().getString(mTitleResId);
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_huya;
        }
        return this.mResId;
    }

    @Override
    public XShareType getShareType() {
        return XShareType.HUYA;
    }

    @Override
    public XShareAction createShareAction() {
        return new ShareSuccessAction(shareTitle, url, content, imageUrl);
    }
}
