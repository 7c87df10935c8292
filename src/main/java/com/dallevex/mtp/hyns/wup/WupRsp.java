package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 从返回包里按 keys 取数据、按 classes 解码；不写时用 "tRsp" 和方法返回值的泛型类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupRsp {
    String[] keys() default {"tRsp"};

    Class<?>[] classes() default {};
}
