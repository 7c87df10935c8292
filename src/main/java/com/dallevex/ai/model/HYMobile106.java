/*
 * A mutable holder for one face's landmark points, per-point visibility, detection score,
 * pitch/yaw/roll angles and bounding rect. The getters and setters only read or store references.
 */
package com.dallevex.ai.model;

public class HYMobile106 {
    public HYPoint[] points_array;
    /**
     * Allocated with 106 slots up front while points_array starts null, so visibility can be read
     * before any points are set. The length of points_array is never checked against 106.
     */
    public float[] visibility_array = new float[106];
    public float score;
    public float pitch;
    public float yaw;
    public float roll;
    public HYRect rect;

    public HYRect getRect(){
        return rect;
    }

    public float getRoll(){
        return roll;
    }

    public float getPitch(){
        return pitch;
    }

    public float getScore(){
        return score;
    }

    public float getYaw(){
        return yaw;
    }

    public void setRoll(float roll){
        this.roll = roll;
    }

    public void setPitch(float pitch){
        this.pitch = pitch;
    }


    public void setRect(HYRect rect){
        this.rect = rect;
    }

    public void setYaw(float yaw){
        this.yaw = yaw;
    }

    public void setScore(float score){
        this.score = score;
    }

    public HYPoint[] getPointsArray() {
        return points_array;
    }

    public float[] getVisibilityArray() {
        return visibility_array;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up here.
     */
    public void setPointsArray(HYPoint[] points_array){
        this.points_array = points_array;
    }


}
