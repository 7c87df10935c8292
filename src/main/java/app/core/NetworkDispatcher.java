package app.core;

import com.dallevex.sdk.live.SignalClient;

import java.util.ArrayList;

/**
 * The live side's network entry: hands the access addresses the server gives at begin-live (IPv4
 * and IPv6 lists) to the signal client.
 */
public class NetworkDispatcher {

    private static final NetworkDispatcher INSTANCE = new NetworkDispatcher();

    public static NetworkDispatcher getInstance() {
        return INSTANCE;
    }

    public void updateIpList(ArrayList<String> ipList, ArrayList<String> ipListV6) {
        SignalClient.updateIpList(ipList.toArray(new String[0]), ipListV6.toArray(new String[0]));
    }
}
