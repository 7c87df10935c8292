package com.duowan.kiwi.liveover;

import android.os.Bundle;

import com.duowan.kiwi.baseliveroom.baseliving.BaseLivingFragment;

/**
 * The live room template for a room type that has no template of its own: while it is shown the
 * app stays out of any live channel, and back leaves the page.
 */
public class LiveOverFragment extends BaseLivingFragment {
    public final LiveOverPresenter mPresenter = new LiveOverPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onCreate();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.onBackPress();
        finish();
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_over;
    }

    @Override
    public boolean isNeedTranslucentStatus() {
        return false;
    }
}
