/*
 * Annotation holding priority, delay and initFirst values, kept in class files but not readable
 * through runtime reflection.
 */
package com.dallevex.litecomponent.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ModuleConfig {
    int priority() default 1000;

    int delay() default 0;

    boolean initFirst() default true;
}
