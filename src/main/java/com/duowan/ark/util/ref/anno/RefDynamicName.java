package com.duowan.ark.util.ref.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态注解名称方法
 * ArkRef支持获取运行时的页面名称
 * 如果想要标示某个页面/区域 并且希望它的Name是动态的
 * 请声明一个{@link RefDynamicName}注解方法，例如："public @RefDynamicName String getPageName(){...}"
 * 方法不需要任何参数
 * 返回样式必须为String,否则将不被识别。 也无法拿到正确的页面定位
 * 目前已适用静态Name的名称获取。*/
@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RefDynamicName {
}
