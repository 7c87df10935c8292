package com.duowan.kiwi.base.barrage;

/**
 * Callback for the result of a sendPubText call.
 */
public interface ISendMessageListener {

    /**
     * 发送弹幕消息成功
     */
    void success();

    /**
     * @param msg 错误消息提示
     */
    void error(String msg, int errCode);
}
