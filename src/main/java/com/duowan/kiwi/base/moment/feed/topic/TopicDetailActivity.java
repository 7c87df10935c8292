/*
 * Router-reachable screen for a single topic. Its layout holds a TopicPullRefreshView whose
 * coordinator view owns the header and the list fragment. The activity forwards pull-to-refresh
 * and topic profile updates to that coordinator view, and passes activity results to ShareUtils
 * for share flows.
 */
package com.duowan.kiwi.base.moment.feed.topic;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import app.core.ImmersionHelper;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "moment/topic_detail")
public class TopicDetailActivity extends AbsLifeCycleViewActivity implements PullToRefreshBase.OnRefreshListener {
    private TopicPullRefreshView mTopicRefreshView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_video;
    }

    @Override
    public boolean useImmersionMode() {
        return false;
    }

    @Override
    public boolean useDarkStatusBarMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersion is applied after super.onCreate has set the content view, and the refresh view
        // is then looked up in that layout.
        ImmersionHelper.applyImmersion(this);
        mTopicRefreshView = findViewById(R.id.topic_refresh_view);
        mTopicRefreshView.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Called by TopicDetailFragment.setTopicProfile. The response is dropped if the refresh view
     * or its coordinator view is absent.
     */
    public void updateTopicProfile(GetVideoListByTopicRsp rsp) {
        if (mTopicRefreshView != null && mTopicRefreshView.getCoordinatorView() != null) {
            mTopicRefreshView.getCoordinatorView().updateTopicProfile(rsp);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (mTopicRefreshView != null && mTopicRefreshView.getCoordinatorView() != null) {
            // The pull indicator closes straight away rather than when new data arrives; the
            // reload then travels through the coordinator view to the fragment's presenter.
            mTopicRefreshView.onRefreshComplete();
            mTopicRefreshView.getCoordinatorView().refresh();
        }
    }
}
