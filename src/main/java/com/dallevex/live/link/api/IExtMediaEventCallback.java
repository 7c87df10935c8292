/*
 * Listener told the room's width and height when the render layout changes.
 */
package com.dallevex.live.link.api;

public interface IExtMediaEventCallback {
    void updateRenderLayout(int roomWidth, int roomHeight);
}
