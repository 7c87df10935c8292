/*
 * The service entry point for badge features. Starting it also starts the IBadgeInfo service,
 * which getBadgeModule then returns. Its other getters hand out the shared new-badge manager, the
 * fans badge UI singleton, a new gift presenter for each view, and a UI extender that is built
 * once and then reused.
 */
package com.duowan.kiwi.badge;

import com.duowan.kiwi.badge.view.IGetBadgeGiftView;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.FansBadgeUIExtender;
import app.core.FansBadgeUi;
import app.core.ServiceCenter2;

@Service
public class BadgeComponent extends AbsXService implements IBadgeComponent{

    /**
     * Null until the first getBadgeUIExtender call builds it, and reused on every later call.
     */
    public IBadgeUIExtender mBadgeUIExtender = null;

    @Override
    public void onStart() {
        ServiceCenter2.startService(IBadgeInfo.class);
    }

    @Override
    public void onStop() {

    }

    @Override
    public IBadgeInfo getBadgeModule() {
        return ServiceCenter2.getService(IBadgeInfo.class);
    }

    @Override
    public IBadgeNewInfoMgr getBadgeNewInfoHelper() {
        return BadgeNewInfoMgr.getInstance();
    }

    @Override
    public IGetBadgeGiftPresenter getBadgeGiftPresenter(IGetBadgeGiftView badgeGiftView) {
        // A new presenter is built on every call and bound to the given view.
        return new GetBadgeGiftPresenter(badgeGiftView);
    }

    @Override
    public IBadgeUI getBadgeUI() {
        return FansBadgeUi.getInstance();
    }

    @Override
    public IBadgeUIExtender getBadgeUIExtender() {
        if (null == mBadgeUIExtender) {
            mBadgeUIExtender = new FansBadgeUIExtender();
        }
        return mBadgeUIExtender;
    }
}
