/*
 * Observer for a CustomBadgeLogoRsp, the response type of BadgeWupApi.getCustomBadgeLogo, that
 * rebuilds NobleProperties.pid2BadgeLogo from it. Each item is expanded into one BadgeUrl per
 * badge id it lists, collected in a local map and copied into the shared map after clearing it.
 * Errors are ignored, leaving the previous map contents in place.
 */
package com.duowan.live.noble;

import android.text.TextUtils;

import com.duowan.HUYA.CustomBadgeItem;
import com.duowan.HUYA.CustomBadgeItemId;
import com.duowan.HUYA.CustomBadgeLogoRsp;
import com.duowan.HUYA.CustomDynamicBadge;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.dallevex.live.ns.rxjava.WupObserver;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class BadgeApiImpl$2 extends WupObserver<CustomBadgeLogoRsp> {
    public final BadgeApiImpl outer;

    public BadgeApiImpl$2(BadgeApiImpl aBadgeApiImpl) {
        this.outer = aBadgeApiImpl;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(CustomBadgeLogoRsp resp) {
        if (resp == null) return;
        L.debug("onResponse: " + resp);
        Map<Long, NobleProperties.BadgeUrl> data = new HashMap<>();
        for (CustomBadgeItem badgeItem : resp.vCustomBadgeItem) {
            // Items with no ids have nothing to key on; items with neither a static logo nor a
            // dynamic URL have nothing to show.
            if (badgeItem.vCustomBadgeItemId == null || badgeItem.vCustomBadgeItemId.isEmpty()) {
                continue;
            }
            String dynamicUrl = null;
            // Effect levels stay 0 when the item has no dynamic badge.
            int eLevel = 0;
            int superLevel = 0;
            int yearSuperLevel = 0;

            CustomDynamicBadge dynamicBadge = badgeItem.tCustomDynamicBadge;
            if (dynamicBadge != null) {
                dynamicUrl = dynamicBadge.sUrl;
                eLevel = dynamicBadge.iEffectLevel;
                superLevel = dynamicBadge.iSFEffectLevel;
                yearSuperLevel = dynamicBadge.iYearSFEffectLevel;
            }

            if (TextUtils.isEmpty(badgeItem.sLogoUrl) && TextUtils.isEmpty(dynamicUrl)) {
                continue;
            }

            // BadgeItem.vCustomBadgeItemId表示一系列badge id, 元素是该id
            for (CustomBadgeItemId badgeId : badgeItem.vCustomBadgeItemId) {
                // Every id in the item gets its own BadgeUrl with identical values.
                MapUtils2.put(data, badgeId.lBadgeId, new NobleProperties.BadgeUrl(badgeItem.sLogoUrl, dynamicUrl, eLevel, superLevel, yearSuperLevel));
            }
        }
        MapUtils2.clear(NobleProperties.pid2BadgeLogo);
        MapUtils2.putAll(NobleProperties.pid2BadgeLogo, data);
    }
}
