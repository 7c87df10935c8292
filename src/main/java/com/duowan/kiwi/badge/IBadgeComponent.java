/*
 * Gathers the badge feature's parts: new-badge tracking, the data module, UI, UI extender, and a
 * factory for gift presenters tied to a view.
 */
package com.duowan.kiwi.badge;

import com.duowan.kiwi.badge.view.IGetBadgeGiftView;

public interface IBadgeComponent {

    IBadgeNewInfoMgr getBadgeNewInfoHelper();

    IBadgeInfo getBadgeModule();

    IBadgeUI getBadgeUI();

    IGetBadgeGiftPresenter getBadgeGiftPresenter(IGetBadgeGiftView view);

    IBadgeUIExtender getBadgeUIExtender();

}
