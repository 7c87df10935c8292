package com.duowan.live.beauty.data;

/**
 * One item of a beauty style: the beauty key (or filter / makeup id) it sets, an optional second
 * id (the thin-face algorithm), and the span min..max its value covers; direction -1 means the
 * span lies below zero.
 */
public class BeautyStyleItem {
    private String id;
    private String secondId;
    private int min;
    private int max;
    private int direction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSecondId() {
        return secondId;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
