/*
 * Base for helpers attached to a live-room screen: it keeps the IBaseLiving host and answers
 * event-bus events on the main thread by acting on that host. Jump-URL events start a router
 * destination from the host's activity. Close-page events go straight to the host. Open-page
 * events are first sorted between the host's web fragment and the springboard service, with an
 * optional login prompt in between. getActivity always delegates to the host, so the host must be
 * set before any handler runs.
 */
package com.duowan.kiwi.liveroom.extender;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.JumpUrlEvent;
import app.core.KRouterCore;
import app.core.RegisterableActivityUI;
import app.core.ServiceCenter2;

public abstract class BaseLiveExtender<T extends IBaseLiving> extends RegisterableActivityUI {

    public static final String TAG = "BaseLiveExtender";
    public T mIBaseLiving;

    public IBaseLiving getBaseLiving() {
        return mIBaseLiving;
    }

    public BaseLiveExtender(T baseLiving) {
        mIBaseLiving = baseLiving;
    }

    @Override
    public Activity getActivity() {
        return mIBaseLiving.getActivity();
    }

    public static boolean needLogin(String url) {
        if (FP.empty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);

        if (uri == null || uri.isOpaque()) {
            return false;
        }

        return uri.getBooleanQueryParameter("needLogin", false);
    }

    /**
     * ws礼物或者是弹幕权限受限跳转
     *
     * @param event 活动跳转的页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGiftPermissionJump(JumpUrlEvent event) {
        // Builds a route from the event's URL and starts it from the host activity, with no login
        // or hyaction filtering.
        KRouterCore.builderFromString(event.url).start(getActivity());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeWebFragment(IWebPageEvents.CloseWebPageEvent closeParams) {
        if (mIBaseLiving != null) {
            mIBaseLiving.closeWebFragment(closeParams);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openWebFragment(IWebPageEvents.OpenWebPageEvent webParams) {
        KLog.info(TAG, "openWebFragment webParams: %s", webParams);
        if (mIBaseLiving != null) {
            //过滤non-hyaction
            if ((webParams.forceWebFragment || !ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(webParams.url))
                    && getActivity() instanceof FragmentActivity) {
                //过滤需要登录的
                // 2131824307: string resource id of the login prompt
                if (!needLogin(webParams.url) ||
                        ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) getActivity(), 2131824307)) {
                    mIBaseLiving.openWebFragment(webParams);
                }
            } else {
                // Reached for hyaction URLs that are not forced, or whenever the host is not a
                // FragmentActivity; the springboard then opens the URL itself.
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), webParams.url);
            }
        }
    }
}
