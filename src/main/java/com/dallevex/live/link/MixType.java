/*
 * Pairs each mixing content type with the int code that getVal returns.
 */
package com.dallevex.live.link;

public enum MixType {
    VIDEO_AND_AUDIO(0),//音画
    ONLY_AUDIO(1),//只音频
    ONLY_VIDEO(2);//只画面

    MixType(int val) {
        mixType = val;
    }

    public int getVal() {
        return mixType;
    }

    public int mixType;
}
