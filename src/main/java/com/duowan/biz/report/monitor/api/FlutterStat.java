/*
 * Immutable record of one Flutter page load, holding app version, engine name, URL, page name and
 * a white-screen time fixed at construction; create is a static factory that calls the
 * constructor.
 */
package com.duowan.biz.report.monitor.api;

public class FlutterStat {

	public final String appVersion;
    public final String engineName;
    public final String url;
    public final String pageName;
    public final double whiteScreenTime;


    public FlutterStat(String appVersion, String engineName, String url, String pageName, double whiteScreenTime) {
        this.appVersion = appVersion;
        this.engineName = engineName;
        this.url = url;
        this.pageName = pageName;
        this.whiteScreenTime = whiteScreenTime;
    }

    public static FlutterStat create(String appVersion, String engineName, String url, String pageName, double whiteScreenTime) {
        return new FlutterStat(appVersion, engineName, url, pageName, whiteScreenTime);
    }
}
