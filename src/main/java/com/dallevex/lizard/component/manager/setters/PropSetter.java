/*
 * Wraps a reflected setter so that loosely typed prop values can be applied to a target object.
 * Construction works out the setter's value parameter class and makes the method accessible.
 * updateProp then adapts the value to that class and invokes the setter, passing mIndex first when
 * one was given. Exceptions thrown during conversion or invocation are caught and printed rather
 * than rethrown.
 */
package com.dallevex.lizard.component.manager.setters;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.darkmode.LZDynamicString;

import java.lang.reflect.Method;

import app.core.ArrayUtils2;

public class PropSetter {

    @NonNull
    public final String mPropName;// 属性名
    @NonNull
    public final String mPropType;// 属性类型
    public final Method mSetter;// 属性设置方法
    /**
     * The setter's value parameter type: the only parameter of a one-argument setter, or the
     * second of a two-argument one; null for any other arity.
     */
    public Class mArgClz;// 参数类
    /**
     * Null when built by the three-argument constructor, which makes updateProp use the
     * single-argument invoke.
     */
    public Integer mIndex;// 第一个参数

    public PropSetter(@NonNull String propName, @NonNull String propType, Method setter, int index) {
        mPropName = propName;
        mPropType = propType;
        mSetter = setter;
        mIndex = index;
        init();
    }

    public PropSetter(@NonNull String propName, @NonNull String propType, @NonNull Method setter) {
        mPropName = propName;
        mPropType = propType;
        mSetter = setter;
        init();
    }

    /**
     * index is the object the setter is invoked on; a null target is skipped silently.
     */
    public void updateProp(Object index, Object prop) {
        if (null == index) {
            return;
        }

        try {
            final Object type = convertType(prop);
            if (mIndex == null) {
                mSetter.invoke(index, type);
            } else {
                mSetter.invoke(index, mIndex, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: dark-mode wrappers are built before the isInstance check. isInstance is false
     * for primitive classes, so boolean and float parameters reach the conversions below, e.g. 1.0
     * becomes true and 2.5d becomes 2.5f. A boxed Boolean falls through to the final return and
     * invoke unboxes it.
     */
    private Object convertType(Object prop) {
        if ("color".equals(mPropType) && mArgClz == LZDynamicColor.class) {
            return new LZDynamicColor(prop);
        }

        if ("dynamicString".equals(mPropType) && mArgClz == LZDynamicString.class) {
            return new LZDynamicString(prop);
        }

        if (mArgClz.isInstance(prop)) {
            return prop;
        }

        if (mArgClz == Boolean.TYPE && prop instanceof Number) {
            return PropConverter.convertNumber2Bool((Number) prop);
        } else if (mArgClz == Float.TYPE && prop instanceof Double) {
            return ((Double) prop).floatValue();
        }
        return prop;
    }

    private Class getArgClz() {
        final Class<?>[] parameterTypes = mSetter.getParameterTypes();
        if (parameterTypes.length == 1) {
            return ArrayUtils2.get(parameterTypes, 0, null);
        } else if (parameterTypes.length == 2) {
            return ArrayUtils2.get(parameterTypes, 1, null);
        }
        return null;
    }

    private void init() {
        mArgClz = getArgClz();
        mSetter.setAccessible(true);
    }
}
