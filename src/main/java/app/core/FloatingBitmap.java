/*
 * A bitmap sprite that rises from the bottom of a width-by-height area to the top. It drifts left
 * or right, grows from zero scale to full size and fades as it nears the top. Each draw paints the
 * current matrix and paint, then update advances the sprite using the timestamp passed in. The
 * first update only records that timestamp as the start; later ones turn the elapsed time into
 * scale, vertical step and alpha. isFinished turns true once y reaches 0.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class FloatingBitmap {
    public Bitmap bitmap;
    public float x;
    public float y;
    public Paint paint;
    public Matrix matrix;

    public int startX;
    public int baseY;

    public int direction = -1;

    public int minX;
    public int maxX;
    public float xStep = 0.5f;
    public float yStep = 1;
    public int cycleCount = 0;
    public long lastUpdateTime;

    public static int segments = 3;

    public Interpolator interpolator;
    public float scale = 0;
    public static Random random = new Random();

    /**
     * Bottom-aligns the sprite and centers it horizontally. For width 400 and a 100-wide bitmap,
     * startX is 300, x starts at 150 and maxX is 350. xStep falls in [0.2, 1.0) and the
     * acceleration factor in [0.4, 0.8). Scale starts at 0, so the first frame is invisible.
     */
    public FloatingBitmap(Bitmap bitmap, int width, int height) {
        paint = new Paint();
        y = height - bitmap.getHeight();
        startX = width - bitmap.getWidth();
        baseY = height - bitmap.getHeight();
        this.bitmap = bitmap;
        minX = 0;
        maxX = (startX + bitmap.getWidth() / 2);
        x = startX / 2;
        direction = random.nextInt(2); // 0-左, 1-右
        float tmp = random.nextFloat();
        xStep = 0.8f * tmp + 0.2f;//自由波动速度

        tmp = 0.4f * random.nextFloat() + 0.4f; //加速度

        interpolator = new AccelerateInterpolator(tmp);
        matrix = new Matrix();
        updateMatrix();
    }

    public final void updateMatrix() {
        // Scaling pivots on the bitmap's bottom center, so the sprite grows upward from its base
        // before being translated to (x, y).
        matrix.setScale(scale, scale, bitmap.getWidth() / 2, bitmap.getHeight());
        matrix.postTranslate(x, y);
    }

    public final void updateAlpha() {
        float ratio = 1.f;
        // Fully opaque until y rises above 80% of baseY, then proportional: baseY 1000 and y 400
        // give ratio 0.5 and alpha 127.
        if (y < baseY * 0.8f) {
            ratio = y / (baseY * 0.8f);
        }
        paint.setAlpha((int) (255.f * ratio));
    }

    public final void updateScale(float timeDiff) {
        // Reaches full size after 100 ms, e.g. 50 ms elapsed gives scale 0.5.
        scale = timeDiff / 100.0f;
        if (scale > 1)
            scale = 1;
        updateMatrix();
    }

    public final void update(long timeDiff) {
        advance(timeDiff);
        // The first call stores the timestamp as the start; a timestamp of 0 leaves the sprite in
        // this setup branch. advance has already run by then with the initial yStep of 1.
        if (lastUpdateTime == 0) {
            lastUpdateTime = timeDiff;
        } else {
            long allTime = timeDiff - lastUpdateTime;
            updateScale(allTime);
            updateYVelocity(allTime);
            onFrameTick();
            updateAlpha();
        }
    }

    //y方向加速度
    public final void updateYVelocity(long allTime) {
        // Targets y = baseY * (1 - f(t/4000)) and sets yStep to the gap, so the next moveY jumps
        // to the target. AccelerateInterpolator with factor c returns t^(2c): baseY 1000, 2000 ms
        // and c 0.5 give target 500, so y 900 yields a step of 400.
        if (allTime < 4000) {
            float data = interpolator.getInterpolation(allTime / 4000.0f);
            data = baseY * (1 - data);
            yStep = y - data;
        } else {
            // Past 4000 ms the step equals y, so the next moveY brings the sprite to 0.
            yStep = y;
        }
        // Clamping keeps the sprite from ever moving back down.
        if (yStep < 0) {
            yStep = 0;
        }
    }

    public final void updateXPosition(long allTime) {
        // Each rise of another baseY/segments (integer division) picks a new random direction;
        // baseY 900 gives thresholds 300, 600 and 900. Bouncing off minX or maxX also increments
        // cycleCount, which raises the next threshold.
        if (baseY - y > ((baseY) / segments) * (cycleCount + 1)) {
            cycleCount++;
            direction = random.nextInt(2); // 0-左, 1-右
        }
        if (x <= minX) {
            if (direction == 0) {
                direction = 1;
                cycleCount++;
            }
        } else if (x >= maxX) {
            if (direction == 1) {
                direction = 0;
                cycleCount++;
            }
        }
        switch (direction) {
            case 0:
                x -= xStep;
                break;
            case 1:
                x += xStep;
                break;
        }
    }

    public final void advance(long allTime) {
        updateXPosition(allTime);
        moveY();
    }

    public final void moveY() {
        y -= yStep;
        if (y < 0)
            y = 0;
    }

    /**
     * The bitmap is drawn with the matrix from the previous update, so each frame shows state
     * computed one call earlier.
     */
    public void draw(Canvas canvas, long date) {
        canvas.drawBitmap(bitmap, matrix, paint);
        update(date);
    }

    public final void onFrameTick() {

    }

    public boolean isFinished() {
        return y <= 0;
    }
}
