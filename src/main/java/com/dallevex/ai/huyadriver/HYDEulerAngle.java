/*
 * Groups three double angles, yaw, pitch and roll, as public mutable fields.
 */
package com.dallevex.ai.huyadriver;

public class HYDEulerAngle {
    public double Yaw;
    public double Pitch;
    public double Roll;
};
