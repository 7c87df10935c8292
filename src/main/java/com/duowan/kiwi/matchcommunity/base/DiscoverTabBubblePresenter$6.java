/*
 * ViewBinder for PhonePushNotice values: instead of calling a view method, it asks the outer
 * presenter to show the notice, using the Activity that the presenter reports.
 */
package com.duowan.kiwi.matchcommunity.base;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.ark.bind.ViewBinder;

import com.duowan.kiwi.matchcommunity.base.DiscoverTabBubblePresenter;

public class DiscoverTabBubblePresenter$6 extends ViewBinder<DiscoverTabBubblePresenter, PhonePushNotice> {

    public final DiscoverTabBubblePresenter this$0;

    public DiscoverTabBubblePresenter$6(DiscoverTabBubblePresenter bubblePresenter) {
        super();
        this.this$0 = bubblePresenter;
    }

    @Override // com.duowan.ark.bind.ViewBinder
    public boolean bindView(DiscoverTabBubblePresenter discoverTabBubblePresenter1, PhonePushNotice phonePushNotice) {
        DiscoverTabBubblePresenter presenter = this.this$0;
        // Goes through the presenter's static showPhonePushNotice rather than the view's
        // onPhonePushNoticeChange, and always returns false.
        DiscoverTabBubblePresenter.showPhonePushNotice(presenter, DiscoverTabBubblePresenter.getActivity(presenter), phonePushNotice);
        return false;
    }
}
