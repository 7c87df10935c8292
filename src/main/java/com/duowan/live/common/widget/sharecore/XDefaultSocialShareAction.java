package com.duowan.live.common.widget.sharecore;

import android.app.Activity;
import android.content.Context;

import com.duowan.auk.util.L;
import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

/**
 * 第三方社交平台分享的公共动作：把分享项的类型换成平台类型，交给 HYShareHelper 分享，
 * 再把平台的结果回调给 OnShareResultListener。
 */
public abstract class XDefaultSocialShareAction implements XShareAction {
    public static final String TAG = "XDefaultSocialShareAction";

    public Context mContext;
    public ShareContent mShareContent;

    public XDefaultSocialShareAction(Context context, ShareContent shareContent) {
        mContext = context;
        mShareContent = shareContent;
    }

    public abstract void shareToSocial(XBaseShareItem shareItem, XBaseShareView.OnShareResultListener listener);

    /**
     * 分享项类型对应的平台类型；复制、站内私信等非社交平台为 Unknown。
     */
    public ShareParams.Type ShareTypeToRealType(XShareType shareType) {
        if (shareType == null) {
            return ShareParams.Type.Unknown;
        }
        switch (shareType) {
            case WEIXIN:
                return ShareParams.Type.WeiXin;
            case PENYOUQUAN:
                return ShareParams.Type.Circle;
            case QQ:
                return ShareParams.Type.QQ;
            case QZONE:
                return ShareParams.Type.QZone;
            case SINA:
                return ShareParams.Type.SinaWeibo;
            default:
                return ShareParams.Type.Unknown;
        }
    }

    /**
     * 平台只能从 Activity 发起分享；不是 Activity 时 HYShareHelper 以参数错误回调失败。
     */
    public void doShare(ShareParams params, final XBaseShareItem shareItem, final XBaseShareView.OnShareResultListener listener) {
        Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
        HYShareHelper.share(activity, params, new OnShareListener() {
            @Override
            public void onStart(ShareParams shareParams) {
                L.info(TAG, "share start: %s", shareParams == null ? null : shareParams.type);
            }

            @Override
            public void onSuccess(ShareParams shareParams) {
                if (listener != null) {
                    listener.onShareSuccess(shareItem);
                }
            }

            @Override
            public void onFailed(ShareParams shareParams, ShareErrorType type) {
                if (listener != null) {
                    listener.onShareFailed(shareItem, String.valueOf(type));
                }
            }

            @Override
            public void onCancel(ShareParams shareParams) {
                if (listener != null) {
                    listener.onShareFailed(shareItem, "cancel");
                }
            }
        });
    }
}
