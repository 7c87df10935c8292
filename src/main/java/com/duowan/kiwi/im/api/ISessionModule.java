/*
 * Marks sessions read in one batch through a DataCallback and checks per session whether it
 * collapses.
 */
package com.duowan.kiwi.im.api;

import com.duowan.biz.util.callback.DataCallback;

public interface ISessionModule {

    /* 批量标记会话已读 */
    void markSessionReadBatch(DataCallback<Boolean> callback);

    boolean isCollapseMomNotifySession(IImModel.MsgSession session);
}
