/*
 * Empty implementation of IHYDataChannelListener, so a listener can subclass it and override only
 * the data-channel callbacks it needs.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.HYDataChannelConfig.HYDataChannelError;

public class HYDataChannelListenerAdapter implements IHYDataChannelListener {

    @Override
    public void onSendDataError(HYDataChannelError error, int errorcode) {

    }

    @Override
    public void onReceiveCommonData(byte[] buf, int offerset, int length, long uid, long clientSeq) {

    }
}
