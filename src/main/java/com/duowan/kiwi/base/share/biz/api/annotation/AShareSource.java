/*
 * Annotation marking String fields or parameters that hold a share source, with the accepted
 * values as constants.
 */
package com.duowan.kiwi.base.share.biz.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention means the compiler drops the annotation, so it cannot be read at runtime.
 */
@Retention(value = RetentionPolicy.SOURCE)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface AShareSource {

    public final static String SHARE_FROM_SVIDEO = "video";
    public final static String SHARE_FROM_ANCHORVIDEO = "anchorvideo";
    public final static String SHARE_FROM_LIVE = "live";
    public final static String SHARE_FROM_SCREENRECORD = "screenrecord";
}
