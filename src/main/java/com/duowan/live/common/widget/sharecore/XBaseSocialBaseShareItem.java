/*
 * Share item for third-party social platforms that carries the ShareContent to be shared and an
 * optional creation callback.
 */
package com.duowan.live.common.widget.sharecore;

import android.content.Context;

import com.duowan.auk.NoProguard;

import java.lang.ref.WeakReference;

/**
 * 基于第三方社交平台的分享，抽象出来的公共分享数据
 */
public abstract class XBaseSocialBaseShareItem extends XBaseShareItem implements NoProguard {
    public ShareContent mShareContent;
    public WeakReference<OnShareCreateCallback> mShareCreateCallback;

    public XBaseSocialBaseShareItem(Context context, ShareContent shareContent) {
        super(context);
        mShareContent = shareContent;
    }

    /**
     * The callback is held weakly so this item does not keep it alive; null clears it, and readers
     * must check both the reference and what get() returns.
     */
    public void setOnShareCreateCallback(OnShareCreateCallback callback) {
        if (callback == null) {
            mShareCreateCallback = null;
        } else {
            mShareCreateCallback = new WeakReference<OnShareCreateCallback>(callback);
        }
    }

    public interface OnShareCreateCallback {}

}
