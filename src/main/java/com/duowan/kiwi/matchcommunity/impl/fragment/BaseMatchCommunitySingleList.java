/*
 * Base for a list page that shows a React Native feed inside a child fragment, with a native
 * overlay for the loading and error states. onViewCreated wires the close and refresh buttons and
 * attaches the React fragment, which HYReactRouter creates from RN_URI with the section key, value
 * and screen type taken from the fragment arguments. The load listener drives the overlay, and the
 * lifecycle callbacks keep ReactPageEvent.VisibleChanged in step with whether the page is on
 * screen. Subclasses supply the screen type and the container id.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;

import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ActivityFragment;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.constant.MatchCommunityConst;
import com.duowan.kiwi.matchcommunity.impl.view.MatchCommunityNativeEmptyView;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;

import com.duowan.ark.ArkUtils;
import com.dallevex.hybrid.react.HYReactRouter;
import app.core.MatchCommunityEventPresenter;
import app.core.MatchCommunityReport;
import app.core.ReactEventPresenter;
import app.core.ReactPageEvent;
import app.core.ServiceCenter2;

/**
 * 信息流基类
 */
public abstract class BaseMatchCommunitySingleList extends ActivityFragment implements ISingleListView {

    private static final String TAG = "BaseMatchCommunitySingleList";
    private static final String TAG_RN_MATCH_COMMUNITY_SINGLE = "tag_game_rn_match_community_single";

    private MatchCommunityNativeEmptyView mNativeEmptyView;
    private View mCloseCommunityPage;


    /**
     * mRNEventPresenter follows onResume and onPause, while mEventPresenter is registered in
     * onCreate and unregistered in onDestroy, so it receives events for the whole fragment
     * lifetime, including while the view is gone.
     */
    private ReactEventPresenter mRNEventPresenter = new ReactEventPresenter(this);
    private MatchCommunityEventPresenter mEventPresenter = new MatchCommunityEventPresenter(this);

    // RN页面加载状态监听
    private OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {

        @Override
        public void onLoadStart() {
            KLog.info(TAG, "onLoadStart");
            showLoading();
        }

        @Override
        public void onLoadFinished() {
            KLog.info(TAG, "onLoadFinished");
            showReactContent();
        }

        @Override
        public void onLoadError(String errorTip) {
            KLog.info(TAG, "onLoadError");
            showError(null);
        }
    };

    /**
     * 显示内容
     */
    private void showReactContent() {
        // Hides the overlay and puts it back in the same showEmptyView(true) mode used while
        // loading; only showError passes false.
        if(mNativeEmptyView != null){
            mNativeEmptyView.setVisibility(View.GONE);
            mNativeEmptyView.showEmptyView(true);
        }
    }

    /**
     * 显示loading
     */
    protected void showLoading() {
        if(mNativeEmptyView != null) {
            mNativeEmptyView.setVisibility(View.VISIBLE);
            mNativeEmptyView.showEmptyView(true);
        }
    }

    /**
     * 展示错误
     */
    private void showError(Object object) {
        if(mNativeEmptyView != null) {
            mNativeEmptyView.setVisibility(View.VISIBLE);
            mNativeEmptyView.showEmptyView(false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventPresenter.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventPresenter.unregister();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCloseCommunityPage = view.findViewById(R.id.match_community_close);
        if (mCloseCommunityPage != null) {
            mCloseCommunityPage.setOnClickListener(clickedView -> onCloseClick(clickedView));
        }

        mNativeEmptyView = (MatchCommunityNativeEmptyView)view.findViewById(R.id.match_community_native_view);
        if(mNativeEmptyView != null) {
            mNativeEmptyView.setFreshListener(clickedView -> onRefreshClick(clickedView));
        }

        // Runs on every view creation; if the child manager still holds the tagged React fragment,
        // attach only re-binds the listener instead of adding a copy.
        attachReactFragment();
    }

    /**
     * Reports the tap, broadcasts HideMatchCommunity, which MatchCommunityActivity answers by
     * finishing while it is resumed, then tells the module through onCommunityClose.
     */
    private void onCloseClick(View view) {
        MatchCommunityReport.report(MatchCommunityConst.POST_LIST_CLOSE_URL);
        sendHideEvent();
        ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityModule().onCommunityClose();
    }

    private void onRefreshClick(View view) {
        // Refresh is remove followed by a re-add; the remove is committed synchronously, so the
        // lookup in attach no longer finds the old fragment.
        removeReactFragment();
        attachReactFragment();
    }

    /**
     * 移除当前的RN子Fragment
     */
    private void removeReactFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            showError(null);
            return;
        }

        Fragment fragment = fm.findFragmentByTag(TAG_RN_MATCH_COMMUNITY_SINGLE);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }


