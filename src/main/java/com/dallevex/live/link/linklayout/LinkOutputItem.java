/*
 * Pairs one MixStreamInfo input with the LinkLayout that places it, with coverScaleMode starting
 * at 1; toString leaves that mode out.
 */
package com.dallevex.live.link.linklayout;

import com.duowan.auk.NoProguard;

import java.util.Locale;

import app.core.MixStreamInfo;

/**
 * 主播链麦布局管理输出block
 */

public class LinkOutputItem implements NoProguard {

    public MixStreamInfo inputData;
    public LinkLayout linkLayout;
    public int coverScaleMode;

    public LinkOutputItem(MixStreamInfo inputData, LinkLayout linkLayout) {
        this.inputData = inputData;
        this.linkLayout = linkLayout;
        this.coverScaleMode = 1;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{ inputData : %s, linkLayout : %s }", inputData, linkLayout);
    }
}
