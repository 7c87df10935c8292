// Stand-in for the maker's long-link launch request (com.dallevex.hysignal.bizreq.HySignalLaunch),
// whose package is absent and not served: without the long link no launch answer arrives, so the
// public IP the server reports stays empty.
package com.dallevex.hysignal.bizreq;

public class HySignalLaunch {
    private static final HySignalLaunch INSTANCE = new HySignalLaunch();

    public volatile String publicIp = "";

    public static HySignalLaunch getInstance() {
        return INSTANCE;
    }

    public String getPublicIp() {
        return publicIp;
    }
}
