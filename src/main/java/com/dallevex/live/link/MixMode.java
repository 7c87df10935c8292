/*
 * Pairs each audio/video mixing mode with the int code that getMixMode returns.
 */
package com.dallevex.live.link;

public enum MixMode {
    ALL_MIX(0),//音画都混流
    NOVOICE_PRIVACY_NO_MIX(1),//无视频状态且隐私模式下观众不混流
    PRIVACY_NO_MIX(2);//隐私模式下观众不混流

    MixMode(int mixMode) {
        this.mixMode = mixMode;
    }

    public int mixMode;

    public int getMixMode() {
        return mixMode;
    }
}
