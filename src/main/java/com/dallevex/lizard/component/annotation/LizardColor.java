/*
 * Marker annotation with no members for method parameters, kept at runtime so reflection can read
 * it.
 */
package com.dallevex.lizard.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface LizardColor {}
