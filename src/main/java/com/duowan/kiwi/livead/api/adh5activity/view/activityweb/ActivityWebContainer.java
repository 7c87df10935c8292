/*
 * Manages the activity web view of a portrait live room: it finds the web view and a spacer in the
 * given layout, attaches listeners, and shows or hides the page. The page becomes visible only
 * when a DOM-ready signal arrives and the presenter reports the current speaker. It is hidden when
 * loading fails. The spacer is shown while the web view is expanded and hidden at normal size.
 * init registers the container on the ArkUtils event bus, and onActivityDestroy unregisters it and
 * tears the web view down, so the two calls must be paired.
 */
package com.duowan.kiwi.livead.api.adh5activity.view.activityweb;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;
import com.duowan.kiwi.livead.api.adh5activity.event.OnWebDomReady;
import com.duowan.kiwi.livead.api.adh5activity.view.IPortraitWebView;
import com.duowan.kiwi.livead.api.adh5activity.view.OakPortraitWebView;
import com.duowan.kiwi.livead.api.adh5activity.view.OnPortraitWebSizeChangeListener;
import com.duowan.kiwi.livead.api.adpreview.view.mobilenotice.MobileNoticeContainer;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

public class ActivityWebContainer extends BaseContainer<ActivityWebPresenter> {
    public static final String TAG = "ActivityWebContainer";

    public IPortraitWebView mKiwiWeb;
    public ActivityWebPresenter mActivityWebPresenter;
    public View mEmptySpace;//全屏时，用于填充WebView 流出空间的view

    public ActivityWebContainer(View view) {
        this(view, null);
    }

    /**
     * Reacts only to intercepted target URLs with a fixed prefix, and posts the visibility change
     * to the main thread before touching any view. When the web view is an OakPortraitWebView its
     * target-URL methods are empty, so the DOM-ready signal then arrives only through onDomReady.
     */
    public OnWebTargetUrlListener mOnTargetUrlListener = new OnWebTargetUrlListener() {
        @Override
        public void onIntercept(@NotNull final String url) {
            if (url.startsWith("http://domready.webapp.example/")) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivityWebPresenter.isCurrentSpeaker()) {
                            KLog.info(TAG, "onIntercept, portrait h5 loaded and show");
                            setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    };

    public OnWebProgressChangedListener mChangeListener = new OnWebProgressChangedListener() {
        @Override
        public void onProgressChanged(int progress) {

        }

        // Any load error hides the container, and setVisibility with GONE also stops loading.
        @Override
        public void onError(int errorCode) {
            KLog.error(TAG, "message banner h5 load error : %d", errorCode);
            setVisibility(View.GONE);
        }
    };

    /**
     * 活动H5显示/隐藏时的回调
     */
    public OnVisibleChangeListener mOnVisibleChangeListener;

    public ActivityWebContainer(View view, ActivityWebPresenter activityWebPresenter) {
        super(view);
        mActivityWebPresenter = activityWebPresenter;
    }

    /**
     * Order matters here: mEmptySpace is looked up before the size listener that toggles it is
     * installed, and all listeners are attached before the container registers on the event bus. A
     * background colour of 0 is fully transparent.
     */
    @Override
    public void init(View view) {
        mEmptySpace = view.findViewById(getWebViewSpaceId());
        mKiwiWeb = (IPortraitWebView) view.findViewById(getWebViewId());
        mKiwiWeb.setBackgroundColor(0);
        mKiwiWeb.setOnSizeChangeListener(new OnPortraitWebSizeChangeListener() {
            @Override
            public void onNormalSize() {
                mEmptySpace.setVisibility(View.GONE);
            }

            @Override
            public void onFullScreenSize() {
                mEmptySpace.setVisibility(View.VISIBLE);
            }
        });
        initKiwiWeb();
        ArkUtils.register(this);
    }

    public int getWebViewId() {
        return 2131301598;
    }

    public int getWebViewSpaceId() {
        return 2131304580;
    }

    @Override
    public int getContainerId() {
        return 2131301598;
    }

    public IPortraitWebView getKiwiWeb() {
        return mKiwiWeb;
    }

    private void initKiwiWeb() {
        if (mKiwiWeb != null) {
            mKiwiWeb.setIsActivity(true);
            mKiwiWeb.addInterceptTargetUrl("http://domready.webapp.example/");
            mKiwiWeb.setOnTargetUrlListener(mOnTargetUrlListener);
            mKiwiWeb.setOnProgressChangedListener(mChangeListener);
        }
    }

    /**
     * Reuses a presenter given to the constructor and creates a new one only when none was
     * supplied.
     */
    @Override
    public ActivityWebPresenter createPresenter() {
        if (mActivityWebPresenter == null) {
            mActivityWebPresenter = new ActivityWebPresenter(this);
        }
        return mActivityWebPresenter;
    }


    /**
     * The cast to OakPortraitWebView means the layout's web view must be of that class.
     */
    public void showWebView(String url) {
        ((OakPortraitWebView) mKiwiWeb).loadUrl(url);
    }

    public boolean isVisible() {
        return mKiwiWeb != null && mKiwiWeb.getVisibility() == View.VISIBLE;
    }

    /**
     * Activity 销毁时释放WebView
     */
    public void onActivityDestroy() {
        detachWebView();
        ArkUtils.unregister(this);
    }

    /**
     * The view is removed from its parent before the web view is destroyed. The field still points
     * to the destroyed view afterwards, so it must not be used again.
     */
    private void detachWebView() {
        if (mKiwiWeb != null) {
            if (mKiwiWeb.getParent() != null) {
                ((ViewGroup) mKiwiWeb.getParent()).removeView((View) mKiwiWeb);
            }
            mKiwiWeb.resetWebSocket();
            mKiwiWeb.removeAllViews();
            mKiwiWeb.onDestroy();
            mKiwiWeb.destroy();
        }
    }

    /**
     * The event carries the hash of the web view that became ready. Comparing it with
     * mKiwiWeb.hashCode ignores events from any other web view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDomReady(OnWebDomReady event) {
        if (mKiwiWeb != null && mKiwiWeb.hashCode() == event.getWebHash()) {
            if (mActivityWebPresenter != null && mActivityWebPresenter.isCurrentSpeaker()) {
                KLog.info(TAG, "onIntercept, portrait h5 loaded and show");
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshWeb() {
        if (mKiwiWeb != null) {
            mKiwiWeb.refresh();
        }
    }

    public void setOnVisibleChangeListener(OnVisibleChangeListener listener) {
        mOnVisibleChangeListener = listener;
    }

    /**
     * Does nothing until init has found the web view. The visibility listener fires only when the
     * new value differs from the current one, so a repeated VISIBLE is not reported twice. The
     * shared MobileNoticeContainer.isH5ActivityShown flag is updated on every call, and INVISIBLE
     * counts as not shown.
     */
    @Override
    public void setVisibility(int visibility) {
        if (mKiwiWeb == null) {
            return;
        }
        if (visibility == View.GONE) {
            mKiwiWeb.stopLoading();
        }
        if (mOnVisibleChangeListener != null && mKiwiWeb.getVisibility() != visibility) {
            mOnVisibleChangeListener.onVisibleChange(visibility == View.VISIBLE);
        }
        mKiwiWeb.setVisibility(visibility);
        MobileNoticeContainer.isH5ActivityShown.set(visibility == View.VISIBLE);
    }

    public interface OnVisibleChangeListener {
        void onVisibleChange(boolean isVisible);
    }
}
