package com.duowan.live.common.easyxml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 仅仅标记属性
 *
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EasyAttribute {
    /**
     * 设置nodeName
     * 当需要设置的值为空时，默认使用被注释的成员变量名
     */
    String name() default "";
}
