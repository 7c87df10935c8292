/*
 * Hosts a React Native page (HYReactFragment) for TeenagerReactHelper's URI inside fl_react. The
 * page switches between loading, content and error views as the load listener reports. When the
 * view is created, a child already in fl_react is reused; otherwise one is created asynchronously
 * through IDynamicResInterceptor and added once it arrives. A React load error also exits teenager
 * mode. The host activity calls finish() to clear the bridge cache.
 */
package com.duowan.kiwi.teenager.impl.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;

import app.core.ServiceCenter2;
import app.core.TeenagerReactHelper;

public class TeenageHomePageFragment extends BaseFragment {

    public static final String TAG = "TeenageHomePageFragment";

    /**
     * Computed once, when the class is initialised.
     */
    public static final Uri URI = TeenagerReactHelper.getTeenagerUri();

    public View mLoadingView;
    public View mContentView;
    public View mFocusView;
    public TextView mErrorView;

    public final OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadFinished() {
            showContent();
        }

        @Override
        public void onLoadError(String error) {
            // The error view shows, then teenager mode is left with null arguments.
            showError(null);
            KLog.error(TAG, "onLoadError, quit teenager mode");
            ServiceCenter2.getService(ITeenagerComponent.class).getModule().exitTeenagerMode(null, null);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teenage_home_page, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for onResume, which requests focus on it each time.
        mFocusView = findViewById(R.id.guide_reminds_1);
        showLoading();

        // Without a child manager no React page can be placed, so only the error is shown.
        if (getChildFragmentManager() == null) {
            showError(null);
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_react);
        if (null != fragment) {
            ((HYReactFragment) fragment).setOnReactLoadListener(mReactLoadListener);
        } else {
            ServiceCenter2.getService(IDynamicResInterceptor.class).createRNFragmentWithUriAsync(URI, null, null, null, null, new OldInterceptorCallback<Fragment>() {
                @Override
                public void onCallback(Fragment result) {
                    KLog.info(TAG, "!isVisibleToUser()" + !(isVisibleToUser()));
                    // The async result can arrive after the activity has gone. In that case it is
                    // dropped rather than committed into a dead activity.
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    onReactFragmentCreated(result);
                }
            });
        }
    }

    private void onReactFragmentCreated(Fragment result) {
        // A null result means creation failed, and the error view is shown.
        if (null == result) {
            ReactLog.error(TAG, "create react fragment failed");
            showError(null);
            return;
        }
        // Checks again, since a child may have appeared in fl_react while creation was pending.
        // This keeps fl_react to a single React fragment.
        Fragment newFragment = getChildFragmentManager().findFragmentById(R.id.fl_react);
        if (null == newFragment) {
            ((HYReactFragment) result).setOnReactLoadListener(mReactLoadListener);
            getChildFragmentManager().beginTransaction().add(R.id.fl_react, result).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFocusView != null) {
            KLog.info(TAG, "onResume, requestFocus");
            mFocusView.requestFocus();
        }
    }

    /**
     * All three visibility helpers look up their view lazily and cache it. A failed lookup leaves
     * the field null, so the next call tries again.
     */
    private void setContentViewVisible(boolean isContentViewVisible) {
        if (mContentView == null) {
            mContentView = findViewById(R.id.fl_react);
        }
        if (mContentView != null) {
            mContentView.setVisibility(isContentViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setErrorViewVisible(boolean isErrorViewVisible) {
        if (mErrorView == null) {
            mErrorView = (TextView) findViewById(R.id.rl_error);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(isErrorViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setLoadingVisible(boolean isLoadingViewVisible) {
        if (mLoadingView == null) {
            mLoadingView = findViewById(R.id.pb_react);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isLoadingViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void showContent() {
        setErrorViewVisible(false);
        setLoadingVisible(false);
        setContentViewVisible(true);
    }

    private void showError(String errString) {
        setErrorViewVisible(true);
        setLoadingVisible(false);
        setContentViewVisible(false);
        if (mErrorView != null) {
            // Null or empty text falls back to a string resource. Every call in this class passes
            // null, so that fallback is what appears.
            mErrorView.setText(TextUtils.isEmpty(errString) ? getResourceSafely().getString(2131824796) : errString);
        }
    }

    private void showLoading() {
        setErrorViewVisible(false);
        setLoadingVisible(true);
        setContentViewVisible(false);
    }

    /**
     * Does nothing unless the child in fl_react is an HYReactFragment.
     */
    public void finish() {
        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentById(R.id.fl_react);
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).clearBridgeCache();
        }
    }

}
