package com.dallevex.mtp.deviceid;

public interface HuyaDidClient {
    /**
     * Called with the OAID once it has been obtained.
     */
    void onOaidReceived(String oaid);
}
