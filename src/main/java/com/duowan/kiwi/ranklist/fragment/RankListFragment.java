/*
 * Hosts a portrait rank-list page whose three title buttons (contribution, fans, guard) switch
 * which child list fills one shared container. Each show path first hides the other lists, with
 * fans hidden through the presenter and guard or contribution through this class. It then shows
 * the child fragment found under its tag, or builds a new one and adds it. The presenter is built
 * with this fragment as its view, and the view-interface overrides expose fragment factories,
 * tags, hiding and showFragment. The default contribution list appears only once both the view
 * exists and the pager has made this page visible.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.common.event.OpenHalfScreenWebEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.fragment.fans.FansSupportListFragment;
import com.duowan.kiwi.ranklist.fragment.fans.su.SuperFansListFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.WeekRankFragment;
import com.duowan.kiwi.ranklist.interfaces.IRankFansListView;
import com.duowan.kiwi.ranklist.presenter.RankFansListPresenter;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.channelpage.cellfragment.BasePagerSubFragment;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

/**
 * 排行榜
 */
@RefTag(type = 1, name = "排行")
public class RankListFragment extends BasePagerSubFragment implements IRankFansListView, IHuyaRefTracer.RefLabel {

    public static final String TAG = "RankListFragment";

    /**
     * Each child list is looked up in the fragment manager by one of these tags, so each list type
     * needs its own distinct tag.
     */
    public static final String mPortraitContributionTag = "portrait_contributionTag";
    public static final String mPortraitFansTag = "portrait_fansTag";
    public static final String mPortraitFansSuperTag = "portrait_fansSuperTag";
    public static final String mPortraitGuardTag = "portrait_guardTag";

    public Button mContribution_bt;
    public Button mFans_bt;
    public Button mGuard_btn;
    public RankFansListPresenter mPresenter;
    /**
     * Stays true until the first onPagerSubFragmentVisible, and decides whether that callback or
     * onViewCreated shows the default contribution list.
     */
    public boolean mIsFirstVisible = true;

    public RankListFragment() {
        mPresenter = new RankFansListPresenter(this);
    }

    /**
     * isVisible is true only when the fragment is added, not hidden and has an attached view, so a
     * hidden guard list counts as not shown.
     */
    private boolean isGuardShown() {
        Fragment fragment = supportFragmentManager().findFragmentByTag(getGuardTag());
        return fragment != null && fragment.isVisible();
    }

    private boolean isContributionShown() {
        Fragment fragment = supportFragmentManager().findFragmentByTag(getContributionTag());
        return fragment != null && fragment.isVisible();
    }

