/*
 * One hand's output: 2D and 3D points with confidences, 2D and 3D boxes, distance, score, palm
 * centre and orientation, one gesture and an id.
 */
package com.dallevex.ai.sofahand;

public class HandAttr {
    public SFPoint[] pts_2d;
    public SFPoint3F[] pts_3d;
    public float[] pts_conf;
    public SFRect rect;
    public SFRect3D rect_3d;
    public float distance_to_camera;
    public float score;
    public SFPoint3F palm_center;
    public SFPoint3F palm_oritation;
    public SFGesture single_gesture;
    public int id;
}
