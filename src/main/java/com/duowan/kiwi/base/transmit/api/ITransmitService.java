/*
 * Exposes transmit-layer switches and handles: DNS and hashing choices, a subscription disable
 * flag, the HySignal HTTP executor and the push service.
 */
package com.duowan.kiwi.base.transmit.api;

import com.duowan.ark.data.transporter.http.HttpTransporter;

public interface ITransmitService {
    boolean cdnLineUseLocalDns();

    void disableSubscribe(boolean invisible);

    HttpTransporter getHySignalExecutor();

    boolean isDisableSubscribe();

    boolean isHySignalExecutor(HttpTransporter httpTransporter);

    IPushService pushService();

    void setTestGuid(String guid);

    boolean useConsistenHash();
}
