package com.dallevex.live.listener;

/**
 * Receives the results of a locator: each fix as data with a description, then the end of the run.
 */
public interface ReceiveListener {

    void onDataReceived(double[] data, String desc);

    void onFinished();
}
