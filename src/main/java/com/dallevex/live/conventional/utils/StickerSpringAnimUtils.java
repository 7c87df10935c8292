/*
 * Builds and starts a spring animation that moves a point back inside a rectangle given by four
 * margins. The target is the current point clamped into [minMarginL, maxMarginR] × [minMarginT,
 * maxMarginB]. The spring animates one scalar offset from the distance to the target down to 0. A
 * custom property turns each offset into an x,y pair and pushes it to the AnimUpdateListener,
 * which acts as the animated object. createSpringAnimationFromView supplies a View's left and top
 * as the starting point.
 */
package com.dallevex.live.conventional.utils;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class StickerSpringAnimUtils {

    public interface AnimUpdateListener {
        void onPositionUpdate(final int x, final int y);
    }

    /**
     * 计算x和y方向的目标值,然后设置弹簧动画
     * @param currentX 当前x坐标
     * @param currentY 当前y坐标
     * @param minMarginL 最小x边界
     * @param maxMarginR 最大x边界
     * @param minMarginT 最小y边界
     * @param maxMarginB 最大y边界
     * @param endListener 动画结束监听
     * @param listener 动画更新监听
     * @return 已启动的弹簧动画
     */
    public static SpringAnimation createSpringAnimation(
            int currentX,
            int currentY,
            int minMarginL,
            int maxMarginR,
            int minMarginT,
            int maxMarginB,
            DynamicAnimation.OnAnimationEndListener endListener,
            AnimUpdateListener listener) {
        // Bounds check uses the same margins as the clamping below, so any clamped point is
        // flagged out of bound.
        boolean isXOutOfBound = currentX < minMarginL || currentX > maxMarginR;
        boolean isYOutOfBound = currentY < minMarginT || currentY > maxMarginB;
        int finalTargetX;
        int finalTargetY;

        // Clamps each axis separately; for example, currentX -30 with minMarginL 0 gives target 0
        // and an x offset of -30.
        if (currentX < minMarginL) {
            finalTargetX = minMarginL;
        } else if (currentX > maxMarginR) {
            finalTargetX = maxMarginR;
        } else {
            finalTargetX = currentX;
        }

        if (currentY < minMarginT) {
            finalTargetY = minMarginT;
        } else if (currentY > maxMarginB) {
            finalTargetY = maxMarginB;
        } else {
            finalTargetY = currentY;
        }

        // Slope from the target to the current point, used only when both axes are out of bounds,
        // so the denominator is never zero. For example, current (-30,-60) and target (0,0) give
        // tan 2, and offset -15 maps to (-15,-30), a straight line.
        float tan = (isXOutOfBound && isYOutOfBound)
                ? (float) (currentY - finalTargetY) / (float) (currentX - finalTargetX) : 0;


        SpringAnimation animation = new SpringAnimation(listener,
                new FloatPropertyCompat<AnimUpdateListener>("StickerSpringAnim") {
                    @Override
                    public void setValue(AnimUpdateListener object, float progress) {
                        // The last branch handles both the Y-only case and the in-bounds case;
                        // in-bounds starts with offset 0, so the point never moves.
                        if (isXOutOfBound && isYOutOfBound) {
                            object.onPositionUpdate(
                                    (int) (finalTargetX + progress),
                                    (int) (finalTargetY + progress * tan));
                        } else if (isXOutOfBound){
                            object.onPositionUpdate(
                                    (int) (finalTargetX + progress),
                                    finalTargetY);
                        } else {
                            object.onPositionUpdate(
                                    finalTargetX,
                                    (int) (finalTargetY + progress));
                        }
                    }

                    @Override
                    public float getValue(AnimUpdateListener object) {
                        // Not used as the start value, because setStartValue is always called
                        // before start.
                        return 0;
                    }
                },
                0);
        animation.addEndListener(endListener);
        SpringForce springForce = animation.getSpring();
        // 阻尼比为1f,无回弹
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
        float startValue;

        // When both axes are out, the x distance drives the spring and y follows through tan; when
        // only Y is out, the y distance is used.
        if (isXOutOfBound) {
            startValue = currentX - finalTargetX;

        } else {
            startValue = currentY - finalTargetY;
        }
        animation.setStartValue(startValue);
        // AndroidX requires animations to be started on the main thread.
        animation.start();
        return animation;
    }

    /**
     * 根据View当前位置重设位置x和y,并设置弹簧动画
     * @param view 取当前位置的View
     * @param minMarginL 最小x边界
     * @param maxMarginR 最大x边界
     * @param minMarginT 最小y边界
     * @param maxMarginB 最大y边界
     * @param endListener 动画结束监听
     * @param listener 动画更新监听
     * @return 已启动的弹簧动画
     */
    public static SpringAnimation createSpringAnimationFromView(View view,
                                                                int minMarginL,
                                                                int maxMarginR,
                                                                int minMarginT,
                                                                int maxMarginB,
                                                                DynamicAnimation.OnAnimationEndListener endListener,
                                                                AnimUpdateListener listener) {
        // Uses layout position relative to the parent, so any translation on the view is not
        // included.
        int currentX = view.getLeft();
        int currentY = view.getTop();
        return createSpringAnimation(currentX,
                currentY,
                minMarginL,
                maxMarginR,
                minMarginT,
                maxMarginB,
                endListener,
                listener);
    }
}
