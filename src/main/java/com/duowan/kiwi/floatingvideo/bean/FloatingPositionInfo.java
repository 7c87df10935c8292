package com.duowan.kiwi.floatingvideo.bean;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;

/**
 * 悬浮窗位置信息
 */
public class FloatingPositionInfo {

    /**
     * Number of fields in the saved form "type|direction|x|y|width|height|nextBigger|currentType".
     */
    private static final int MEMBER_NUM = 8;

    private LiveRoomType liveRoomType;
    private int direction;
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean nextBigger;
    private int currentType;

    public FloatingPositionInfo() {
    }

    public FloatingPositionInfo(LiveRoomType liveRoomType, int direction, int x, int y, int width, int height, boolean nextBigger, int currentType) {
        this.liveRoomType = liveRoomType;
        this.direction = direction;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.nextBigger = nextBigger;
        this.currentType = currentType;
    }

    public int getDirection() {
        return direction;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isNextBigger() {
        return nextBigger;
    }

    public int getCurrentType() {
        return currentType;
    }

    public String saveToString() {
        return liveRoomType + "|" + direction + "|" + x + "|" + y + "|" + width + "|" + height + "|" + nextBigger + "|" + currentType;
    }

    public void parseFromString(String infoString) {
        String[] info = infoString.split("\\|");
        if (info.length != MEMBER_NUM) {
            return;
        }
        try {
            liveRoomType = "null".equals(info[0]) ? null : LiveRoomType.valueOf(info[0]);
            direction = Integer.parseInt(info[1]);
            x = Integer.parseInt(info[2]);
            y = Integer.parseInt(info[3]);
            width = Integer.parseInt(info[4]);
            height = Integer.parseInt(info[5]);
            nextBigger = Boolean.parseBoolean(info[6]);
            currentType = Integer.parseInt(info[7]);
        } catch (Exception e) {
            KLog.debug("infoString: " + infoString);
        }
    }

    @Override
    public String toString() {
        return "FloatingPositionInfo{" +
                "liveRoomType=" + liveRoomType +
                ", direction=" + direction +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", nextBigger=" + nextBigger +
                ", currentType=" + currentType +
                '}';
    }
}
