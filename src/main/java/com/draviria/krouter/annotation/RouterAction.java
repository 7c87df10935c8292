/*
 * Runtime-readable marker for a class, giving its required hyAction string, an optional
 * description and optional backup actions, all defaulting to empty.
 */
package com.draviria.krouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterAction {
    /**
     * hyaction
     */
    String hyAction();

    /**
     * desc
     */
    String desc() default "";

    /**
     * backupHyActions
     */
    String[] backupHyAction() default {};
}
