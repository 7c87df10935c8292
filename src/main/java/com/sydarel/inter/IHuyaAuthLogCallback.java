/*
 * Receives log text through a single string method.
 */
package com.sydarel.inter;

public interface IHuyaAuthLogCallback {
    void log(String log);
}