    /**
     * 创建子Fragment，展示RN信息流
     */
    private void attachReactFragment() {
        // Sent before any check, so the page is announced visible even when the child manager is
        // missing or the fragment cannot be created.
        ArkUtils.send(new ReactPageEvent.VisibleChanged(true));

        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            showError(null);
            return;
        }

        Fragment fragment = fm.findFragmentByTag(TAG_RN_MATCH_COMMUNITY_SINGLE);
        if (fragment != null) {
            ((HYReactFragment) fragment).setOnReactLoadListener(mReactLoadListener);
            return;
        }

        // 当前信息流的屏幕类型
        int orientation = getScreenType(BaseApp.gContext.getResources().getConfiguration());
        // The orientation comes from the subclass; for DefaultMatchCommunitySingleListFragment it
        // is always 0 (VERTICAL_FULL), whatever the current configuration.
        KLog.info(TAG, "onViewCreated orientation: " + orientation);
        // 读取传递参数
        Bundle rnParam = new Bundle();
        Bundle argument = getArguments();
        // Without arguments rnParam stays empty, so the React page receives neither the section
        // nor the orientation; with arguments, a missing key reads as 0 and a missing value as an
        // empty string.
        if(argument != null) {
            int sectionKey = argument.getInt("singleListKey", 0);
            String sectionValue= argument.getString("singleListValue", "");

            rnParam.putInt("singleListKey", sectionKey);
            rnParam.putString("singleListValue", sectionValue);
            rnParam.putInt("orientation", orientation);
        }

        Fragment frag = HYReactRouter.createFragmentWithUri(RN_URI, rnParam, null, null);
        if (frag == null) {
            ReactLog.error(TAG, "create react fragment failed");
            showError(null);
            return;
        }

        // Binding the listener before the commit lets load callbacks from the new fragment reach
        // the overlay from the start. A fragment that is not an HYReactFragment is still added,
        // but nothing then updates the overlay for it.
        Fragment reactFragment = fm.findFragmentByTag(TAG_RN_MATCH_COMMUNITY_SINGLE);
        if (reactFragment == null) {
            if (frag instanceof HYReactFragment) {
                ((HYReactFragment) frag).setOnReactLoadListener(mReactLoadListener);
            }
            fm.beginTransaction().add(getContainerId(), frag, TAG_RN_MATCH_COMMUNITY_SINGLE).commitAllowingStateLoss();
        }
    }


    protected void sendHideEvent() {
        ArkUtils.send(new MatchCommunityEvent.HideMatchCommunity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, closes the page by broadcasting
        // HideMatchCommunity rather than laying it out again.
        sendHideEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown also broadcasts MatchCommunityShown; becoming hidden sends only
        // VisibleChanged(false).
        ArkUtils.send(new ReactPageEvent.VisibleChanged(!hidden));

        if(!hidden) {
            ArkUtils.send(new MatchCommunityEvent.MatchCommunityShown());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.send(new ReactPageEvent.VisibleChanged(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        mRNEventPresenter.onResume();
        // Only a visible fragment announces itself again on resume.
        if (isVisible()) {
            ArkUtils.send(new MatchCommunityEvent.MatchCommunityShown());
            ArkUtils.send(new ReactPageEvent.VisibleChanged(true));
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if(!isVisible()) {
            return;
        }

        // The top activity decides: moving on to the preview or publisher screen keeps the React
        // page reported as visible, and any other activity reports it hidden; if the stack or its
        // current activity is missing, no event is sent.
        ActivityStack stack = BaseApp.gStack;
        if(stack != null) {
            Context activity = stack.getCurrentActivity();
            if(activity instanceof Activity) {
                String className = activity.getClass().getSimpleName();
                if("PreviewMomentActivity".equals(className) || "MatchCommunityPublisherActivity".equals(className)) {// 预览或跳转到发帖
                    ArkUtils.send(new ReactPageEvent.VisibleChanged(true));
                } else {// 其他跳转列表到关闭
                    ArkUtils.send(new ReactPageEvent.VisibleChanged(false));
                }
            }
        }
    }

    @Override
    public void onNetWorkAvailable() {
        // Broadcast when the network comes back, whether or not the fragment is visible.
        ArkUtils.send(new MatchCommunityEvent.MatchCommunityShown());
    }

    @Override
    public void onPause() {
        super.onPause();
        mRNEventPresenter.onPause();
    }

    @Override
    public Bundle getSectionParams() {
        // Returns the arguments bundle itself, which is null when none were set.
        return getArguments();
    }


    /**
     * 获取信息流的横竖屏状态
     */
    protected abstract int getScreenType(Configuration newConfig);
    /**
     * 获取RN子Fragment的容器id
     */
    @IdRes
    protected abstract int getContainerId();
}
