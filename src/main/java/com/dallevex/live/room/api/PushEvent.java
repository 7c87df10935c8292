/*
 * Empty marker events for stopping the stream push and for its having stopped.
 */
package com.dallevex.live.room.api;

public interface PushEvent {

    class StopPush {
    }

    class OnPushStop {
    }
}
