package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

/**
 * performance.navigation，Js返回：页面是怎么打开的（type）以及重定向次数
 */
public class Navigation implements NoProguard {

    public String type;

    public String redirectCount;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("redirectCount", redirectCount);
        return map;
    }

    @Override
    public String toString() {
        return "Navigation{" +
                "type='" + type + '\'' +
                ", redirectCount='" + redirectCount + '\'' +
                '}';
    }
}
