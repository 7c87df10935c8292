/*
 * Turns a two-finger touch stream into rotation callbacks. ACTION_DOWN records the first pointer,
 * and the next pointer down starts a gesture and calls onRotationBegin. Each ACTION_MOVE
 * recomputes the midpoint, the angle of the line between the two tracked pointers and the change
 * since the last event, then calls onRotation. Lifting either tracked pointer, or the last finger,
 * calls onRotationEnd. The getters expose the latest update to the listener during these
 * callbacks.
 */
package app.core;

import android.view.MotionEvent;

public class RotationGestureDetector {

    public OnRotationGestureListener listener;
    public boolean inGesture;
    /**
     * Slot 0 is the first finger's id and slot 1 the second's; slot 1 holds -1 until a second
     * finger lands.
     */
    public int[] pointerIds = new int[2];
    /**
     * Radians, folded into [-π/2, π/2] by updateGesture.
     */
    public double rotationDelta;
    /**
     * NaN means no angle has been measured yet in this gesture.
     */
    public double previousAngle;
    public long previousEventTime;
    public long eventTime;
    public float focusX;
    public float focusY;

    public float getFocusX() {
        return this.focusX;
    }

    public float getFocusY() {
        return this.focusY;
    }

    public double getRotationDelta() {
        return this.rotationDelta;
    }

    /**
     * Milliseconds between the last two updates.
     */
    public long getTimeDelta() {
        return this.eventTime - this.previousEventTime;
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Guarded by inGesture, so onRotationEnd fires once per gesture even if both end paths run.
     */
    public final void endGesture() {
        if (this.inGesture) {
            this.inGesture = false;
            if (this.listener != null) {
                this.listener.onRotationEnd(this);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new first finger resets the state without calling onRotationEnd.
                this.inGesture = false;
                this.pointerIds[0] = event.getPointerId(event.getActionIndex());
                this.pointerIds[1] = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger during a gesture is ignored.
                if (!this.inGesture) {
                    this.pointerIds[1] = event.getPointerId(event.getActionIndex());
                    this.inGesture = true;
                    this.previousEventTime = event.getEventTime();
                    this.previousAngle = Double.NaN;
                    updateGesture(event);
                    if (this.listener != null) {
                        this.listener.onRotationBegin(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (this.inGesture) {
                    int pointerIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(pointerIndex);
                    // Lifting a finger that is not one of the two tracked ones leaves the gesture
                    // running.
                    if ((pointerId == this.pointerIds[0]) || (pointerId == this.pointerIds[1])) {
                        endGesture();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.inGesture) {
                    updateGesture(event);
                    if (this.listener != null) {
                        this.listener.onRotation(this);
                    }
                }
                break;
        }

        // Always reports the event as consumed.
        return true;
    }

    public final void updateGesture(MotionEvent event) {
        this.previousEventTime = this.eventTime;
        this.eventTime = event.getEventTime();

        int pointerIndex0 = event.findPointerIndex(this.pointerIds[0]);
        int pointerIndex1 = event.findPointerIndex(this.pointerIds[1]);

        float x0 = event.getX(pointerIndex0);
        float y0 = event.getY(pointerIndex0);
        float x1 = event.getX(pointerIndex1);
        float y1 = event.getY(pointerIndex1);
        // The focus is the midpoint of the two tracked pointers.
        this.focusX = (x0 + x1) * 0.5F;
        this.focusY = (y0 + y1) * 0.5F;

        // 计算当前角度
        double angle = Math.atan2(y1 - y0, x1 - x0);
        // 设置为顺时针角度
        angle = -angle;
        // 若是之前不为NaN，则计算旋转角度
        if (Double.isNaN(this.previousAngle)) {
            // The first update of a gesture always reports a delta of 0.
            this.rotationDelta = 0d;
        } else {
            // With the two fold steps below, the delta ends in [-π/2, π/2]. For example, previous
            // 3.1 and current -3.1 give 6.2; minus π gives 3.06, and minus π again gives -0.08. So
            // crossing the ±π seam, or the fingers swapping sides, yields a small step instead of
            // a jump.
            this.rotationDelta = this.previousAngle - angle;
        }
        // 记录当前角度
        this.previousAngle = angle;

        // 处理两手指回到同一条线上角度突变问题
        if (this.rotationDelta > Math.PI) {
            // 旋转角度大于180度时
            this.rotationDelta -= Math.PI;
        } else if (this.rotationDelta < -Math.PI) {
            // 旋转角度小于-180度时
            this.rotationDelta += Math.PI;
        }

        // 处理180度翻转造成夹角突变问题
        if (this.rotationDelta > +Math.PI / 2) {
            // 旋转角度大于90度时
            this.rotationDelta -= Math.PI;
        } else if (this.rotationDelta < -Math.PI / 2) {
            // 旋转角度小于-90度时
            this.rotationDelta += Math.PI;
        }
    }

    public interface OnRotationGestureListener {

        /**
         * The boolean results of onRotationBegin and onRotation are not read by this class.
         */
        boolean onRotationBegin(RotationGestureDetector detector);

        boolean onRotation(RotationGestureDetector detector);

        void onRotationEnd(RotationGestureDetector detector);
    }
}
