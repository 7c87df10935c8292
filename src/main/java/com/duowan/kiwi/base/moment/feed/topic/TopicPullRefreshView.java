package com.duowan.kiwi.base.moment.feed.topic;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh shell of the topic page (activity_topic_video); its refreshable view is the
 * TopicCoordinatorView holding the collapsing header and the video list.
 */
public class TopicPullRefreshView extends PullToRefreshBase<TopicCoordinatorView> {
    // No initializer: the base constructor creates the coordinator before field initializers run.
    private TopicCoordinatorView mCoordinatorView;

    public TopicPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public TopicCoordinatorView createRefreshableView(Context context, AttributeSet attrs) {
        mCoordinatorView = new TopicCoordinatorView(context);
        return mCoordinatorView;
    }

    /**
     * A pull starts only while the header is fully expanded (app bar offset 0).
     */
    @Override
    public boolean isReadyForPullStart() {
        return mCoordinatorView != null && mCoordinatorView.getVerticalOffset() >= 0;
    }

    /**
     * Pulling from the bottom never refreshes; more pages load as the list scrolls.
     */
    @Override
    public boolean isReadyForPullEnd() {
        return false;
    }

    public TopicCoordinatorView getCoordinatorView() {
        return mCoordinatorView;
    }
}
