/*
 * Deprecated runtime annotation for fields or classes; it is inherited only when placed on a
 * class, and it carries one required int.
 */
package com.duowan.ark.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface IAFragment {
    int value();
}
