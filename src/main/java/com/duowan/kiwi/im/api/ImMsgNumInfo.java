package com.duowan.kiwi.im.api;

/**
 * 未读消息数：红点上显示的数字，以及是否只显示红点
 */
public class ImMsgNumInfo {
    private final int showNum;
    private final boolean showRedDot;

    public ImMsgNumInfo(int showNum, boolean showRedDot) {
        this.showNum = showNum;
        this.showRedDot = showRedDot;
    }

    public int getShowNum() {
        return showNum;
    }

    public boolean shouldShowRedDot() {
        return showRedDot;
    }
}
