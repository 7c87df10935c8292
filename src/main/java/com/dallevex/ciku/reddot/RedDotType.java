package com.dallevex.ciku.reddot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a red dot shows: RedDotData.TYPE_DOT (a small dot) or RedDotData.TYPE_NEW (a "new" mark).
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface RedDotType {
}
