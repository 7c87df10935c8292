/*
 * A source-only annotation for int fields and parameters. It names the allowed styles, LIGHT as 0
 * and DARK as 1, and is discarded at compile time.
 */
package com.duowan.kiwi.list.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface VideoTopicStyle {
    int LIGHT = 0;
    int DARK = 1;
}
