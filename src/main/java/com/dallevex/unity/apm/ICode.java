/*
 * Describes a reportable event: the func name from IFunc plus the numeric code, message and level
 * that Func passes to FuncCollector.
 */
package com.dallevex.unity.apm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICode extends IFunc {
    @Retention(RetentionPolicy.SOURCE)
    @interface CodeLevel{}

    int code();
    String msg();

    @CodeLevel
    int level();
}
