package com.dallevex.live.interact.game.api;

import com.dallevex.live.interact.game.api.bean.InteractGameMember;

import java.util.List;

/**
 * 互动直播间回调
 */
public interface IGameInteractMsgApi {

    /**
     * 游戏互动状态接口
     *
     * @param iGameType      允许打开的gameid
     * @param previousGameId 之前的id
     * @param state          状态
     */
    void onInteractGameState(int iGameType, String previousGameId, int state);


    /**
     * 发送游戏互动消息
     *
     * @param uids     接收用户的uid列表
     * @param msg      发送的消息
     * @param callback 回调接口
     */
    void sendInteractGameMsg(List<String> uids, String msg, IRequestCallback callback);


    /**
     * 展示互动小游戏填色的麦位
     */
    List<InteractGameMember> getInteractGameMembers();


    /**
     * 获取连麦成员
     *
     * @return 返回正在游戏的人
     */
    List<InteractGameMember> getInteractGamingMembers();
}
