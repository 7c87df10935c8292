/*
 * Hosts the detail page for one moment keyword, taken from the intent's "keyword_title" extra,
 * around a KeywordPullToRefreshLayout and a floating publish button. Two sources drive the
 * button's visibility. App-bar offset changes flow through AppBarScrollDetector into
 * PublishButtonBinder, and the moment module's posting-permission binding turns it on or off.
 * onDestroy releases the layout and the module binding before the base class does, and activity
 * results are forwarded to the sharing utilities.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.ScrollToHelper;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;

import com.duowan.ark.bind.ViewBinder;
import app.core.AppBarScrollDetector;
import app.core.PublishButtonBinder;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import app.core.ImmersionHelper;
import app.core.ServiceCenter2;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "moment/keyword_detail")
public class KeywordDetailActivity extends FloatingPermissionActivity implements ScrollToHelper.RefreshListener {
    private String mKeyword;
    private KeywordPullToRefreshLayout mKeywordPullToRefreshLayout;
    private ImageView mPublishBtn;
    private PublishButtonBinder mPublishButtonBinder = new PublishButtonBinder();
    private AppBarScrollDetector mAppBarScrollDetector = new AppBarScrollDetector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getKeyword already returns the keyword during the base
        // class's setup.
        mKeyword = getIntent().getStringExtra("keyword_title");
        super.onCreate(savedInstanceState);
        ImmersionHelper.applyImmersion(this);
        mKeywordPullToRefreshLayout = (KeywordPullToRefreshLayout) findViewById(R.id.pull_coordinator_view);
        initPublishButton();

        // Offset changes go to the detector, which forwards them to the binder; the binder was
        // attached to the button in initPublishButton just before this.
        mKeywordPullToRefreshLayout.getAppBarLayout().addOnOffsetChangedListener(mAppBarScrollDetector);
        mAppBarScrollDetector.setListener(mPublishButtonBinder);

    }

    private void initPublishButton() {
        mPublishBtn = (ImageView) findViewById(R.id.iv_feed_publish);
        mPublishButtonBinder.bind(this, mPublishBtn);
        // The module reports whether posting is allowed, and the binder shows or hides the button
        // to match; onDestroy undoes this binding.
        ServiceCenter2.getService(IMomentModule.class).bindAccessToPostMoment(this, new ViewBinder<KeywordDetailActivity, Boolean>() {
            @Override
            public boolean bindView(KeywordDetailActivity bindObject, Boolean data) {
                //true表示可见，否则不可见
                mPublishButtonBinder.setVisible(data);
                return false;
            }
        });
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
    public int getContentViewId() {
        return R.layout.activity_keyword_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the button again, whatever visibility scrolling or the permission
        // callback last set.
        mPublishButtonBinder.setVisible(true);
    }

    @Override
    public void onDestroy() {
        // The layout and the module binding are released while the activity is still alive, before
        // super.onDestroy runs.
        mKeywordPullToRefreshLayout.onDestroy();
        ServiceCenter2.getService(IMomentModule.class).unBindAccessToPostMoment(this);
        super.onDestroy();
    }

    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to ShareUtils, so share flows started from this page receive
        // their answers.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {

    }
}
