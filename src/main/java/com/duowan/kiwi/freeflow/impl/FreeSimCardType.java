/*
 * Pairs each card type with an int code. fromInt maps a code back to its type, and any code it
 * does not know becomes INVALID.
 */
package com.duowan.kiwi.freeflow.impl;

public enum FreeSimCardType {
    INVALID(-1),

    TXDAWANGKA(3),

    TXTIANWANGKA(4),

    TXQIANGZHIJIHUO(10),

    TXWANGKA(8),

    // 阿宝卡
    ALBAOKA(9),
    ;

    public int mValue = -1;
    FreeSimCardType(int v) {
        mValue = v;
    }

    public int value() {
        return mValue;
    }

    /**
     * Scans the values in order. A code with no match, such as 5, returns INVALID, and so does -1.
     */
    public static FreeSimCardType fromInt(int v) {
        for (FreeSimCardType type: FreeSimCardType.values()) {
            if (type.value() == v) return type;
        }
        return FreeSimCardType.INVALID;
    }
}
