/*
 * Landscape ranking panel built on RankListFragment and shown as an attached node in the live
 * room. It supplies the container, tags and child fragments for the week contribution, fans,
 * super-fans and guard tabs, plus the report events for their tab clicks. The panel is fixed to
 * the screen's short side. While it is visible and zoom events are enabled, it posts
 * ZoomLiveAreaEvent with the panel width so the live area can shrink, and posts a reset when it is
 * hidden. Show and hide animations for the node come from NodeVisible and are gated by mAnimator.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveutil.ZoomLiveAreaEvent;
import com.duowan.kiwi.ranklist.R;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.fragment.fans.LandscapeFansSupportListFragment;
import com.duowan.kiwi.ranklist.fragment.fans.su.SuperFansLandscapeListFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.WeekRankLandscapeFragment;
import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

import java.util.HashMap;

import app.core.NodeVisibleHelper;
import app.core.ServiceCenter2;
import app.core.MapUtils;

@RefTag(name = "排行", type = 1)
public class LandscapeRankListFragment extends RankListFragment implements INode {
    /**
     * Normal fans and super fans have separate tags, so each kind gets its own child fragment.
     */
    public static final String mLandscapeContributionTag =
            "landscape_contributionTag";

    public static final String mLandscapeFansTag = "landscape_fansTag";
    public static final String mLandscapeFansSuperTag = "landscape_fansSuperTag";
    public static final String TAG = "LandscapeRankListFragment";

    /**
     * Used by onCreateAnimator to build show and hide animations; setAnimatorEnable turns it on or
     * off.
     */
    public INode.NodeAnimator mAnimator = new INode.NodeAnimator();
    public View mRankPanelView;
    /**
     * Makes setUserVisibleHint reselect the contribution tab only on the first visible hint that
     * arrives while the fragment is added.
     */
    public boolean mIsFirst = true;

    /**
     * 是否需要响应缩小直播区域事件，会影响到直播间缩放，默认为true
     */
    public boolean mEnableZoomEvent = true;

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public String getContributionTag() {
        return mLandscapeContributionTag;
    }

    @Override
    public String getFansListTag(boolean superFans) {
        return superFans ? mLandscapeFansSuperTag : mLandscapeFansTag;
    }

    @Override
    public Fragment getContributionFragment() {
        return new WeekRankLandscapeFragment();
    }

    @Override
    public Fragment getFansFragment(boolean isSuperFans) {
        Fragment fragment;
        if (isSuperFans) {
            fragment = new SuperFansLandscapeListFragment();
        } else {
            fragment = new LandscapeFansSupportListFragment();
        }
        return fragment;
    }

    @Override
    public Fragment getGuardFragment() {
        // The guard child is told it is full screen and is given the container's measured height,
        // which is 0 if the container has not been measured yet.
        Fragment fragment = new GuardRankListRNFragment();
        Bundle args = new Bundle();
        args.putInt("isFullScreen", 1);
        args.putInt("key_container_height", findViewById(getContainerId()).getMeasuredHeight());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the returned view.
        return inflater.inflate(2131493202, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before the first tab is selected, so the panel width is already fixed when the
        // contribution child is shown.
        init(view);
        selectContribution();
        showContributionFragment(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the IRankModule background-transparency binding held for this fragment.
        ServiceCenter2.getService(IRankModule.class).unbindingBackgroundTransparent(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (mEnableZoomEvent) {
            // Before layout the panel width is 0, so gShortSide is sent instead; init sets the
            // panel to that same width, so both cases report the same value.
            ArkUtils.send(new ZoomLiveAreaEvent(true, mRankPanelView.getWidth() == 0 ? ArkValue.gShortSide : mRankPanelView.getWidth()));
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (mEnableZoomEvent) {
            // Posts a zoom-out with width 0 to restore the live area.
            ArkUtils.send(new ZoomLiveAreaEvent(false, 0));
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsFirst) {
            // If the fragment is not added yet, mIsFirst stays true and the next visible hint
            // tries again.
            if (isAdded()) {
                selectContribution();
                showContributionFragment(false);
                mIsFirst = false;
            }
        }
    }

    @Override
    public void setNodeVisible(boolean visible, boolean isDestroy) {
        NodeVisible.setFragmentVisible(visible, isDestroy, this, this);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // A show animation plays whenever the fragment is not hidden. A hide animation plays only
        // if the view is still visible; otherwise no animator is returned.
        final boolean isShowAnim = !isHidden();
        if (isShowAnim || view.getVisibility() == View.VISIBLE) {
            return mAnimator.updateAnimator(view, this, isShowAnim);
        } else {
            return null;
        }
    }

    @Override
    public boolean isPagerSubMode() {
        return false;
    }

    public boolean isNodeHidden() {
        return isHidden();
    }

    @Override
    public boolean isNodeVisible() {
        return NodeVisibleHelper.isFragmentVisible(this);
    }

    @Override
    public boolean isNodeFree() {
        return false;
    }

    @Override
    public void setAnimatorEnable(boolean enable) {
        mAnimator.setEnabled(enable);
    }

    /**
     * The node fades in horizontally when shown and slides out horizontally when hidden.
     */
    @Override
    public Animator visibleAnimator(View contentView, boolean isShowAnim) {
        if (isShowAnim) {
            return NodeVisible.createShortHorizontalFadeAnimator(contentView, true, null);
        } else {
            return NodeVisible.createShortHorizontalSlideAnimator(contentView, false, null);
        }
    }

    public void setEnableZoomEvent(boolean enableZoomEvent) {
        mEnableZoomEvent = enableZoomEvent;
    }

    @Override
    public NodeType getType() {
        return NodeType.Attach;
    }

    /**
     * 初始化视图
     *
     * @param rootView
     */
    public void init(View rootView) {
        //关闭按钮
        rootView.findViewById(R.id.btn_close).setOnClickListener((View v) -> {
            // Closing posts a FloatingNodeVisible event with false for this node instead of
            // removing the fragment directly.
            ArkUtils.send(new RankEvents.RankMsg.FloatingNodeVisible(this, false));
        });
        mRankPanelView = rootView.findViewById(R.id.rank_panel);
        ViewGroup.LayoutParams params = mRankPanelView.getLayoutParams();
        // 面板宽度固定为屏幕短边
        params.width = ArkValue.gShortSide;
        // The layout params are set again so the changed width is applied.
        mRankPanelView.setLayoutParams(params);
    }

    @Override
    public void onContributionBtnClick(RefInfo refInfo) {
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/HorizontalLive/rank/weekrank", refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
    }

    @Override
    public void onGuardBtnClick(RefInfo refInfo) {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        HashMap<String, String> param = new HashMap<>();
        // The guard-rank report carries the presenter uid, the game id and a horizontal screen
        // type.
        MapUtils.put(param, "anchor_uid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(param, "game_id", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(param, "screen_type", "horizontal");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/rank/guardrank", refInfo, param);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);

    }

    @Override
    public void onFansBtnClick(boolean superFans, RefInfo refInfo) {
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
        // A super-fans tab click reports only the generic tab event; a normal fans click also
        // reports the fans-rank event.
        if (superFans) {
            return;
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/HorizontalLive/rank/fansrank", refInfo);
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }
}
