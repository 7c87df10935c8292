package app.core;

/**
 * Third-party report urls by report type and ad id. No third-party report url is configured in
 * this build, so every lookup answers null.
 */
public class ThirdReportUrlManager {

    private static final ThirdReportUrlManager INSTANCE = new ThirdReportUrlManager();

    public static ThirdReportUrlManager getInstance() {
        return INSTANCE;
    }

    public String getUrl(int type, String adId) {
        return null;
    }
}
