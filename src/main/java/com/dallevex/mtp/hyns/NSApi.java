package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标明接口由哪个协议实现，见 NS.get
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NSApi {
    Class<? extends NSProtocol> value();
}
