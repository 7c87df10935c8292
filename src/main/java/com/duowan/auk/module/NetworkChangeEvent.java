/*
 * Carries one network-availability flag, sent through the signal center by NetworkReceiver.
 */
package com.duowan.auk.module;

public class NetworkChangeEvent {

    public boolean isAvailable;

    public NetworkChangeEvent(boolean isAvailable){
        this.isAvailable = isAvailable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