    /**
     * Skips work once the activity is gone, and hides only a fragment that is actually added;
     * commitAllowingStateLoss avoids an exception after the activity state is saved.
     */
    private void hideContributionFragment() {
        if (activityIsFinishing()){
            return;
        }
        Fragment fragment = supportFragmentManager().findFragmentByTag(getContributionTag());
        FragmentTransaction tr = supportFragmentManager().beginTransaction();
        if (fragment != null && fragment.isAdded()) {
            tr.hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean activityIsFinishing() {
        // getActivity returns null while this fragment is detached, which is treated the same as
        // finishing.
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    @Override
    public Fragment getSuperFansListFragment() {
        return getFansFragment(true);
    }

    @Override
    public Fragment getNormalFansListFragment() {
        return getFansFragment(false);
    }

    /**
     * 获取显示在界面上的粉丝贡献榜fragment,由子类提供
     */
    public Fragment getFansFragment(boolean isSuperFans) {
        if (isSuperFans) {
            return new SuperFansListFragment();
        } else {
            return new FansSupportListFragment();
        }
    }

    /**
     * 获取显示在界面上的贡献榜fragment,由子类提供
     */
    public Fragment getContributionFragment() {
        return new WeekRankFragment();
    }

    /**
     * 获取显示在界面上的守护榜fragment
     */
    public Fragment getGuardFragment() {
        // The container height is read from its current measurement when the guard list is first
        // created; if the container has not been measured yet, this value is 0.
        Fragment fragment = new GuardRankListRNFragment();
        Bundle args = new Bundle();
        args.putInt("isFullScreen", 0);
        args.putInt("key_container_height",findViewById(this.getContainerId()).getMeasuredHeight());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentManager supportFragmentManager(){
        return getCompatFragmentManager();
    }

    /**
     * All child lists share this one container, which is the target of every add and replace in
     * showFragment.
     */
    public int getContainerId(){
        return R.id.portrait_bottom_fragment_container;
    }

    public String getGuardTag() {
        return mPortraitGuardTag;
    }

    public String getContributionTag() {
        return mPortraitContributionTag;
    }

    @Override
    public String getFansListTag(boolean isSuperFans) {
        // Super fans and normal fans use separate tags, so both fragments can sit in the container
        // at once and be found independently.
        return isSuperFans ? mPortraitFansSuperTag : mPortraitFansTag;
    }

    public void hideGuardFragment() {
        if (activityIsFinishing()){
            return;
        }
        Fragment fragment = supportFragmentManager().findFragmentByTag(getGuardTag());
        FragmentTransaction tr = supportFragmentManager().beginTransaction();
        if (fragment != null && fragment.isAdded()) {
            tr.hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void hideOtherFragment() {
        if (activityIsFinishing()){
            return;
        }
        hideGuardFragment();
        hideContributionFragment();
    }

    @Override
    public String getCRefLabel() {
        return getString(R.string.kiwi_fragment_CRef_ranking);
    }

    @Override
    public String getCRef() {
        // The path is the live-room prefix plus the same ranking label returned by getCRefLabel.
        return "直播间/"+getString(R.string.kiwi_fragment_CRef_ranking);
    }

    @Override
    public boolean isSelectedFansButton() {
        // The null check covers calls made before onViewCreated has bound the buttons.
        return mFans_bt != null && mFans_bt.isSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KLog.info(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.layout_portrait_rank_list, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContribution_bt = (Button) view.findViewById(R.id.portrait_contribute_bt);
        mContribution_bt.setText(RankListTitle.INSTANCE.getContributionRankListTitle());
        mFans_bt = (Button) view.findViewById(R.id.portrait_fans_bt);
        mGuard_btn = (Button) view.findViewById(R.id.portrait_guard_bt);
        mGuard_btn.setText(RankListTitle.INSTANCE.getGuardRankListTitle());

        // Selection and reporting run on every click, even when the contribution list is already
        // visible; only the fragment switch is skipped then.
        mContribution_bt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectContribution();
                // The module name is the landscape module label in landscape and an empty string
                // otherwise.
                RefInfo targetRef = RefManager.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "关系", mContribution_bt.getText().toString());
                onContributionBtnClick(targetRef);
                if (isContributionShown()) {
                    return;
                }
                showContributionFragment(false);
            }
        });
        mFans_bt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other two buttons, a click on the already selected fans button
                // returns early, so no tab report is sent again.
                if (mFans_bt.isSelected()) {
                    return;
                }
                selectFans();
                RefInfo targetRef = RefManager.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "关系", mFans_bt.getText().toString());
                // The super-fans permission flag changes which report events onFansBtnClick sends;
                // showFansList is left to the presenter.
                onFansBtnClick(mPresenter.hasSuperFansPermission(), targetRef);
                mPresenter.showFansList();
            }
        });
        mGuard_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectGuard();
                RefInfo targetRef = RefManager.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "关系", mGuard_btn.getText().toString());
                onGuardBtnClick(targetRef);
                if (isGuardShown()) {
                    return;
                }

                showGuardFragment();
            }
        });

        // Landscape opens the native guide page sized by the screen's short side; portrait in the
        // immersive template uses the native page with its own height; every other case posts a
        // half-screen web event on the ArkUtils bus.
        view.findViewById(R.id.portrait_guide).setOnClickListener(v -> {
            if (OrientationUtil.isLandscape()) {
                RankH5GuideKt.startGuidePage(v.getContext(), ArkValue.gShortSide, "https://guide.example/mobile/index.html");
            } else {
                // 沉浸式模板使用原生引导页
                if (ServiceCenter2.getService(ILiveRoomModule.class).isImmerseLiveTemplate()) {
                    RankH5GuideKt.startGuidePage(v.getContext(), RankH5GuideKt.getImmerseWebGuideHeight(), "https://guide.example/mobile/index.html");
                } else {
                    // 其余情况展示半屏网页
                    ArkUtils.send(new OpenHalfScreenWebEvent("https://guide.example/mobile/index.html", false, false));
                }
            }
        });
        KLog.info(TAG, "onViewCreated");
        // Runs before any default selection, so the title layout is already adjusted when the
        // first list is shown.
        checkShowGuardBtn();
        //默认首先显示的是贡献榜
        if (!mIsFirstVisible) {
            selectContribution();
            showContributionFragment(false);
        }
        // Paired with unregisterSuperFansConfig in onDestroyView, so each view lifetime registers
        // exactly once.
        mPresenter.registerSuperFansConfig();
    }

    private void checkShowGuardBtn() {
        IGuardInfo guardInfoModule = ServiceCenter2.getService(IGuardInfo.class);
        boolean isShow = guardInfoModule.isShowGuardRankList();
        if (!isShow) {
            // With the guard button gone, the fans button becomes the end button, and the title
            // row is set to the width for two buttons.
            mGuard_btn.setVisibility(View.GONE);
            // 守护按钮不展示的时候，粉丝按钮的背景图要替换掉
            mFans_bt.setBackgroundResource(R.drawable.ranklist_title_left);

            LinearLayout llRankListTitle = (LinearLayout) findViewById(R.id.ll_rank_list_title);
            if (llRankListTitle != null) {
                ViewGroup.LayoutParams layoutParams = llRankListTitle.getLayoutParams();
                layoutParams.width = getResourceSafely().getDimensionPixelSize(R.dimen.rank_list_title_width_without_guard);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unregisterSuperFansConfig();
        KLog.info(TAG, "onDestroyView");
    }

    @Override
    public void onPagerSubFragmentVisible() {
        super.onPagerSubFragmentVisible();
        // Runs only on the first visibility; when the buttons are still null the view does not
        // exist yet, and onViewCreated later shows the default list because the flag is now false.
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            if (mContribution_bt != null) {
                selectContribution();
                showContributionFragment(false);
            }
        }
    }

    public void onContributionBtnClick(RefInfo refInfo) {
        // Adds the weekly-rank step to the ref trail, then sends both the weekly-rank click event
        // and the generic tab event.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), "周榜");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/VerticalLive/rank/weekrank", refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
    }

    public void onFansBtnClick(boolean showSuperList, RefInfo refInfo) {
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
        // With super-fans permission, only the generic tab event is sent; the fans-rank ref and
        // event apply to the normal fans list alone.
        if (showSuperList) {
            return;
        }
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), "粉丝榜");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/VerticalLive/rank/fansrank", refInfo);
    }

    public void onGuardBtnClick(RefInfo refInfo){
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), "守护榜");
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket liveInfo = liveInfoModule.getLiveInfo();
        HashMap<String, String> extInfo = new HashMap<>();
        // The extra fields carry the anchor uid and game id from the current live info, and
        // screen_type is always reported as vertical.
        MapUtils.put(extInfo, "anchor_uid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(extInfo, "game_id", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(extInfo, "screen_type", "vertical");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/rank/guardrank",refInfo,extInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
    }

    /**
     * Each select method leaves exactly one of the three buttons selected.
     */
    public void selectFans() {
        mContribution_bt.setSelected(false);
        mFans_bt.setSelected(true);
        mGuard_btn.setSelected(false);
    }

    public void selectContribution() {
        mContribution_bt.setSelected(true);
        mFans_bt.setSelected(false);
        mGuard_btn.setSelected(false);
    }

    public void selectGuard() {
        mContribution_bt.setSelected(false);
        mFans_bt.setSelected(false);
        mGuard_btn.setSelected(true);
    }

    /**
     * Example: on the first call no fragment carries the contribution tag, so a new
     * WeekRankFragment is created, is not added, and goes to showFragment to be added. After a
     * switch to guard, the lookup finds the hidden instance, which is added, so it is just shown
     * again.
     */
    public void showContributionFragment(boolean isReplace) {
        FragmentManager fm = supportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(getContributionTag());
        FragmentTransaction tr = fm.beginTransaction();

        // Fans and guard lists are hidden before the contribution list appears, so only one list
        // is visible in the shared container.
        mPresenter.hideFansFragments();
        hideGuardFragment();
        if (fragment == null) {
            KLog.info(TAG, "======showContributionFragment:%b====null====", isReplace);
            fragment = getContributionFragment();
        }

        if (fragment.isAdded()) {
            KLog.info(TAG, "======showContributionFragment:%b====added====", isReplace);
            // replace here passes no tag and removes every other fragment in the container,
            // including the hidden fans and guard lists.
            if (isReplace) {
                tr.replace(getContainerId(), fragment);
            } else {
                tr.show(fragment);
            }
            tr.commitAllowingStateLoss();
        } else {
            KLog.info(TAG, "======showContributionFragment:%b====show====", isReplace);
            showFragment(fragment, getContributionTag(), tr, isReplace);
        }
    }

    @Override
    public void showFragment(Fragment fragment, String tag,
                             FragmentTransaction tr, boolean isPush) {
        // When the activity is finishing, the passed transaction is never committed, so the
        // fragment is neither added nor shown.
        if (activityIsFinishing()){
            return;
        }
        int containerId = getContainerId();
        // Replace removes the other lists from the container; add keeps them there hidden so their
        // state survives the switch.
        if (isPush) {
            tr.replace(containerId, fragment, tag);
        } else {
            tr.add(containerId, fragment, tag);
        }
        tr.commitAllowingStateLoss();
    }

    /**
     * The guard list is always shown or added, never replaced, so an existing instance keeps its
     * state between switches.
     */
    public void showGuardFragment() {
        FragmentManager fm = supportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(getGuardTag());
        FragmentTransaction tr = fm.beginTransaction();
        mPresenter.hideFansFragments();
        hideContributionFragment();
        if (fragment == null) {
            KLog.info(TAG, "======showGuardFragment====null====");
            fragment = getGuardFragment();
        }
        if (fragment.isAdded()) {
            KLog.info(TAG, "======showGuardFragment====added====");
            tr.show(fragment);
            tr.commitAllowingStateLoss();
        } else {
            KLog.info(TAG, "======showGuardFragment===show====");
            showFragment(fragment, getGuardTag(), tr, false);
        }
    }

    @Override
    public void setFansBtnText(String tittle) {
        if (mFans_bt != null) {
            mFans_bt.setText(tittle);
        }
    }
}
