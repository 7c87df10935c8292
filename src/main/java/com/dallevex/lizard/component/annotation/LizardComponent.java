/*
 * Marks a class as a registered component, giving the name it is registered under and the shadow
 * view class paired with it. It is kept at runtime so the registering code can read it through
 * reflection.
 */
package com.dallevex.lizard.component.annotation;

import com.dallevex.lizard.component.manager.shadow.LZLayoutShadowView;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注册component的Annotation，指定组件名和shadow view类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LizardComponent {
    String name();

    // Without an explicit value, the component is paired with LZLayoutShadowView.
    Class<? extends LZShadowView> shadowViewClz() default LZLayoutShadowView.class;
}
