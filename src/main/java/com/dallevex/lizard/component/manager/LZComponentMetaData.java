/*
 * Caches, for one pair of shadow-view class and component class, a map from prop name to
 * PropSetter, so that setters are found by reflection once and not each time a component is
 * created. The constructor walks both class hierarchies and registers methods marked LizardProp
 * (one parameter) or LizardPropGroup (two parameters). createComponent and createShadowView build
 * instances by reflection. setPropsForComponent and setPropsForShadowView apply a prop map by
 * looking up each key in the matching setter map, which is only read after construction.
 */
package com.dallevex.lizard.component.manager;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.manager.setters.PropSetter;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 缓存集中处理所有属性设置方法的 {Method}，不必在组件创建的时候去找方法
 */
public class LZComponentMetaData {

    public static final String TAG = "LZComponentMetaData";

    /**
     * Created when the first non-null class is scanned, so it stays null only if the constructor
     * is given a null class.
     */
    public Map<String, PropSetter> mComponentSetters;
    public Map<String, PropSetter> mShadowViewSetters;
    public Class<? extends LZShadowView> mShadowViewCls;
    public Class<? extends LZComponent> mComponentCls;

    public LZComponentMetaData(@NonNull Class<? extends LZShadowView> shadowViewCls, @NonNull Class<? extends LZComponent> componentCls) {
        mShadowViewCls = shadowViewCls;
        mComponentCls = componentCls;
        // process shadowView props setter
        processShadowViewPropSetters(mShadowViewCls);
        // process component props setter
        processComponentPropSetters(mComponentCls);
    }

    private void processComponentPropSetters(Class<? extends LZComponent> cls) {

        if (cls == null) {
            return;
        }

        if (mComponentSetters == null) {
            mComponentSetters = new HashMap<>();
        }

        // Superclasses are scanned first, so when a subclass annotates a prop name already
        // registered higher up, its put replaces the inherited setter. Recursion ends when
        // getSuperclass returns null past Object.
        processComponentPropSetters((Class<? extends LZComponent>) cls.getSuperclass());

        Method[] methods = cls.getDeclaredMethods();
        for (Method method : methods) {
            LizardProp lizardProp = method.getAnnotation(LizardProp.class);
            if (lizardProp != null) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Any other parameter count aborts building the metadata with an exception; the
                // method is not skipped.
                if (parameterTypes.length != 1) {
                    throw new RuntimeException("Wrong number of args for prop setter: " + cls.getName() + "#" + method.getName());
                }
                mComponentSetters.put(lizardProp.name(), new PropSetter(lizardProp.name(), lizardProp.type(), method));
            } else {
                LizardPropGroup propGroupAnnotation = method.getAnnotation(LizardPropGroup.class);
                if (propGroupAnnotation != null) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // Each group key is stored together with its position in the group (see
                    // processPropGroup).
                    if (parameterTypes.length != 2) {
                        throw new RuntimeException("Wrong number of args for prop setter: " + cls.getName() + "#" + method.getName());
                    }
                    processPropGroup(propGroupAnnotation.names(), propGroupAnnotation.type(), method, mComponentSetters);
                }
            }
        }
    }

    /**
     * Maps every name of the group to the same method, each with its index in the names array. For
     * names {"a","b"}, "a" gets index 0 and "b" gets index 1. A name already in the map is
     * overwritten.
     */
    private void processPropGroup(String[] propKeys, String propType, Method method, Map<String, PropSetter> setters) {
        for (int i = 0; i < propKeys.length; i++) {
            setters.put(propKeys[i], new PropSetter(propKeys[i], propType, method, i));
        }
    }

    private void processShadowViewPropSetters(Class<? extends LZShadowView> cls) {

        if (cls == null) {
            return;
        }

        if (mShadowViewSetters == null) {
            mShadowViewSetters = new HashMap<>();
        }

        processShadowViewPropSetters((Class<? extends LZShadowView>) cls.getSuperclass());

        Method[] methods = cls.getDeclaredMethods();
        for (Method method : methods) {
            LizardProp lizardProp = method.getAnnotation(LizardProp.class);
            if (lizardProp != null) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length != 1) {
                    throw new RuntimeException("Wrong number of args for prop setter: " + cls.getName() + "#" + method.getName());
                }
                mShadowViewSetters.put(lizardProp.name(), new PropSetter(lizardProp.name(), lizardProp.type(), method));
            } else {
                LizardPropGroup propGroupAnnotation = method.getAnnotation(LizardPropGroup.class);
                if (propGroupAnnotation != null) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length != 2) {
                        throw new RuntimeException("Wrong number of args for prop setter: " + cls.getName() + "#" + method.getName());
                    }
                    processPropGroup(propGroupAnnotation.names(), propGroupAnnotation.type(), method, mShadowViewSetters);
                }
            }
        }
    }

    public LZComponent createComponent(LZNodeContext context, boolean isClone) {
        try {
            // Needs a public (LZNodeContext, boolean) constructor, because getConstructor only
            // finds public ones. Any failure, including an exception thrown inside the
            // constructor, is logged and returns null, so callers must check the result.
            return mComponentCls.getConstructor(LZNodeContext.class, Boolean.TYPE).newInstance(context, isClone);
        } catch (Exception e) {
            LLog.info(TAG, "[createComponent] e: %s, %s, %s", e.getCause(), e.getMessage(), mComponentCls.getSimpleName());
            e.printStackTrace();
        }
        return null;
    }

    public LZShadowView createShadowView(LZNodeContext context) {
        try {
            // Same contract, using a public (LZNodeContext) constructor.
            return mShadowViewCls.getConstructor(LZNodeContext.class).newInstance(context);
        } catch (Exception e) {
            LLog.info(TAG, "[createShadowView] e: %s, %s, %s", e.getCause(), e.getMessage(), mShadowViewCls.getSimpleName());
            e.printStackTrace();
        }
        return null;
    }

    public void setPropsForComponent(Map<String, Object> propsValue, LZComponent component) {
        if (FP.empty(propsValue) || component == null) {
            return;
        }
        // Keys with no registered setter are skipped without error.
        for (Map.Entry<String, Object> propEntry : propsValue.entrySet()) {
            PropSetter propSetter = mComponentSetters.get(propEntry.getKey());
            if (propSetter != null) {
                // The push and pop bracket each update, so the prop key and the node's props
                // metadata sit on LZAssert's template stack while the setter runs.
                LZAssert.pushTplStackTraceElementByKey(propEntry.getKey(), component.mNode.getPropsMetaData());
                propSetter.updateProp(component, propEntry.getValue());
                LZAssert.popTplStackTraceElement();
            }
        }
    }

    public void setPropsForShadowView(Map<String, Object> propsValue, LZShadowView shadowView) {
        if (FP.empty(propsValue) || shadowView == null) {
            return;
        }
        // Unlike the component path, no template stack entry is pushed here.
        for (Map.Entry<String, Object> propEntry : propsValue.entrySet()) {
            PropSetter propSetter = mShadowViewSetters.get(propEntry.getKey());
            if (propSetter != null) {
                propSetter.updateProp(shadowView, propEntry.getValue());
            }
        }
    }
}
