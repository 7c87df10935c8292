package com.hy.component.im.api;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgShareType;
import com.hy.component.im.data.UnreadData;
import com.duowan.kiwi.im.api.ISessionModule;

import java.util.List;
import java.util.Map;

public interface IIm {

    long SYSTEM_SESSION_ID = 1749462776L; //系统聊天会话id
    long MOM_NOTIFY_LIKE_UID = 1860749853L; //评论点赞推送uid
    long MOM_NOTIFY_COMMENT_UID = 1860462485L; //动态评论推送uid
    long OFFICIAL_SESSION_ID = 1749441550L; //官方聊天会话id

    /**
     * 拉取线上的消息
     *
     * @param sessionId  会话id
     * @param num        拉取条数
     * @param syncKey    当前会话的sync key
     * @param msgCallBack IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>>
     *                   pair为null表示出错
     *                   Pair<Boolean, List<IImModel.MsgItem>> pair
     *                   pair.first表示会话是否结束-获取完毕
     *                   pair.second表示根据msgId查询获取的List<MsgItem>
     */
    void getImMsgItemByPage(long sessionId, int num, String syncKey, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> msgCallBack);

    /**
     * 获取当前会话的消息列表详细
     * 消息列表-详细
     *
     * @param more        是否往上翻页查找
     * @param sessionId   会话id
     * @param msgId       以当前消息为标准，不包含此消息
     * @param num         拉取条数
     * @param msgCallBack IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>>
     *                    pair为null表示出错
     *                    Pair<Boolean, List<IImModel.MsgItem>> pair
     *                    pair.first表示会话是否结束
     *                    pair.second表示根据msgId查询获取的List<IImModel.MsgItem>
     */
    void getImMsgItemDetailList(boolean more, long sessionId, long msgId, int num, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> msgCallBack);

    /**
     * {@see getImMsgItemDetailList}
     * 不指定拉取的条数
     */
    void getImMsgItemDetailList(boolean more, long sessionId, long msgId, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> msgCallBack);

    /**
     * 根据会话id删除会话（假删除）
     * 包括删除历史消息
     *
     * @param sessionId 会话id
     */
    void deleteConversationById(long sessionId, IImModel.MsgCallBack<Integer> msgCallBack);

    /**
     * 获取会话列表
     *
     * @param count    条数
     */
    void getImConversationList(long timestamp, int count, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> msgCallBack);

    /**
     * 获取会话列表
     */
    void getImConversationListByShare(IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> msgCallBack);

    /**
     * 更新当前会话设置的显示的草稿
     *
     * @param sessionId 会话id
     * @param msgDraft  草稿
     * @param title     账号名称
     * @param icon      账号头像
     */
    void updateDraftMsgSession(long sessionId, @Nullable String msgDraft, String title, String icon, int sessionType, IImModel.MsgCallBack<Boolean> msgCallBack);

    /**
     * 更新当前会话设置的显示的草稿
     *
     * @param msgDraft  草稿
     */
    void updateDraftMsgSession(IImModel.MsgSession session, @Nullable String msgDraft, IImModel.MsgCallBack<Boolean> msgCallBack);

    /**
     * 获取最新的消息统计
     */
    void getNewMsgItemCount(IImModel.MsgCallBack<UnreadData> msgItemCountCallback);

    /**
     *返回当前会话的新消息数
     * @param sessionType 当前会话的类型，参照IImModel.MsgSession的类型
     */
    String getUnReadCount(int sessionType);

    /**
     * 获取有新消息的用户列表
     * @param count 获取前count个列表
     */
    void getStrangerMsgSessionList(int count,IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> msgCallBack);

    /**
     * 删除所有新消息
     * @param callBack IImModel.MsgCallBack<Integer>
     */
    void deleteAllStrangerSession(IImModel.MsgCallBack<Integer> callBack);

    /**
     * 获取私信设置状态
     * 每次都拉取接口获取
     *
     * @param imNotifyKey 屏蔽的用户id
     */
    void getMsgNotifySetting(long imNotifyKey, IImModel.MsgCallBack<Map<Long, Integer>> msgCallBack);

    /**
     * 设置当前会话的消息通知
     * 支持对官方账号，正常用户和vip客服设置
     *
     * @param imNotifyValue 0为不屏蔽，1为屏蔽
     * @param sessionId     会话id
     */
    void settingMsgSessionNotify(int imNotifyValue, long sessionId, IImModel.MsgCallBack<Integer> msgCallBack);

    /**
     * 标记当前会话列表的消息已读
     *
     * @param sessionId 会话id
     */
    void markMsgSessionRead(long sessionId, long msgItem, IImModel.MsgCallBack<String> msgCallBack);

    /**
     * 根据id 会话
     */
    void getImConversationById(long sessionId, IImModel.MsgCallBack<IImModel.MsgSession> msgCallBack);

    /**
     * 根据会话id查找会话
     */
    void obtainImConversationById(long sessionId, String msgTitle, String msgIcon, int sessionType, IImModel.MsgCallBack<IImModel.MsgSession> msgCallBack);

    /* * 举报
     */
    void reportImMsg(long sessionId, @NonNull String complainContent, IImModel.MsgCallBack<Boolean> msgCallBack);

    /**
     * 发送消息
     *
     * @param content   ：需要发送的内容
     * @param sessionId 会话id
     * @param msgTitle  昵称 头像
     * @param msgIcon   头像icon
     * @param msgType  msgType：msg的消息内容类型
     */
    void sendMsg(@NonNull String content, long sessionId, @NonNull String msgTitle,
                 @NonNull String msgIcon, int msgType);

    /**
     * 发送消息，响应的子线程
     * @param msgShareType 消息的分享和普通消息的子类
     */
    void sendMsg(@NonNull MsgShareType msgShareType,
                              long sessionId,
                              @NonNull String msgTitle,
                              @NonNull String msgIcon,
                              int msgType);

    /**
     * 重发
     *
     * @param msgItem 需要重发的消息项
     */
    void resendMsg(@NonNull IImModel.MsgItem msgItem, long localLoginUid);

    /**
     * im 最近会话和 消息会话界面，不恢复各种消息的失败状态。
     */
    void fastFailSendingMsg();

    /**
     * 是否有IM
     */
    boolean isNotifyUsed();

    /**
     * 是否可以进行个人im处理；即是开通了IM功能
     */
    boolean supportPersonalMsg();

    /**
     * 使用im功能
     */
    void useNotify(boolean hasUse);

    /**
     * 获取SessionModule
     */
    ISessionModule getSessionModule();

    /**
     * 获取设置模块
     */
    IImSettingModule getSettingModule();


}
