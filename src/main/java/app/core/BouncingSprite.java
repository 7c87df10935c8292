/*
 * Animates a GlSprite that falls from a start height to a floor while drifting sideways between
 * two horizontal bounds, growing in scale and fading out as it nears the floor. Each render draws
 * the current state and then calls update. update first moves the sprite by the step computed on
 * the previous frame, then recomputes scale, step and alpha from the time elapsed since the first
 * update. The constructor runs init, and init can be called again to restart the fall with a new
 * sprite.
 */
package app.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class BouncingSprite {
    /**
     * Shared by all instances to pick drift directions and speeds.
     */
    public static Random random = new Random();
    public GlSprite sprite;
    public float step;

    public int direction;
    public float phase;
    public float speed;
    public float minBound;
    public float maxBound;
    public long lastTime;
    public float floorY;
    public boolean loop;

    public float y;
    public float startY;
    public int bounceCount = 0;
    public float progress = 0;
    public float alpha = 0;

    public Interpolator interpolator = new AccelerateInterpolator(0.5f);

    public BouncingSprite(GlSprite sprite, float width, float floorY, boolean loop) {
        direction = -1;
        speed = 0.5f;
        step = 1.0f;

        init(sprite, width, floorY, loop);
    }

    /**
     * Fades out over the lowest 80% of the fall: with startY 1000 the threshold is 800, so y 400
     * gives alpha 0.5, and any y at or above 800 stays fully opaque.
     */
    public final void updateAlpha() {
        float duration = startY * 0.8f;
        alpha = 1.0f;
        if (y < duration) {
            alpha = y / MathUtils2.max(duration, 1.0f);
            if (1.0f < alpha) {
                alpha = 1.0f;
            }
        }
    }

    /**
     * Scale grows linearly from 0 to 1 over the first 150 time units, so 75 units gives 0.5.
     */
    public final void updateProgress(float passedTime) {
        progress = passedTime / 150;
        if (progress > 1) {
            progress = 1;
        }
    }

    public final void onStep() {
    }

    /**
     * lastTime is set only on the first call, so timePassed is measured from the start of the
     * animation, not from the previous frame; the first call only records it and leaves scale and
     * alpha at 0.
     */
    public final void update(long time) {
        advance(time);

        if (lastTime == 0) {
            lastTime = time;
        } else {
            long timePassed = time - lastTime;
            updateProgress(timePassed);
            updateStep(timePassed);
            onStep();
            updateAlpha();
        }
    }

    /**
     * Sets how far the next moveStep lowers y, so that y lands on startY * (1 - interpolation(t /
     * 3000)). With factor 0.5 the AccelerateInterpolator is linear, so startY 900, y 600 and t
     * 1500 give a target of 450 and a step of 150. From 3000 on, step equals y, which sends y to
     * the floor. The clamp at 0 keeps y from ever rising.
     */
    public final void updateStep(long passedTime) {
        long t = 3000;
        if (passedTime < t) {
            float deltaProgress = interpolator.getInterpolation(passedTime / (float) t);
            float delta = startY * (1 - deltaProgress);
            step = y - delta;
        } else {
            step = y;
        }
        if (step < 0) {
            step = 0;
        }
    }

    /**
     * A new random direction is picked each time the drop passes another third of startY times
     * (bounceCount + 1); for startY 900 that is after 300, then 600. Reversals at the bounds also
     * raise bounceCount, which pushes the next random pick lower.
     */
    public final void updateDirection(long time) {
        if (startY - y > (startY / 3.0f) * (bounceCount + 1)) {
            bounceCount++;
            this.direction = random.nextInt(2);
        }

        if (phase <= minBound) {
            if (this.direction == 0) {
                this.direction = 1;
                ++bounceCount;
            }
        } else if (phase >= maxBound) {
            if (this.direction == 1) {
                this.direction = 0;
                ++bounceCount;
            }
        }
        switch (this.direction) {
            case 0:
                this.phase -= this.speed;
                break;
            case 1:
                this.phase += this.speed;
                break;
        }
    }

    public final void advance(long time) {
        updateDirection(time);
        moveStep();
    }

    public final void moveStep() {
        y -= step;
        if (y <= floorY) {
            y = floorY;
        }
    }

    /**
     * 渲染整个精灵
     */
    public void render(ScaleConfig config, MatrixState matrix, long time) {
        sprite.setScaleX(progress);
        sprite.setScaleY(progress);
        sprite.setX(phase);
        sprite.setY(y);
        sprite.setAlpha(alpha);
        sprite.render(config, matrix);

        // State advances after drawing, so each frame shows the position computed one frame
        // earlier.
        update(time);
    }

    public void init(GlSprite sprite, float width, float height, boolean loop) {
        lastTime = 0;
        // The sprite starts half its height above startY and stops at half its height; phase stays
        // at least half its width inside both edges.
        y = height + sprite.getHeight() / 2.0f;
        startY = height;
        floorY = sprite.getHeight() / 2.0f;
        this.sprite = sprite;
        this.minBound = sprite.getWidth() / 2.0f;
        this.maxBound = width - sprite.getWidth() / 2.0f;
        this.phase = width / 2.0f;
        this.direction = random.nextInt(2);
        // Horizontal speed is drawn from [0.2, 1.0).
        this.speed = random.nextFloat() * 0.8f + 0.2f;
        this.loop = loop;
        alpha = 0;
        progress = 0;
    }

    public boolean isOnFloor() {
        return y <= floorY;
    }

    public boolean isLoop() {
        return loop;
    }
}
