package app.core;

import com.dallevex.mtp.hyns.api.NSRpcApi;

/**
 * A native-service rpc request that NSRpcService did not answer itself, sent through ArkUtils so
 * that the module owning the scope (servant) answers it through callback.
 */
public class RpcPacket {

    public final String scope;

    public final String route;

    public final byte[] body;

    public final int taskId;

    public final NSRpcApi.RecCallBack callback;

    public RpcPacket(String scope, String route, byte[] body, int taskId, NSRpcApi.RecCallBack callback) {
        this.scope = scope;
        this.route = route;
        this.body = body;
        this.taskId = taskId;
        this.callback = callback;
    }
}
