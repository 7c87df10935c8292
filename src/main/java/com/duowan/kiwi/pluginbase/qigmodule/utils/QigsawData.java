/*
 * Serializable tree of Qigsaw split configuration: an id and app version, then a list of splits,
 * each carrying a version, minimum SDK, dex count, onDemand and builtIn flags, per-ABI APK
 * downloads and per-ABI native library lists. All fields are public and mutable, and the nested
 * types are static, so each one serializes without an enclosing instance.
 */
package com.duowan.kiwi.pluginbase.qigmodule.utils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Qigsaw分包配置信息
 */
@Keep
public class QigsawData implements Serializable {

    public String qigsawId;
    public String appVersionName;
    public List<SplitsBean> splits;

    public static class SplitsBean implements Serializable {

        public String splitName;
        public String version;
        public int minSdkVersion;
        public int dexNumber;
        public boolean onDemand;
        public boolean builtIn;
        /**
         * Each entry pairs one APK's url, size and md5 with its abi.
         */
        public List<ApkDataBean> apkData;
        public List<LibDataBean> libData;

        public static class ApkDataBean implements Serializable {

            public String url;
            public int size;
            public String md5;
            public String abi;
        }

        public static class LibDataBean implements Serializable {

            public String abi;
            public List<JniLibsBean> jniLibs;

            public static class JniLibsBean implements Serializable {

                public String name;
                public int size;
                public String md5;
            }

        }

    }
}
