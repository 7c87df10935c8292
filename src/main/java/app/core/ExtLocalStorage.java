package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.live.hyext.common.module.HYExtStorage;
import com.dallevex.mtp.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Local stand-in data for mini-app debugging: while the debug page is open, HYExt modules read and
 * write the values kept here instead of calling the server. Storage keys persist in their own
 * preferences file; the user info mock lives as long as the process.
 */
public class ExtLocalStorage {

    private static final ExtLocalStorage sInstance = new ExtLocalStorage();

    private volatile boolean mDebugging;
    private volatile String mUserInfoJson;
    private volatile String mEbsMockResponse;
    private volatile String mToken;
    private volatile boolean mUseMockResponse;
    private volatile boolean mUseProxy;

    public static ExtLocalStorage getInstance() {
        return sInstance;
    }

    public void setDebugging(boolean debugging) {
        mDebugging = debugging;
    }

    public boolean isMockEnabled() {
        return mDebugging;
    }

    public boolean isAvailable() {
        return mDebugging;
    }

    public void setEbsMockResponse(String response) {
        mEbsMockResponse = response;
    }

    public void setUseMockResponse(boolean useMockResponse) {
        mUseMockResponse = useMockResponse;
    }

    public boolean hasCachedResponse() {
        return mUseMockResponse && mEbsMockResponse != null && !mEbsMockResponse.isEmpty();
    }

    public String getCachedResponse() {
        return mEbsMockResponse;
    }

    public void setUseProxy(boolean useProxy) {
        mUseProxy = useProxy;
    }

    public boolean isRouteEnabled() {
        return mUseProxy;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getJwt() {
        return mToken;
    }

    public void setUserInfoJson(String json) {
        mUserInfoJson = json;
    }

    /**
     * Whether the debug page has set mock user info that the mini-apps should see instead of the
     * real user.
     */
    public boolean hasUserInfo() {
        return isMockEnabled() && mUserInfoJson != null && !mUserInfoJson.isEmpty();
    }

    public String getUserInfoJson() {
        return mUserInfoJson;
    }

    private Config storage() {
        return Config.getInstance(BaseApp.gContext, HYExtStorage.KEY_SP_EXT_KV_MOCK);
    }

    public void put(String key, String value) {
        storage().setString(key, value);
    }

    public void setStorageValue(String key, String value) {
        put(key, value);
    }

    public String get(String key) {
        return storage().getString(key, null);
    }

    public void remove(String key) {
        storage().remove(key);
    }

    public List<String> getStorageKey() {
        return new ArrayList<>(storage().mSp.getAll().keySet());
    }
}
