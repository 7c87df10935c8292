package com.duowan.live.common.easyxml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 目前仅仅标记子结点元素
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EasyElement {
    /**
     * 设置nodeName
     * 当需要设置的值为空时，默认使用被注释的成员变量名
     */
    String name() default "";
}
