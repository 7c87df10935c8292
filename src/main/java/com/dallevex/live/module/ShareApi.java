/*
 * Retention is SOURCE, so the compiler discards this annotation and it is absent at runtime.
 */
package com.dallevex.live.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对外提供接口的接口和实现类的注解
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareApi {
    Class value();
}
