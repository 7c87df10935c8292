/*
 * Runtime-readable class marker for a route: a required path, an optional description and backup
 * paths, and an int type that defaults to PAGE (0), with CLASS (1) as the other defined value.
 */
package com.draviria.krouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterPath {
    /**
     * path
     */
    String path();

    /**
     * desc
     */
    String desc() default "";

    /**
     * 路由类型，默认为页面类型
     */
    int type() default 0;

    /**
     * 备用路由路径
     */
    String[] backupPath() default {};

    /**
     * 类 type
     */
    int CLASS = 1;

    /**
     * 页面 type
     */
    int PAGE = 0;
}
