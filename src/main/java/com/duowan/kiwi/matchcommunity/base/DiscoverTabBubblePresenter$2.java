/*
 * ViewBinder for HuCheDiscussBubble values: each bound bubble is passed unchanged to the outer
 * presenter's view through onDiscoverHuCheDiscussBubble.
 */
package com.duowan.kiwi.matchcommunity.base;

import com.duowan.HUYA.HuCheDiscussBubble;
import com.duowan.ark.bind.ViewBinder;

import com.duowan.kiwi.matchcommunity.base.DiscoverTabBubblePresenter;

public class DiscoverTabBubblePresenter$2 extends ViewBinder<DiscoverTabBubblePresenter, HuCheDiscussBubble> {

    public final DiscoverTabBubblePresenter this$0;

    public DiscoverTabBubblePresenter$2(DiscoverTabBubblePresenter bubblePresenter) {
        super();
        this.this$0 = bubblePresenter;
    }

    @Override // com.duowan.ark.bind.ViewBinder
    public boolean bindView(DiscoverTabBubblePresenter discoverTabBubblePresenter1, HuCheDiscussBubble huCheDiscussBubble) {
        // Resolves the view from the captured presenter in this$0, not from the first bindView
        // argument, and always returns false.
        DiscoverTabBubblePresenter.getView(this.this$0).onDiscoverHuCheDiscussBubble(huCheDiscussBubble);
        return false;
    }
}
