/*
 * Share targets with int codes, plus a reverse lookup.
 */
package com.duowan.kiwi.recorder.constant;

public enum ShareType {
    INVALID(-1),
    WEIXIN(0),
    CIRCLE(1),
    QQ(2),
    QZONE(3),
    SINAWEIBO(4),
    IM(5),
    COPY(6),
    ;

    public int mValue = -1;

    ShareType(int val) {
        mValue = val;
    }

    /**
     * Scans values() in order; 4 yields SINAWEIBO, and an unlisted code such as 9 yields INVALID.
     */
    public static ShareType fromInt(int val) {
        for (ShareType shareType : ShareType.values()) {
            if (shareType.value() == val) {
                return shareType;
            }
        }
        return INVALID;
    }

    public int value() {
        return mValue;
    }
}
