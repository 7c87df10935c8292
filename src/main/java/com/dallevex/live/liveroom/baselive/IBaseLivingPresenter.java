/*
 * Extends IPresenter with a living-state query plus callbacks for back press, stop, guide closing
 * and confirmations.
 */
package com.dallevex.live.liveroom.baselive;

import com.duowan.live.common.framework.IPresenter;

public interface IBaseLivingPresenter extends IPresenter {

    boolean isLiving();

    void onBackPressed();

    void onStop();

    void onUserGuideClose();

    void onEndLiveConfirm(int endLiveType);

    void onRestartConfirm(boolean result);
}
