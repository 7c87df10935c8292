/*
 * Draws a spinner of twelve rounded spokes around the center of the bounds and steps its rotation
 * from a looping ValueAnimator. start registers this drawable as the update listener and runs the
 * animator. Each update snaps the angle to a 30° step and invalidates, and draw then rotates the
 * canvas by that angle.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 旋转加载 drawable
 */
public class LoadingSpinnerDrawable extends SolidColorDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public Path arcPath;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;

    public LoadingSpinnerDrawable() {
        // A null interpolator makes the timing linear. Values from 30 to 3600 over 10 s come to
        // roughly one full turn per second, restarting forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        arcPath = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Sets the spoke thickness: the cap radius is width/22 and at least 1 px. For example,
        // width 44 gives size 2.
        float size = Math.max(1, width / 22f);

        // The path is rebuilt only when the bounds size changes and is otherwise reused.
        if (lastWidth != width || lastHeight != height) {
            arcPath.reset();
            // One spoke lies on the horizontal midline to the right of center. Its round caps sit
            // at width−size and width−5·size and are joined by a bar 2·size tall. For width 44,
            // the caps sit at x 42 and 34.
            arcPath.addCircle(width - size, height / 2f, size, Path.Direction.CW);
            arcPath.addRect(width - size * 5, height / 2f - size, width - size, height / 2f + size, Path.Direction.CW);
            arcPath.addCircle(width - size * 5, height / 2f, size, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        // Each pass rotates another 30°, so twelve spokes fill 360°. Alpha rises from 85 at i=0,
        // and i=10 and 11 both end at 255.
        for (int i = 0; i < 12; i++) {
            // Alpha climbs from 85 and is capped at 255, since Paint keeps only the low byte of
            // larger values.
            paint.setAlpha(Math.min((i + 5) * 17, 255));
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(arcPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division drops the remainder. For example, 47 gives 30, so the spinner jumps in
        // 30° steps instead of turning smoothly.
        rotationAngle = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed on stop, so the next start adds this drawable again exactly
            // once.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
