/*
 * Holds a title and subtitle that start as empty strings and never become null, since each setter
 * turns null into an empty string.
 */
package app.core;

public class TitlePair {
    public String title = "";
    public String subtitle = "";

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle == null ? "" : subtitle;
    }
}
