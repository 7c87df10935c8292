/*
 * Runtime class annotation, inherited by subclasses, carrying a required int and a stack-bottom
 * flag that defaults to false.
 */
package com.duowan.ark.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface IAActivity {

    /**
     * Required, since it has no default value.
     */
    int value();

    boolean stackBottom() default false;//是否栈底

}
