/*
 * Holds an x,y pair and converts it to and from a pipe-separated string; for example x=120, y=-40
 * saves as "120|-40" and parses back to the same two values.
 */
package com.duowan.kiwi.matchcommunity.impl.data;

import com.duowan.ark.util.KLog;

/**
 * 悬浮球位置信息
 */
public class FloatingBallPosition {

    private static final int MEMBER_NUM = 2;

    private int x;
    private int y;

    public FloatingBallPosition() {
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String saveToString() {
        return x +
                "|" +
                y;
    }

    /**
     * Input that does not split into exactly two parts is ignored. If only the second part is not
     * a number, x is already updated while y keeps its old value, so "5|abc" sets x to 5 alone. A
     * null string throws.
     */
    public void parseFromString(String viewInfoString) {
        String[] viewInfo = viewInfoString.split("\\|");
        if(viewInfo.length != MEMBER_NUM) {
            return;
        }
        try {
            x = Integer.valueOf(viewInfo[0]);
            y = Integer.valueOf(viewInfo[1]);
        } catch (Exception e) {
            KLog.debug("infoString: " + viewInfoString);
        }
    }

    @Override
    public String toString() {
        return "FloatingBallPosition{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
