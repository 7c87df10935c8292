/*
 * Shows or hides a portrait live-room H5 activity page inside an ActivityWebContainer. While
 * resumed, it binds to IGameLiveModule's activity URL, and each pushed value goes through
 * tryOpenWebUrl. That method records the speaker uid and acts only when the uid matches the
 * presenter uid of the current live info. Changing channel, switching live page or leaving the
 * channel hides the container and asks its web view to collapse. Login and logout reload the page
 * while not paused, and a web-shown event makes the container visible again for the current
 * speaker.
 */
package com.duowan.kiwi.livead.api.adh5activity.view.activityweb;

import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

import app.core.LoginResult;
import app.core.LifeCyclePauseListener;
import app.core.ServiceCenter2;

public class ActivityWebPresenter extends LifeCyclePauseListener {
    public static final String TAG = "ActivityWebPresenter";
    public static final String URL_DOM_READY = "http://js.domready.example/";

    /**
     * Comes from the constructor, or from createWebView on the first show; every method that
     * touches it checks it for null first.
     */
    public ActivityWebContainer mActivityWebContainer;
    /**
     * Speaker uid from the latest tryOpenWebUrl call. It is stored even when that uid does not
     * match the presenter, so isCurrentSpeaker() and onShown compare against the newest request.
     */
    public long mSpeaker;

    /**
     * A null container is ignored and leaves the field null, so a later showWebView falls back to
     * createWebView.
     */
    public ActivityWebPresenter(ActivityWebContainer activityWebContainer) {
        if (activityWebContainer != null) {
            this.mActivityWebContainer = activityWebContainer;
        }
    }

    /**
     * Returns null here, so showWebView can only show a container that was passed to the
     * constructor.
     */
    public ActivityWebContainer createWebView() {
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeChannel(LiveChannelEvent.ChangeChannelEvent event) {
        KLog.info(TAG, "change channel");
        collapseWebView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeLive(ILiveCommonEvent.OnChangeLivePageSelected event) {
        collapseWebView();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Hides the container first, then asks its web view to collapse any expanded state, so the
     * next show starts from the normal size.
     */
    private void collapseWebView() {
        if (mActivityWebContainer != null) {
            mActivityWebContainer.setVisibility(View.GONE);
            mActivityWebContainer.getKiwiWeb().tryCollapseWebView();
        }
    }

    public ActivityWebPresenter() {
    }

    //初始化加载web
    private void initLoadWeb() {
        IGameLiveModule gameLiveModule = ServiceCenter2.getService(IGameLiveModule.class);
        tryOpenWebUrl(gameLiveModule.isH5ActivityShow(), gameLiveModule.getPortraitActivityUrl(), gameLiveModule.getPortraitActivitySpeakerUid());
    }

    /**
     * Example: the presenter uid is 100 and speakerUid is 100, so a non-empty url with isShow true
     * is shown; speakerUid 200 returns at once, leaving the visibility as it was.
     */
    public void tryOpenWebUrl(boolean isShow, String url, long speakerUid) {
        mSpeaker = speakerUid;
        if (!isCurrentSpeaker(speakerUid)) {
            return;
        }
        // An empty url, or isShow false, hides the container instead of loading anything.
        if (!TextUtils.isEmpty(url) && isShow) {
            showWebView(url);
        } else {
            KLog.info(TAG, "tryOpenWebUrl h5 url is empty, speakerUid=%s, isShow=%s", speakerUid, isShow);
            if (mActivityWebContainer != null) {
                mActivityWebContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the container lazily. If it is still null afterwards, only an error line is logged
     * and nothing is shown.
     */
    private void showWebView(@NotNull String url) {
        if (mActivityWebContainer == null) {
            mActivityWebContainer = createWebView();
        }
        if (mActivityWebContainer != null) {
            KLog.info(TAG, "showWebView h5 url=%s", url);
            mActivityWebContainer.setVisibility(View.VISIBLE);
            mActivityWebContainer.showWebView(url);
        } else {
            KLog.info(TAG, "showWebView h5 error url=%s", url);
        }
    }

    public boolean isCurrentSpeaker() {
        return isCurrentSpeaker(mSpeaker);
    }

    //是否是同一个开播人
    private boolean isCurrentSpeaker(long speakerUid) {
        KLog.info(TAG, "livingInfo Uid=%s, current speakerUid=%s", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), speakerUid);
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == speakerUid;
    }

    /**
     * Hides the page only when it belongs to the current presenter, so a failed query for another
     * speaker leaves the view alone.
     */
    private void onQueryFailed(long speakerUid) {
        //查询落地页失败时不显示
        if (mActivityWebContainer != null && isCurrentSpeaker(speakerUid)) {
            mActivityWebContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        KLog.info(TAG, "onLeaveChannel");
        collapseWebView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the bind in onResume, so URL pushes stop while paused.
        ServiceCenter2.getService(IGameLiveModule.class).unbindPortraitActivityH5Url(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The module calls this binder with the activity URL. An empty value counts as a failed
        // query; every path returns false.
        ServiceCenter2.getService(IGameLiveModule.class).bindPortraitActivityH5Url(this, new ViewBinder<ActivityWebPresenter, String>() {
            @Override
            public boolean bindView(ActivityWebPresenter viewHolder, String value) {
                // mPause is inherited state; pushes that arrive while paused are dropped.
                if (mPause) {
                    return false;
                }

                IGameLiveModule gameLiveModule = ServiceCenter2.getService(IGameLiveModule.class);
                if (!TextUtils.isEmpty(value)) {
                    tryOpenWebUrl(gameLiveModule.isH5ActivityShow(), value, gameLiveModule.getPortraitActivitySpeakerUid());
                } else {
                    onQueryFailed(gameLiveModule.getPortraitActivitySpeakerUid());
                }

                return false;
            }
        });
    }

    /**
     * Reloads the page so it picks up the new login cookies; it does nothing before a container
     * exists.
     */
    public void notifyLoginStateChange() {
        if (mActivityWebContainer != null) {
            mActivityWebContainer.refreshWeb();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult result) {
        if (mPause) {
            return;
        }
        KLog.info(TAG, "login and refresh to add cookie");
        notifyLoginStateChange();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        if (mPause) {
            return;
        }
        KLog.info(TAG, "logout and refresh to remove cookie");
        notifyLoginStateChange();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShown(Event_Web.WebShownEvent event) {
        // Queues the check on the main thread, so the speaker match is evaluated when the task
        // runs rather than when the event arrives.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityWebPresenter.this.isCurrentSpeaker(mSpeaker) && mActivityWebContainer != null) {
                    KLog.info(TAG, "onShown, portrait h5 loaded and show");
                    mActivityWebContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
