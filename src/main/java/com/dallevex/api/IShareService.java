/*
 * Contract for sharing features: showing share dialogs for a live room, a channel, third-party
 * content and voice chat rooms, sharing a titled link or an H5 link with a result listener, and
 * fetching a share URL through IShareInfoCallback.
 */
package com.dallevex.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.dallevex.live.share.ext.ExtShareListener;

public interface IShareService {

    /**
     *  显示直播间分享列表
     */
    void showLivingShareDialog(Context context, FragmentManager mFragmentManager);

    /**
     *  显示通用频道分享列表
     */
    void showChannelShareDialog(FragmentManager fragmentManager);

    /**
     * 显示三方应用的分享
     * @param shareListener
     */
    void showExtShareDialog(FragmentManager mFragmentManager, ShareContent content, ExtShareListener shareListener);

    interface OnShareUrlListener {
        void onResult(boolean bSuccess);
    }
    /**
     * Share Url to others
     */
    void getShareUrl(com.dallevex.api.IShareInfoCallback callback);

    /**
     * Results come back through onShareListener rather than a return value, so callers must keep
     * the listener alive until it is called.
     */
    void share(Activity context, String title, String desc, String thumb, String link, String appLeadTo, ShareUtils.OnShareListener onShareListener);


    /**
     * 分享H5链接
     * */
    void shareH5(FragmentManager mFragmentManager,String title,String desc,String thumb, String link, ShareUtils.OnShareListener onShareListener);

    /**
     * 显示连麦房间分享
     */
    void showVoiceChatShareDialog(FragmentManager fragmentManager, boolean isAudience);

}
