package com.hy.component.im.data;

/**
 * Unread private message count and whether the red dot shows, as IIm.getNewMsgItemCount reports it.
 */
public class UnreadData {

    private int count;

    private boolean showReadPoint;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setShowReadPoint(boolean showReadPoint) {
        this.showReadPoint = showReadPoint;
    }
}
