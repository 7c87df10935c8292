// Stand-in for the native push client's manager (pushcore, the in-house push client library, not served):
// keeps the bound account in memory and opens no push connection; no vendor or umeng token reaches it.
package pushcore;

import android.util.Log;

public class PushMgr {
    private static final PushMgr INSTANCE = new PushMgr();

    public volatile boolean initialized = false;
    private volatile String savedAccount;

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
        return null;
    }

    public byte[] getUmengToken() {
        return null;
    }

    public void ackMessage(long msgId) {
        Log.i("pushcore", "PushMgr.ackMessage msgId=" + msgId);
    }
}
