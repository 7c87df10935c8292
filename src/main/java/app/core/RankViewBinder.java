package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.WeekRankItemDecoration;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.pitaya.R;

import java.util.List;

/**
 * Binds the shared parts of a rank row: the rank, the user level, the noble icon and the
 * decorations a rank item carries.
 */
public class RankViewBinder {

    /**
     * A rank of zero or less means the user is not on the list.
     */
    public static void bindRank(TextView rankView, int rank) {
        if (rankView == null) {
            return;
        }
        if (rank > 0) {
            rankView.setText(String.valueOf(rank));
        } else {
            rankView.setText(R.string.fmt_liveing_ranking_empty);
        }
    }

    /**
     * The level shows as its level icon behind the view; the number itself only when showText.
     */
    public static void bindUserLevel(TextView levelView, int level, boolean showText) {
        if (levelView == null) {
            return;
        }
        levelView.setBackgroundResource(UserLevelViewBindUtil.getUserLevelResId(level));
        levelView.setText(showText ? String.valueOf(UserLevelViewBindUtil.clampLevel(level)) : "");
    }

    /**
     * Hides the icon when the noble level has none.
     */
    public static void bindNobleIcon(ImageView nobleView, int nobleLevel, int nobleAttrType) {
        if (nobleView == null) {
            return;
        }
        int resId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(nobleLevel, nobleAttrType);
        if (resId > 0) {
            nobleView.setImageResource(resId);
            nobleView.setVisibility(View.VISIBLE);
        } else {
            nobleView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the decoration of the given app id into struct; null when the item has none.
     */
    public static <T extends JceStruct> T parseDecoration(List<WeekRankItemDecoration> decorations, int appId, T struct) {
        if (decorations == null) {
            return null;
        }
        for (WeekRankItemDecoration decoration : decorations) {
            if (decoration != null && decoration.iAppId == appId && decoration.vData != null) {
                struct.readFrom(new JceInputStream(decoration.vData));
                return struct;
            }
        }
        return null;
    }
}
