/*
 * Annotation that tags an element with a type string; CLASS retention keeps it in class files but
 * not at runtime.
 */
package com.dallevex.live.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InitServiceType {

    String type();
}
