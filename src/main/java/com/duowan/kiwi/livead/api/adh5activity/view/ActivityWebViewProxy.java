/*
 * Abstract proxy that implements IActivityWebView by forwarding to a web view that is created
 * lazily by the subclass's createWebView and must be an IFlexibleWebView. onAttachToView registers
 * with the event bus and opens the game module's current URL. Later success, failure, refresh and
 * channel events update the same view. The view stays hidden after loading until one of three
 * ready signals arrives: an intercepted DOM-ready URL, an OnWebDomReady whose hash matches, or a
 * WebShownEvent. It is then shown and a pageview is reported with the last URL. onDetachFromView
 * unregisters and removes the view, so the next attach builds a fresh one.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.livead.api.adh5activity.event.OnH5WebAnimStartEvent;
import com.duowan.kiwi.livead.api.adh5activity.event.OnH5WebResetScaleEvent;
import com.duowan.kiwi.livead.api.adh5activity.event.OnWebDomReady;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

import app.core.ChannelPageConfigEvent;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public abstract class ActivityWebViewProxy implements IActivityWebView, NoProguard {

    /**
     * Current delegate: null until prepareWebView binds one, and null again after detachWebView.
     * Every forwarding method below does nothing or returns false while it is null.
     */
    public IActivityWebView mWebViewImpl;

    /**
     * Speaker id and URL from the last showWebView call; the URL is sent with every pageview
     * report.
     */
    public long mLatestSpeaker;
    public String mLatestWebUrl;
    public static final String TAG = "ActivityWebViewProxy";
    /**
     * Prefix registered for interception in bindWebView; a target URL starting with it counts as
     * the page-ready signal.
     */
    public static final String URL_DOM_READY = "http://domready.example/";

    /**
     * A load error hides the view, and setWebViewVisible(false) also resets it.
     */
    public OnWebProgressChangedListener mChangeListener = new OnWebProgressChangedListener() {

        @Override
        public void onProgressChanged(int i) {
          if(ArkValue.debuggable())  KLog.debug(TAG, "message banner h5 load : %d", i);
        }

        @Override
        public void onError(int code) {
            KLog.error(TAG, "message banner h5 load error : %d", code);
            setWebViewVisible(false);
        }
    };

    /**
     * Ignores intercepted URLs that lack the DOM-ready prefix. A match posts the show-and-report
     * step through ThreadUtils.runOnMainThread.
     */
    public OnWebTargetUrlListener mOnTargetUrlListener = new OnWebTargetUrlListener() {
        public void onIntercept(@NotNull String s) {
            if (s.startsWith(URL_DOM_READY)) {
                KLog.info(TAG, "message banner h5 loaded and show");
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setWebViewVisible(true);
                        ServiceCenter2.getService(IReportModule.class).event("pageview/VerticalLive/H5", mLatestWebUrl);
                    }
                });
            }
        }
    };

    /**
     * Binds a freshly created flexible view: it stores the view, hides it until a ready signal,
     * and installs the interception and listeners. It returns false only for null.
     */
    private boolean bindWebView(IFlexibleWebView activityWebView) {
        if (activityWebView == null) {
            return false;
        }
        mWebViewImpl = activityWebView;
        // Runs after the field is assigned, because setViewVisible forwards to mWebViewImpl and
        // would do nothing earlier.
        setViewVisible(false);
        activityWebView.setIsActivity(true);
        activityWebView.addInterceptTargetUrl(URL_DOM_READY);
        activityWebView.setOnTargetUrlListener(mOnTargetUrlListener);
        activityWebView.setOnProgressChangedListener(mChangeListener);
        // Translates flexible-view callbacks. An auto refresh collapses the view, animation starts
        // are broadcast as OnH5WebAnimStartEvent, and every visibility change reaches the
        // subclass.
        activityWebView.setFlexibleWebListener(new FlexibleWebListener() {
            @Override
            public void onAutoRefresh() {
                tryCollapseWebView();
            }

            @Override
            public void onStart(boolean expand) {
                ArkUtils.send(new OnH5WebAnimStartEvent(expand));
            }

            @Override
            public void onVisibleChanged(boolean visible, int mode) {
                // Only MODE_EXPAND changes are also broadcast; a MODE_NORMAL change goes only to
                // onVisibleChanged.
                if (mode == IFlexibleWebView.MODE_EXPAND) {
                    ArkUtils.send(new OnH5WebAnimStartEvent(visible));
                }
                ActivityWebViewProxy.this.onVisibleChanged(visible);
            }
        });
        return true;
    }

    public abstract void onVisibleChanged(boolean visible);

    /**
     * Factory for the delegate. Returning null, or a type that is not an IFlexibleWebView, leaves
     * the proxy without a view.
     */
    public abstract IActivityWebView createWebView();

    /**
     * The cast to View requires the delegate to be a View. Clearing the field makes the next
     * prepareWebView create and bind a new view.
     */
    private void detachWebView() {
        if (mWebViewImpl != null) {
            ViewInflater.removeFromParent((View) mWebViewImpl);
            mWebViewImpl.onDetachFromView();
            mWebViewImpl = null;
        }
    }

    private void onQueryFailed(long speaker) {
        if (mLatestSpeaker != speaker) {
            setWebViewVisible(false);
        }
    }

    /**
     * Reuses an existing delegate. Otherwise it creates and binds one, and a non-flexible result
     * triggers crashIfDebug and returns false, so nothing loads.
     */
    private boolean prepareWebView() {
        if (mWebViewImpl != null) {
            return true;
        } else {
            IActivityWebView activityWebView = createWebView();
            if (activityWebView == null) {
                KLog.error(TAG, "create web view error");
                return false;
            }
            if (activityWebView instanceof IFlexibleWebView) {
                return bindWebView((IFlexibleWebView) activityWebView);
            }
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("can only accept FlexibleWebView!!"));
            return false;
        }
    }

    /**
     * Hiding also resets the view; showing only toggles visibility and does not reload.
     */
    private void setWebViewVisible(boolean visible) {
        if (mWebViewImpl != null) {
            if (visible) {
                mWebViewImpl.setViewVisible(true);
            } else {
                mWebViewImpl.setViewVisible(false);
                mWebViewImpl.reset();
            }
            KLog.info(TAG, "[setWebViewVisible] --> visible : %s", visible);
        }
    }

    /**
     * Expects mWebViewImpl to be non-null, which tryOpenWebUrl guarantees through prepareWebView.
     * It collapses without animation before loading, then records the speaker and URL.
     */
    private void showWebView(@NotNull String webUrl, long speaker) {
        KLog.info(TAG, "message banner h5 start load : %s", webUrl);
        mWebViewImpl.collapseView(false);
        mWebViewImpl.loadWebUrl(webUrl);
        mLatestSpeaker = speaker;
        mLatestWebUrl = webUrl;
    }

    /**
     * OnH5WebResetScaleEvent is sent only when collapseView reports that it actually collapsed.
     */
    private void tryCollapseWebView() {
        if (mWebViewImpl != null) {
            if (mWebViewImpl.collapseView(false)) {
                ArkUtils.send(new OnH5WebResetScaleEvent());
            }
        }
    }

    /**
     * A URL that TextUtils.isEmpty rejects, or isShow false, hides the view. For example,
     * isShow=false with a valid URL hides it and never creates a view.
     */
    private void tryOpenWebUrl(boolean isShow, String webUrl, long speakerId) {
        if (TextUtils.isEmpty(webUrl) || !isShow) {
            setWebViewVisible(false);
            return;
        }
        if (prepareWebView()) {
            showWebView(webUrl, speakerId);
        }
    }

    /**
     * These query forwards return false when no delegate exists.
     */
    @Override
    public boolean collapseView(boolean animate) {
        return mWebViewImpl != null && mWebViewImpl.collapseView(animate);
    }

    @Override
    public boolean isViewExpanded() {
        return mWebViewImpl != null && mWebViewImpl.isViewExpanded();
    }

    @Override
    public boolean isViewVisible() {
        return mWebViewImpl != null && mWebViewImpl.isViewVisible();
    }

    @Override
    public void loadWebUrl(String webUrl) {
        if (mWebViewImpl != null) {
            mWebViewImpl.loadWebUrl(webUrl);
        }
    }

    /**
     * Registers before opening, so the success and failure events from later queries reach this
     * proxy. The initial state comes from IGameLiveModule.
     */
    @Override
    public void onAttachToView() {
        ArkUtils.register(this);
        IGameLiveModule gameModule = ServiceCenter2.getService(IGameLiveModule.class);
        tryOpenWebUrl(gameModule.isH5ActivityShow(), gameModule.getGamePortraitH5Url(), gameModule.getGameH5SpeakUid());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCollapseH5WebScale(ChannelPageConfigEvent event) {
        // Only this event type triggers a collapse; all other types are ignored.
        if (event.type == 2) {
            tryCollapseWebView();
        }
    }

    @Override
    public void onDetachFromView() {
        // Stops bus delivery first, then releases the delegate, so no handler runs against a
        // detached view.
        ArkUtils.unregister(this);
        detachWebView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDomReady(OnWebDomReady event) {
        // Comparing hashes means a ready event from another web view is ignored. The int hashCode
        // widens to long for the comparison.
        if (mWebViewImpl != null && mWebViewImpl.hashCode() == event.getWebHash()) {
            setWebViewVisible(true);
            ServiceCenter2.getService(IReportModule.class).event("pageview/VerticalLive/H5", mLatestWebUrl);
        }
    }

    @Override
    public void onInVisibleToUser() {
        if (mWebViewImpl != null) {
            mWebViewImpl.onInVisibleToUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel channel) {
        // Only a channel leave with switchInner set hides the view.
        if (channel.switchInner) {
            setWebViewVisible(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenH5WebView(GameCallback.GetVerticalH5Success success) {
        // A null event is ignored; otherwise the result fields feed the same path as
        // onAttachToView.
        if (success == null) {
            return;
        }
        KLog.info(TAG, "queryAllH5Activity come back");
        tryOpenWebUrl(success.isShow, success.webUrl, success.speakerUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryH5WebViewFail(GameCallback.GetH5ActivityFailure failure) {
        if (failure != null) {
            onQueryFailed(failure.speakerUid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefresh(Event_Web.WebRefreshEvent event) {
        KLog.info(TAG, "message banner h5 onRefresh");
        refreshWeb();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShown(Event_Web.WebShownEvent webViewShownEvent) {
        KLog.info(TAG, "message banner h5 loaded and show");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                setWebViewVisible(true);
                ServiceCenter2.getService(IReportModule.class).event("pageview/VerticalLive/H5", mLatestWebUrl);
            }
        });
    }

    /**
     * The lifecycle forwards below are dropped while no delegate exists.
     */
    @Override
    public void onViewPause() {
        if (mWebViewImpl != null) {
            mWebViewImpl.onViewPause();
        }
    }

    @Override
    public void onViewResume() {
        if (mWebViewImpl != null) {
            mWebViewImpl.onViewResume();
        }
    }

    @Override
    public void onVisibleToUser() {
        if (mWebViewImpl != null) {
            mWebViewImpl.onVisibleToUser();
        }
    }

    @Override
    public void refreshWeb() {
        if (mWebViewImpl != null) {
            mWebViewImpl.refreshWeb();
        }
    }

    /**
     * Resets without hiding, unlike setWebViewVisible(false).
     */
    @Override
    public void reset() {
        if (mWebViewImpl != null) {
            mWebViewImpl.reset();
        }
    }

    @Override
    public void resetLayout() {
        if (mWebViewImpl != null) {
            mWebViewImpl.resetLayout();
        }
    }

    /**
     * Toggles visibility without a reset.
     */
    @Override
    public void setViewVisible(boolean visibility) {
        if (mWebViewImpl != null) {
            mWebViewImpl.setViewVisible(visibility);
        }
    }

    @Override
    public void updateLayout() {
        if (mWebViewImpl != null) {
            mWebViewImpl.updateLayout();
        }
    }

}
