/*
 * Callback that receives the name of a triggered event.
 */
package com.dallevex.lizard.nodemanager;

public interface IRootEventObserver {
    void onEventTriggered(String eventName);
}
