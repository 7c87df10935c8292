/*
 * Binds a single named component property to the annotated setter method, optionally with a type
 * string. It is kept at runtime so setters can be found by reflection.
 */
package com.dallevex.lizard.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义Component属性的Annotation，name为属性名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LizardProp {
    String name();
    // 默认值 __default_type__ 表示默认type
    String type() default "__default_type__";
}
