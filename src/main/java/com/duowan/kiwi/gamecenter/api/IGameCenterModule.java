package com.duowan.kiwi.gamecenter.api;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.GameCenter.GameCardReq;
import com.duowan.GameCenter.GameDetail;
import com.duowan.GameCenter.GameDlInterceptEduResp;
import com.duowan.GameCenter.GameDlMindInstallResp;
import com.duowan.GameCenter.GameLiveAlertResp;
import com.duowan.GameCenter.GameRankListV2Resp;
import com.duowan.GameCenter.GetHotGameRecommendRsp;
import com.duowan.GameCenter.GetHyAppGlobalConfigRsp;
import com.duowan.GameCenter.GetIfReserveGameRsp;
import com.duowan.GameCenter.MyGameDownloadGameId;
import com.duowan.GameCenter.MyGameRedDotResp;
import com.duowan.GameCenter.PickGameWelfareResp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.gamecenter.api.callback.SearchGameTipsInfoCallback;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ItemClickCallback;

/**
 * Entry point to the game center feature, obtained through ServiceCenter2.
 * GameDownloadRedDotHelper uses queryGameRedDotDetail from it.
 */
public interface IGameCenterModule {

    /**
     * 是否是GameCenter ViewHolder类型{@link ViewHolder}
     *
     * @param viewHolder
     * @return
     */
    boolean isGameCenterViewHolder(ViewHolder viewHolder);

    /**
     * 尝试播放当前的 viewHolder
     * @param viewHolder
     */
    void tryPlayCurrentItem(ViewHolder viewHolder);

    /**
     * 判断是否是GameCenter ViewType类型
     *
     * @param uiIdentity
     * @return
     */
    boolean isGameCenterViewType(Object uiIdentity);

    /**
     * 获取GameCenter ItemVo数据
     *
     * @return
     */
    LineItem<BaseViewObject, ItemClickCallback> getGameCenterItem();

    /**
     * 获取GameCenter ChannelItemVo数据
     *
     * @return
     */
    LineItem<BaseViewObject, ItemClickCallback> getNewGameCenterChannelItem();

    /**
     * 设置GameCenter游戏三层级信息到ItemVo中
     *
     * @param itemVo     {@link #getGameCenterItem()}
     * @param detailList {@link #getGameCardList(int, long, DataCallback)}
     */
    void setGameCenterItemVo(LineItem<BaseViewObject, ItemClickCallback> itemVo, ArrayList<GameCardDetail> detailList);

    /**
     * 更新GameCenter ChannelItemVo数据
     *
     * @param data
     * @param cardDetail
     */
    void updateGameCenterChannelItemVo(LineItem<BaseViewObject, ItemClickCallback> data, GameCardDetail cardDetail);


    /**
     * 获取游戏三层级数据
     *
     * @param game_id  游戏id
     * @param cardType 位置类型
     * @param callback {@link ArrayList<GameCardDetail>}
     */
    void getGameCardList(final int cardType, final long game_id, final DataCallback<ArrayList<GameCardDetail>> callback);

    /**
     * 获取游戏信息
     * @param vid
     * @param callback
     */
    void getGameInfoByVid(long vid, final DataCallback<GameDetail> callback);

    /**
     * 设置福利倒计时属性
     *
     * @param detailList
     */
    void setWelfareCountdownProperty(List<GameCardDetail> detailList);

    /**
     * 游戏中心 wifi自动下载
     */
    void wifiAutoStartDownload();

    /**
     * 获取游戏中心wifi自动下载list成员
     *
     * @return
     */
    CopyOnWriteArrayList<LocalGameInfo> getWifiAutoDownload();

    /**
     * Starts the game center downloads.
     */
    void startGameCenterDownloads();

    /**
     * 进入游戏中心详情页
     *
     * @param activity
     * @param gameId
     * @param position
     * @param url
     * @param isAppoint
     * @param jumpId
     */
    void enterGameCenterDetail(Activity activity, String gameId, int position, String url, int isAppoint, String jumpId);

    /**
     * Returns null when no game id can be taken from the jump url.
     */
    @Nullable String getGameIdFromEnterGameCenterDetailUrl(String jumpUrl);

