/*
 * Receives the JWT result for one HYExtWebSocket connect request. It reports an error as a failed
 * event, or posts a JwtSuccessRunnable to the main handler so that doRealConnect runs on the main
 * thread.
 */
package com.dallevex.live.hyext.common.module;

import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.live.hyext.common.OnRequestJwtListener;

public class JwtRequestListener implements OnRequestJwtListener {

    public final HYExtWebSocket socket;
    public final HYExtWebSocket.ConnectRequest request;

    public JwtRequestListener(HYExtWebSocket socket, HYExtWebSocket.ConnectRequest request) {
        this.socket = socket;
        this.request = request;
    }

    @Override
    public void onError(Throwable e) {
        // A null request reports id -1, and a null error reports "unknown".
        socket.notifyWebSocketFailed(request == null ? -1 : HYExtWebSocket.ConnectRequest.getId(request), -1, e == null ?
                "unknown" : e.getMessage());
    }

    @Override
    public void onSuccess(final String jwt) {
        ThreadCenter.mainHandler().post(new JwtSuccessRunnable(this, jwt));
    }
}
