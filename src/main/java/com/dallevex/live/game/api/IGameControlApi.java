package com.dallevex.live.game.api;

import com.dallevex.live.interact.game.api.IRequestCallback;
import com.dallevex.live.interact.game.api.bean.InteractGameMember;

import java.util.List;
import java.util.Map;

public interface IGameControlApi extends IContextIntercept{

    /**
     * onCreate
     */
    void create();

    void destroy();

    /**
     * @param roomId 房间Id
     */
    void start(long roomId);

    /**
     * stop - onDestroy
     */
    void stop();

    /**
     * 发送游戏 userAction (按键操作)
     *
     * @param userAction
     */
    boolean sendGameAction(int userAction);


    /**
     * 请求游戏列表数据
     *
     * @param isNotify    是否推送变化
     * @param dataCallback 回调
     */
    void requestGameListData(boolean isNotify, IGameListCallback dataCallback);

    /**
     * 判断权限
     *
     * @param type
     */
    boolean checkUA(String type);

    /**
     * 获取麦序成员
     *
     * @return List
     */
    List<InteractGameMember> getInteractGamingMembers();

    boolean onOpenMiniExtGame(InteractGameInfo gameInfo);

    /**
     * 设置当前游戏信息
     *
     * @param info
     */
    void setCurrentGameInfo(InteractGameInfo info);

    /**
     * 获取当前游戏信息
     *
     * @return
     */
    InteractGameInfo getCurrentGameInfo();

    /**
     * uuid 是否开始互动中
     */
    int isGameLinkOk(Map<String, String> extraMap,boolean disableIntercept);

    /**
     * 主播发起游戏邀请
     * @param info 游戏对象
     */
    void ownerChangeGame(InteractGameInfo info);

    /**
     * 游戏中，主播换游戏
     */
    void ownerChangeGameBack(InteractGameInfo info);

    /**
     * 主播发起 开启游戏互动,后台检测游戏环境
     *
     * @param info 游戏对象
     */
    void ownerCheckGameEvn(InteractGameInfo info);

    /**
     * 互动游戏 连麦开始
     */
    void changeGame(Map<String, String> extraParam);

    void onMemberSizeChange(int size);

    int getMaxMemberSize();

    String getRunningGameId();

    String getRunningGameName();

    int getCurrentGameState();

    InteractGameInfo getGameInfo(Map<String, String> extraParam);

    void sendInteractGameMsg(List<String> targetUids, String s, IRequestCallback requestCallback);

    void onInteractGameState(int state, String msg, int code);

    void acceptGameLink(boolean isTimeout);
}
