/*
 * Turns a string-keyed config map into one Android animation on a target View and then drives it.
 * The constructor builds at most one of three engines: a SpringAnimation when springDamping or
 * springVelocity is present, an AnimatorSet of paired x and y ObjectAnimators for the composite
 * names translation, position and scale, or a single ObjectAnimator otherwise. Along the way,
 * config names are mapped to View properties, translation and position values are converted from
 * dp to px, color strings are parsed, and start and end values are resolved from fromValue,
 * byValue and toValue. The control methods post their work to the target's UI thread, and
 * startWithCompletionCallback attaches the end callback before the posted start.
 */
package com.dallevex.lizard.component.viewgroup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.utils.ColorUtil;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LZPropertyAnimation extends LZBasePropertyAnimation {

    /**
     * The constructor sets at most one of these three fields, and every control method checks each
     * for null, so a failed or skipped build turns them into no-ops.
     */
    public ObjectAnimator mObjectAnimator;
    public AnimatorSet mAnimatorSet;
    public SpringAnimation mSpringAnimation;
    /**
     * Holds the spring end listeners added by startWithCompletionCallback, so that
     * removeAllListeners can detach exactly these.
     */
    private final ArrayList<DynamicAnimation.OnAnimationEndListener> mSpringEndListeners = new ArrayList<>();

    public LZPropertyAnimation(View target, Map<String, Object> animationConfig) {
        // A null target or config, or a non-String "property", leaves every field null, so start,
        // pause and cancel later do nothing.
        if (null == target || null == animationConfig) {
            return;
        }
        if (!(animationConfig.get("property") instanceof String)) {
            return;
        }

        // mTarget is assigned only after both checks pass; the null checks on mTarget in the
        // control methods rely on this.
        this.mTarget = target;
        // Either spring key routes to a spring, even for a composite name;
        // springAnimationWithConfig then rejects that name, and mSpringAnimation stays null.
        if (animationConfig.containsKey("springDamping") || animationConfig.containsKey("springVelocity")) {
            mSpringAnimation = springAnimationWithConfig(animationConfig);
        } else {
            String propertyName = (String) animationConfig.get("property");
            // The three composite names animate x and y together; any other name, including an
            // unknown one, goes to a single ObjectAnimator.
            if (propertyName.equals("translation") || propertyName.equals("position") || propertyName.equals("scale")) {
                mAnimatorSet = animatorSetWithConfig(animationConfig);
            } else {
                mObjectAnimator = objectAnimatorWithConfig(animationConfig);
            }
        }
    }

    /**
     * Attaches the completion callback to whichever animator the constructor built. Each call adds
     * one more listener, so starting twice with callbacks fires once per start until
     * removeAllListeners runs. Animator calls onAnimationEnd after a cancel as well, and the
     * spring listener ignores its canceled flag, so cancel, and pause on a spring, also fire the
     * callback.
     */
    private void addAnimationEndListener(final IAnimatorCompletionCallback animatorCompletionCallback) {
        if (null != mObjectAnimator && null != animatorCompletionCallback) {
            mObjectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorCompletionCallback.onAnimationCompletion();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        // Like the ObjectAnimator branch this skips a null callback, which start() passes.
        if (null != mAnimatorSet && null != animatorCompletionCallback) {
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorCompletionCallback.onAnimationCompletion();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        if (null != mSpringAnimation && null != animatorCompletionCallback) {
            DynamicAnimation.OnAnimationEndListener springEndListener = new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    animatorCompletionCallback.onAnimationCompletion();
                }
            };
            // Recorded before registration so that the listener can be removed later by identity.
            mSpringEndListeners.add(springEndListener);
            mSpringAnimation.addEndListener(springEndListener);
        }
    }

    /**
     * Resolves the start value. An explicit fromValue wins, then toValue minus byValue, then
     * defaultValue. Example: byValue 20 with toValue 100 starts at 80, while toValue alone starts
     * at defaultValue, which is 0 for every property but x and y.
     */
    private float animationFromValue(float defaultValue, Number fromValue, Number byValue, Number toValue) {
        if (fromValue != null) {
            return fromValue.floatValue();
        } else if (byValue != null && toValue != null) {
            return toValue.floatValue() - byValue.floatValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * Maps the config's dotted names to the View property names that ObjectAnimator resolves to
     * setters, such as translation.x to translationX and opacity to alpha. Unmatched names such as
     * rotation or backgroundColor pass through unchanged. The result also decides which numbers
     * convertAnimatorNumberValueIfNeed rescales.
     */
    @NonNull
    private String animationPropertyName(@NonNull String animationPropertyName) {
        switch (animationPropertyName) {
            case "translation.x":
                animationPropertyName = "translationX";
                break;

            case "translation.y":
                animationPropertyName = "translationY";
                break;

            case "scale.x":
                animationPropertyName = "scaleX";
                break;

            case "scale.y":
                animationPropertyName = "scaleY";
                break;

            case "rotation.x":
                animationPropertyName = "rotationX";
                break;

            case "rotation.y":
                animationPropertyName = "rotationY";
                break;

            case "position.x":
                animationPropertyName = "x";
                break;

            case "position.y":
                animationPropertyName = "y";
                break;

            case "opacity":
                animationPropertyName = "alpha";
                break;

            default:
                break;
        }
        return animationPropertyName;
    }

    /**
     * Resolves the end value. toValue wins, then fromValue plus byValue, then defaultValue plus
     * byValue, then defaultValue alone. Example: fromValue 10 with byValue 5 ends at 15, and
     * byValue 5 alone on position.x with the view at x 100 ends at 105. With no values given, the
     * animation runs from defaultValue to itself.
     */
    private float animationToValue(float defaultValue, Number fromValue, Number byValue, Number toValue) {
        if (toValue != null) {
            return toValue.floatValue();
        } else if (byValue != null && fromValue != null) {
            return fromValue.floatValue() + byValue.floatValue();
        } else if (byValue != null) {
            return defaultValue + byValue.floatValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * A null value counts as valid because fromValue, byValue and toValue are each optional.
     * Otherwise the value must be an ArrayList of exactly two Numbers, x then y, so a color String
     * or a three-element list fails.
     */
    private boolean animationValuesIsValid(@Nullable Object valueObj) {
        if (valueObj != null) {
            if (!(valueObj instanceof ArrayList)) {
                return false;
            }
            ArrayList valueObjArray = (ArrayList) valueObj;
            if (valueObjArray.size() != 2) {
                return false;
            }
            if (!(valueObjArray.get(0) instanceof Number) || !(valueObjArray.get(1) instanceof Number)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the exact string "reverse" reverses; null or any other string restarts.
     */
    private int animatorRepeatMode(@Nullable String repeatMode) {
        if (repeatMode != null && repeatMode.equals("reverse")) {
            return ValueAnimator.REVERSE;
        } else {
            return ValueAnimator.RESTART;
        }
    }

    /**
     * Splits a composite property into x and y ObjectAnimators that play together. Each copied
     * config keeps every other key, so both halves share duration, timing, repeat and delay. When
     * a value is neither a single value nor a two-Number list, this reports through LZAssert and
     * returns null, which leaves mAnimatorSet null.
     */
    @Nullable
    private AnimatorSet animatorSetWithConfig(@NonNull Map<String, Object> animationConfig) {
        String propertyName = (String) animationConfig.get("property");
        AnimatorSet animatorSet = new AnimatorSet();
        Object fromValue = animationConfig.get("fromValue");
        Object byValue = animationConfig.get("byValue");
        Object toValue = animationConfig.get("toValue");
        Object anchorX = animationConfig.get("anchorX");
        Object anchorY = animationConfig.get("anchorY");

        // A single value becomes [v, v], so scale with toValue 2 scales both axes to 2. An
        // existing ArrayList is used as given.
        fromValue = convertAnimatorValueToArray(fromValue);
        byValue = convertAnimatorValueToArray(byValue);
        toValue = convertAnimatorValueToArray(toValue);

        if (!animationValuesIsValid(fromValue)
                || !animationValuesIsValid(byValue)
                || !animationValuesIsValid(toValue)) {
            // mTarget is already set by the constructor at this point, so getContext is reachable.
            LZAssert.assertWithAndroidContext(false, mTarget.getContext(), "config:%s value is invalid", animationConfig);
            return null;
        }

        // Any name other than position or scale falls to translation; the constructor routes only
        // the three composite names here.
        String xProperty;
        String yProperty;
        if (propertyName.equals("position")) {
            xProperty = "position.x";
            yProperty = "position.y";
        } else if (propertyName.equals("scale")) {
            xProperty = "scale.x";
            yProperty = "scale.y";
        } else {
            xProperty = "translation.x";
            yProperty = "translation.y";
        }

        Map<String, Object> xAnimationConfig = new HashMap<>();
        xAnimationConfig.putAll(animationConfig);
        xAnimationConfig.put("property", xProperty);
        // Index 0 feeds the x animator and index 1 the y animator. An absent key stays null, so
        // the from/by/to resolution treats it as missing.
        Object xFromValue = fromValue != null ? ((ArrayList) fromValue).get(0) : null;
        xAnimationConfig.put("fromValue", xFromValue);
        Object xByValue = byValue != null ? ((ArrayList) byValue).get(0) : null;
        xAnimationConfig.put("byValue", xByValue);
        Object xToValue = toValue != null ? ((ArrayList) toValue).get(0) : null;
        xAnimationConfig.put("toValue", xToValue);
        xAnimationConfig.put("anchorX", anchorX);
        xAnimationConfig.put("anchorY", anchorY);

        ObjectAnimator xAnimator = objectAnimatorWithConfig(xAnimationConfig);

        Map<String, Object> yAnimationConfig = new HashMap<>();
        yAnimationConfig.putAll(animationConfig);
        yAnimationConfig.put("property", yProperty);
        Object yFromValue = fromValue != null ? ((ArrayList) fromValue).get(1) : null;
        yAnimationConfig.put("fromValue", yFromValue);
        Object yByValue = byValue != null ? ((ArrayList) byValue).get(1) : null;
        yAnimationConfig.put("byValue", yByValue);
        Object yToValue = toValue != null ? ((ArrayList) toValue).get(1) : null;
        yAnimationConfig.put("toValue", yToValue);
        yAnimationConfig.put("anchorX", anchorX);
        yAnimationConfig.put("anchorY", anchorY);

        ObjectAnimator yAnimator = objectAnimatorWithConfig(yAnimationConfig);
        // The set gets no duration of its own, so each child keeps the duration and delay from its
        // copied config.
        animatorSet.playTogether(xAnimator, yAnimator);

        return animatorSet;
    }


    /**
     * 处理dp2px和颜色类型
     */
    private Object convertAnimatorNumberValueIfNeed(@Nullable Object value, @NonNull String animationPropertyName) {
        // Numbers for translation and for x and y are scaled from dp to px. For x and y, half the
        // view's width or height is then subtracted, so the config gives the view's center and the
        // result is its left or top edge. Example: if dp2px yields 300 and the view is 100 px
        // wide, x becomes 300 - 50 = 250. The intValue call and the integer division drop any
        // fraction.
        if (value == null) {
            return null;
        } else if (value instanceof Number) {
            if (animationPropertyName.startsWith("translation") || animationPropertyName.equals("x") || animationPropertyName.equals("y")) {
                //dp to px
                value = (double) PixelUtil.dp2px(((Number) value).doubleValue());
                if (animationPropertyName.equals("x")) {
                    // The width is read now, at build time, so a view that has not been laid out
                    // yet subtracts 0.
                    value = (double) (((Number) value).intValue() - this.mTarget.getWidth() / 2);
                } else if (animationPropertyName.equals("y")) {
                    value = (double) (((Number) value).intValue() - this.mTarget.getHeight() / 2);
                }
            }
        } else if (value instanceof String
                && animationPropertyName.equals("backgroundColor")) {
            //颜色转化
            value = (double) ColorUtil.parseColorString((String) value);
        }
        // Anything that is not a Number by now, such as a String for a property other than
        // backgroundColor, is returned as null and treated as absent.
        if (value instanceof Number) {
            return value;
        }
        return null;
    }

    /**
     * Normalizes a composite value. null stays null, so the value remains optional, and an
     * ArrayList is returned unchanged for animationValuesIsValid to check. Any other object,
     * including a List that is not an ArrayList, is wrapped twice; such a list then fails
     * validation because its elements are not Numbers.
     */
    @Nullable
    private Object convertAnimatorValueToArray(@Nullable Object valueObj) {
        if (valueObj == null) {
            return null;
        } else if (valueObj instanceof ArrayList) {
            return valueObj;
        }
        /**
         * 当数值是单值的时候,作为组合动画的x轴和y轴的值
         */
        ArrayList valueArray = new ArrayList(2);
        valueArray.add(valueObj);
        valueArray.add(valueObj);
        valueObj = valueArray;
        return valueObj;
    }

    /**
     * Maps a config name to the DynamicAnimation property that the spring drives. The cases are
     * the same twelve names that isPropertyCanDoSpringAnimation accepts, and
     * springAnimationWithConfig checks that first. Any other name falls to SCROLL_Y along with
     * scroll.y.
     */
    @Nullable
    private DynamicAnimation.ViewProperty getSpringAnimationPropertyKey(@NonNull String propertyName) {
        DynamicAnimation.ViewProperty property;
        switch (propertyName) {
            case "translation.x":
                property = DynamicAnimation.TRANSLATION_X;
                break;
            case "translation.y":
                property = DynamicAnimation.TRANSLATION_Y;
                break;
            case "scale.x":
                property = DynamicAnimation.SCALE_X;
                break;
            case "scale.y":
                property = DynamicAnimation.SCALE_Y;
                break;
            case "rotation":
                property = DynamicAnimation.ROTATION;
                break;
            case "rotation.x":
                property = DynamicAnimation.ROTATION_X;
                break;
            case "rotation.y":
                property = DynamicAnimation.ROTATION_Y;
                break;
            case "position.x":
                property = DynamicAnimation.X;
                break;
            case "position.y":
                property = DynamicAnimation.Y;
                break;
            case "opacity":
                property = DynamicAnimation.ALPHA;
                break;
            case "scroll.x":
                property = DynamicAnimation.SCROLL_X;
                break;
            case "scroll.y":
            default:
                property = DynamicAnimation.SCROLL_Y;
                break;
        }
        return property;
    }

    /**
     * 获取ObjectAnimator 的动画参数值,位移类数值转化为DP2PX,背景色字符串转化为颜色值
     */
    private Object handleObjectAnimatorValue(@Nullable Object value, @NonNull String animationPropertyName) {
        if (value == null) {
            return null;
        } else {
            return convertAnimatorNumberValueIfNeed(value, animationPropertyName);
        }
    }

    /**
     * Gates spring creation. It returns true only for the twelve single-axis names that
     * getSpringAnimationPropertyKey maps. z-axis names and anything else, including the composite
     * names, are reported through LZAssert and rejected; null is rejected without a report.
     */
    private boolean isPropertyCanDoSpringAnimation(@Nullable String propertyName) {
        if (propertyName == null) {
            return false;
        } else if (propertyName.equals("translation.x")
                || propertyName.equals("translation.y")
                || propertyName.equals("scale.x")
                || propertyName.equals("scale.y")
                || propertyName.equals("rotation")
                || propertyName.equals("rotation.x")
                || propertyName.equals("rotation.y")
                || propertyName.equals("position.x")
                || propertyName.equals("position.y")
                || propertyName.equals("opacity")
                || propertyName.equals("scroll.x")
                || propertyName.equals("scroll.y")
                ) {
            return true;
        } else if (propertyName.equals("translation.z") || propertyName.equals("z")) {
            LZAssert.assertWithAndroidContext(false, mTarget.getContext(), "Spring animation can only do 2D animation");
            return false;
        } else {
            LZAssert.assertWithAndroidContext(false, mTarget.getContext(), "The property %s can not do spring animation", propertyName);
            return false;
        }
    }

    /**
     * Builds one ObjectAnimator for a single-axis or plain property. Values are converted under
     * the mapped name, so translation and position numbers arrive in px. The pivot is set on the
     * view right away, at build time rather than at start, and the start and end come from
     * animationFromValue and animationToValue before setupAnimator applies the timing settings.
     */
    @NonNull
    private ObjectAnimator objectAnimatorWithConfig(@NonNull Map<String, Object> animationConfig) {
        String jsPropertyName = (String) animationConfig.get("property");
        String animationPropertyName = animationPropertyName(jsPropertyName);
        // These casts hold because the converter returns only a Number or null.
        Number fromValue = (Number) handleObjectAnimatorValue(animationConfig.get("fromValue"), animationPropertyName);
        Number byValue = (Number) handleObjectAnimatorValue(animationConfig.get("byValue"), animationPropertyName);
        Number toValue = (Number) handleObjectAnimatorValue(animationConfig.get("toValue"), animationPropertyName);

        Object anchorX = animationConfig.get("anchorX");
        Object anchorY = animationConfig.get("anchorY");

        // Anchors are fractions of the measured size, so anchorX 0.5 on a 200 px measured width
        // puts the pivot at 100. Before measurement the size is 0, so the pivot lands at 0.
        if (anchorX != null) {
            this.mTarget.setPivotX(this.mTarget.getMeasuredWidth() * ((Number) anchorX).floatValue());
        }

        if (anchorY != null) {
            this.mTarget.setPivotY(this.mTarget.getMeasuredHeight() * ((Number) anchorY).floatValue());
        }

        // 位置动画以当前坐标作为默认值
        float defaultPosition = 0;
        // Every other property defaults to 0, so opacity with only toValue 1 animates from 0 to 1.
        if (animationPropertyName.equals("x")) {
            defaultPosition = this.mTarget.getX();
        } else if (animationPropertyName.equals("y")) {
            defaultPosition = this.mTarget.getY();
        }

        float fromValue2 = animationFromValue(defaultPosition, fromValue, byValue, toValue);
        // Despite its name, byValue2 holds the end value, not an offset.
        float byValue2 = animationToValue(defaultPosition, fromValue, byValue, toValue);


        ObjectAnimator animator;
        if (animationPropertyName.equals("backgroundColor")) {
            // Colors were parsed to doubles; given values are converted to int directly so the
            // ARGB value keeps every bit for ArgbEvaluator.
            int fromColor = fromValue != null ? fromValue.intValue() : (int) fromValue2;
            // With no toValue, the end color comes from the resolved float; with no values at all,
            // both colors are 0.
            int toColor = toValue != null ? toValue.intValue() : (int) byValue2;
            animator = ObjectAnimator.ofObject(this.mTarget, animationPropertyName, new ArgbEvaluator(), fromColor, toColor);
        } else {
            // ofFloat drives the View setter named by animationPropertyName, for example
            // setTranslationX for translationX.
            animator = ObjectAnimator.ofFloat(this.mTarget, animationPropertyName, fromValue2, byValue2);
        }

        setupAnimator(animationConfig, animator);
        return animator;
    }

    /**
     * A missing duration or repeatCount defaults to 0, so the animation plays once and, without a
     * duration, jumps straight to its end value. duration and repeatCount are cast to Number, and
     * timing and repeatMode to String, so a value of another type throws ClassCastException. delay
     * is applied only when it is a Double, so an Integer delay is skipped.
     */
    private void setupAnimator(Map animationConfig, ObjectAnimator animator) {
        Number duration = (Number) animationConfig.get("duration");
        animator.setDuration(duration != null ? duration.longValue() : 0);

        Number repeatCount = (Number) animationConfig.get("repeatCount");
        animator.setRepeatCount(repeatCount != null ? repeatCount.intValue() : 0);

        animator.setInterpolator(timeInterpolatorWithName((String) animationConfig.get("timing")));
        animator.setRepeatMode(animatorRepeatMode((String) animationConfig.get("repeatMode")));
        Object delay = animationConfig.get("delay");
        if (delay instanceof Double) {
            animator.setStartDelay(((Double) delay).longValue());
        }
    }

    /**
     * Builds a spring toward the end value, resolved the same way as on the ObjectAnimator path.
     * It returns null for any name that isPropertyCanDoSpringAnimation rejects, and it applies no
     * anchors. The delay goes into mDelay because SpringAnimation has no start delay;
     * startWithCompletionCallback waits that long before starting the spring.
     */
    @Nullable
    private SpringAnimation springAnimationWithConfig(@NonNull Map<String, Object> animationConfig) {
        String propertyName = (String) animationConfig.get("property");
        if (!isPropertyCanDoSpringAnimation(propertyName)) {
            return null;
        }
        Object delayObj = animationConfig.get("delay");

        if (delayObj instanceof Double) {
            this.mDelay = ((Double) delayObj).longValue();
        }
        DynamicAnimation.ViewProperty viewProperty = getSpringAnimationPropertyKey(propertyName);
        String animationPropertyName = animationPropertyName(propertyName);
        Number fromValue = (Number) handleObjectAnimatorValue(animationConfig.get("fromValue"), animationPropertyName);
        Number byValue = (Number) handleObjectAnimatorValue(animationConfig.get("byValue"), animationPropertyName);
        Number toValue = (Number) handleObjectAnimatorValue(animationConfig.get("toValue"), animationPropertyName);

        // 位置动画以当前坐标作为默认值
        float defaultPosition = 0;
        if (animationPropertyName.equals("x")) {
            defaultPosition = this.mTarget.getX();
        } else if (animationPropertyName.equals("y")) {
            defaultPosition = this.mTarget.getY();
        }

        float fromValue2 = animationFromValue(defaultPosition, fromValue, byValue, toValue);
        float byValue2 = animationToValue(defaultPosition, fromValue, byValue, toValue);
        SpringAnimation animation = new SpringAnimation(this.mTarget, viewProperty, byValue2);
        // Without an explicit fromValue, the spring starts from the property's current value;
        // fromValue2 then only feeds the velocity scaling.
        if (fromValue != null) {
            animation.setStartValue(fromValue2);
        }
        Object dampingObj = animationConfig.get("springDamping");
        // Damping and velocity apply only when they are Doubles; otherwise the spring keeps the
        // library defaults.
        if (dampingObj instanceof Double) {
            animation.getSpring().setDampingRatio(((Double) dampingObj).floatValue());
        }
        Object velocityObj = animationConfig.get("springVelocity");
        if (velocityObj instanceof Double) {
            animation.setStartVelocity(transformVelocityFrom0_1(((Double) velocityObj).floatValue(), fromValue2, byValue2));
        }

        return animation;
    }

    /**
     * A null or unknown timing name falls back to linear.
     */
    @NonNull
    private TimeInterpolator timeInterpolatorWithName(@Nullable String timingName) {
        if (timingName == null) {
            return new LinearInterpolator();
        }
        TimeInterpolator interpolator;
        switch (timingName) {
            case "easeIn":
                interpolator = new AccelerateInterpolator();
                break;
            case "easeOut":
                interpolator = new DecelerateInterpolator();
                break;
            case "easeInEaseOut":
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            default:
                interpolator = new LinearInterpolator();
                break;
        }
        return interpolator;
    }

    /*
    value的取值范围是0~1,需要转化为实际的值范围
     */
    private float transformVelocityFrom0_1(float value, float fromValue, float toValue) {
        // Scales the fraction by the distance to travel: 0.5 from 100 to 300 gives 100 units per
        // second. Moving toward a smaller value gives a negative velocity, and equal ends give 0.
        float realValue = value * (toValue - fromValue);
        return realValue;
    }


    /**
     * Posting defers these calls to the target's UI thread, after a start posted earlier, so start
     * followed by cancel runs in that order. ObjectAnimator and AnimatorSet stop where they are,
     * while a spring that can skip jumps to its final value; a spring that cannot skip keeps
     * running.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (null == this.mTarget) {
            return;
        }
        this.mTarget.post(new Runnable() {
            @Override
            public void run() {
                if (mAnimatorSet != null) {
                    mAnimatorSet.cancel();
                }
                if (mObjectAnimator != null) {
                    mObjectAnimator.cancel();
                }
                if (mSpringAnimation != null && mSpringAnimation.canSkipToEnd()) {
                    mSpringAnimation.skipToEnd();
                }
            }
        });
    }

    /**
     * Springs have no paused state, so a spring animation reports false here even after pause().
     */
    @Override
    public boolean isPaused() {
        if (mAnimatorSet != null) {
            return mAnimatorSet.isPaused();
        } else if (mObjectAnimator != null) {
            return mObjectAnimator.isPaused();
        }
        return false;
    }

    /**
     * Checks the single field the constructor set. A spring still waiting out mDelay reports false
     * until its delayed start runs.
     */
    @Override
    public boolean isRunning() {
        if (mAnimatorSet != null) {
            return mAnimatorSet.isRunning();
        } else if (mObjectAnimator != null) {
            return mObjectAnimator.isRunning();
        } else if (mSpringAnimation != null) {
            return mSpringAnimation.isRunning();
        }
        return false;
    }

    /**
     * SpringAnimation cannot pause, so pause cancels it where it stands, and cancelling also fires
     * its end listeners and thus the completion callback.
     */
    @Override
    public void pause() {
        super.pause();
        if (null == this.mTarget) {
            return;
        }
        this.mTarget.post(new Runnable() {
            @Override
            public void run() {
                if (mAnimatorSet != null) {
                    mAnimatorSet.pause();
                }
                if (mObjectAnimator != null) {
                    mObjectAnimator.pause();
                }
                if (mSpringAnimation != null) {
                    mSpringAnimation.cancel();
                }
            }
        });
    }

    @Override
    public void removeAllListeners() {
        super.removeAllListeners();
        // Spring end listeners are removed one by one, as SpringAnimation has no way to clear them all.
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
        }
        if (mSpringAnimation != null) {
            for (DynamicAnimation.OnAnimationEndListener springEndListener : mSpringEndListeners) {
                mSpringAnimation.removeEndListener(springEndListener);
            }
        }
        // Cleared even when no spring exists, so the list never carries listeners from an earlier
        // start.
        mSpringEndListeners.clear();
        if (mObjectAnimator != null) {
            mObjectAnimator.removeAllListeners();
        }
    }

    /**
     * Resumes only the Animator-based fields; a spring cancelled by pause stays stopped.
     */
    @Override
    public void resume() {
        super.resume();
        if (null == this.mTarget) {
            return;
        }
        this.mTarget.post(new Runnable() {
            @Override
            public void run() {
                if (mAnimatorSet != null) {
                    mAnimatorSet.resume();
                }
                if (mObjectAnimator != null) {
                    mObjectAnimator.resume();
                }
            }
        });
    }

    @Override
    public void start() {
        startWithCompletionCallback(null);
    }

    /**
     * The listener is attached synchronously, before the posted start runs, so it is registered
     * before the animation can end; a null callback adds none. ObjectAnimator and AnimatorSet
     * apply their own start delay, while the spring start is posted a second time, after mDelay.
     */
    @Override
    public void startWithCompletionCallback(final IAnimatorCompletionCallback mAnimatorCompletionCallback) {
        if (null == this.mTarget) {
            return;
        }
        addAnimationEndListener(mAnimatorCompletionCallback);
        this.mTarget.post(new Runnable() {
            @Override
            public void run() {
                if (mAnimatorSet != null) {
                    mAnimatorSet.start();
                }
                if (mObjectAnimator != null) {
                    mObjectAnimator.start();
                }
                if (mSpringAnimation != null) {
                    mTarget.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSpringAnimation.start();
                        }
                    }, mDelay);
                }
            }
        });

    }
}
