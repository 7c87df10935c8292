/*
 * Top-level shape of the window.performance JSON sent back from the page, holding timeOrigin plus
 * the timing and navigation objects.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义为顶层数据结构，Js返回
 */
public class Performance implements NoProguard {

    /**
     *  时间原点-从Web页面开始加载的时间戳
     */
    public String timeOrigin;

    public Timing timing;

    public Navigation navigation;


    /**
     * Flattens everything into one map: timeOrigin is always put, even when null, then the timing
     * and navigation maps are merged in that order, so navigation wins on a shared key.
     */
    public Map<String, String> toMap() {

        Map<String, String> map = new HashMap<>();

        map.put("timeOrigin", timeOrigin);

        if (timing != null) {
            map.putAll(timing.toMap());
        }

        if (navigation != null) {
            map.putAll(navigation.toMap());
        }

        return map;
    }

    @Override
    public String toString() {
        return "Performance{" +
                "timeOrigin='" + timeOrigin + '\'' +
                ", timing=" + timing +
                ", navigation=" + navigation +
                '}';
    }
}
