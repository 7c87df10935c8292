package app.core;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;

/**
 * Remembers the patch the last query asked for, so that a later refresh can fetch it again if it
 * is still not installed.
 */
public class HotFixScheduler {

    private static final HotFixScheduler INSTANCE = new HotFixScheduler();

    private Context context;
    private String url;
    private String md5;
    private String versionCode;
    private int ruleId;

    public static HotFixScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare(Context context, String url, String md5, String versionCode, int ruleId) {
        this.context = context;
        this.url = url;
        this.md5 = md5;
        this.versionCode = versionCode;
        this.ruleId = ruleId;
    }

    /**
     * Nothing happens before prepare, or once the prepared patch is installed.
     */
    public synchronized void refresh() {
        if (context == null || md5 == null) {
            MTPApi.LOGGER.info("mivirix", "HotFixScheduler.refresh nothing prepared");
            return;
        }
        if (HotFixStorage.isPatchInstalled(context, md5)) {
            MTPApi.LOGGER.info("mivirix", "HotFixScheduler.refresh patch installed, md5: " + md5);
            return;
        }
        HotFixDownloader.getInstance().retryPatch(context, url, md5, versionCode, ruleId);
    }
}
