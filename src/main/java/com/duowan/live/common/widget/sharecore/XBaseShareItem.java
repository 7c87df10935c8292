/*
 * Base for one share option. Subclasses supply its icon, title, XShareType and the XShareAction
 * that performs the share, while the content type is a mutable field.
 */
package com.duowan.live.common.widget.sharecore;

import android.content.Context;

import com.duowan.auk.NoProguard;
import com.brisaria.social.share.ShareParams;

/**
 * 分享项抽象类
 */
public abstract class XBaseShareItem implements NoProguard {
    public Context mContext;
    /**
     * Every item starts as a link share until setContentType changes it.
     */
    public ShareParams.ContentType contentType = ShareParams.ContentType.LINK;

    public XBaseShareItem(Context context) {
        mContext = context;
    }

    public abstract int getIconRes();

    public abstract String getTitle();

    public abstract XShareType getShareType();

    public abstract XShareAction createShareAction();

    public int mResId;
    public int mTextColor;

    public ShareParams.ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ShareParams.ContentType contentType) {
        this.contentType = contentType;
    }
}
