/*
 * Wraps the given BadgeInfo in a public final field.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;

public class BadgeWrapper {
    public final BadgeInfo badgeInfo;

    public BadgeWrapper(BadgeInfo badgeInfo, boolean isPgcOfCurrentPresenter) {
        this.badgeInfo = badgeInfo;
    }


}
