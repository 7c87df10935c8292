/*
 * Annotation with one string value and a fixed default, retained in class files but not at
 * runtime.
 */
package com.dallevex.litecomponent.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ServiceCenterProvider {
    String value() default "_lite_component_joint_default";
}
