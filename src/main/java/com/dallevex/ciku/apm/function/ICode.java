/*
 * A reportable code: the func name from IFunc plus its numeric code, message and level.
 */
package com.dallevex.ciku.apm.function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICode extends IFunc {
    int code();

    String msg();

    @CodeLevel
    int level();

    @Retention(RetentionPolicy.SOURCE)
    @interface CodeLevel {
    }
}
