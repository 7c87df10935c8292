/*
 * Marker kept at runtime so FlutterModuleHolder can find annotated module methods through
 * reflection.
 */
package com.dallevex.hybrid.flutter.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FlutterMethod {
}
