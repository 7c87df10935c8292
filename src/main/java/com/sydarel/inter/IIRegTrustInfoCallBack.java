/*
 * Notifies an implementer through one method that takes no arguments.
 */
package com.sydarel.inter;

public interface IIRegTrustInfoCallBack {
    void regTrustInfo();
}
