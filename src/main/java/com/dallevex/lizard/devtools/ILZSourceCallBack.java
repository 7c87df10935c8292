/*
 * Receives a source string through its single method.
 */
package com.dallevex.lizard.devtools;

public interface ILZSourceCallBack {

    void source(String source);
}
