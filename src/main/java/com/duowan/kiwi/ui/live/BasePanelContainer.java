/*
 * Keeps a tag-to-fragment map of panels hosted in one container view of the parent fragment, and
 * creates, reuses, hides and removes them through the parent's fragment manager. showPanel is the
 * entry point: it looks a tag up through DynamicFragmentHelper, then the map, then the manager,
 * and either shows the fragment it found through a PanelDelegate or creates and adds a new one.
 * The hide methods and dispatchBackKey act only on map entries that are AnimPanel instances. The
 * map's insertion order decides which panel gets the back key first. Between register and
 * unregister, a FragmentNeedRemoveEvent can drop a tag from the map.
 */
package com.duowan.kiwi.ui.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ParentFragment;
import com.duowan.kiwi.ui.channelpage.fragment.AnimPanel;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.VersionUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;

import app.core.DynamicFragmentHelper;
import app.core.MapUtils;
import app.core.FragmentNeedRemoveEvent;

/**
 * 管理直播间中各面板 Fragment 的添加、显示与隐藏。
 */
public abstract class BasePanelContainer {

    public final ParentFragment parentFragment;
    public final View rootView;
    /**
     * Id of the container view that addFragment adds panels into; 0 when the parent had no view at
     * construction.
     */
    public final int rootId;
    /**
     * Panels tracked by tag. Insertion order matters: showPanel moves a reused tag to the end, and
     * dispatchBackKey walks from the end.
     */
    public LinkedHashMap<String, Fragment> panels;

    /**
     * showPanel calls show only for an already-added fragment it reuses, and createInstance only
     * when it must add a new one.
     */
    public interface PanelDelegate<T extends Fragment> {

        void show(T fragment);

        T createInstance();
    }

