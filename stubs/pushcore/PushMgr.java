// Stand-in for the native push client's manager (pushcore, the in-house push client library, not served):
// keeps the bound account and tokens in memory and opens no push connection.
package pushcore;

import android.util.Log;

public class PushMgr {
    private static final PushMgr INSTANCE = new PushMgr();

    public volatile boolean initialized = false;
    private volatile String savedAccount;
    private volatile byte[] thirdPartyToken;
    private volatile byte[] umengToken;

    public static PushMgr getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void appBind(String account) {
        savedAccount = account;
    }

    public String getSavedAccount() {
        return savedAccount;
    }

    public byte[] getThirdPartyToken() {
        return thirdPartyToken;
    }

    public byte[] getUmengToken() {
        return umengToken;
    }

    public void ackMessage(long msgId) {
        Log.i("pushcore", "PushMgr.ackMessage msgId=" + msgId);
    }
}
