package com.dallevex.ciku.reddot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When a red dot goes away: RedDotData.VANISH_COND_CLICK (on a click on it) or RedDotData.VANISH_COND_SHOW (once shown).
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface VanishCond {
}
