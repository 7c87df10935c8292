/*
 * Receives a uid and its result data, returning a boolean.
 */
package com.dallevex.live.hyext.api;

public interface INMCallback {
    public boolean invoke(String uid, String resultData);
}
