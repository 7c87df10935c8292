/*
 * Marker annotation with no members, kept in class files but not readable by runtime reflection.
 */
package com.dallevex.litecomponent.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AppConfig {
}
