/*
 * Switches a rank panel between two fan lists, a normal one and a super-fans one, according to
 * whether the current presenter has super-fans permission. registerSuperFansConfig() binds the
 * badge module's super-fans config; each update re-reads the permission, renames the fans button
 * and, if that button is selected, shows the matching list through showFansList(). Fragments are
 * created once through the view and then only shown or hidden with commitAllowingStateLoss, while
 * any fragment left under a tag but not held here is removed. A super-fans count event adds the
 * total to the button title when permission is held.
 */
package com.duowan.kiwi.ranklist.presenter;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.interfaces.IRankFansListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class RankFansListPresenter {

    public IRankFansListView view;
    /**
     * Starts false and is set only by recheckPermission() or a null config update; decides which
     * of the two lists showFansList() opens.
     */
    public boolean hasSuperFansPermission = false;
    /**
     * Held after the first show so later switches can hide and show it instead of adding a new
     * fragment.
     */
    public Fragment normalFansFragment;
    public Fragment superFansFragment;

    public RankFansListPresenter(IRankFansListView view){
        this.view = view;
    }

    public void showFansList(){
        // Other fragments in the panel are hidden first so only the chosen fans list stays
        // visible.
        view.hideOtherFragment();
        if (hasSuperFansPermission) {
            showSuperFansListFragment();
        } else {
            showNormalFansListFragment();
        }
    }

    public void hideFansFragments() {
        hideAllFansFragments();
    }

    public final void hideAllFansFragments() {
        hideNormalFansFragment();
        hideSuperFansFragment();
    }


    /**
     * Does nothing once the activity is finishing, to avoid fragment transactions on a closing
     * screen.
     */
    public final void hideNormalFansFragment() {
        if (view.activityIsFinishing()) {
            KLog.info("RankFansListPresenter", "=====hideNormalFansFragment: activity is finishing======");
            return;
        }
        // With no held fragment, anything under the normal tag is one this presenter does not
        // hold, so it is removed; a held fragment is only hidden so showFragment() can bring it
        // back.
        if (normalFansFragment == null) {
            String tag = view.getFansListTag(false);
            Fragment fragment = view.supportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                view.supportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } else {
            view.supportFragmentManager().beginTransaction().hide(normalFansFragment).commitAllowingStateLoss();
        }
    }

    public final void hideSuperFansFragment() {
        if (view.activityIsFinishing()) {
            KLog.info("RankFansListPresenter", "=====hideSuperFansFragment: activity is finishing======");
            return;
        }
        if (superFansFragment == null) {
            String tag = view.getFansListTag(true);
            Fragment fragment = view.supportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                view.supportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } else {
            view.supportFragmentManager().beginTransaction().hide(superFansFragment).commitAllowingStateLoss();
        }
    }

    public boolean hasSuperFansPermission(){
        return hasSuperFansPermission;
    }

    /**
     * Reads permission from the badge module, retitles the button, and switches the shown list
     * only when the fans button is the selected one.
     */
    public final void recheckPermission() {
        hasSuperFansPermission = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().presenterHasSuperFansPermission();
        KLog.info("RankFansListPresenter", "=====checkPermission:%b======", hasSuperFansPermission);
        view.setFansBtnText(RankListTitle.INSTANCE.getFansRankListTitle(hasSuperFansPermission));
        if (view.isSelectedFansButton()) {
            showFansList();
        }
    }

    public void unregisterSuperFansConfig(){
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindSuperFansConfig(this);
    }

    /**
     * Pair with unregisterSuperFansConfig(), which drops both the bus subscription and this
     * binding keyed on the presenter.
     */
    public void registerSuperFansConfig(){
        ArkUtils.register(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindSuperFansConfig(this, new ViewBinder<RankFansListPresenter, BadgeItemRsp>() {
            @Override
            public boolean bindView(RankFansListPresenter host, BadgeItemRsp badgeItemRsp) {
                // Updates that arrive while the view is not added are ignored, so no fragment work
                // runs on a detached view.
                if (!view.isAdded()) {
                    return false;
                }
                if (badgeItemRsp != null) {
                    recheckPermission();
                } else {
                    // A null config clears permission and retitles the button, but unlike
                    // recheckPermission() it does not switch the shown list.
                    hasSuperFansPermission = false;
                    view.setFansBtnText(RankListTitle.INSTANCE.getFansRankListTitle(false));
                }
                return false;
            }
        });
    }

    /**
     * Removes whatever fragment sits under the tag, if any; used before adding a new one so the
     * tag is not held by two fragments.
     */
    public final void removeFragment(String tag){
        if (view.activityIsFinishing()) {
            KLog.info("RankFansListPresenter", "=====removeFragment: activity is finishing: %s======", tag);
            return;
        }
        Fragment fragment = view.supportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            KLog.info("RankFansListPresenter", "=====removeFragment:%s======", tag);
            view.supportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Only shows an already added fragment; adding a new one goes through the view's
     * showFragment().
     */
    public final void showFragment(Fragment fragment){
        if (view.activityIsFinishing()) {
            KLog.info("RankFansListPresenter", "=====showFragment: activity is finishing: %s======", fragment.getClass().getSimpleName());
            return;
        }
        view.supportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }


    /**
     * 展示贡献榜列表
     */
    public final void showNormalFansListFragment() {
        KLog.info("RankFansListPresenter", "=====showNormalFansListFragment======");
        // First show: clear any fragment left under the tag, get a new one from the view and add
        // it; later shows reuse the held fragment.
        if (normalFansFragment == null) {
            String tag = this.view.getFansListTag(false);
            removeFragment(tag);
            KLog.info("RankFansListPresenter", "=====showNormalFansListFragment: is null======");
            normalFansFragment = view.getNormalFansListFragment();
            // When the fragment manager is null the new fragment is kept in the field but never
            // added.
            if (view.supportFragmentManager() != null) {
                view.showFragment(normalFansFragment, tag, view.supportFragmentManager().beginTransaction(), false);
            } else {
                KLog.info("RankFansListPresenter", "=====showNormalFansListFragment: supportFragmentManager is null======");
            }
        } else {
            // Already visible returns early, which also skips the hide of the super-fans list
            // below.
            if (normalFansFragment.isVisible()) {
                KLog.info("RankFansListPresenter", "=====showNormalFansListFragment: is visible======");
                return;
            }
            KLog.info("RankFansListPresenter", "=====showNormalFansListFragment:show action======");
            showFragment(normalFansFragment);
        }
        // The other list is hidden after this one is shown, so at most one fans list stays
        // visible.
        hideSuperFansFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSuperFansTotalCountEvent(RankEvents.SuperFansTotalCountEvent event) {
        // Counts are shown only in super-fans mode; without permission the button title is left
        // alone.
        if (hasSuperFansPermission) {
            String text = RankListTitle.INSTANCE.getFansRankListTitle(true);
            // Example: a total of 12 gives the super-fans title followed by "(12)", while 0 or a
            // negative total gives the bare title.
            if (event.mTotalCount > 0) {
                view.setFansBtnText(text + "(" + event.mTotalCount + ")");
            } else {
                view.setFansBtnText(text);
            }
        }
    }

    /**
     * 展示粉丝榜列表
     */
    public final void showSuperFansListFragment() {
        KLog.info("RankFansListPresenter", "=====showSuperFansListFragment======");
        // Same create-or-reuse flow as the normal list, using the super-fans tag and fragment.
        if (superFansFragment == null) {
            KLog.info("RankFansListPresenter", "=====showSuperFansListFragment: is null======");
            String tag = view.getFansListTag(true);
            removeFragment(tag);
            superFansFragment = view.getSuperFansListFragment();
            view.showFragment(superFansFragment, tag, view.supportFragmentManager().beginTransaction(), false);
        } else {
            if (superFansFragment.isVisible()) {
                KLog.info("RankFansListPresenter", "=====showSuperFansListFragment: is visible======");
                return;
            }
            KLog.info("RankFansListPresenter", "=====showSuperFansListFragment: show action======");
            showFragment(superFansFragment);
        }
        // Hides the normal list once the super-fans list is shown, unless the early return above
        // was taken.
        hideNormalFansFragment();
    }


}
