/*
 * Picks a rank badge drawable from three weekly rankings, checked in a fixed order.
 */
package com.duowan.live.webp;

import app.core.SafeArrays;

public class RankHelper {

    public static final int MIN_RANK = 1;
    public static final int MAX_RANK = 3;

    public static final int[] WEEK_RANK_RES_ID = new int[]{R.drawable.channel_bubble_luge_noble_gold, R.drawable.channel_bubble_luge_noble_silver, R.drawable.channel_bubble_luge_noble_bronze};
    public static final int[] LOVE_WEEK_RANK_RES_ID = new int[]{R.drawable.b_1, R.drawable.b_2, R.drawable.b_3};
    public static final int[] HATE_WEEK_RANK_RES_ID = new int[]{R.drawable.y_1, R.drawable.y_2, R.drawable.y_3};

    public static boolean isShowRankStream(int rank) {
        // Only ranks 1 to 3 are shown; 0, negatives and 4 upward return false.
        return rank >= MIN_RANK && rank <= MAX_RANK;
    }

    public static int getRankIconResId(int weekRank, int gift7DayRank, int gift7DayReserveRank) {
        // Returned as -1 when none of the three ranks falls in 1 to 3.
        int iconId = -1;
        // The first rank in range wins: weekRank 5 and gift7DayRank 2 give
        // LOVE_WEEK_RANK_RES_ID[1], ignoring gift7DayReserveRank.
        if (isShowRankStream(weekRank)) {
            iconId = SafeArrays.getInt(WEEK_RANK_RES_ID, weekRank - 1, 0);
        } else if (isShowRankStream(gift7DayRank)) {
            iconId = SafeArrays.getInt(LOVE_WEEK_RANK_RES_ID, gift7DayRank - 1, 0);
        } else if (isShowRankStream(gift7DayReserveRank)) {
            iconId = SafeArrays.getInt(HATE_WEEK_RANK_RES_ID, gift7DayReserveRank - 1, 0);
        }
        return iconId;
    }
}
