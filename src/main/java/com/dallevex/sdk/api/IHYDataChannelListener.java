package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.HYDataChannelConfig.HYDataChannelError;

/**
 * Data-channel callbacks; HYDataChannelListenerAdapter implements each as a no-op.
 */
public interface IHYDataChannelListener {
    void onSendDataError(HYDataChannelError error, int errorcode);

    void onReceiveCommonData(byte[] buf, int offerset, int length, long uid, long clientSeq);
}
