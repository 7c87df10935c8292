package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.pitaya.R;
import com.duowan.live.common.viphead.NobleAvatarView;

/**
 * Noble levels run from 1 to 7; 0 is an ordinary user.
 */
public class NobleResources {

    public static final int MAX_NOBLE_LEVEL = 7;

    public static boolean isNoble(int nobleLevel) {
        return nobleLevel > 0 && nobleLevel <= MAX_NOBLE_LEVEL;
    }

    /**
     * The noble badge drawable for a level, 0 when the user is no noble.
     */
    public static int getNobleIconResId(int nobleLevel) {
        if (!isNoble(nobleLevel)) {
            return 0;
        }
        return NobleAvatarView.getBadgeResId(nobleLevel - 1);
    }

    /**
     * The noble title string for a level (1 剑士 .. 6 帝皇, 7 超神), 0 when the user is no noble.
     */
    public static int getNobleNameRes(int nobleLevel) {
        switch (nobleLevel) {
            case 1:
                return R.string.noble_jianshi;
            case 2:
                return R.string.noble_qishi;
            case 3:
                return R.string.noble_lingzhu;
            case 4:
                return R.string.noble_gongjue;
            case 5:
                return R.string.noble_junwang;
            case 6:
                return R.string.noble_dihuang;
            case 7:
                return R.string.vip_card_chaoshen;
            default:
                return 0;
        }
    }

    /**
     * The noble title for a level, "" when the user is no noble.
     */
    public static String getNobleName(Context context, int nobleLevel) {
        int resId = getNobleNameRes(nobleLevel);
        return resId == 0 ? "" : context.getString(resId);
    }

    /**
     * Shows the noble icon of a level on the view; the view is hidden when the user is no noble.
     */
    public static void setNobleIcon(ImageView view, int nobleLevel) {
        if (view == null) {
            return;
        }
        if (!isNoble(nobleLevel)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(getNobleIconResId(nobleLevel));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the noble badge of a level on the view (the same badge drawable as the icon); the view
     * is hidden when the user is no noble.
     */
    public static void setNobleBadge(ImageView view, int nobleLevel) {
        setNobleIcon(view, nobleLevel);
    }

    /**
     * Guard levels start at 1; 0 is no guard.
     */
    public static boolean isGuardLevel(int guardLevel) {
        return guardLevel > 0;
    }

    /**
     * The background of a noble's enter banner: levels 3 to 7 have their own, every other level
     * the normal one (the same table as the voice room's VIP stream).
     */
    public static int getNobleEnterBackground(int nobleLevel) {
        switch (nobleLevel) {
            case 3:
                return R.drawable.bg_noble_vip1;
            case 4:
                return R.drawable.bg_noble_vip2;
            case 5:
                return R.drawable.bg_noble_vip3;
            case 6:
                return R.drawable.bg_noble_vip4;
            case 7:
                return R.drawable.bg_noble_vip5;
            default:
                return R.drawable.bg_noble_vip_normal;
        }
    }
}
