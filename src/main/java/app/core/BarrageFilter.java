package app.core;

/**
 * A mini-app's filter on chat messages: null nick or content lets every message through that
 * check, a level of -1 every level.
 */
public class BarrageFilter {
    public String nick;
    public String content;
    public int nobleLevel = -1;
    public int fansLevel = -1;

    public void setSendNick(String nick) {
        this.nick = nick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
    }
}
