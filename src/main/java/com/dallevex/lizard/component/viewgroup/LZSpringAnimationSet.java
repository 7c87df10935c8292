/*
 * Splits a two-axis spring animation config into a pair of single-axis child animations that the
 * parent group runs. The parent constructor calls the overridden animationGroup. It maps "scale"
 * and "position" to their .x and .y properties and every other property to translation, and it
 * turns fromValue, byValue and toValue into two-element lists. It then builds the x child from
 * index 0 and the y child from index 1. The override never reads "mode", so the pair runs in the
 * parent's default parallel mode.
 */
package com.dallevex.lizard.component.viewgroup;

import android.view.View;

import com.dallevex.lizard.devtools.LZAssert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;

public class LZSpringAnimationSet extends LZPropertyAnimationGroup{

    public LZSpringAnimationSet(View targetView, Map<String,Object> config) {
        super(targetView,config);
    }

    /**
     * Accepts null, meaning the value was not given, or an ArrayList of exactly two Numbers. For
     * example, [1, 0.5] passes, while [1] and [1, "a"] fail.
     */
    private boolean animationValuesIsValid(Object value) {

        if(value != null) {
            if(!(value instanceof ArrayList)) {
                return false;
            }

            ArrayList valueArray = (ArrayList)value;
            if(valueArray.size() != 2) {
                return false;
            }

            Object first = ListUtils.get(valueArray,0,null);
            Object second = ListUtils.get(valueArray,1,null);
            if(!(first instanceof Number) || !(second instanceof Number)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A scalar applies to both axes, so 1.5 becomes [1.5, 1.5]. An ArrayList is returned as is.
     * Any other List is wrapped twice and then fails validation, because its elements are not
     * Numbers.
     */
    private Object convertAnimatorValueToArray(Object value) {
        if(value == null) {
            return null;
        }

        if(value instanceof ArrayList){
            return value;
        }

        ArrayList result = new ArrayList(2);
        ListUtils.add(result,value);
        ListUtils.add(result,value);
        return result;
    }


    @Override
    public List<LZBasePropertyAnimation> animationGroup(Map<String, Object> config) {

        String property = (String)MapUtils.get(config,"property",null);

        List<LZBasePropertyAnimation> animations = new ArrayList<>();

        String firstProperty;
        String secondProperty;
        // Any property other than scale or position, including an unknown one, becomes a
        // translation on both axes.
        if(property.equals("scale")){
            firstProperty = "scale.x";
            secondProperty = "scale.y";
        }else if(property.equals("position")){
            firstProperty = "position.x";
            secondProperty = "position.y";
        }else{
            firstProperty = "translation.x";
            secondProperty = "translation.y";
        }

        Object fromValue = convertAnimatorValueToArray(MapUtils.get(config,"fromValue",null));
        Object byValue = convertAnimatorValueToArray(MapUtils.get(config,"byValue",null));
        Object toValue = convertAnimatorValueToArray(MapUtils.get(config,"toValue",null));
        Object anchorX = MapUtils.get(config,"anchorX",null);
        Object anchorY = MapUtils.get(config,"anchorY",null);

        // Returning null here makes the parent constructor keep its empty list, so starting this
        // set just completes.
        if(!animationValuesIsValid(fromValue) || !animationValuesIsValid(byValue) || !animationValuesIsValid(toValue)) {
            LZAssert.assertWithAndroidContext(false,mTarget.getContext(),"config:%s value is invalid",config);
            return null;
        }

        Map<String,Object> firstConfig = new HashMap<>();
        // Copies the whole config so that the other settings reach both children; only the
        // property, the values and the anchors are replaced per axis.
        firstConfig.putAll(config);
        MapUtils.put(firstConfig,"property",firstProperty);
        MapUtils.put(firstConfig,"fromValue",(fromValue != null) ? ListUtils.get((ArrayList)fromValue,0,null) : null);
        MapUtils.put(firstConfig,"byValue",(byValue != null) ? ListUtils.get((ArrayList)byValue,0,null) : null);
        MapUtils.put(firstConfig,"toValue",(toValue != null) ? ListUtils.get((ArrayList)toValue,0,null) : null);
        MapUtils.put(firstConfig,"anchorX",anchorX);
        MapUtils.put(firstConfig,"anchorY",anchorY);
        LZBasePropertyAnimation firstAnimation = LZPropertyAnimationFactory.createAnimation(mTarget,firstConfig);
        ListUtils.add(animations, firstAnimation);

        // Refills the same map with the y-axis property and the second element of each value list.
        MapUtils.put(firstConfig,"property",secondProperty);
        MapUtils.put(firstConfig,"fromValue",(fromValue != null) ? ListUtils.get((ArrayList)fromValue,1,null) : null);
        MapUtils.put(firstConfig,"byValue",(byValue != null) ? ListUtils.get((ArrayList)byValue,1,null) : null);
        MapUtils.put(firstConfig,"toValue",(toValue != null) ? ListUtils.get((ArrayList)toValue,1,null) : null);
        MapUtils.put(firstConfig,"anchorX",anchorX);
        MapUtils.put(firstConfig,"anchorY",anchorY);
        LZBasePropertyAnimation secondAnimation = LZPropertyAnimationFactory.createAnimation(mTarget,firstConfig);
        ListUtils.add(animations, secondAnimation);

        return animations;
    }

}
