/*
 * Wraps one UserNewDiamondLevelNotice in a public field that callers may reassign.
 */
package app.core;

import com.duowan.HUYA.UserNewDiamondLevelNotice;

public class DiamondLevelHolder {
    public UserNewDiamondLevelNotice notice;

    public DiamondLevelHolder(UserNewDiamondLevelNotice userNewDiamondLevelNotice) {
        notice = userNewDiamondLevelNotice;
    }
}
