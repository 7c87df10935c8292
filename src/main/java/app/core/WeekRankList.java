package app.core;

import com.duowan.HUYA.WeekRankItem;

import java.util.ArrayList;

/**
 * The anchor's week rank list as the server sent it. hasMore carries the panel's show-score flag.
 */
public class WeekRankList {
    public int total;
    public ArrayList<WeekRankItem> items;
    public boolean hasMore;

    public WeekRankList(int total, ArrayList<WeekRankItem> items, boolean hasMore) {
        this.total = total;
        this.items = items;
        this.hasMore = hasMore;
    }
}
