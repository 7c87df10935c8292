/*
 * Entry point of the list component. It offers getters for its helpers (activity events, start
 * live, floating start button, list UI and list module). It also covers skin lookup, download and
 * theming queries, the top bar scale, refresh header switches, app structure and live error
 * reporting.
 */
package com.duowan.kiwi.list.api;

import android.content.Context;

import com.duowan.HUYA.SkinInfo;
import com.duowan.kiwi.list.SetSkinCallback;

public interface IListComponent {

    IActiveEventHelper       getActiveEventHelper();

    /**
     * 根据游戏id获取皮肤信息
     */
    SkinInfo getGameId2SkinInfo(int gameId);

    SkinInfo getSkinInfoFromHomepage(int gameId);

    IStartLive getStartLiveHelper();

    IStartLiveFabHelper getStartLiveFabHelper();
    
    /**
     * Two forms: one takes only a resource group name, the other also takes a given SkinInfo.
     */
    String getSkinDir(String resGroupName);
    String getSkinDir(String resGroupName, SkinInfo skin);
    boolean isSkinDirAvailable(String skinDir);
    void requestDownloadAndApplySkin(SetSkinCallback callback);
    boolean isSkinCanChange(Context context);

    void setSkin(long recvTime, SetSkinCallback callback);
    SkinInfo getSkinInfo();
    boolean isDefaultSkin(SkinInfo skinInfo);
    void setTopBarScale(float scale);
    float getTopBarScale();
    /**
     * 首页下刷新开关
     */
    boolean isRefreshHeaderAvailable(int limitChannel);
    /**
     * Overload that takes no channel limit.
     */
    boolean isRefreshHeaderAvailable();

    /**
     * 检测资源文件是否存在
     *
     * @param resKey 资源文件key
     */
    boolean isSkinFileExist(String resKey);
    boolean isSkinFileExist(String resGroupName, int index);

    boolean isHomepageBottomResGroupAvailable();
    boolean isUseDarkSkin();
    boolean isUseDarkSkin(SkinInfo skinInfo);
    void setNeedShowSkin(boolean needShow);
    boolean needShowSkin();

    int getAppStructure();
    void setAppStructure(int node);

    IListUI getListUI();

    IListModule getListModule();
    /**
     * Two report forms: one takes an error step code, the other a room id with a message.
     */
    void liveReport(int errorStep);
    void liveReport(int roomId, String errorMsg);

}
