package app.core;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.webp.RankHelper;

/**
 * Shows a user's week-rank icon (ranks 1 to 3, as RankHelper draws them) on an image view; the
 * view is hidden for any other rank.
 */
public class LevelIconBinder {

    public static void setLevelIcon(ImageView view, int weekRank) {
        if (view == null) {
            return;
        }
        int resId = RankHelper.getRankIconResId(weekRank, 0, 0);
        if (resId <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(resId);
        view.setVisibility(View.VISIBLE);
    }
}
