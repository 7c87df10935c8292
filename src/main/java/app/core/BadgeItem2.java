/*
 * Abstract base that pairs a BadgeInfo with a shield flag; both are fixed at construction and
 * exposed as public final fields.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;

public abstract class BadgeItem2 {

    public final BadgeInfo badgeInfo;
    public final boolean isShield;

    public BadgeItem2(BadgeInfo badgeInfo, boolean isShield) {
        this.badgeInfo = badgeInfo;
        this.isShield = isShield;
    }

}
