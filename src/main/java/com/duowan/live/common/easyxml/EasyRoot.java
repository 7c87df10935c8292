/*
 * Runtime-retained marker annotation whose name element is readable through reflection.
 */
package com.duowan.live.common.easyxml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EasyRoot {
    /**
     * 当需要设置的值为空时，默认使用被注释的类名
     */
    String name() default "";
}
