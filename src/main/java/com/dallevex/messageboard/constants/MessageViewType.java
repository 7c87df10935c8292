/*
 * Enumerates message view layouts, each with an integer code from 0 to 8 equal to its ordinal.
 * There is no reverse lookup from code to constant.
 */
package com.dallevex.messageboard.constants;

public enum MessageViewType {
    NORMAL_MESSAGE(0),
    AVATAR_MESSAGE(1),
    AVATAR_SINGLE_MESSAGE(2),
    DYNAMIC_MOTION_MESSAGE(3),
    GAME_GIFT_MESSAGE(4),
    BUBBLE_MESSAGE(5),//气泡消息
    STEM_MESSAGE(6),
    GUARDIAN_MESSAGE(7),
    ANCHOR_TASK_MESSAGE(8);

    public int value;

    MessageViewType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }
}
