// Stand-in for the Ostar (qimei) SDK's instance interface (not served); OstarSdkFactory in stubs/ implements it.
package com.ixtatix.huya.star.sdk;

import android.content.Context;

import com.ixtatix.huya.star.log.IObservableLog;

/**
 * One SDK instance per app key: which device ids it may collect (Strategy), the token it builds
 * from them for the remote request, and the check of a cached id pair.
 */
public interface IOstarSDK {

    interface Strategy {
        Strategy enableAndroidId(boolean enable);

        Strategy enableCid(boolean enable);

        Strategy enableIMEI(boolean enable);

        Strategy enableIMSI(boolean enable);

        Strategy enableMAC(boolean enable);

        Strategy enableOAID(boolean enable);

        Strategy enableProcessInfo(boolean enable);
    }

    Strategy getStrategy();

    IOstarSDK setLogAble(boolean logAble);

    IOstarSDK setLogObserver(IObservableLog observer);

    boolean init(Context context);

    String getToken();

    boolean isOstarValid(String ostar16, String ostar36);
}
