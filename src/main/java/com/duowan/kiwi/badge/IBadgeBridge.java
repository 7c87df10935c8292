/*
 * Exposes bindings for badge info and badge items plus getters for the current badge item and the
 * badge in use; each bind keys its ViewBinder on the data object later passed to the matching
 * unbind.
 */
package com.duowan.kiwi.badge;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

public interface IBadgeBridge {

    <V> void bindBadgeInfo(V data, ViewBinder<V, BadgeInfo> badgeInfoViewBinder);

    <V> void bindBadgeItem(V data, ViewBinder<V, BadgeItemRsp> badgeItemViewBinder);

    BadgeItemRsp getBadgeItem();

    IUserExInfoModel.UserBadge getUseBadge();

    <V> void unbindBadgeInfo(V data);

    <V> void unbindBadgeItem(V data);
}
