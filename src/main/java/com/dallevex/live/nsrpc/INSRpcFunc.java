package com.dallevex.live.nsrpc;

/**
 * @description: RPC服务的实现方法
 */


public interface INSRpcFunc {
}
