/*
 * Carries whether Unity is running; the constructor sets the public flag.
 */
package com.duowan.kiwi.ar.api;

public class UnityStateChange {
    public boolean isRunning;

    public UnityStateChange(boolean isRunning) {
        this.isRunning = isRunning;
    }
}
