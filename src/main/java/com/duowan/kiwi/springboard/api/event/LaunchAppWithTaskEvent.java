/*
 * Event pairing a task id with a type drawn from TYPE_LAUNCH_APP or TYPE_LAUNCH_PAGE; both fields
 * are final.
 */
package com.duowan.kiwi.springboard.api.event;

public class LaunchAppWithTaskEvent {
    public static final int TYPE_LAUNCH_APP = 1;
    public static final int TYPE_LAUNCH_PAGE = 2;

    public final int taskId;

    public final int type;

    public LaunchAppWithTaskEvent(int taskId, int type) {
        this.taskId = taskId;
        this.type = type;
    }
}
