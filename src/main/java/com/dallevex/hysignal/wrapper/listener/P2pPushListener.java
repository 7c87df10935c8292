package com.dallevex.hysignal.wrapper.listener;

import java.util.Vector;

/**
 * definition for the listener param callback.
 *
 */
public interface P2pPushListener {
    /**
     * @param uri         消息类型
     * @param data        消息同一个ID分包后的result
     * @param requestId   唯一ID
     */
    void onDatas(String requestId, long uri, Vector<byte[]> data, int iBizResCode);

    /**
     * 通知信道状态变更
     */
    void onSignalStreamReqStatus(String strReqId, long iBizResCode, int extraCode);
}
