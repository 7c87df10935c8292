package com.duowan.live.livetool.model;

public class PendantInfo {

    /**
     * Each constant carries a fixed numeric code in mType, matching its declared order from 0 to 4.
     */
    public enum Type {
        ADMIN(0),
        NOBEL(1),
        GUARD(2),
        FANS(3),
        ICON(4);

        public int mType;

        Type(int type) {
            mType = type;
        }
    }
}
