/*
 * Declares the interface that NSRpcService implements; it has no methods.
 */
package com.dallevex.live.nsrpc;

public interface INSRpcService {

}
