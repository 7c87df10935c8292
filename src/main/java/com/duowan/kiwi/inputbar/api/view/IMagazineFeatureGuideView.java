package com.duowan.kiwi.inputbar.api.view;

import com.duowan.kiwi.inputbar.api.listener.IRemoveViewListner;

/**
 * View created through IInputBarUI: the magazine feature guide.
 */
public interface IMagazineFeatureGuideView {
    void showGuide();

    void setListener(IRemoveViewListner listener);

    void setLiveAdIsShown(LiveAdIsShown listener);

    interface LiveAdIsShown {
        boolean liveAdIsShown();
    }
}
