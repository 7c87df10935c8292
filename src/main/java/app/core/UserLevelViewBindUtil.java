/*
 * Maps user levels, user types, Pitaya VIP levels and super game levels to drawable resource ids,
 * and sets some of them on ImageViews. Level inputs are clamped or indexed into fixed arrays, and
 * every lookup has a default id for cases outside the table. getUserLevelResId and setLevelImage
 * share clampLevel, so a returned id and a shown image agree for the same level.
 */
package app.core;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.duowan.ark.util.KLog;

public class UserLevelViewBindUtil {
    /**
     * Holds 61 entries indexed directly by user level 0 to 60; an id's position, not its numeric
     * order, decides which level it belongs to.
     */
    public static final int[] levelResIds = {2131237495, 2131237496, 2131237507, 2131237518, 2131237529, 2131237540,
            2131237551, 2131237553, 2131237554, 2131237555, 2131237497, 2131237498, 2131237499, 2131237500, 2131237501,
            2131237502, 2131237503, 2131237504, 2131237505, 2131237506, 2131237508, 2131237509, 2131237510, 2131237511,
            2131237512, 2131237513, 2131237514, 2131237515, 2131237516, 2131237517, 2131237519, 2131237520, 2131237521,
            2131237522, 2131237523, 2131237524, 2131237525, 2131237526, 2131237527, 2131237528, 2131237530, 2131237531,
            2131237532, 2131237533, 2131237534, 2131237535, 2131237536, 2131237537, 2131237538, 2131237539, 2131237541,
            2131237542, 2131237543, 2131237544, 2131237545, 2131237546, 2131237547, 2131237548, 2131237549, 2131237550,
            2131237552};
    /**
     * Five entries, indexed through superGameLevelIndex.
     */
    public static final int[] superGameResIds = {2131237309, 2131237310, 2131237311, 2131237312, 2131237313};

    public static int superGameLevelIndex(int level) {
        // Level 5 maps to index 3, the same index level 4 gets, so index 4 is reached only by
        // levels 6 and above. Other values clamp into 0 to 4: 0 gives 0, 3 gives 2 and 9 gives 4.
        if (level == 5) {
            return 3;
        }
        return Math.min(Math.max(level - 1, 0), superGameResIds.length - 1);
    }

    public static int getUserLevelResId(int level) {
        int newLevel = clampLevel(level);
        KLog.info("UserLevelViewBindUtil", "getUserLevelResId:" + newLevel);
        return ArrayUtils2.getInt(levelResIds, newLevel, 2131237496);
    }

    public static int getMaxLevel() {
        // Returns 60, the highest level with its own image.
        return levelResIds.length - 1;
    }

    public static void setLevelImage(ImageView imageView, int level) {
        if (imageView != null) {
            // Uses the same clamping as getUserLevelResId, so a level past the array shows the top
            // image instead of failing; a null view is ignored.
            int newLevel = clampLevel(level);
            KLog.info("UserLevelViewBindUtil", "setLevelImage:" + newLevel);
            imageView.setImageResource(ArrayUtils2.getInt(levelResIds, newLevel, 2131237496));
        }
    }

    /**
     * Values below 0 become 0 and values at or past the array length become the last index, so -3
     * gives 0 and 75 gives 60.
     */
    public static int clampLevel(int num) {
        if (num < 0) {
            num = 0;
        } else if (num >= levelResIds.length) {
            num = levelResIds.length - 1;
        }
        return num;
    }

    public static int getUserTypeIconResId(int userType) {
        // Types 2 to 5 each have their own icon, and every other type, including 1 and negatives,
        // gets the default icon.
        if (userType == 2) {
            return 2131235309;
        }
        if (userType == 3) {
            return 2131235310;
        }
        if (userType == 4) {
            return 2131235311;
        }
        if (userType != 5) {
            return 2131235308;
        }
        return 2131235312;
    }

    @DrawableRes
    public static int getPitayaVipResId(int level, int style) {
        // Returns 0 rather than a resource id for levels of 0 or less.
        if (level <= 0) {
            return 0;
        }
        // Style 0 picks one icon set and any other style picks the second; in both, levels 1 to 9
        // have their own id and levels above 9 fall back to a default id.
        if (style == 0) {
            if (level == 1) {
                return 2131236403;
            }
            if (level == 2) {
                return 2131236405;
            }
            if (level == 3) {
                return 2131236406;
            }
            if (level == 4) {
                return 2131236407;
            }
            if (level == 5) {
                return 2131236408;
            }
            if (level == 6) {
                return 2131236409;
            }
            if (level == 7) {
                return 2131236410;
            }
            if (level == 8) {
                return 2131236411;
            }
            if (level == 9) {
                return 2131236412;
            }
            return 2131236404;
        } else if (level == 1) {
            return 2131236481;
        } else {
            if (level == 2) {
                return 2131236483;
            }
            if (level == 3) {
                return 2131236484;
            }
            if (level == 4) {
                return 2131236485;
            }
            if (level == 5) {
                return 2131236486;
            }
            if (level == 6) {
                return 2131236487;
            }
            if (level == 7) {
                return 2131236488;
            }
            if (level == 8) {
                return 2131236489;
            }
            if (level == 9) {
                return 2131236490;
            }
            return 2131236482;
        }
    }

    public static void setSuperGamePlayerLevelImage(ImageView imageView, int level) {
        if (imageView != null) {
            // Unlike setLevelImage, this logs the raw level rather than the index used.
            KLog.info("UserLevelViewBindUtil", "setSuperGamePlayerLevelImage:" + level);
            imageView.setImageResource(ArrayUtils2.getInt(superGameResIds, superGameLevelIndex(level), 2131237309));
        }
    }
}
