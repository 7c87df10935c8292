/*
 * Enumerates message-board message types, each with a fixed integer code from 1 to 22 exposed
 * through value and getType. valueOf(int) maps a code back to its constant with a switch and
 * returns null for anything outside 1–22. Because it is an instance method, it must be called on
 * some constant, and its result does not depend on which one.
 */
package com.dallevex.messageboard.constants;

public enum MessageType {
    /**
     * Codes run from 1 to 22 in declaration order, so each value equals ordinal() + 1. No constant
     * has code 0.
     */
    MESSAGE_TYPE_CHAT(1),
    MESSAGE_TYPE_ENTER(2),
    MESSAGE_TYPE_DYNAMIC_EMOTICON(3),
    MESSAGE_TYPE_PROP(4),
    MESSAGE_TYPE_NOBLE_PROMOTION(5),
    MESSAGE_TYPE_RANK(6),
    MESSAGE_TYPE_SHARE_ENTER(7),
    MESSAGE_TYPE_SHARE(8),
    MESSAGE_TYPE_SUBSCRIBE(9),
    MESSAGE_TYPE_TIPS(10),
    MESSAGE_TYPE_TV_BARRAGE(11),
    MESSAGE_TYPE_WEBP_DYNAMIC_EMOTION(12),
    MESSAGE_TYPE_WEEK_RANK(13),
    MESSAGE_TYPE_LOTTERY_SUB(14),
    MESSAGE_TYPE_GUARDIAN_PROMOTION(15),
    MESSAGE_TYPE_CONTRIBUTION_CHANGE(16),
    MESSAGE_TYPE_CANGBAOTU(17),
    MESSAGE_TYPE_GIFT(18),
    MESSAGE_TYPE_ROOM_AUDITOR(19),
    MESSAGE_TYPE_SYSTEM(20),
    MESSAGE_TYPE_DIY_MOUNT(21),
    MESSAGE_TYPE_ANCHOR_TASK(22);

    /**
     * This field is public and mutable, but valueOf(int) matches literal codes rather than this
     * field, so the two must be kept equal by hand.
     */
    public int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    /**
     * Overloads the enum's static valueOf(String) and takes a code instead of a name. For example,
     * MESSAGE_TYPE_CHAT.valueOf(18) returns MESSAGE_TYPE_GIFT, while valueOf(0) or valueOf(23)
     * returns null.
     */
    public MessageType valueOf(int value) {
        MessageType messageType = null;
        // The cases are not in numeric order. Adding a type needs both a new constant and a
        // matching case here, or valueOf returns null for it.
        switch (value) {
            case 1:
                messageType = MESSAGE_TYPE_CHAT;
                break;
            // SYSTEM maps from its own value, 20.
            case 20:
                messageType = MESSAGE_TYPE_SYSTEM;
                break;
            case 2:
                messageType = MESSAGE_TYPE_ENTER;
                break;
            case 3:
                messageType = MESSAGE_TYPE_DYNAMIC_EMOTICON;
                break;
            case 4:
                messageType = MESSAGE_TYPE_PROP;
                break;
            case 5:
                messageType = MESSAGE_TYPE_NOBLE_PROMOTION;
                break;
            case 6:
                messageType = MESSAGE_TYPE_RANK;
                break;
            case 7:
                messageType = MESSAGE_TYPE_SHARE_ENTER;
                break;
            case 8:
                messageType = MESSAGE_TYPE_SHARE;
                break;
            case 9:
                messageType = MESSAGE_TYPE_SUBSCRIBE;
                break;
            case 10:
                messageType = MESSAGE_TYPE_TIPS;
                break;
            case 11:
                messageType = MESSAGE_TYPE_TV_BARRAGE;
                break;
            case 12:
                messageType = MESSAGE_TYPE_WEBP_DYNAMIC_EMOTION;
                break;
            case 13:
                messageType = MESSAGE_TYPE_WEEK_RANK;
                break;
            case 14:
                messageType = MESSAGE_TYPE_LOTTERY_SUB;
                break;
            case 15:
                messageType = MESSAGE_TYPE_GUARDIAN_PROMOTION;
                break;
            case 16:
                messageType = MESSAGE_TYPE_CONTRIBUTION_CHANGE;
                break;
            case 17:
                messageType = MESSAGE_TYPE_CANGBAOTU;
                break;
            case 18:
                messageType = MESSAGE_TYPE_GIFT;
                break;
            case 19:
                messageType = MESSAGE_TYPE_ROOM_AUDITOR;
                break;
            case 21:
                messageType = MESSAGE_TYPE_DIY_MOUNT;
                break;
            // Any unknown code falls through, and the method returns null.
            case 22:
                messageType = MESSAGE_TYPE_ANCHOR_TASK;
                break;

        }

        // Callers must handle null for unmapped codes.
        return messageType;
    }
};
