package com.hy.component.im.api;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MsgSession;
import com.duowan.HUYA.MsgShareType;
import com.duowan.auk.NoProguard;

public interface IIMNavigation extends NoProguard {

    /**
     * 消息列表页
     *
     * @param supportFM FragmentManager
     */
    void conversationList(FragmentManager supportFM);

    /**
     * 消息列表页
     *
     * @param activity FragmentActivity
     */
    void conversationList(FragmentActivity activity);

    /**
     * 会话主界面
     *
     * @param supportFM FragmentManager
     */
    void contactList(FragmentManager supportFM);

    void contactList(FragmentManager supportFM, MsgShareType msgShareType);

    /**
     * 选择转发对象界面
     *
     * @param activity  FragmentActivity
     * @param supportFM FragmentManager
     */
    void imShareToContact(FragmentActivity activity, FragmentManager supportFM, MsgShareType shareType);

    /**
     * @param supportFM FragmentManager
     */
    void strangerConversationList(FragmentManager supportFM);

    /**
     * @param fm         FragmentManager
     * @param msgsession IImModel.MsgSession
     */
    void imMessageList(FragmentManager fm, IImModel.MsgSession msgsession);

    /**
     * @param fm          FragmentManager
     * @param msgsession  IImModel.MsgSession
     * @param msgShareType MsgShareType
     */
    void imMessageList(FragmentManager fm, IImModel.MsgSession msgsession, MsgShareType msgShareType);

    /**
     * @param fm           FragmentManager
     * @param session      会话id
     * @param msgShareType MsgShareType
     */
    void imMessageList(FragmentManager fm, long session, String msgTitle,
                       String msgIcon, MsgShareType msgShareType);

    /**
     * @param fm 页面FragmentManage
     * @param f  用于FragmentManage，针对系统对话需。
     */
    void imMessageList(FragmentActivity fm, FragmentManager f, long sessionId, String msgTitle,
                       String msgIcon);

    /**
     * @param activity  FragmentActivity
     * @param sessionId 会话id
     */
    void imMessageList(FragmentActivity activity, long sessionId);

    /**
     * 我的消息，message list
     *
     * @param activity FragmentActivity
     */
    void myMessage(FragmentActivity activity);

    /**
     * 我的消息详情
     *
     * @param activity FragmentActivity
     */
    void myMessageDetails(FragmentActivity activity, String msgID, String notifyType);

    /**
     * 消息入口
     * @param activity FragmentActivity
     * @param session MsgSession
     */
    void messageSession(FragmentActivity activity, MsgSession session);

    /**
     * 消息接收设置
     *
     * @param supportFM FragmentManager
     */
    void imSubscribeSetting(FragmentManager supportFM);

    /**
     * 谁可以发私聊消息
     *
     * @param supportFM FragmentManager
     */
    void imInteractSetting(FragmentManager supportFM, int type, int position);

    void messageSetting(FragmentManager fm);

    /**
     * 推送开关
     *
     * @param supportFM FragmentManager
     */
    void pushMessageSetting(FragmentManager supportFM);

    /**
     * IM 消息设置
     */
    void ImMsgSetting(FragmentManager supportFM);

    /**
     * 黑名单
     *
     * @param supportFM FragmentManager
     */
    void imBlackList(FragmentManager supportFM);

    /**
     * @param supportFM FragmentManager
     */
    void imInteract(FragmentManager supportFM);


    /**
     * 单聊设置
     *
     * @param supportFM FragmentManager
     */
    void chatSetting(FragmentManager supportFM,IImModel.MsgSession session);

    /**
     * 举报
     */
    void imSelectReport(FragmentManager fragmentManager, IImModel.MsgSession session);
}
