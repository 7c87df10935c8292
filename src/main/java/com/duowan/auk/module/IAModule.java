/*
 * Runtime annotation for module classes that lists the ArkModule types a class depends on;
 * subclasses inherit it.
 */
package com.duowan.auk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 模块依赖注解
 */
@Target({ElementType.TYPE})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface IAModule {

    Class<? extends ArkModule>[] depend();
}
