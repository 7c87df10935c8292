/*
 * Like LizardProp, but binds one setter method to several property names at once. It is kept at
 * runtime and shares the same sentinel for an unset type.
 */
package com.dallevex.lizard.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LizardPropGroup {
    // 组属性的属性名字
    String[] names();
    // 默认值 __default_type__ 表示默认type
    String type() default "__default_type__";
}
