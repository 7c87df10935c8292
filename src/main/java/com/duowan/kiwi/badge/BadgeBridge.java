/*
 * A registered service that forwards every badge call to the badge module exposed by the
 * IBadgeComponent service. Each method looks up IBadgeComponent through ServiceCenter2 on every
 * call and takes its module from there, holding no state of its own. A view or other target v is
 * bound to a ViewBinder for badge info or badge items and later unbound by the same object.
 * getBadgeItem and getUseBadge return whatever the module currently holds.
 */
package com.duowan.kiwi.badge;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class BadgeBridge extends AbsXService implements IBadgeBridge {
    /**
     * There is no lifecycle work, because this service keeps no state between calls.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public <V> void bindBadgeInfo(V v, ViewBinder<V, BadgeInfo> viewBinder) {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeInfo(v, viewBinder);
    }

    @Override
    public <V> void bindBadgeItem(V v, ViewBinder<V, BadgeItemRsp> viewBinder) {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeItem(v, viewBinder);
    }

    @Override
    public BadgeItemRsp getBadgeItem() {
        return ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem();
    }

    @Override
    public IUserExInfoModel.UserBadge getUseBadge() {
        return ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
    }

    @Override
    public <V> void unbindBadgeInfo(V v) {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeInfo(v);
    }

    @Override
    public <V> void unbindBadgeItem(V v) {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeItem(v);
    }
}
