/*
 * Supplies the guid and uid that HotFixService prefers over HotFixSdk's own values when a listener
 * is registered.
 */
package com.dallevex.mtp.mivirix.basic;

public interface UserDataListener {
    String getGuid();
    long getUid();
    long getRestartTime();
}
