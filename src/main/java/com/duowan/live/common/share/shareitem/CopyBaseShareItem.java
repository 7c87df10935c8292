package com.duowan.live.common.share.shareitem;

import android.content.Context;

import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.pitaya.R;

import app.core.ClipboardHelper;
import app.core.ToastUtil3;

/**
 * 复制链接：把分享链接放进剪贴板，自己提示“已复制”，所以调用方对它不再弹分享成功。
 */
public class CopyBaseShareItem extends XBaseShareItem {
    public final String mUrl;
    public final long mRoomId;

    public CopyBaseShareItem(Context context, String url, int resId, long roomId) {
        super(context);
        this.mUrl = url;
        this.mResId = resId;
        this.mRoomId = roomId;
    }

    @Override
    public int getIconRes() {
        if (this.mResId == 0) {
            return R.drawable.share_ic_copy_highlighted;
        }
        return this.mResId;
    }

    @Override
    public String getTitle() {
        return this.mContext.getResources().getString(R.string.share_copy_link);
    }

    @Override
    public XShareType getShareType() {
        return XShareType.COPY;
    }

    @Override
    public XShareAction createShareAction() {
        return new XShareAction() {
            @Override
            public void doShareAction(XBaseShareItem shareItem, XBaseShareView.OnShareResultListener listener) {
                // 剪贴板服务拿不到时算作失败
                if (!ClipboardHelper.copyText(mUrl)) {
                    L.error("CopyBaseShareItem", "copy failed, room " + mRoomId);
                    if (listener != null) {
                        listener.onShareFailed(shareItem, "clipboard unavailable");
                    }
                    return;
                }
                ToastUtil3.show(R.string.share_copy_success);
                if (listener != null) {
                    listener.onShareSuccess(shareItem);
                }
            }
        };
    }
}
