/*
 * Lazily creates one shared instance with double-checked locking on a volatile field, and forwards
 * template pre-download URI lists from callers to the template manager singleton.
 */
package com.dallevex.lizard.sdk.publish;

import com.dallevex.lizard.sdk.manager.LZTplManager;

import java.util.List;

public class LizardPublishCenter {
    public final static String TAG = "LizardPublishCenter";

    public static volatile LizardPublishCenter sInstance = null;

    public static LizardPublishCenter instance() {
        if (null == sInstance) {
            synchronized (LizardPublishCenter.class) {
                if (null == sInstance) {
                    sInstance = new LizardPublishCenter();
                }
            }
        }

        return sInstance;
    }

    /**
     * Synchronized, so concurrent pre-download requests reach the template manager one at a time.
     */
    public synchronized void preDownload(List<String> uris) {
        LZTplManager.instance().preDownload(uris);
    }

}
