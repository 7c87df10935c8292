/*
 * Two badge-loading operations; BadgeApiImpl implements both, storing results in shared
 * NobleProperties maps.
 */
package com.duowan.live.noble;

public interface BadgeApi {
    void loadCustomBadgeBaseInfo();

    void getBadgeItem();
}
