/*
 * Hosts the heart display: init inflates heart_layout and keeps its HeartPresentView, and
 * createPresenter binds a HeartPresenter to this container. The presenter calls back through
 * IHeartPresentView, and addHeart and addShare forward those calls to the view. destroy and
 * setPraiseOn pass on to the base class presenter only when it exists. The overridden onDestroy
 * does nothing, so presenter teardown happens only through destroy.
 */
package com.duowan.live.heartpresent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.heartpresent.widget.HeartPresentView;

public class HeartPresentContainer extends BaseViewContainer<HeartPresenter> implements IHeartPresentView {

    public HeartPresentView mPraiseView;

    public HeartPresentContainer(Context context) {
        super(context);
    }

    public HeartPresentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartPresentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.heart_layout, this, true);
        // mPraiseView stays null until init runs, and all three add methods depend on it.
        mPraiseView = (HeartPresentView) findViewById(R.id.lphv);
    }

    @Override
    public HeartPresenter createPresenter() {
        return new HeartPresenter(this);
    }

    @Override
    public void onDestroy() {

    }

    public void destroy() {
        // Does nothing when no presenter has been created.
        if (null != mBasePresenter) {
            mBasePresenter.onDestroy();
        }
    }

    public void setPraiseOn(boolean isPraiseOn) {
        if (null != mBasePresenter) {
            mBasePresenter.setPraiseOn(isPraiseOn);
        }
    }

    /**
     * Not part of IHeartPresentView; only direct callers of the container reach it.
     */
    public void addUniqueHeart() {
        mPraiseView.addUnique();
    }

    @Override
    public void addHeart() {
        mPraiseView.add();
    }

    @Override
    public void addShare() {
        mPraiseView.addShare();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
