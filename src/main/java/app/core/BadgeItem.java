/*
 * Adds final type and level fields to BadgeItem2, passing the badge info and shield flag on to its
 * constructor.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;

public class BadgeItem extends BadgeItem2 {
    public final int badgeType;
    public final int badgeLevel;

    public BadgeItem(BadgeInfo badgeInfo, boolean isShield, int badgeType, int badgeLevel) {
        super(badgeInfo, isShield);
        this.badgeType = badgeType;
        this.badgeLevel = badgeLevel;
    }
}
