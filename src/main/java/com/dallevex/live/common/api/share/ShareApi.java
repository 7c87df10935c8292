/*
 * Base for social sharing. Subclasses supply app ids, keys, secrets and redirect settings for each
 * channel, run a share with a listener, check whether the target app is installed, and take
 * forwarded intents and activity results. They also provide room details such as id, live state
 * and nickname. typeFrom is the only concrete member and maps channel names to ShareParams.Type.
 */
package com.dallevex.live.common.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public abstract class ShareApi {

    public abstract void init(Context context);

    public abstract String getQQAppId();

    public abstract String getQQAppKey();

    public abstract String getWxAppId();

    public abstract String getWxAppSecret();

    public abstract String getSinaAppId();

    public abstract String getSinaRedirectUrl();

    public abstract String getSinaAppSecret();

    public abstract void share(Activity activity, ShareParams param, OnShareListener listener);

    public abstract boolean launchWeiXinMiniProgram(String gameId, String userName);

    public abstract boolean isAppInstalled(Activity activity, ShareParams.Type shareType);

    public abstract void tipAppNotInstall(Activity activity,  ShareParams.Type shareType);

    /**
     * Hooks that an activity forwards its new intents and activity results to.
     */
    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data);

    public abstract void updatePortrait(ImageView ivHead, int defaultIcon);

    public abstract int getRoomId();

    public abstract boolean isLiving();

    public abstract String nickName();

    /**
     * Matches exact, case-sensitive names, so "circle" gives Circle, "qq" gives QQ, and "WeiXin"
     * or any other spelling gives Unknown.
     */
    public static ShareParams.Type typeFrom(String type) {
        // Null is handled first because a switch on a null String throws NullPointerException.
        if (type == null) {
            return ShareParams.Type.Unknown;
        }
        switch (type) {
            case "weixin":
                return ShareParams.Type.WeiXin;
            case "circle":
                return ShareParams.Type.Circle;
            case "qq":
                return ShareParams.Type.QQ;
            case "qzone":
                return ShareParams.Type.QZone;
            case "sinaweibo":
                return ShareParams.Type.SinaWeibo;
            default:
                return ShareParams.Type.Unknown;
        }
    }

}
