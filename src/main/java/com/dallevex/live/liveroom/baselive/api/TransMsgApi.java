/*
 * Contract for relaying one string message to viewers with a type code.
 */
package com.dallevex.live.liveroom.baselive.api;

/**
 * 穿透消息
 */
public interface TransMsgApi {

    void transMsgToViewer(String msg, int typeNoCtrl);
}
