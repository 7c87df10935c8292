/*
 * Rotates a view while two or more fingers move, turning it by the angle the primary pointer
 * sweeps around the view's centre. ACTION_DOWN stores the view's layout edges, the raw touch point
 * and the current rotation. Each multi-pointer ACTION_MOVE finds the signed angle between the last
 * and the new raw points as seen from that centre, adds it to the stored rotation and applies it.
 * The last point is refreshed after every step, so each angle covers only the latest movement.
 * Every event is consumed.
 */
package com.dallevex.lizard.component.gesture;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.log.LLog;

import java.util.Map;

public class LZGestureRotationController implements ILZGestureController {
    public static final float ROTATION_SLOP= 5f;
    public float oriRotation; // 初始的rotation
    public float initialAngle = 0; //初始角度
    public float currAngle = 0; //当前角度
    public float prevAngle = 0; //前一次角度 防止角度累计
    public float focusX;
    public float focusY;
    public boolean isInProgress;
    public int lastX, lastY;
    /**
     * Layout edges are captured once at ACTION_DOWN and locate the centre for the whole gesture.
     */
    public int oriLeft, oriRight, oriTop, oriBottom;
    @Override
    public boolean onTouchEvent(View root, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                oriLeft = root.getLeft();
                oriRight = root.getRight();
                oriTop = root.getTop();
                oriBottom = root.getBottom();
                // getRawX and getRawY report the first pointer in screen coordinates, so the
                // rotation follows that finger.
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                oriRotation = root.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                // With exactly two fingers, the angle of the line from finger 0 to finger 1 sets
                // the current, previous and initial angles.
                if (e.getPointerCount() == 2) {
                    float rotationAngle = computeRotation(e);
                    currAngle = rotationAngle;
                    prevAngle = currAngle;
                    initialAngle = rotationAngle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(e.getPointerCount() >= 2) {
                    e.getRawX();
                    e.getRawY();
                    // center
                    int[] parentLoc = new int[2];
                    // The parent's screen position plus the stored layout edges gives the view's
                    // centre on screen, matching the raw touch coordinates; without a View parent
                    // the offset stays 0,0.
                    if (root.getParent() instanceof View) {
                        ((View) root.getParent()).getLocationOnScreen(parentLoc);
                    }
                    android.graphics.Point point = new android.graphics.Point(parentLoc[0] + oriLeft + (oriRight - oriLeft)/2, parentLoc[1] + oriTop + (oriBottom - oriTop)/2);
                    Point lastP1 = new Point(lastX, lastY);
                    Point lastP2 = new Point((int)e.getRawX() , (int)e.getRawY());
                    // Signed degrees from each event add up, so the view ends at its starting
                    // rotation plus the total angle swept since ACTION_DOWN.
                    oriRotation += angle(point, lastP1, lastP2);
                    root.setRotation(oriRotation);
                    lastX = (int)e.getRawX() ;
                    lastY = (int)e.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the lifting finger, so 2 means the gesture is
                // dropping to one finger.
                if(e.getPointerCount() == 2) {
                    cancelRotation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelRotation();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns the signed angle in degrees from firstPoint to secondPoint around center; it is
     * positive when the cross product is positive, which is clockwise on screen because y grows
     * downward. Example: center (0,0), first (10,0), second (0,10) give cross 100, squared sides
     * 100 and 100, opposite side squared 200, cos 0, result +90.
     */
    public float angle(Point center, Point firstPoint, Point secondPoint){
        float P1x = firstPoint.x - center.x;
        float P1y = firstPoint.y - center.y;

        float P2x = secondPoint.x - center.x;
        float P2y = secondPoint.y - center.y;

        float p1 = P1x * P1x + P1y * P1y;
        float p2 = P2x * P2x + P2y * P2y;

        boolean clockwise = (firstPoint.x - center.x) * (secondPoint.y - center.y) - (firstPoint.y - center.y) * (secondPoint.x - center.x) > 0;
        // Law of cosines: cos = (a² + b² − c²) / (2ab), where a and b are the distances from the
        // centre and c is the distance between the two points.
        double cosAngle = (p1 + p2 - ((secondPoint.x - firstPoint.x) * (secondPoint.x - firstPoint.x) + (secondPoint.y - firstPoint.y) * (secondPoint.y - firstPoint.y))) / (Math.sqrt(p1) * 2.0 * Math.sqrt(p2));

        // Rounding can push the ratio slightly past ±1, and acos would then return NaN.
        if (cosAngle > 1) {
            cosAngle = 1.0;
        } else if (cosAngle < -1) {
            cosAngle = -1.0;
        }
        double radian = Math.acos(cosAngle);
        double angle =  clockwise ? Math.toDegrees(radian) : -Math.toDegrees(radian);
        return (float)angle;
    }
    /**
     * Takes no options; reset below also leaves the view unchanged.
     */
    @Override
    public void init(LZComponent component, Map<String, Object> data) {

    }

    @Override
    public void reset(View root, Map<String, Object> params) {

    }

    private boolean processRotation(View root) {
        return isInProgress && onRotate(root, currAngle);
    }

    /**
     * Only clears the in-progress flag; the view keeps its rotation.
     */
    private void cancelRotation() {
        if (!isInProgress) {
            return;
        }
        isInProgress = false;
    }

    /**
     * Angle of the line from pointer 0 to pointer 1 in view coordinates, in degrees from -180 to
     * 180; the event must have at least two pointers.
     */
    private  float computeRotation(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);

        float x2 = event.getX(1);
        float y2 = event.getY(1);

        double angle = Math.atan2(y2-y1, x2-x1);
        return (float) Math.toDegrees(angle);
    }

    private  boolean onRotate(View root, float rotateAngle) {
        LLog.debug("test", "rotate-->" + currAngle);
        float updateAngle = root.getRotation() + currAngle - prevAngle;
        root.setRotation(updateAngle);
        prevAngle = currAngle;
        return true;
    }

    private void tryStartRotation() {
        if (isInProgress) {
            return;
        }
        if (Math.abs(initialAngle - currAngle) < ROTATION_SLOP) {
            return;
        }
        isInProgress = true;
    }
}
