/*
 * ViewBinder for DiscoverVideoBubble values: each bound value, including null, is passed to the
 * outer presenter's view, whose callback is declared @Nullable.
 */
package com.duowan.kiwi.matchcommunity.base;

import com.duowan.HUYA.DiscoverVideoBubble;
import com.duowan.ark.bind.ViewBinder;

import com.duowan.kiwi.matchcommunity.base.DiscoverTabBubblePresenter;

public class DiscoverTabBubblePresenter$5 extends ViewBinder<DiscoverTabBubblePresenter, DiscoverVideoBubble> {

    public final DiscoverTabBubblePresenter this$0;

    public DiscoverTabBubblePresenter$5(DiscoverTabBubblePresenter bubblePresenter) {
        super();
        this.this$0 = bubblePresenter;
    }

    @Override // com.duowan.ark.bind.ViewBinder
    public boolean bindView(DiscoverTabBubblePresenter discoverTabBubblePresenter1, DiscoverVideoBubble discoverVideoBubble) {
        // Resolves the view from the captured presenter in this$0, not from the first bindView
        // argument, and always returns false.
        DiscoverTabBubblePresenter.getView(this.this$0).onDiscoverTabVideoBubbleChanged(discoverVideoBubble);
        return false;
    }
}
