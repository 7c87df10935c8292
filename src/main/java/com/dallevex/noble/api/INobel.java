/*
 * Declares the display hooks a noble feature must provide: tip prompts, gift stream layout and
 * visibility, and animations or notices built from enter, noble and guardian notice messages.
 */
package com.dallevex.noble.api;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.VipEnterBanner;

public interface INobel {

    void showNobleTips();

    void adjustStreamAnimatorLayout(boolean isShowPK, int height, int padding);

    void showGiftStreamTips(boolean show);

    void showVipEnterAnimation(AdvanceUserEnterNotice advanceUserNotice);

    void showVipEnterAnimation(VipEnterBanner enterBanner);

    void showNewNobleAnimation(NobleNotice noticeToAll);

    void showNewGuardianNotice(GuardianPresenterInfoNotice noticeToAll);

}
