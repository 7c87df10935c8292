/*
 * Holds the latest touch as an action, a pointer id and percentX/percentY. setData sets update,
 * and nothing here clears it.
 */
package com.dallevex.mint.common.data;

public class TouchEventData {
    public boolean update;
    public int action;

    public float percentX;
    public float percentY;

    public int pointerId;

    public void setData(int action, float percentX, float percentY, int pointerId) {
        this.action = action;
        this.percentX = percentX;
        this.percentY = percentY;
        this.pointerId = pointerId;
        update = true;
    }
}
