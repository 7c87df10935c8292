/*
 * Describes one selectable live category or menu entry: game id, names, screen type, action type
 * and icon. The two channelTypeConvert factories build it from server records, and only they set
 * the action URL and call type. A zero or negative action type means a live category. A positive
 * one means the entry jumps elsewhere, so it cannot be checked. Equality depends only on game id
 * and action type.
 */
package com.duowan.live.channelsetting.entities;

import android.text.TextUtils;

import com.duowan.HUYA.MobileLivingGameInfo;
import com.duowan.HUYA.ZhuShouGameNameInfo;

import java.io.Serializable;

import app.core.ChannelTypeUtils;

public class ChannelType implements Serializable {

    //直播类型
    public static final int ACTION_TYPE_LIVE = 0;

    /**
     * Positive action types mark jump entries, which isAllowCheck rejects.
     */
    public static final int ACTION_TYPE_WEB = 1;

    public static final int ACTION_TYPE_APP_ACTIVITY = 2;

    public static final int ACTION_TYPE_OTHER_APP = 3;

    //语音
    public static final int ACTION_TYPE_AUDIO_VIRTUAL_MODEL = 8;

    //游戏分类数据交互类型
    public static final int ACTION_TYPE_GAME = -2;
    //游戏直播数据交互类型
    public static final int ACTION_TYPE_LIVE_GAME = -1;
    /**
     * Compared with the server description to spot an entertainment-live category of a game.
     */
    public static final String LIVE_GAME_TAG = "游戏品类";
    //游戏直播品类名字后缀
    public static final String LIVE_GAME_NAME_SUFFIX = "(娱乐)";

    public int iGameId = 0;
    public String sChineseName = "";
    public String sShortName = "";

    public int iScreenType = 0;
    public boolean isChecked = false;

    public String sGameDesc = "";
    //点击后的动作，0直播，非0跳转
    public int iActionType = 0;

    //跳转地址
    public String sActionUrl = "";
    public String sCallType = "";
    //是否需要登陆
    public int iLoginStatus = 0;
    // 标签
    public int iTips = 0;
    // 使用类型
    public int iType = 0;
    //自定义游戏名
    public String sCustomGameName = "";
    //游戏新屏幕
    public int iGameScreenType = 0;
    //直播类型
    public int iGameType = 0;
    /**
     * Not set by either factory; callers mark extra "more" entries with it.
     */
    public boolean isMoreItem;

    public String getSMultiPacketName() {
        return sMultiPacketName;
    }

    public void setSMultiPacketName(String sMultiPacketName) {
        this.sMultiPacketName = sMultiPacketName;
    }

    /**
     * Copied only from MobileLivingGameInfo.
     */
    public String sMultiPacketName;


    public int getiGameType() {
        return iGameType;
    }

    public void setiGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public String getsCustomGameName() {
        return sCustomGameName;
    }

    public void setsCustomGameName(String sCustomGameName) {
        this.sCustomGameName = sCustomGameName;
    }



    public int getGameScreenType() {
        return iGameScreenType;
    }

    public void setGameScreenType(int gameScreenType) {
        this.iGameScreenType = gameScreenType;
    }

    public void setITips(int iTips) {
        this.iTips = iTips;
    }

    /**
     * Object because it holds either an int resource id or a server icon URL string, depending on
     * the factory.
     */
    public Object iconUrl;



    public ChannelType() {
    }

    public ChannelType(int gameId, String gameName, int gameType, int iActionType, Object iconUrl) {
        this.iGameId = gameId;
        this.sChineseName = gameName;
        this.sShortName = "";
        this.iScreenType = gameType;
        this.iActionType = iActionType;
        this.iconUrl = iconUrl;
    }

    public String getShortName() {
        return sShortName;
    }

