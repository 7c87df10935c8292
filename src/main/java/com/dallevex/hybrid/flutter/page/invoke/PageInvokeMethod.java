/*
 * Marks a public method as the target of a module and function pair; runtime retention lets
 * invokeMethod find it by reflection.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageInvokeMethod {

    String module();

    String func();
}
