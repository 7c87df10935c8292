/*
 * Hosts a rank panel with three checkable tabs and swaps their fragments inside one container
 * view. The tabs are weekly contribution, fans, and a third tab that shows either a guard rank
 * list or a share rank list, chosen by a flag read once at construction. onViewCreated wires the
 * tab clicks, selects the weekly tab and registers the presenter's super-fans config, which
 * onDestroyView unregisters. A tab switch hides the other tab's fragment found by tag and asks the
 * presenter to hide the fans fragments. It then adds the chosen fragment on first use or shows it
 * afterwards, while the presenter calls back through the IRankFansListView methods.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.listener.OnVisibleChangedListener;
import com.duowan.kiwi.ranklist.fragment.fans.MobileLivingFansFragment;
import com.duowan.kiwi.ranklist.fragment.fans.su.SuperFansListFragment;
import com.duowan.kiwi.ranklist.fragment.record.MobileShareRankFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.WeekRankMobileFragment;
import com.duowan.kiwi.ranklist.interfaces.IRankFansListView;
import com.duowan.kiwi.ranklist.presenter.RankFansListPresenter;
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class StarShowLivingRankFragment extends BaseAnimFragment implements IRankFansListView {
    /**
     * Tag shared by both variants of the third tab, guard or share rank; the switching code below
     * uses the same string as a literal.
     */
    public static final String MOBILE_LIVE_RECORD_RANK_FRAGMENT = "MobileLiveRecordRankFragment";
    public static final String MOBILE_LIVING_FANS_FRAGMENT = "MobileLivingFansFragment";
    public static final String SUPER_FANS_LIST_FRAGMENT = "SuperFansListFragment";
    public static final String TAG = "StarShowLivingRankFragment";
    public static final String WEEK_RANK_MOBILE_FRAGMENT = "WeekRankMobileFragment";
    public CheckedTextView mBtnFansRank;
    public CheckedTextView mBtnWeekContribution;
    public CheckedTextView mBtnWeekRecordRank;
    /**
     * Tags of the fragments this class has already added, so a second selection shows the fragment
     * rather than adding it again; created in onCreate, so it is null before that.
     */
    public Map<String, Fragment> mCurrentFragmentMap;
    /**
     * Created lazily by getGuardRankListFragment and reused afterwards, like the share rank and
     * weekly fragments below.
     */
    public Fragment mGuardRankListFragment;
    public OnMobileRankListListener mListener;
    public Fragment mRecordRankFragment;
    public OnVisibleChangedListener mVisibleChangedListener;
    public Fragment mWeekFragment;
    /**
     * True until the weekly tab is first selected; that first selection replaces the container
     * contents, and later ones only show the fragment.
     */
    public boolean isFirst = true;
    /**
     * Read once when the fragment is constructed; it decides the third tab's title, which fragment
     * it shows and which report event it sends.
     */
    public final boolean showGuardRankList = ServiceCenter2.getService(IGuardInfo.class).isShowGuardRankList();
    public RankFansListPresenter mPresenter = new RankFansListPresenter(this);

    /**
     * From API 17 on, returns the child fragment manager, or null while this fragment is not
     * added; every caller returns early on null, so no switch happens then. Below 17 it uses the
     * fragment manager this fragment belongs to.
     */
    private FragmentManager getRankFragmentManger() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isAdded()) {
                return getChildFragmentManager();
            }
            return null;
        }
        return getFragmentManager();
    }

    private void init(View view) {
        this.mBtnWeekContribution = (CheckedTextView) view.findViewById(R.id.btn_week_contribution);
        this.mBtnWeekContribution.setText(RankListTitle.INSTANCE.getContributionRankListTitle());
        this.mBtnFansRank = (CheckedTextView) view.findViewById(R.id.btn_fans_rank);
        this.mBtnWeekRecordRank = (CheckedTextView) view.findViewById(R.id.btn_week_record_rank);
        if (this.showGuardRankList) {
            this.mBtnWeekRecordRank.setText(RankListTitle.INSTANCE.getGuardRankListTitle());
        } else {
            this.mBtnWeekRecordRank.setText(R.string.rank_list_mobile_share_rank);
        }
        this.mBtnWeekContribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ref is built from the tab's current text before the checked test, but it is
                // only used when the tab was not already checked.
                RefInfo unBindViewRef = RefManager.getInstance().getUnBindViewRef("关系", StarShowLivingRankFragment.this.mBtnWeekContribution.getText().toString());
                // A click on the tab that is already checked does nothing, so no fragment switch
                // and no report happen.
                if (!StarShowLivingRankFragment.this.mBtnWeekContribution.isChecked()) {
                    StarShowLivingRankFragment.this.selectWeekRankFragment();
                    StarShowLivingRankFragment.this.reportWeekRankTagClicked(unBindViewRef);
                }
            }
        });
        this.mBtnFansRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefInfo unBindViewRef = RefManager.getInstance().getUnBindViewRef("关系", StarShowLivingRankFragment.this.mBtnFansRank.getText().toString());
                if (!StarShowLivingRankFragment.this.mBtnFansRank.isChecked()) {
                    StarShowLivingRankFragment.this.setSelectedFansButton();
                    // The fans tab delegates the fragment switch to the presenter and passes its
                    // super-fans permission to the report, which only fires without that
                    // permission.
                    StarShowLivingRankFragment.this.mPresenter.showFansList();
                    StarShowLivingRankFragment.this.reportFansRankTagClicked(unBindViewRef, StarShowLivingRankFragment.this.mPresenter.hasSuperFansPermission());
                }
            }
        });
        this.mBtnWeekRecordRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two tabs, this ref gets an extra leading segment that is
                // non-empty only in landscape.
                RefInfo unBindViewRef = RefManager.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "关系", StarShowLivingRankFragment.this.mBtnWeekRecordRank.getText().toString());
                if (!StarShowLivingRankFragment.this.mBtnWeekRecordRank.isChecked()) {
                    StarShowLivingRankFragment.this.selectMobileLiveGuardRankFragment();
                    if (StarShowLivingRankFragment.this.showGuardRankList) {
                        StarShowLivingRankFragment.this.reportGuardTagClicked(unBindViewRef);
                    } else {
                        StarShowLivingRankFragment.this.reportRecordTagClicked();
                    }
                }
            }
        });
        // A tap on the root view goes to the host listener when one is set; otherwise the panel
        // hides itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StarShowLivingRankFragment.this.mListener != null) {
                    StarShowLivingRankFragment.this.mListener.onOutSideClick(v);
                } else {
                    StarShowLivingRankFragment.this.hideView();
                }
            }
        });
    }

    private void selectMobileLiveGuardRankFragment() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "call selectMobileLiveGuardRankFragment");
        }
        setSelectedRecordRankButton();
        showGuardRankContainer();
    }

    private void selectWeekRankFragment() {
        setWeekContributionButtonSelected();
        // isFirst is cleared after the first call, so only the first selection passes isReplace
        // true to showWeekRankFragment.
        if (this.isFirst) {
            showWeekRankFragment(true);
            this.isFirst = false;
            return;
        }
        showWeekRankFragment(false);
    }

    private void setSelectedFansButton() {
        this.mBtnWeekContribution.setChecked(false);
        this.mBtnWeekRecordRank.setChecked(false);
        this.mBtnFansRank.setChecked(true);
    }

    private void setSelectedRecordRankButton() {
        this.mBtnWeekContribution.setChecked(false);
        this.mBtnFansRank.setChecked(false);
        this.mBtnWeekRecordRank.setChecked(true);
    }

    private void setWeekContributionButtonSelected() {
        this.mBtnWeekContribution.setChecked(true);
        this.mBtnFansRank.setChecked(false);
        this.mBtnWeekRecordRank.setChecked(false);
    }

    /**
     * Hides the weekly fragment, has the presenter hide the fans fragments, then adds or shows the
     * guard or share fragment in one transaction. A fragment already known to the manager by tag
     * is reused; otherwise the cached instance for the current flag is taken.
     */
    private synchronized void showGuardRankContainer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showGuardRankContainer");
        }
        FragmentManager rankFragmentManger = getRankFragmentManger();
        if (rankFragmentManger == null) {
            return;
        }
        Fragment weekFragment = rankFragmentManger.findFragmentByTag(WEEK_RANK_MOBILE_FRAGMENT);
        Fragment guardOrRecordFragment = rankFragmentManger.findFragmentByTag("MobileLiveRecordRankFragment");
        FragmentTransaction transaction = rankFragmentManger.beginTransaction();
        if (weekFragment != null && weekFragment.isAdded()) {
            transaction.hide(weekFragment);
        }
        this.mPresenter.hideFansFragments();
        if (guardOrRecordFragment == null) {
            if (this.showGuardRankList) {
                guardOrRecordFragment = getGuardRankListFragment();
            } else {
                guardOrRecordFragment = getRecordRankFragment();
            }
        }
        // Both checks must fail before adding. On the first click the map lacks the tag and the
        // new fragment is not added, so showFragment adds it under the tag. On later clicks the
        // tag is in the map, so the fragment is just shown.
        if (!MapUtils.containsKey(this.mCurrentFragmentMap, "MobileLiveRecordRankFragment", false) && !guardOrRecordFragment.isAdded()) {
            MapUtils.put(this.mCurrentFragmentMap, "MobileLiveRecordRankFragment", guardOrRecordFragment);
            // The add path commits inside showFragment, while the show path commits here, so each
            // branch commits exactly once.
            showFragment(guardOrRecordFragment, "MobileLiveRecordRankFragment", transaction, false);
        } else {
            transaction.show(guardOrRecordFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Mirrors showGuardRankContainer for the weekly tab, but it hides the guard or share fragment
     * instead. isReplace lets the first selection replace whatever the container held.
     */
    private synchronized void showWeekRankFragment(boolean isReplace) {
        FragmentManager rankFragmentManger = getRankFragmentManger();
        if (rankFragmentManger == null) {
            return;
        }
        Fragment weekFragment = rankFragmentManger.findFragmentByTag(WEEK_RANK_MOBILE_FRAGMENT);
        Fragment guardOrRecordFragment = rankFragmentManger.findFragmentByTag("MobileLiveRecordRankFragment");
        FragmentTransaction transaction = rankFragmentManger.beginTransaction();
        if (guardOrRecordFragment != null && guardOrRecordFragment.isAdded()) {
            transaction.hide(guardOrRecordFragment);
        }
        this.mPresenter.hideFansFragments();
        if (weekFragment == null) {
            weekFragment = getWeekFragment();
        }
        // From onViewCreated, the map is empty and the cached fragment is new, so with isReplace
        // true it replaces the container contents under WEEK_RANK_MOBILE_FRAGMENT. A later click
        // finds the tag in the map and takes the show branch.
        if (!MapUtils.containsKey(this.mCurrentFragmentMap, WEEK_RANK_MOBILE_FRAGMENT, false) && !weekFragment.isAdded()) {
            MapUtils.put(this.mCurrentFragmentMap, WEEK_RANK_MOBILE_FRAGMENT, weekFragment);
            showFragment(weekFragment, WEEK_RANK_MOBILE_FRAGMENT, transaction, isReplace);
        } else {
            if (isReplace) {
                transaction.replace(getContainerId(), weekFragment);
            } else {
                transaction.show(weekFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void updateVisibleChangedListener(boolean visible) {
        if (this.mVisibleChangedListener != null) {
            this.mVisibleChangedListener.onVisibleChanged(visible);
        } else if (ArkValue.debuggable()) {
            KLog.debug(TAG, "listener is null");
        }
    }

    @Override
    public boolean activityIsFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public Fragment getGuardRankListFragment() {
        if (this.mGuardRankListFragment == null) {
            Bundle bundle = new Bundle();
            // The container's measured height is captured once, when the fragment is first
            // created, and passed under "key_container_height"; later layout changes do not update
            // it.
            bundle.putInt("key_container_height", findViewById(getContainerId()).getMeasuredHeight());
            this.mGuardRankListFragment = new GuardRankListRNFragment();
            this.mGuardRankListFragment.setArguments(bundle);
        }
        return this.mGuardRankListFragment;
    }

    @Override
    public Fragment getNormalFansListFragment() {
        return new MobileLivingFansFragment();
    }

    public Fragment getRecordRankFragment() {
        if (this.mRecordRankFragment == null) {
            this.mRecordRankFragment = new MobileShareRankFragment();
        }
        return this.mRecordRankFragment;
    }

    @Override
    public Fragment getSuperFansListFragment() {
        return new SuperFansListFragment();
    }

    public Fragment getWeekFragment() {
        if (this.mWeekFragment == null) {
            this.mWeekFragment = new WeekRankMobileFragment();
        }
        return this.mWeekFragment;
    }

    @Override
    public void hideOtherFragment() {
        if (activityIsFinishing()) {
            return;
        }
        FragmentManager rankFragmentManger = getRankFragmentManger();
        if (rankFragmentManger == null) {
            return;
        }
        Fragment weekFragment = rankFragmentManger.findFragmentByTag(WEEK_RANK_MOBILE_FRAGMENT);
        Fragment guardOrRecordFragment = rankFragmentManger.findFragmentByTag("MobileLiveRecordRankFragment");
        FragmentTransaction transaction = rankFragmentManger.beginTransaction();
        if (weekFragment != null && weekFragment.isAdded()) {
            transaction.hide(weekFragment);
        }
        if (guardOrRecordFragment != null && guardOrRecordFragment.isAdded()) {
            transaction.hide(guardOrRecordFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public boolean isEnterFromActivity() {
        // Always false here, so onHiddenChanged never reselects the weekly tab in this class, and
        // setEnterFromActivity ignores its argument.
        return false;
    }

    @Override
    public boolean isSelectedFansButton() {
        // mBtnFansRank stays null until init runs from onViewCreated, so an earlier call reports
        // false.
        return this.mBtnFansRank != null && this.mBtnFansRank.isChecked();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The map is created here, before onViewCreated first reads it in selectWeekRankFragment.
        this.mCurrentFragmentMap = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.rank_mobile_living_end_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registerSuperFansConfig in onViewCreated, so registration follows the view's
        // lifetime rather than the fragment's.
        this.mPresenter.unregisterSuperFansConfig();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isEnterFromActivity()) {
            selectWeekRankFragment();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        updateVisibleChangedListener(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // init must run before selectWeekRankFragment, which checks the buttons that init looks
        // up.
        init(view);
        selectWeekRankFragment();
        // The super-fans config is registered after the weekly tab is shown, so the presenter's
        // updates can arrive while that tab is already selected.
        this.mPresenter.registerSuperFansConfig();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        updateVisibleChangedListener(true);
    }

    public void reportFansRankTagClicked(RefInfo refInfo, boolean hasSuperFansPermission) {
        // The event is sent only when hasSuperFansPermission, the super-fans permission, is false.
        if (!hasSuperFansPermission) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/PhoneShowLive/rank/fansrank", refInfo);
        }
    }

    /**
     * Builds the event parameters from the current live info: anchor uid and game id as strings,
     * plus a fixed screen_type of "vertical", even when the ref carries the landscape segment.
     */
    public void reportGuardTagClicked(RefInfo refInfo) {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        HashMap hashMap = new HashMap<>();
        MapUtils.put(hashMap, "anchor_uid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(hashMap, "game_id", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(hashMap, "screen_type", "vertical");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/rank/guardrank", refInfo, hashMap);
    }

    public void reportRecordTagClicked() {
        // Sends through the older report module with no ref and no parameters, unlike the other
        // three tab reports.
        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/rank/ShareGroup");
    }

    public void reportWeekRankTagClicked(RefInfo refInfo) {
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/PhoneShowLive/rank/weekrank", refInfo);
    }

    @Override
    public void setFansBtnText(String text) {
        if (this.mBtnFansRank != null) {
            this.mBtnFansRank.setText(text);
        }
    }

    public void setOnMobileRankListListener(OnMobileRankListListener onMobileRankListListener) {
        this.mListener = onMobileRankListListener;
    }

    public void setVisibleChangedListener(OnVisibleChangedListener onVisibleChangedListener) {
        this.mVisibleChangedListener = onVisibleChangedListener;
    }

    @Override
    public void showFragment(Fragment fragment, String fragmentTag, FragmentTransaction fragmentTransaction, boolean isReplace) {
        // Returns without committing when the activity is finishing or the fragment is null, which
        // leaves the passed transaction uncommitted.
        if (activityIsFinishing()) {
            return;
        }
        if (fragment == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fragment is null");
                return;
            }
            return;
        }
        int containerId = getContainerId();
        // isReplace chooses replace, which clears the container, over add, which stacks on top of it.
        // Either way the fragment is registered under tag fragmentTag.
        if (isReplace) {
            fragmentTransaction.replace(containerId, fragment, fragmentTag);
        } else {
            fragmentTransaction.add(containerId, fragment, fragmentTag);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where a plain commit throws.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentManager supportFragmentManager() {
        return getRankFragmentManger();
    }

    /**
     * The single container that every tab fragment is added to, replaced in or shown within.
     */
    public int getContainerId() {
        return R.id.container_vertical_list;
    }

    @Override
    public String getFansListTag(boolean isSuperFans) {
        // isSuperFans selects the super-fans tag over the normal fans tag.
        return isSuperFans ? SUPER_FANS_LIST_FRAGMENT : MOBILE_LIVING_FANS_FRAGMENT;
    }

    public void setEnterFromActivity(boolean enterFromActivity) {
    }

    /**
     * Set by the host through setOnMobileRankListListener to handle taps on the panel's root view
     * in place of the default hideView.
     */
    public interface OnMobileRankListListener {
        void onOutSideClick(View view);
    }
}
