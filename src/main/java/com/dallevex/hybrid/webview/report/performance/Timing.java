/*
 * Holds the fields of the page's performance.timing object, each kept as a String. toMap and
 * toString both walk the same nineteen fields in the same order.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

public class Timing implements NoProguard {

    /**
     * Field names match the performance.timing keys they are read from.
     */
    public String connectStart;

    /**
     * Subtracting this from another field gives the time since navigation began, e.g. a
     * responseEnd of 1200 minus 1000 is 200 ms.
     */
    public String navigationStart;

    public String loadEventEnd;

    public String domLoading;

    /**
     * Under the Navigation Timing standard this is 0 when the page was not loaded over a secure
     * connection.
     */
    public String secureConnectionStart;

    public String fetchStart;

    public String domContentLoadedEventStart;

    public String responseStart;

    public String responseEnd;

    public String domInteractive;

    public String domainLookupEnd;

    public String redirectStart;

    public String requestStart;

    public String domComplete;

    public String domainLookupStart;

    public String loadEventStart;

    public String domContentLoadedEventEnd;

    public String redirectEnd;

    public String connectEnd;

    /**
     * Puts one entry per field, keyed by the field's own name. Fields the JSON lacked are put as
     * null values, which HashMap accepts, so the map always holds nineteen keys.
     */
    public Map<String, String> toMap() {

        Map<String, String> map = new HashMap<>();

        map.put("connectStart", connectStart);

        map.put("navigationStart", navigationStart);

        map.put("loadEventEnd", loadEventEnd);

        map.put("domLoading", domLoading);

        map.put("secureConnectionStart", secureConnectionStart);

        map.put("fetchStart", fetchStart);

        map.put("domContentLoadedEventStart", domContentLoadedEventStart);

        map.put("responseStart", responseStart);

        map.put("responseEnd", responseEnd);

        map.put("domInteractive", domInteractive);

        map.put("domainLookupEnd", domainLookupEnd);

        map.put("redirectStart", redirectStart);

        map.put("requestStart", requestStart);

        map.put("domComplete", domComplete);

        map.put("domainLookupStart", domainLookupStart);

        map.put("loadEventStart", loadEventStart);

        map.put("domContentLoadedEventEnd", domContentLoadedEventEnd);

        map.put("redirectEnd", redirectEnd);

        map.put("connectEnd", connectEnd);

        return map;
    }

    /**
     * Prints the fields as they are, so missing ones show as "null".
     */
    @Override
    public String toString() {
        return "Timing{" +
                "connectStart=" + connectStart +
                ", navigationStart=" + navigationStart +
                ", loadEventEnd=" + loadEventEnd +
                ", domLoading=" + domLoading +
                ", secureConnectionStart=" + secureConnectionStart +
                ", fetchStart=" + fetchStart +
                ", domContentLoadedEventStart=" + domContentLoadedEventStart +
                ", responseStart=" + responseStart +
                ", responseEnd=" + responseEnd +
                ", domInteractive=" + domInteractive +
                ", domainLookupEnd=" + domainLookupEnd +
                ", redirectStart=" + redirectStart +
                ", requestStart=" + requestStart +
                ", domComplete=" + domComplete +
                ", domainLookupStart=" + domainLookupStart +
                ", loadEventStart=" + loadEventStart +
                ", domContentLoadedEventEnd=" + domContentLoadedEventEnd +
                ", redirectEnd=" + redirectEnd +
                ", connectEnd=" + connectEnd +
                '}';
    }
}
