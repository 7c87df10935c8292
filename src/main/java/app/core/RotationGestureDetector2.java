/*
 * Turns two-pointer touch events into a per-move rotation angle in degrees. onTouchEvent records
 * each pointer's position and index on down, clears an index to -1 on up, and on each move
 * compares the line through the two pointers with the one from the previous move, storing the
 * difference in angle and then calling the listener. Callers read getAngle() from inside onRotate.
 */
package app.core;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Tracks the rotation angle between two touch pointers.
 */

public class RotationGestureDetector2 {
    /**
     * Change since the previous move, not a running total, kept in the range -180 to 180; set to 0
     * by every down event.
     */
    public float angle;
    public OnRotateListener listener;
    /**
     * True until the first move after a down event, which only records positions and reports an
     * angle of 0.
     */
    public boolean firstMove;
    public float secondaryX = 0, secondaryY = 0;
    public float primaryX = 0, primaryY = 0;
    /**
     * Pointer indices into the event, or -1 when that pointer is not down; a move is processed
     * only when both are set.
     */
    public int primaryIndex, secondaryIndex;

    public interface OnRotateListener {
        /**
         * The detector ignores the returned value.
         */
        boolean onRotate(RotationGestureDetector2 detector);
    }

    public static class NoOpRotateListener implements OnRotateListener {
        @Override
        public boolean onRotate(RotationGestureDetector2 detector) {
            return false;
        }
    }

    public RotationGestureDetector2(OnRotateListener listener) {
        this.listener = listener;
        this.primaryIndex = -1;
        this.secondaryIndex = -1;
    }

    // Angle change between the line through the old points and the line through the new points
    public final float angleBetween(float fX1, float fY1, float sX1, float sY1,
                               float fX2, float fY2, float sX2, float sY2) {
        // Direction of each line in radians, from the second point towards the first.
        float angle1 = (float) Math.atan2((fY1 - sY1), (fX1 - sX1));
        float angle2 = (float) Math.atan2((fY2 - sY2), (fX2 - sX2));
        return updateAngle((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }

    public final float updateAngle(float angle1, float angle2) {
        // Wrapping keeps the result the shortest turn: for angle1 170 and angle2 -170 the
        // difference is -340, and adding 360 gives 20.
        angle = ((angle2 % 360) - (angle1 % 360));
        if (angle < -180.f) angle += 360.0f;
        else if (angle > 180.f) angle -= 360.0f;
        return angle;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                primaryX = event.getX();
                primaryY = event.getY();
                primaryIndex = event.findPointerIndex(event.getPointerId(0));
                angle = 0;
                firstMove = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                secondaryX = event.getX();
                secondaryY = event.getY();
                secondaryIndex =
                    event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                angle = 0;
                firstMove = true;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Any lifted non-primary pointer clears the secondary index, which stops rotation
                // until another pointer goes down.
                secondaryIndex = -1;
                break;
            }
            case MotionEvent.ACTION_UP: {
                primaryIndex = -1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Also skips the move when the stored secondary index is past the current pointer
                // count, so getX and getY are not asked for a missing pointer.
                if (primaryIndex == -1 || secondaryIndex == -1 || event.getPointerCount() <= secondaryIndex) {
                    break;
                }
                float nfX = event.getX(primaryIndex);
                float nfY = event.getY(primaryIndex);
                float nsX = event.getX(secondaryIndex);
                float nsY = event.getY(secondaryIndex);
                if (firstMove) {
                    angle = 0;
                    firstMove = false;
                } else {
                    // Passing the secondary point first measures the line from the primary pointer
                    // to the secondary one, for both the old and new positions.
                    angle = angleBetween(secondaryX, secondaryY, primaryX, primaryY, nsX, nsY, nfX, nfY);
                }
                if (null != listener) {
                    listener.onRotate(this);
                }
                // The new positions become the base for the next move, which is why angle holds a
                // per-move change.
                secondaryX = nsX;
                secondaryY = nsY;
                primaryX = nfX;
                primaryY = nfY;
                break;
            }
        }
        // Every event is reported as handled, including those that cause no rotation.
        return true;
    }
}
