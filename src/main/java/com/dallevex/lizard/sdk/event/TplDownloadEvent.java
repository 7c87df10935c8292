/*
 * Groups two template download event payloads: one carries the finished config, the other carries
 * the config plus the fetchFailed flag given to its constructor.
 */
package com.dallevex.lizard.sdk.event;

import com.dallevex.lizard.sdk.download.LZTplConfig;

public class TplDownloadEvent {


    public static class DownloadSuccess {
        public LZTplConfig mConfig;

        public DownloadSuccess(LZTplConfig config) {
            mConfig = config;
        }
    }

    public static class DownloadFailed {
        public LZTplConfig mConfig;
        public boolean mFetchUrlFailed;

        public DownloadFailed(LZTplConfig config, boolean fetchFailed) {
            mConfig = config;
            mFetchUrlFailed = fetchFailed;
        }
    }

}
