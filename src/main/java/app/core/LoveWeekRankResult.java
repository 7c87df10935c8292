package app.core;

import com.dallevex.component.user.api.data.UserInfo;

import java.util.ArrayList;

/**
 * The loveRank guest week list built for display; null items when the request failed.
 */
public class LoveWeekRankResult {
    public ArrayList<UserInfo> items;

    public LoveWeekRankResult(ArrayList<UserInfo> items) {
        this.items = items;
    }
}
