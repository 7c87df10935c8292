package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dallevex.huyaui.animation.ISweepLightView;

/**
 * 扫光: 一道倾斜的高光带从左到右扫过控件, 循环播放; 由控件在 draw 之后调用 {@link #draw(Canvas)} 画在内容之上.
 */
public class SweepLightHelper {

    private static final long SWEEP_DURATION = 1200L;
    private static final long SWEEP_INTERVAL = 1000L;

    private final ISweepLightView view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private int color = Color.argb(89, 255, 255, 255);
    private int shaderWidth = -1;
    @Nullable
    private ValueAnimator animator;
    private float progress = -1f;

    public SweepLightHelper(ISweepLightView view) {
        this.view = view;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        shaderWidth = -1;
        view.invalidate();
    }

    public void start() {
        stop();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(SWEEP_DURATION);
        a.setStartDelay(SWEEP_INTERVAL);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            view.invalidate();
        });
        animator = a;
        a.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1f;
        view.invalidate();
    }

    public void release() {
        stop();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void draw(@Nullable Canvas canvas) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (canvas == null || progress < 0f || width <= 0 || height <= 0) {
            return;
        }
        if (shaderWidth != width) {
            // 高光带宽度为控件宽度的一半, 两侧渐隐
            float band = width / 2f;
            paint.setShader(new LinearGradient(0, 0, band, height,
                    new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            shaderWidth = width;
        }
        // 从控件左侧外 (-band) 扫到右侧外 (width)
        float band = width / 2f;
        matrix.setTranslate(-band + progress * (width + band), 0);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
