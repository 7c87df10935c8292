/*
 * ViewBinder for DiscoverTopicBubble values: each bound topic bubble is passed unchanged to the
 * outer presenter's view through onDiscoverTabTopicBubbleChanged.
 */
package com.duowan.kiwi.matchcommunity.base;

import com.duowan.HUYA.DiscoverTopicBubble;
import com.duowan.ark.bind.ViewBinder;

import com.duowan.kiwi.matchcommunity.base.DiscoverTabBubblePresenter;

public class DiscoverTabBubblePresenter$4 extends ViewBinder<DiscoverTabBubblePresenter, DiscoverTopicBubble> {

    public final DiscoverTabBubblePresenter this$0;

    public DiscoverTabBubblePresenter$4(DiscoverTabBubblePresenter bubblePresenter) {
        super();
        this.this$0 = bubblePresenter;
    }

    @Override // com.duowan.ark.bind.ViewBinder
    public boolean bindView(DiscoverTabBubblePresenter discoverTabBubblePresenter1, DiscoverTopicBubble discoverTopicBubble) {
        // Resolves the view from the captured presenter in this$0, not from the first bindView
        // argument, and always returns false.
        DiscoverTabBubblePresenter.getView(this.this$0).onDiscoverTabTopicBubbleChanged(discoverTopicBubble);
        return false;
    }
}
