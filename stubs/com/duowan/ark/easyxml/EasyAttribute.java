package com.duowan.ark.easyxml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Part of the in-house easyxml binding (not served by a registry): names the XML attribute a field binds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface EasyAttribute {
    String name();
}