    /**
     * gameDetail缺省数据检测
     * @param gameDetail
     * @return
     */
    boolean isGameDetailValid(GameDetail gameDetail);

    /**
     * gameInfo缺省数据检测
     * @param cardDetail
     * @return
     */
    boolean isGameCardDetailValid(GameCardDetail cardDetail);

    /**
     * 获取GameCardDetail的卡片类型
     */
    int getGameCardType(GameCardDetail item);

    /**
     * 获取GameCardDetail的展示类型
     */
    int getGameCardDisplayType(GameCardDetail item);


    /**
     * 获取游戏卡片的开播提醒列表
     * @param gameCardReq
     * @param callback
     */
    void getGameCardLiveAlertList(GameCardReq gameCardReq, final DataCallback<GameLiveAlertResp> callback);

    /**
     * Claims a game welfare using the key/value pairs in pickData.
     */
    void pickGameWelfare(Map<String, String> pickData, DataCallback<PickGameWelfareResp> callback);

    /**
     * 检查gameCenterItem是否为空
     *
     * @param gameInfo
     * @return
     */
    boolean checkGameCenterItemIsEmpty(LineItem<? extends Parcelable, ? extends ItemClickCallback> gameInfo);

    /**
     * 检查gameCenterChannelItem是否为空
     * @param gameInfo
     * @return
     */
    boolean checkGameCenterChannelItemIsEmpty(LineItem<? extends Parcelable, ? extends ItemClickCallback> gameInfo);

    /**
     * UI binding helpers for game cards and buttons.
     */
    IGameCenterUi getUIBinder();

    void onInVisible(ViewHolder holder);

    boolean isGameCenterChannelItemComponent(LineItem item);

    //原首页游戏中心运营位panel附加到对应的父视图
    View attachGameCenterPanelToParent(ViewGroup parent);

    /**
     * Inserts a game tips card into viewGroup at index; runnable is passed through to the
     * implementation.
     */
    void insertGameTipsCard(Activity activity, ViewGroup viewGroup, int index, Class<?> cls, Runnable runnable);

    //更新原首页游戏中心panel数据
    void updateGameCenterPanelData(View parent, List<GameCardDetail> gameCardDetails);

    /**
     * 查询游戏下载拦截数据
     *
     * @param gameName     游戏名
     * @param callback DataCallback<GameDlInterceptEduResp> callback
     */
    void queryGameDlInterceptEdu(String gameName, int appId, DataCallback<GameDlInterceptEduResp> callback);

    /**
     * 查询游戏安装提醒数据
     * @param gameName   游戏名
     * @param appId 游戏id
     * @param limitTime
     * @param callback
     */
    void queryGameDlMindInstall(String gameName,int appId,int limitTime,DataCallback<GameDlMindInstallResp> callback);

    /**
     * 查询游戏红点信息
     * @param myGameDownloadGameId
     * @param callback
     */
    void queryGameRedDotDetail(ArrayList<MyGameDownloadGameId> myGameDownloadGameId, DataCallback<MyGameRedDotResp> callback);

    /**
     * Loads search game info one page at a time.
     */
    void getSearchGameOfficialGameInfo(int page, SearchGameTipsInfoCallback searchGameTipsInfoCallback);

    void onSearchRefreshReplaceAll(List<?> datas);

    /**
     * Queries the app-wide game center config.
     */
    void queryHyAppGlobalConfig(DataCallback<GetHyAppGlobalConfigRsp> callback);

    /**
     * Asks, in one call, whether each listed game is reserved.
     */
    void getIfReserveGame(ArrayList<Integer> gameIds, DataCallback<GetIfReserveGameRsp> callback);

    void reportBubbleClick(GamePushInfo pushInfo);

    void reportGameDownloadClick(int gameId);

    /**
     * Gets one page of the game ranking for a channel in the given direction.
     */
    void requestGameRankListV2(int channelId, int direction, int pageSize, DataCallback<GameRankListV2Resp> callback);

    void requestHotRecommendListData(int page, int pageSize, DataCallback<GetHotGameRecommendRsp> callback);
}
