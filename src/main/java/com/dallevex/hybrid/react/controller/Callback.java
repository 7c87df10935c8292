package com.dallevex.hybrid.react.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 异步回调注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Callback {
  /**
   * Java 代码的模块名称
   *
   * @return 模块名称
   */
  String module();

  /**
   * Java 调用的函数名称
   *
   * @return 函数名称
   */
  String func();
}
