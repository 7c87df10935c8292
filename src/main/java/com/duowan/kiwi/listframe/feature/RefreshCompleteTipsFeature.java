/*
 * Shows a refresh-complete tip at the top of the fragment's root view after REPLACE_ALL or
 * ADD_TO_HEADER refreshes, once tips are enabled through setNeedShowRefreshCompleteTips.
 * onViewCreated stores the root view group. The first qualifying endRefresh inflates the tip, adds
 * it to that root and moves it up by its own height so it sits hidden above the top; each
 * qualifying call then sets its text. setTipsViewVisible slides the tip in or out over 200 ms, and
 * mHideTipRunable slides it out.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;

import app.core.CustomFeature;

/**
 * if need showRefreshComplete : setNeedShowRefreshCompleteTips
 */
@Feature
public class RefreshCompleteTipsFeature extends CustomFeature {

    public static final String TAG = RefreshCompleteTipsFeature.class.getSimpleName();

    // 刷新完成提示view
    public View mRefreshCompleteView;
    //是否需要显示刷新完成的提示
    public boolean mNeedShowTips;
    //刷新完成提示View的高度
    public int mRefreshHeight;
    //外面的框架面
    public ViewGroup mRootViewGroup;

    /**
     * The null check is needed because the tip view exists only after the first qualifying
     * endRefresh.
     */
    public Runnable mHideTipRunable = new Runnable() {

        @Override
        public void run() {
            // 隐藏刷新完成
            if (mRefreshCompleteView != null) {
                setTipsViewVisible(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    public void endRefresh(RefreshListener.RefreshMode refreshMode) {
        // Passing 0 means an ADD_TO_HEADER refresh shows the label without a count.
        endRefresh(refreshMode,0);
    }

    public void endRefresh(RefreshListener.RefreshMode refreshMode,int lastCountHasList) {
        // Any other refresh mode leaves the tip's text unchanged.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            // Needs onViewCreated to have run with a non-null view and tips to be enabled.
            if(null != mRootViewGroup && mNeedShowTips){
                //更新的时候才显示
                if(mRefreshCompleteView == null){
                    // Inflating against the root without attaching it gives the tip layout params
                    // from the root, and the explicit addView then attaches it once.
                    mRefreshCompleteView = LayoutInflater.from(mRootViewGroup.getContext()).inflate(R.layout.load_refresh_complete, mRootViewGroup, false);
                    mRootViewGroup.addView(mRefreshCompleteView);
                    // The height is read once and reused as the hidden offset.
                    mRefreshHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.refresh_complete_tips_height);
                    //初始化隐藏起来
                    mRefreshCompleteView.setTranslationY(- mRefreshHeight);
                }
                // 显示刷新更新成功
                TextView tv = (TextView) mRefreshCompleteView.findViewById(R.id.tv_refresh);
                tv.setText(R.string.pull_to_refresh_refresh_done_label);
            }
        }else if(refreshMode == RefreshListener.RefreshMode.ADD_TO_HEADER){
            if(null != mRootViewGroup && mNeedShowTips) {
                if (mRefreshCompleteView == null) {
                    mRefreshCompleteView = LayoutInflater.from(mRootViewGroup.getContext()).inflate(R.layout.load_refresh_complete, mRootViewGroup, false);
                    mRootViewGroup.addView(mRefreshCompleteView);
                    mRefreshHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.refresh_complete_tips_height);
                    //初始化隐藏起来
                    mRefreshCompleteView.setTranslationY(-mRefreshHeight);
                }
                TextView tv = (TextView) mRefreshCompleteView.findViewById(R.id.tv_refresh);
                // A count of 5 is formatted into the add-done label; 0 or a negative count uses
                // the label without a number.
                if (lastCountHasList > 0) {
                    tv.setText(BaseApp.gContext.getResources().getString(R.string.pull_to_refresh_add_done_label, String.valueOf(lastCountHasList)));
                } else {
                    tv.setText(R.string.pull_to_refresh_add_done_label_prev);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String tag) {
        super.onViewCreated(view, savedInstanceState, tag);
        // A null view keeps any earlier root, so a first call with null leaves endRefresh showing
        // nothing.
        if(view == null){
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "view is null");
            }
            return;
        }
        // The root view must be a ViewGroup or this cast throws.
        mRootViewGroup = (ViewGroup) view;
    }

    public void setNeedShowRefreshCompleteTips(boolean needShowTips){
        mNeedShowTips = needShowTips;
    }

    //把Tips显示在顶部
    public void setTipsViewVisible(boolean visible) {
        // Hidden sits one pixel past the tip height, for example -41 for a 40 px tip; the tip must
        // already exist because it is dereferenced without a check.
        mRefreshCompleteView.animate().translationY(visible?0:(-mRefreshHeight - 1)).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
