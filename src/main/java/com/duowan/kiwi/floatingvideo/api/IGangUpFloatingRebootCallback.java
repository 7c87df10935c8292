/*
 * Callbacks registered through IFloatVideoMgr.registerRebootCallback for rebooting and freeing
 * memory.
 */
package com.duowan.kiwi.floatingvideo.api;

public interface IGangUpFloatingRebootCallback {
    void clearMemoryAsPossible();

    void reboot();
}
