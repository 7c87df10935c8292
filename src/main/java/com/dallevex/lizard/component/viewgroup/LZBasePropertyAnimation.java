/*
 * Base for the animation objects of view-group components. It holds a target view and a start
 * delay, plus string keys for configuration entries, property names and timing names. Its
 * lifecycle methods do nothing, and the two state queries return false, so a subclass must
 * override them to actually animate. Completion is reported through IAnimatorCompletionCallback.
 */
package com.dallevex.lizard.component.viewgroup;

import android.view.View;

/**
 * Animator的相关配置
 *
 */
public abstract class LZBasePropertyAnimation {
    /**
     * Start delay. Its unit is not fixed by this class.
     */
    public long mDelay;
    /**
     * The view that a subclass animates.
     */
    public View mTarget;

    /**
     * Property names spelled like android.view.View property names (x, y, rotationX and so on).
     */
    public static final String X = "x";
    public static final String Y = "y";
    public static final String Z = "z";

    public static final String ROTATIONX = "rotationX";
    public static final String ROTATIONY = "rotationY";

    public static final String SCALEX = "scaleX";
    public static final String SCALEY = "scaleY";

    public static final String TRANSLATIONX = "translationX";
    public static final String TRANSLATIONY = "translationY";

    /**
     * Configuration keys for spring, repeat and timing settings.
     */
    public static final String SPRING_DAMPING = "springDamping";
    public static final String SPRING_VELOCITY = "springVelocity";

    public static final String REPEAT_MODE = "repeatMode";
    public static final String REPEAT_COUNT = "repeatCount";
    public static final String TIMING = "timing";

    /**
     * Accepted values for the TIMING key.
     */
    public static final String EASE_IN = "easeIn";
    public static final String EASE_OUT= "easeOut";
    public static final String EASE_IN_OUT= "easeInEaseOut";
    public static final String LINEAR = "linear";

    /**
     * Keys for the animated range and for the property the range applies to.
     */
    public static final String FROM_VALUE = "fromValue";
    public static final String TO_VALUE = "toValue";
    public static final String BY_VALUE = "byValue";
    public static final String PROPERTY = "property";

    /**
     * Dotted property names, a second naming set alongside the View-style ones above.
     */
    public static final String SCROLL_X = "scroll.x";
    public static final String SCROLL_Y = "scroll.y";
    public static final String SCALE_X = "scale.x";
    public static final String SCALE_Y = "scale.y";
    public static final String POSITION_X = "position.x";
    public static final String POSITION_Y = "position.y";
    public static final String POSITION = "position";
    public static final String ROTATION_X = "rotation.x";
    public static final String ROTATION_Y = "rotation.y";
    public static final String TRANSLATION_X = "translation.x";
    public static final String TRANSLATION_Y = "translation.y";
    public static final String TRANSLATION_Z = "translation.z";
    public static final String OPACITY = "opacity";
    public static final String SCALE = "scale";
    public static final String TRANSLATION = "translation";
    public static final String ROTATION = "rotation";
    public static final String ALPHA = "alpha";
    public static final String BACKGROUND_COLOR = "backgroundColor";

    /**
     * DURATION and DELAY key the timing, and the delay maps to mDelay.
     */
    public static final String DURATION = "duration";
    public static final String DELAY = "delay";
    /**
     * The constant names say pivot but the keys are anchorX and anchorY.
     */
    public static final String PIVOT_X = "anchorX";
    public static final String PIVOT_Y = "anchorY";

    /**
     * Animator Listener 接口
     */
    public interface IAnimatorCompletionCallback {
        /**
         * Called once the animation finishes.
         */
        public void onAnimationCompletion();
    }

    /**
     * 是否正在执行
     */
    public boolean isRunning() {
        // The base class reports not running. Subclasses that start real animators must override
        // this.
        return false;
    }

    /**
     * 取消执行
     */
    public void cancel() {
    }

    /**
     * 清除所有Listener
     */
    public void removeAllListeners() {
    }

    /**
     * 启动
     */
    public void start() {
    }

    /**
     * 是否暂停状态
     */
    public boolean isPaused () { return false; }

    /**
     * 暂停
     */
    public void pause() {}

    /**
     * 恢复执行
     */
    public void resume() {}

    /**
     * 启动 并绑定回调
     */
    public void startWithCompletionCallback(IAnimatorCompletionCallback animatorCompletionCallback) {
    }
}
