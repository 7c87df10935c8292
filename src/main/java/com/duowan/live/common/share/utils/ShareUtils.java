/*
 * Shares live content to one social platform chosen by a type string. shareToPlatform first calls
 * buildShareContent, which fills in defaults and reshapes the title for some platforms. It then
 * compares the type against five ShareParams.Type values and builds the matching share item with
 * its icon. It runs that item's share action and forwards success or failure to an optional
 * OnShareListener as a boolean.
 */
package com.duowan.live.common.share.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.live.common.share.shareitem.PengYouQuanBaseShareItem;
import com.duowan.live.common.share.shareitem.QQBaseShareItem;
import com.duowan.live.common.share.shareitem.QQZoneBaseShareItem;
import com.duowan.live.common.share.shareitem.SinaBaseShareItem;
import com.duowan.live.common.share.shareitem.WeiXinBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareConstants;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.social.share.ShareParams;

public class ShareUtils {

    /**
     * Gets true on share success and false on failure, and is called only if a share action was
     * actually started.
     */
    public interface OnShareListener{
        void onResult(boolean success);
    }

    /**
     * An empty title falls back to the default text from ShareConstants. For Circle and SinaWeibo
     * the title is folded into the nick and the content is cleared. For example, nick "Ann" and
     * title "Live now" give the title "Ann-Live now" and empty content.
     */
    public static ShareContent buildShareContent(String liveURL, String imageURL, String nick, String title, String type){
        if(TextUtils.isEmpty(title)){
            title = ShareConstants.getShareContent();
        }
        if (StringUtils.equal(type, ShareParams.Type.Circle.value) || StringUtils.equal(type, ShareParams.Type.SinaWeibo.value)){
            nick = nick + "-" + title;
            title = "";
        }

        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContent(title);
        builder.setTitle(TextUtils.isEmpty(nick) ? "" : nick);
        // An empty live URL becomes null, while an empty nick or image URL becomes "".
        builder.setUrl(TextUtils.isEmpty(liveURL) ? null : liveURL);
        builder.setImageUrl(TextUtils.isEmpty(imageURL) ? "" : imageURL);
        ShareContent shareContent = builder.build();
        return shareContent;
    }

    /**
     * 分享到指定的平台
     *
     * @param type {@link ShareParams.Type#value}
     */
    public static void shareToPlatform(Activity activity,String liveURL,String imageURL,String nick, String title, String type, final OnShareListener l){
        ShareContent shareContent = buildShareContent(liveURL,imageURL,nick,title,type);
        // Both callbacks ignore the item and the message and pass on only the outcome.
        XBaseShareView.OnShareResultListener resultListener = new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem item, String message) {
                if (l != null){
                    l.onResult(false);
                }
            }

            @Override
            public void onShareSuccess(XBaseShareItem item) {
                if (l != null){
                    l.onResult(true);
                }
            }
        };
        // A type that matches none of the five branches starts nothing, and the listener is never
        // called.
        if (StringUtils.equal(type, ShareParams.Type.WeiXin.value)) {
            WeiXinBaseShareItem item = new WeiXinBaseShareItem(activity, shareContent, R.drawable.icon_share_wechat);
            XShareAction action = item.createShareAction();
            // createShareAction may return null. In that case nothing is shared and the listener
            // gets no result.
            if (action != null) {
                action.doShareAction(item, resultListener);
            }
        }else if (StringUtils.equal(type, ShareParams.Type.Circle.value)) {
            PengYouQuanBaseShareItem item = new PengYouQuanBaseShareItem(activity, shareContent, R.drawable.icon_share_moment);
            XShareAction action = item.createShareAction();
            if (action != null) {
                action.doShareAction(item, resultListener);
            }
        }else if (StringUtils.equal(type, ShareParams.Type.SinaWeibo.value)) {
            SinaBaseShareItem item = new SinaBaseShareItem(activity, shareContent, R.drawable.icon_share_weibo);
            XShareAction action = item.createShareAction();
            if (action != null) {
                action.doShareAction(item, resultListener);
            }
        }else if (StringUtils.equal(type, ShareParams.Type.QQ.value)) {
            QQBaseShareItem item = new QQBaseShareItem(activity, shareContent, R.drawable.icon_share_qq);
            XShareAction action = item.createShareAction();
            if (action != null) {
                action.doShareAction(item, resultListener);
            }
        }else if (StringUtils.equal(type, ShareParams.Type.QZone.value)) {
            QQZoneBaseShareItem item = new QQZoneBaseShareItem(activity, shareContent, R.drawable.icon_share_qzone);
            XShareAction action = item.createShareAction();
            if (action != null) {
                action.doShareAction(item, resultListener);
            }
        }
    }

}
