/*
 * Names the servant, function, response key and code key, and supplies a proxy of type T.
 */
package com.duowan.ark.data.transporter.param;

public interface JceResponseParams<T> {
    String getServantName();
    String getFuncName();
    String getResponseKey();
    String getCodeKey();
    T getProxy();
}
