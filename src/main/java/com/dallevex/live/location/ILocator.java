/*
 * Contract for a location source: set a listener, init with an app context, start and stop, read
 * coordinates, destroy.
 */
package com.dallevex.live.location;

import android.content.Context;

import com.dallevex.live.listener.ReceiveListener;

public interface ILocator {

    void setReceiveListener(ReceiveListener receiveListener);
    
    boolean isAvailable();

    void init(Context appContext);


    void start();

    void stop();

    double[] getLocation();

    boolean hasLocation();

    void onDestroy();
}
