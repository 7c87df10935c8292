/*
 * Declares no methods, so implementing it requires no behavior.
 */
package com.dallevex.live.virtualnet.wup.callback;

public interface VirtualDressDataCallBack {
}