    public void setShortName(String shortName) {
        this.sShortName = shortName;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Builds from a ZhuShouGameNameInfo; the name and the short name are both set to the title.
     * Example: action type 0, description equal to LIVE_GAME_TAG, title X. The result is named
     * X(娱乐) with action type ACTION_TYPE_LIVE_GAME. The game id is also recorded in
     * ChannelTypeUtils.iconResMap.
     */
    public static ChannelType channelTypeConvert(ZhuShouGameNameInfo gameNameInfo) {
        ChannelType channelType = new ChannelType();
        channelType.setiGameId(gameNameInfo.iGameId);
        channelType.setiScreenType(gameNameInfo.iScreenType);
        String name = gameNameInfo.sTitle;
        String labelDesc = gameNameInfo.sDesc;
        if (gameNameInfo.iActionType == 0 && !TextUtils.isEmpty(labelDesc) && labelDesc.equals(LIVE_GAME_TAG)) {
            // 名称是游戏的娱乐直播品类
            name += LIVE_GAME_NAME_SUFFIX;
            channelType.setIActionType(ACTION_TYPE_LIVE_GAME);
            // Runs before getIconResId below, so the icon lookup already sees this entry.
            ChannelTypeUtils.iconResMap.put(gameNameInfo.iGameId, 1);
        } else {
            channelType.setIActionType(gameNameInfo.iActionType);
        }
        channelType.setsChineseName(name);
        channelType.setShortName(name);
        channelType.setSGameDesc(gameNameInfo.sDesc);
        channelType.setSActionUrl(gameNameInfo.sActionUrl);
        channelType.setSCallType(gameNameInfo.sCallType);
        channelType.setILoginStatus(gameNameInfo.iLoginStatus);
        channelType.setITips(gameNameInfo.iTips);
        channelType.setIconUrl(ChannelTypeUtils.getIconResId(gameNameInfo.iGameId));
        return channelType;
    }

    /**
     * Builds from a MobileLivingGameInfo with an action type given by the caller. sGameName and
     * sGameShortName must be non-null, because isEmpty and toLowerCase are called on them.
     */
    public static ChannelType channelTypeConvert(MobileLivingGameInfo gameInfo, int actionType) {
        ChannelType channelType = new ChannelType();
        channelType.setiGameId(gameInfo.iGameId);
        String name = gameInfo.sGameName;
        String shortName = gameInfo.sGameShortName;
        // An empty short name falls back to the full name.
        if (shortName.isEmpty()) {
            shortName = name;
        }

        // Game-category entries take the game screen type; all others take the plain screen type.
        if (actionType == ACTION_TYPE_GAME) {
            channelType.setiScreenType(gameInfo.iGameScreenType);
        }else {
            channelType.setiScreenType(gameInfo.iScreenType);
        }
        channelType.setsChineseName(name);
        channelType.setShortName(shortName);
        channelType.setSGameDesc(gameInfo.sDesc);
        channelType.setIActionType(actionType);
        channelType.setSActionUrl(gameInfo.sActionUrl);
        channelType.setSCallType(gameInfo.sCallType);

        // Any name containing vr, case-insensitively, gets a fixed resource icon before the action
        // type is checked. Positive jump types get another fixed icon. Only zero and negative
        // types use the server icon URL.
        if (name.toLowerCase().contains("vr")) {
            channelType.setIconUrl(2131233727);
        } else if (actionType > 0) {
            channelType.setIconUrl(2131233724);
        } else {
            channelType.setIconUrl(gameInfo.sIconUrl);
        }

        channelType.setILoginStatus(gameInfo.iLoginStatus);
        channelType.setITips(gameInfo.iTips);
        channelType.setSMultiPacketName(gameInfo.sMultiPacketName);
        channelType.setGameScreenType(gameInfo.iGameScreenType);
        channelType.setiGameType(gameInfo.iGameType);

        return channelType;
    }

    /**
     * Two entries are equal when game id and action type both match. The same game id as a live
     * item (0) and as a game category (-2) is therefore two distinct entries.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChannelType) {
            ChannelType tmp = (ChannelType) obj;
            return tmp.getiGameId() == iGameId && tmp.getIActionType() == iActionType;
        }
        return false;
    }

    public boolean isMoreItem() {
        return isMoreItem;
    }

    public void setMoreItem(boolean moreItem) {
        isMoreItem = moreItem;
    }

    /**
     * True for 0, -1 and -2, and false for web, app, other-app and audio types.
     */
    public boolean isAllowCheck() {
        return iActionType <= 0;
    }

    public String getSGameDesc() {
        return sGameDesc;
    }

    public void setSGameDesc(String sGameDesc) {
        this.sGameDesc = sGameDesc;
    }

    public String getsChineseName() {
        return sChineseName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getiScreenType() {
        return iScreenType;
    }

    public void setiScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public void setIsChecked(boolean isSelected) {
        this.isChecked = isSelected;
    }

    public void setiGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getiGameId() {
        return iGameId;
    }

    public void setsChineseName(String sName) {
        this.sChineseName = sName;
    }

    public int getIActionType() {
        return iActionType;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public String getSActionUrl() {
        return sActionUrl;
    }

    public String getSCallType() {
        return sCallType;
    }

    /**
     * Private, so only the factories fill the action URL and call type.
     */
    private void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }
    private void setSCallType(String sCallType) {
        this.sCallType = sCallType;
    }

    /**
     * Only status 1 counts as requiring login.
     */
    public boolean isLogin() {
        return getILoginStatus() == 1;
    }

    public void setILoginStatus(int loginStatus) {
        this.iLoginStatus = loginStatus;
    }

    public int getILoginStatus() {
        return iLoginStatus;
    }

    public int getITips() {
        return iTips;
    }
}
