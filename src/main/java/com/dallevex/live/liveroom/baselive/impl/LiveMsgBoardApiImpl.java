package com.dallevex.live.liveroom.baselive.impl;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.liveroom.baselive.api.LiveMsgBoardApi;
import com.dallevex.live.service.IManager;

import app.core.MediaModel;
import app.core.PubTextEvent;

/**
 * liveMsgBoardApi实现
 */
public class LiveMsgBoardApiImpl extends IManager implements LiveMsgBoardApi {

    /**
     * Wraps the model in a PubTextEvent and posts it on the ArkUtils event bus, so the message
     * board is reached only through subscribers of that event type.
     */
    @Override
    public void showMsg(MediaModel model) {
        ArkUtils.send(new PubTextEvent(model));
    }
}
