package app.core;

import android.content.Context;

import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.sdk.live.SignalClient;

import java.util.ArrayList;

/**
 * The live side's network entry: hands the access addresses the server gives at begin-live (IPv4
 * and IPv6 lists) to the signal client. The live SDK starts it with its WUP config and tells it the
 * login uid; the requests themselves go over the app's long link, which the app starts.
 */
public class NetworkDispatcher {

    private static final NetworkDispatcher INSTANCE = new NetworkDispatcher();

    public static NetworkDispatcher getInstance() {
        return INSTANCE;
    }

    public volatile Context context;
    public volatile boolean verbose;
    public volatile WupHelper.Config config;
    public volatile long uid;

    public void init(Context context, boolean verbose, WupHelper.Config config) {
        this.context = context;
        this.verbose = verbose;
        this.config = config;
    }

    /**
     * -1 after a logout.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void updateIpList(ArrayList<String> ipList, ArrayList<String> ipListV6) {
        SignalClient.updateIpList(ipList.toArray(new String[0]), ipListV6.toArray(new String[0]));
    }
}
