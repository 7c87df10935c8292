/*
 * Stores per-viewer record timestamps in a named Config store, keyed by user id and presenter uid,
 * optionally with an app id. Each written key is also added to a persisted key set, and the
 * constructor walks that set, dropping any key whose stored time is over seven days old. The
 * shared instance comes from getInstance.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.Config;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MiniAppInfoRedPointRecorder {

    public static class Holder {
        public static final MiniAppInfoRedPointRecorder INSTANCE = new MiniAppInfoRedPointRecorder();

        public static MiniAppInfoRedPointRecorder get() {
            return INSTANCE;
        }
    }

    public static MiniAppInfoRedPointRecorder getInstance() {
        return MiniAppInfoRedPointRecorder.Holder.get();
    }

    public Set<String> keySet;
    /**
     * Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
     */
    private static final long MAX_ACCEPT_INTERVAL = 7 * 24 * 3600 * 1000L;

    public MiniAppInfoRedPointRecorder() {
        keySet = getConfig().getStringSet("configKeySet", null);
        if (keySet == null) {
            keySet = new HashSet<>();
        }
        long now = System.currentTimeMillis();
        boolean isCanSaved = false;
        // A key with no stored value parses to 0, so its interval equals now and it is dropped;
        // removal goes through it.remove() so the set can shrink during the walk.
        for (Iterator<String> it = CollectionUtils.iterator(keySet); it.hasNext(); ) {
            String key = it.next();
            long last = ParseUtil2.parseLong(getConfig().getString(key, "0"), 0);
            long interval = now - last;
            if (interval > MAX_ACCEPT_INTERVAL) {
                KLog.info("MiniAppInfoRedPointRecorder", "clear key: %s data for interval is %s", key, interval);
                it.remove();
                getConfig().remove(key);
                isCanSaved = true;
            }
        }
        // The key set is written back only when at least one key was dropped.
        if (isCanSaved) {
            getConfig().setStringSet("configKeySet", keySet);
        }
    }

    public final Config getConfig() {
        return Config.getInstance(BaseApp.gContext, "MiniAppInfoRedPoint");
    }

    /**
     * Gives "userId-presenterUid-appId", e.g. user 12, presenter 34, app "abc" yields "12-34-abc";
     * buildUserKey gives the same without the app part, "12-34".
     */
    public final String buildKey(String appId) {
        return ServiceCenter2.getService(ILoginModule.class).getHuyaUserId() + "-" +
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() +
                "-" + appId;
    }

    public final String buildUserKey() {
        return ServiceCenter2.getService(ILoginModule.class).getHuyaUserId() + "-" +
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    public long getLastRecordTime() {
        return getConfig().getLong(buildUserKey(), 0);
    }

    public long getRecordTimeFor(String appId) {
        return getConfig().getLong(buildKey(appId), 0);
    }

    public void saveRecordTime(long time) {
        String newKey = buildUserKey();
        getConfig().setLong(newKey, time);
        addKey(newKey);
    }

    public void saveRecordTimeFor(String appId, long time) {
        String newKey = buildKey(appId);
        getConfig().setLong(newKey, time);
        addKey(newKey);
    }

    /**
     * Synchronized so concurrent saves don't interleave; a key already present returns early, so
     * the set is persisted only when it grows.
     */
    public final synchronized void addKey(String key) {
        if (CollectionUtils.contains(keySet, key, false)) {
            return;
        }
        CollectionUtils.add(keySet, key);
        getConfig().setStringSet("configKeySet", keySet);
    }
}
