package app.core;

/**
 * When a web view started loading its page, and the page's url.
 */
public class EventReportParam {
    public final long loadTime;
    public final String url;

    public EventReportParam(long loadTime, String url) {
        this.loadTime = loadTime;
        this.url = url;
    }
}
