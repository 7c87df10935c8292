package app.core;

import com.dallevex.component.user.api.data.UserInfo;

import java.util.ArrayList;

/**
 * The dissRank guest week list built for display; null users when the request failed.
 */
public class DissWeekRankResult {
    public ArrayList<UserInfo> users;

    public DissWeekRankResult(ArrayList<UserInfo> users) {
        this.users = users;
    }
}
