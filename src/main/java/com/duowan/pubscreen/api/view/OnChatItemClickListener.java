package com.duowan.pubscreen.api.view;

import androidx.annotation.Nullable;

import com.duowan.pubscreen.api.output.ISpeakerBarrage;

/**
 * 聊天列表列表项点击事件
 *
 */
public interface OnChatItemClickListener {

    /**
     * 点击昵称时调用
     *
     * @param uid         点击用户id
     * @param nickname    点击用户昵称
     * @param clipNick    裁剪后的昵称
     * @param noblesType  贵族类型
     * @param plClientVip 平台等级
     * @param position    列表项位置
     */
    void onClickNickname(long uid, @Nullable CharSequence nickname,
                         @Nullable CharSequence clipNick, int noblesType, int plClientVip, int position);

    /**
     * 点击文字
     *
     * @param msg 文字弹幕对象
     */
    void onClickChatText(ISpeakerBarrage msg);

    /**
     * 点击申请麦序
     */
    void onClickApplyMic();

    /**
     * 点击订阅
     */
    void onClickSubscribe(long presenterId);

    /**
     * 点击排麦
     */
    void onClickOrder();

    /**
     * Arguments are matched by position. AbsOnChatItemClickListener names the same five slots sid,
     * presenterUid, startTime, type and messageType, so callers must keep this order.
     */
    void onClickJumpMessage(long sid, long jumpId, long spellJumpSid, int spellJumpIndex, int spellJumpTs);
}
