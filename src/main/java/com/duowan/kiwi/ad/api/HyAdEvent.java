/*
 * Defines three event objects, DownloadStart, DownloadFinish and InstallFinish. Each one carries
 * only the ad config string given to its constructor, held in a public mutable field.
 */
package com.duowan.kiwi.ad.api;

public class HyAdEvent {

    public static class DownloadStart {
        public String mAdConfig;

        public DownloadStart(String adConfig) {
            mAdConfig = adConfig;
        }
    }

    public static class DownloadFinish {
        public String mAdConfig;

        public DownloadFinish(String adConfig) {
            mAdConfig = adConfig;
        }
    }

    public static class InstallFinish {

        public String mAdConfig;

        public InstallFinish(String adConfig) {
            mAdConfig = adConfig;
        }
    }
}
