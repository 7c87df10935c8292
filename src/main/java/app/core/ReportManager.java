package app.core;

/**
 * Live report state: the label (game name) the anchor chose to go live under, kept for the live
 * reports.
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public volatile String label = "";

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportLabel(String label) {
        this.label = label == null ? "" : label;
    }
}
