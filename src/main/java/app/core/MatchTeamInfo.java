package app.core;

/**
 * Mutable pair of strings; either may be null.
 */
public class MatchTeamInfo {
    public String text;
    public String extra;

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
