/*
 * Declares message-center operations that report through DataCallback: unread counts for a set of
 * uids, feedback sending, paged history, reporting and clearing. It also declares a synchronous
 * local feedback-type cache keyed by uid and access to the moment message sub-module.
 */
package com.duowan.kiwi.im.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgCenterReportRsp;
import com.duowan.biz.util.callback.DataCallback;

import java.util.List;

public interface IMessageModule {

    /**
     * @param callback 获取未读新消息数
     */
    void getNewMsgCount(long[]uidList, DataCallback<ImMsgNumInfo> callback);

    /**
     * @param callback 发送结果回调
     */
    void sendFeedback(final long sid, final int feedback, DataCallback<Boolean> callback);

    /**
     * @return 本地缓存，系统未读消息最后一条的反馈状态
     */
    int getMsgFeedbackType(long uid);

    /**
     * @param feedbackType 用户选择的反馈状态
     *                     本地缓存，系统未读消息最后一条的反馈状态
     */
    void setMsgFeedbackType(long uid, int feedbackType);

    /**
     * Pages by an int page and a sort string, unlike IImComponent.getImMsgItemByPage, which uses a
     * String cursor; the callback may be null.
     */
    void getImMsgItemByPage(final long sessionId, final int page, @NonNull final String sort, @Nullable DataCallback<GetMessageRes> callback);

    void reportImMsg(final long sid, @NonNull final String content, @NonNull final List<Long> msgIds, DataCallback<MsgCenterReportRsp> callback);

    IMomentMessageModule getMomentMessageModule();

    void clear(DataCallback<Boolean> callback);
}
