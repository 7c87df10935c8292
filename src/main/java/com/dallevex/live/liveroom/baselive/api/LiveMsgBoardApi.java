/*
 * Contract for posting one message model to the live message board.
 */
package com.dallevex.live.liveroom.baselive.api;

import app.core.MediaModel;

/**
 * 直播消息通知
 */
public interface LiveMsgBoardApi {
    void showMsg(MediaModel msg);
}