    public BasePanelContainer(@NonNull ParentFragment parentFragment) {
        this.parentFragment = parentFragment;
        this.panels = new LinkedHashMap<>(4);
        final View rootView = parentFragment.getView();
        // findRootId is only called with a non-null view. It is a virtual call from the
        // constructor, so an override runs before the subclass's own fields are initialized.
        this.rootId = rootView != null ? findRootId(rootView) : 0;
        if (rootView == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("view not created yet !!!"));
        }
        this.rootView = rootView;
    }

    /**
     * Called with the view returned by {@link Fragment#getView()}.
     *
     * @return the view's id
     */
    public int findRootId(View rootView) {
        return rootView.getId();
    }

    public void register() {
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }

    /**
     * Adds the fragment under the tag into the rootId container. Returns false without touching
     * the manager when there is no manager or view, or when the current view no longer contains
     * rootId.
     */
    public boolean addFragment(Fragment fragment, String tag) {
        FragmentManager manager = parentFragment.getCompatFragmentManager();
        View view = parentFragment.getView();
        if (manager == null || view == null) {
            KLog.error("BasePanelContainer", "manager.isNull=%s rootView.isNull=%s", manager == null, view == null);
            return false;
        }
        if (view.findViewById(rootId) == null) {
            KLog.error("BasePanelContainer", "rootView.findViewById(mRootId) == null");
            return false;
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this.rootId, fragment, tag);
        // Allowing state loss lets the commit run after the host saved its state without throwing,
        // at the cost of the change possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();
        return true;
    }

    public boolean isActivityGone() {
        final Activity activity = getActivity();
        // Activity.isDestroyed exists only from API level 17, so it is only checked behind the
        // version test.
        return activity == null || activity.isFinishing() || VersionUtil.after(16) && activity.isDestroyed();
    }

    public Activity getActivity() {
        return parentFragment.getActivity();
    }

    /**
     * Tags that the manager cannot find are skipped, and any map entry for such a tag stays in
     * place. All found fragments are removed in a single transaction.
     */
    public void removePanels(String... tags) {
        FragmentManager manager = parentFragment.getCompatFragmentManager();
        if (manager == null) {
            return;
        }
        if (FP.empty(tags)) {
            return;
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        for (String tag : tags) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
                MapUtils.remove(panels, tag);
            }
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public <T extends Fragment> void showPanel(String tag, @NonNull PanelDelegate<T> delegate) {
        FragmentManager manager = parentFragment.getCompatFragmentManager();
        if (manager == null) {
            return;
        }
        Fragment fragment = null;

        // The fragment from DynamicFragmentHelper, when there is one, takes priority over both the
        // map and the manager lookup.
        final IDynamicallyRecyclableFragment dynamicallyFragment = DynamicFragmentHelper.getWithRemoveIfHelperNotExist(manager, tag);
        if (dynamicallyFragment != null) {
            fragment = (Fragment) dynamicallyFragment;
        }

        if (fragment == null) {
            Fragment fragment1 = MapUtils.get(panels, tag, null);
            if (fragment1 != null) {
                fragment = fragment1;
            } else {
                final Fragment found = manager.findFragmentByTag(tag);
                // A manager fragment that reports itself dynamically recyclable is not reused
                // here, so fragment stays null and a fresh instance is created and added under the
                // same tag.
                boolean runDynamicallyRemove = found instanceof IDynamicallyRecyclableFragment && ((IDynamicallyRecyclableFragment) found).isDynamicallyRecyclable();
                if (!runDynamicallyRemove) {
                    fragment = found;
                }
            }
        }
        // A map entry whose fragment is no longer added also leads to a new instance. A newly
        // added fragment does not go through delegate.show.
        if (fragment == null || !fragment.isAdded()) {
            if (isActivityGone()) {
                KLog.warn("BasePanelContainer", "host activity wrong, unable to create fragment %s", tag);
                return;
            }
            fragment = delegate.createInstance();
            if (!addFragment(fragment, tag)) {
                KLog.error("BasePanelContainer", "add fragment failed %s", tag);
                return;
            }
        } else {
            delegate.show((T) fragment);
            // Removing the key before the put below moves the reused panel to the end of the
            // LinkedHashMap's insertion order. That makes it the first one dispatchBackKey asks.
            MapUtils.remove(panels, tag);
        }
        // This put is reached only when the fragment was shown or was added successfully. Every
        // early return leaves the map unchanged.
        MapUtils.put(panels, tag, fragment);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isOnePanelVisible(String tag) {
        Fragment fragment = MapUtils.get(panels, tag, null);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Checks every tracked tag, with none excluded. It returns true as soon as any tracked
     * fragment is visible.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isOtherPanelVisible() {
        Set<String> tags = MapUtils.keySet(panels);
        if (tags != null) {
            for (String tag : tags) {
                Fragment fragment = MapUtils.get(panels, tag, null);
                if (fragment != null && fragment.isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread, and only while register is in effect. This only drops the map
     * entry; the fragment stays in the manager. Nothing is dropped once the activity is finishing
     * or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentNeedRemove(FragmentNeedRemoveEvent fragmentNeedRemoveEvent) {
        KLog.info("BasePanelContainer", "onFragmentNeedRemove tag : " + fragmentNeedRemoveEvent.text);
        if (!isActivityGone()) {
            if (!FP.empty(this.panels)) {
                MapUtils.remove(this.panels, fragmentNeedRemoveEvent.text);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void hideOtherPanels(String cur) {
        Set<String> tags = MapUtils.keySet(panels);
        if (tags != null) {
            for (String tag : tags) {
                if (TextUtils.equals(cur, tag)) {
                    continue;
                }
                Fragment fragment = MapUtils.get(panels, tag, null);
                if (fragment instanceof AnimPanel) {
                    final AnimPanel animFragment = (AnimPanel) fragment;
                    if (fragment.isVisible()) {
                        animFragment.hideView();
                    }
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void hidePanel(String tag) {
        Set<String> tags = MapUtils.keySet(panels);
        if (tags != null) {
            // TextUtils.equals treats two nulls as equal, so a null tag matches a null key. The
            // loop stops at the first match.
            for (String s : tags) {
                if (TextUtils.equals(tag, s)) {
                    Fragment fragment = MapUtils.get(panels, tag, null);
                    if (fragment instanceof AnimPanel) {
                        final AnimPanel animFragment = (AnimPanel) fragment;
                        if (fragment.isVisible()) {
                            animFragment.hideView();
                        }
                    }
                    break;
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void hideAllPanel() {
        Set<String> tags = MapUtils.keySet(panels);
        if (tags != null) {
            for (String tag : tags) {
                Fragment fragment = MapUtils.get(panels, tag, null);
                if (fragment instanceof AnimPanel) {
                    final AnimPanel animFragment = (AnimPanel) fragment;
                    // Logs the separate conditions behind Fragment.isVisible (added, not hidden,
                    // view present, attached to a window, view VISIBLE) for each AnimPanel before
                    // it may be hidden.
                    KLog.debug("XXXXXX", "isAdd:%s, !isHidden:%s, v:%s, x:%s, visible:%s",
                            fragment.isAdded(), !fragment.isHidden(),
                            fragment.getView() != null,
                            fragment.getView() != null && fragment.getView().getWindowToken() != null,
                            fragment.getView() != null && fragment.getView().getVisibility() == View.VISIBLE
                    );
                    if (fragment.isVisible()) {
                        animFragment.hideView();
                    }
                }
            }
        }
    }

    public final boolean dispatchBackKey() {
        // Pushing each value onto the head reverses the map order. For example, with panels
        // inserted as A, B, C, the pops yield C, B, A, so the most recently shown panel gets the
        // back key first.
        Deque<Fragment> deque = new LinkedList<>();
        if (panels != null) {
            for (Fragment fragment : MapUtils.values(panels)) {
                deque.push(fragment);
            }
        }
        while (!deque.isEmpty()) {
            Fragment fragment = deque.pop();
            if (fragment instanceof AnimPanel) {
                // The first AnimPanel that consumes the key ends the walk. Fragments that are not
                // AnimPanel are skipped.
                if (((AnimPanel) fragment).onBackKeyPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The cast is unchecked, so a wrong T only fails where the caller uses the result. Returns
     * null when there is no manager or no fragment with that tag.
     */
    public <T> T findFragmentByTag(String tag) {
        FragmentManager manager = parentFragment.getCompatFragmentManager();
        if (manager == null) {
            return null;
        }
        return (T) manager.findFragmentByTag(tag);
    }

    public void showFragment(Fragment fragment) {
        final FragmentManager manager = parentFragment.getCompatFragmentManager();
        if (manager == null) {
            return;
        }
        manager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragmentSafe(Fragment fragment) {
        final FragmentManager manager = parentFragment.getCompatFragmentManager();
        if (manager == null) {
            return;
        }
        hideFragment(manager, fragment);
    }

    /**
     * Always returns true. The result only reports that a hide transaction was committed, not that
     * the fragment was hidden.
     */
    private boolean hideFragment(@NonNull FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        return true;
    }
}
