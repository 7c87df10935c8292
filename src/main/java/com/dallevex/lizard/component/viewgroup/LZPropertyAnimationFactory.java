/*
 * Chooses the animation class for a config map. A map with an "animation" key becomes an
 * LZPropertyAnimationGroup, a composite property with spring keys becomes an LZSpringAnimationSet,
 * and any other String property that passes the FP.empty check becomes an LZPropertyAnimation; all
 * other maps yield null.
 */
package com.dallevex.lizard.component.viewgroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.MapUtils;

public class LZPropertyAnimationFactory {
    public static final String PROPERTY = "property";
    public static final String ANIMATION = "animation";

    @Nullable
    public static LZBasePropertyAnimation createAnimation(@NonNull View target, @Nullable Map<String, Object> animationConfig) {
        if (animationConfig == null) {
            return null;
        } else if (MapUtils.containsKey(animationConfig,ANIMATION,false)) {
            LZPropertyAnimationGroup animationGroup = new LZPropertyAnimationGroup(target, animationConfig);
            return animationGroup;
        } else {
            Object obj = MapUtils.get(animationConfig,PROPERTY,null);
            if (obj instanceof String) {
                String property = (String) obj;
                if (!FP.empty(property)) {
                    if (MapUtils.containsKey(animationConfig,"springDamping",false) || MapUtils.containsKey(animationConfig,"springVelocity",false)) {
                        if (isCompositeProperty(property)) {
                            return new LZSpringAnimationSet(target, animationConfig);
                        }
                    }
                    return new LZPropertyAnimation(target, animationConfig);
                }
            }
        }
        return null;
    }

    /**
     * Matches the three names that LZPropertyAnimation's constructor routes to an AnimatorSet.
     */
    public static boolean isCompositeProperty(String property) {
        return "scale".equals(property)
                || "position".equals(property)
                || "translation".equals(property);
    }
}
