package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener base (com.baidu.location.BDAbstractLocationListener),
 * which no registry here serves: it receives each fix the client reports.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
