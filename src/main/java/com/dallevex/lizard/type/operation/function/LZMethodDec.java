package com.dallevex.lizard.type.operation.function;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 模板里可调用的函数：标在 public static 方法上，value 为模板中的函数名，LZFunction 按它查找方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LZMethodDec {
    String value();
}
