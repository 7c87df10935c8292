/*
 * Runs on the main handler and passes the received token to doRealConnect for the stored request.
 */
package com.dallevex.live.hyext.common.module;

public class JwtSuccessRunnable implements Runnable {

    public final JwtRequestListener listener;
    public final String token;

    public JwtSuccessRunnable(JwtRequestListener listener, String token) {
        this.listener = listener;
        this.token = token;
    }

    @Override
    public void run() {
        this.listener.socket.doRealConnect(listener.request, token);
    }
}
