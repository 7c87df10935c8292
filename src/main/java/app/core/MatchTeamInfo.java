package app.core;

/**
 * One match team for HYRNMatchPageBarrageView: text is the team icon and extra the team name;
 * either may be null.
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
