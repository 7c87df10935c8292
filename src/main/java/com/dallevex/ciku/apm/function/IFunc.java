/*
 * Supplies the function name that Func sends as the func dimension.
 */
package com.dallevex.ciku.apm.function;

public interface IFunc {
    String func();
}
