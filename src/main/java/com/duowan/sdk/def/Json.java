/*
 * Holds Gson-mapped data classes: an OMXConfigInfo entry keyed by model and manufacturer with a
 * support level, and a notice whose JSON key subscribe_count fills subscribeCount.
 */
package com.duowan.sdk.def;

import com.google.gson.annotations.SerializedName;
import com.dallevex.mtp.utils.StringUtils;

public interface Json {

    public static class OMXConfigInfo {

        /**
         * These are the candidate values for supported, whose default int 0 equals SUPPORT_BLACK.
         */
        public static final int SUPPORT_BLACK = 0;
        public static final int SUPPORT_WHITE = 1;
        public static final int SUPPORT_GRAY = 2;
        public String model = "";
        public String manufacturer = "";
        public int supported;


        /**
         * Both strings must be non-empty, so a new instance fails until both model and
         * manufacturer are set.
         */
        public boolean valid() {
            if (StringUtils.isNullOrEmpty(this.model) || StringUtils.isNullOrEmpty(this.manufacturer)) {
                return false;
            }
            return true;
        }
    }
    public static class SubscribeInfoNotice {
        /**
         * Boxed fields stay null when the JSON omits them instead of defaulting to zero.
         */
        public Long pid;
        @SerializedName("subscribe_count")
        public Integer subscribeCount;
    }


}
