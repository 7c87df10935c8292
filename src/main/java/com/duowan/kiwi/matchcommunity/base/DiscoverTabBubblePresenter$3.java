/*
 * ViewBinder for MomentInfo values: each bound moment is handed unchanged to the outer presenter's
 * view as a discover-tab bubble change.
 */
package com.duowan.kiwi.matchcommunity.base;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.bind.ViewBinder;

import com.duowan.kiwi.matchcommunity.base.DiscoverTabBubblePresenter;

public class DiscoverTabBubblePresenter$3 extends ViewBinder<DiscoverTabBubblePresenter, MomentInfo> {

    public final DiscoverTabBubblePresenter this$0;

    public DiscoverTabBubblePresenter$3(DiscoverTabBubblePresenter bubblePresenter) {
        super();
        this.this$0 = bubblePresenter;
    }

    @Override // com.duowan.ark.bind.ViewBinder
    public boolean bindView(DiscoverTabBubblePresenter discoverTabBubblePresenter1, MomentInfo momentInfo) {
        // Resolves the view from the captured presenter in this$0, not from the first bindView
        // argument, and always returns false.
        DiscoverTabBubblePresenter.getView(this.this$0).onDiscoverTabBubbleChanged(momentInfo);
        return false;
    }
}
