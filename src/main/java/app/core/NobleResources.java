package app.core;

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
}
