/*
 * Runtime-readable class marker that links a page class to a required hyAction string, plus
 * optional backup actions that default to an empty array.
 */
package com.draviria.krouter.hyaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HyAction 对应页面类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RelativeHyAction {
    String hyAction();

    String[] backupAction() default {};
}
