// Stand-in for the maker's statistics SDK's init settings (package absent, not served): it keeps
// what the app passes, for the SDK stand-in's log.
package com.dallevex.statistics;

import java.util.Arrays;

public class StatisticsInitConfig {
    public final String[] values;
    public final boolean secret;

    public StatisticsInitConfig(String from, String ver, String appKey, String host, String business,
                                String platform, String extra, boolean secret) {
        this.values = new String[]{from, ver, appKey, host, business, platform, extra};
        this.secret = secret;
    }

    public StatisticsInitConfig(String appKey, String from, String ver, String business) {
        this.values = new String[]{from, ver, appKey, business};
        this.secret = false;
    }

    @Override
    public String toString() {
        return "StatisticsInitConfig" + Arrays.toString(values) + " secret=" + secret;
    }
}
