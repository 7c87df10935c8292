package app.core;

/**
 * The anchor's hourly rank, as the message board shows it: the nick, the beans, whether the
 * anchor is in the top ranks, the rank and the size of the rank list.
 */
public class HourRankEvent {
    public String nickName;
    public long beans;
    public boolean inTopRank;
    public int rank;
    public int rankSize;
}
