package com.dallevex.component.user.api;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;

import app.core.ChannelInfoCache;
import app.core.ImageLoader2;

/**
 * Entry of the user component: the UserId sent with requests (uid and ticket from LoginApi,
 * device guid, client UA) and the callback that shows a user's card.
 */
public class UserApi {
    /** Platform part of the UA for requests that are not about going live. */
    private static final String DEFAULT_CLIENT_TYPE = "adr";

    private static volatile String sGuid = "";
    private static volatile String sBeginLiveClientType = "";
    private static IUserInfoCallback sUserInfoCallback;

    /**
     * The signed-in presenter's live room id (0 until the own profile has arrived).
     */
    public static long getRoomid() {
        Integer roomId = app.core.ChannelInfoCache.roomId.get();
        return roomId == null ? 0L : roomId;
    }

    public static String getGUID() {
        return sGuid;
    }

    public static void setGUID(String guid) {
        sGuid = guid == null ? "" : guid;
    }

    /**
     * The client type (app key) the host goes live as; it leads the UA of getBeginLiveUserId.
     */
    public static void setBeginLiveClientType(String clientType) {
        sBeginLiveClientType = clientType == null ? "" : clientType;
    }

    public static void initUserInfoCallback(IUserInfoCallback callback) {
        sUserInfoCallback = callback;
    }

    public static IUserInfoCallback getUserCallback() {
        return sUserInfoCallback;
    }

    public static UserId getUserId() {
        return buildUserId(DEFAULT_CLIENT_TYPE);
    }

    public static UserId getApmUserId() {
        return getUserId();
    }

    public static UserId getUdbUserId() {
        return getUserId();
    }

    /**
     * UserId for the begin-live requests: its UA names the host's client type when one is set.
     */
    public static UserId getBeginLiveUserId() {
        return buildUserId(TextUtils.isEmpty(sBeginLiveClientType) ? DEFAULT_CLIENT_TYPE : sBeginLiveClientType);
    }

    private static UserId buildUserId(String clientType) {
        UserId userId = new UserId();
        userId.lUid = LoginApi.getUid();
        userId.sGuid = sGuid;
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        userId.sToken = tokenInfo.getToken() == null ? "" : tokenInfo.getToken();
        userId.iTokenType = tokenInfo.getTokenType();
        // platform&version&channel&sdkInt
        userId.sHuYaUA = String.format("%s&%s&%s&%s", clientType, ArkValue.versionName(), ArkValue.channelName(),
                Integer.toString(Build.VERSION.SDK_INT));
        return userId;
    }

    /**
     * The signed-in presenter's nick name ("" until the own profile has arrived).
     */
    public static String getNickname() {
        String nick = ChannelInfoCache.nickName.get();
        return nick == null ? "" : nick;
    }

    /**
     * Shows the signed-in user's own avatar in the view; defaultIcon stands while it loads or when
     * there is none.
     */
    public static void updatePortrait(ImageView view, int defaultIcon) {
        ImageLoader2.displayImage(view, ChannelInfoCache.avatarUrl.get(), defaultIcon);
    }
}
