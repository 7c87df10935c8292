/*
 * Annotation kept only in source, for fields and parameters; it declares no elements.
 */
package com.duowan.kiwi.base.moment.fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ContentTopType {
}
