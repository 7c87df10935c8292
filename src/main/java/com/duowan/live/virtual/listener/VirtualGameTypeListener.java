/*
 * Listener with a single no-argument callback for a successful model load.
 */
package com.duowan.live.virtual.listener;

public interface VirtualGameTypeListener {
    void loadModelSuccess();
}
