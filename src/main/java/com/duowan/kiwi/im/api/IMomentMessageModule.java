package com.duowan.kiwi.im.api;

import com.duowan.HUYA.GetMomentIntertactionListRsp;

/**
 * 动态互动消息（评论、@、点赞）列表
 */
public interface IMomentMessageModule {

    /**
     * @param seed 分页种子，首页传0；回包的lSeed为-2时没有更多
     * @param type 互动类型
     */
    void getMomentIntertactionList(long seed, int type, MomentInteractionListCallBack callBack);

    /**
     * @return 新版消息列表是否隐藏会话列表里的互动消息会话
     */
    boolean needHideConversationMessage();

    interface MomentInteractionListCallBack {
        void onCallBack(boolean rspOk, GetMomentIntertactionListRsp rsp);
    }
}
