/*
 * Subclass that passes a BadgeInfo and its isSelf flag straight to BadgeItem2 and adds nothing.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;

public class BadgeInfoItem extends BadgeItem2 {
    public BadgeInfoItem(BadgeInfo badgeInfo, boolean isSelf) {
        super(badgeInfo, isSelf);
    }
}
