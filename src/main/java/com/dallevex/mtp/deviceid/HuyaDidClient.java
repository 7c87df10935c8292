package com.dallevex.mtp.deviceid;

public interface HuyaDidClient {
    /**
     * Called with the OAID once it has been obtained.
     */
    void onOaidReceived(String oaid);

    /**
     * Called with the two qimei ids once the remote request has answered.
     */
    default void onQimeiReceived(String q16, String q36) {
    }
}
