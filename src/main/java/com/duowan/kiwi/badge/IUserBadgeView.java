/*
 * Badge view controller contract: call setBadgeView before bindData, and unbindData to undo
 * bindData.
 */
package com.duowan.kiwi.badge;

import com.duowan.kiwi.badge.view.BadgeView;

public interface IUserBadgeView {
    void bindData();

    void setBadgeView(BadgeView badgeView);

    void unbindData();
}
