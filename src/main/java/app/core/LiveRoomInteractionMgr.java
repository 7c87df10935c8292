/*
 * Manages the interaction panel fragments inside a caller's FragmentManager: one fragment per
 * InteractionType, plus an input-bar variant, each found by the tag from buildFragmentTag.
 * showInteractionFragment looks up the fragment for a tag, then either creates and adds it to
 * containerId, re-adds it, replaces it when the anchor or component list changed, or shows it
 * again. Either way it records the fragment in fragmentRef and attaches visibleChangeListener.
 * hideInteractionFragment, isInteractionFragmentVisible and onBackPressed walk every
 * InteractionType; for ORIGIN alone they fall back to the input-bar tag.
 * setOnVisibleChangeListener can be called before or after a show and still reaches the last shown
 * fragment.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionMgr;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.impl.fragment.InteractionFragment;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 互动预制插件Fragment管理
 */
public class LiveRoomInteractionMgr implements IInteractionMgr {
    private static final String TAG = "LiveRoomInteractionMgr";
    /**
     * Last fragment handled by showInteractionFragment; it is weak so this manager does not stop
     * that fragment from being garbage collected, and here it is read only by
     * setOnVisibleChangeListener.
     */
    public WeakReference<InteractionFragment> fragmentRef;
    /**
     * Kept so that fragments created by later showInteractionFragment calls also get the listener,
     * not only the one alive when it was set.
     */
    public IInteractionMgr.OnVisibleChangeListener visibleChangeListener;
    /**
     * View id given to every transaction.add, so all panels share one container.
     */
    public int containerId;

    public LiveRoomInteractionMgr(int viewId){
        containerId = viewId;
    }

    /**
     * build interaction fragment tag from the type and whether it was opened from the input bar
     */
    public final String buildFragmentTag(InteractionType type, boolean fromInputBar) {
        // For example, ORIGIN opened from the input bar gives
        // "InteractionFragment#ORIGIN#inputBar", the plain one gives
        // "InteractionFragment#ORIGIN#", and a null type without input bar gives
        // "InteractionFragment##".
        return String.format("%s#%s#%s", "InteractionFragment", type == null ? "" : type.name(), fromInputBar ?
                "inputBar" : "");
    }

    public final void removeFragmentByTag(FragmentManager fragmanager, String tag) {
        KLog.info(TAG, "removeInteractionFragment");
        if (fragmanager == null) {
            KLog.error(TAG, "removeInteractionFragment return, cause: manager is null");
            return;
        }
        InteractionFragment fragment = (InteractionFragment) fragmanager
                .findFragmentByTag(tag);
        if (fragment == null) {
            KLog.error(TAG, "removeInteractionFragment return, cause: interactionFragment is null");
            return;
        }
        // Animation is switched off before the removal is committed, so the panel disappears at
        // once; showInteractionFragment relies on this when it swaps in a new fragment under the
        // same tag.
        fragment.setNeedAnimation(false);
        // Allowing state loss lets the removal run even after the host has saved its state.
        fragmanager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void hideInteractionFragment(FragmentManager fragmanager, boolean remove, boolean needAnimation) {
        KLog.info(TAG, "hideInteractionFragment, needRemove: %b, needAnimation: %b", remove, needAnimation);
        if (fragmanager == null) {
            KLog.error(TAG, "hideInteractionFragment return, cause: manager is null");
            return;
        }
        // Every type is visited and a missing fragment only skips to the next type, so all
        // existing panels are hidden or removed in one call, each with its own transaction.
        InteractionType[] types = InteractionType.values();
        for(InteractionType t: types) {
            String tag = buildFragmentTag(t, false);
            InteractionFragment fragment = (InteractionFragment) fragmanager.findFragmentByTag(tag);
            // The input-bar ORIGIN panel is touched only when no plain ORIGIN panel exists; if
            // both exist, only the plain one is hidden or removed.
            if (fragment == null && t == InteractionType.ORIGIN) {
                tag = buildFragmentTag(t, true);
                fragment = (InteractionFragment) fragmanager.findFragmentByTag(tag);
            }
            if (fragment == null) {
                KLog.error(TAG, "hideInteractionFragment return, cause: interactionFragment is null");
                continue;
            }
            // The flag is set before the commit so the fragment already knows whether to animate
            // when it is hidden or removed.
            fragment.setNeedAnimation(needAnimation);
            FragmentTransaction transaction = fragmanager.beginTransaction();
            if (remove) {
                transaction.remove(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(fragment).commitAllowingStateLoss();
            }
        }
    }

    private void updateInteractionFragmentArgument(@NotNull InteractionFragment fragment, int index,
                                                   boolean isLandscape, boolean useTranslucentStatus) {
        // Defaults to not opened from the input bar and component id 0.
        updateInteractionFragmentArgument(fragment, index, isLandscape, useTranslucentStatus, false, 0);
    }

    private void updateInteractionFragmentArgument(@NotNull InteractionFragment fragment, int index,
                                                   boolean isLandscape, boolean useTranslucentStatus,
                                                   boolean fromInputBar, int comId) {
        // Arguments are written in place when a bundle exists, otherwise a new bundle is attached.
        // The presenter uid is stored on every call so isSameContentToOld can later compare the
        // anchor at open time with the current one.
        fragment.setIsLandScape(isLandscape);
        Bundle args = fragment.getArguments();
        long uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (args == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_landscape_from_open", isLandscape);
            bundle.putInt("key_open_component_index", index);
            bundle.putLong("key_current_page_anchor_id", uid);
            bundle.putBoolean("key_live_room_use_translucent_status", useTranslucentStatus);
            bundle.putBoolean("key_from_input_bar", fromInputBar);
            bundle.putInt("key_input_entry_com_id", comId);
            fragment.setArguments(bundle);
        } else {
            args.putBoolean("key_is_landscape_from_open", isLandscape);
            args.putInt("key_open_component_index", index);
            args.putLong("key_current_page_anchor_id", uid);
            args.putBoolean("key_live_room_use_translucent_status", useTranslucentStatus);
            args.putBoolean("key_from_input_bar", fromInputBar);
            args.putInt("key_input_entry_com_id", comId);
        }
    }

    /**
     * Returns false, so the caller rebuilds the panel, when the stored anchor differs from the
     * current one, when the current anchor is 0, or when the component list changed. With no
     * arguments or no stored anchor (-1), only the list is checked. Example: stored 100 and
     * current 200 gives false; stored 100 and current 100 with an equal list gives true.
     */
    private boolean isSameContentToOld(@NonNull InteractionFragment fragment, InteractionType type) {
        //1. check anchorId
        Bundle args = fragment.getArguments();
        if (args != null) {
            long preAnchorId = args.getLong("key_current_page_anchor_id", -1);
            if (preAnchorId != -1) {
                long currentAnchorId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if(currentAnchorId == 0) {
                    KLog.error(TAG, "invalid anchor id");
                    return false;
                }
                if (preAnchorId != currentAnchorId) {
                    KLog.info(TAG, "preAnchorId: " + preAnchorId + " currentAnchorId: " + currentAnchorId);
                    return false;
                }
            }
        }
        //2. check component title list
        List<ComponentPanelItemInfo> oldTabList = fragment.getCurrentComponentTitleList();
        List<ComponentPanelItemInfo> newTabList = ServiceCenter2.getService(IInteractionComponent.class).
                getModule().getComponentListInViewPager(type);
        // A null new list counts as unchanged. Otherwise List.equals compares the lists element by
        // element, in order, so a reordered tab list also forces a rebuild.
        if (newTabList != null && (!newTabList.equals(oldTabList))) {
            KLog.info(TAG, "component title list is not equal");
            return false;
        }
        return true;
    }

    @Override
    public void showInteractionFragment(FragmentManager fragmanager, int index,
                                        boolean isLandscape, boolean useTranslucentStatus, InteractionType type) {
        // Defaults to not opened from the input bar and component id 0.
        showInteractionFragment(fragmanager, index, isLandscape, useTranslucentStatus, type, false,0);
    }

    @Override
    public void showInteractionFragment(FragmentManager fragmanager, int componentIndex,
                                        boolean isLandscape, boolean useTranslucentStatus, InteractionType type,
                                        boolean fromInputBar, int comId) {
        KLog.info(TAG, "showInteractionFragment, componentIndex: %d, isLandscape: %b, useTranslucentStatus: %b, " +
                "fromInputBar: %b, comId: %s",
                componentIndex, isLandscape, useTranslucentStatus, fromInputBar, comId);
        if (fragmanager == null) {
            KLog.error(TAG, "showInteractionFragment return, cause: manager is null");
            return;
        }
        // One transaction is opened up front and committed by whichever branch adds or shows a
        // fragment; the already-visible branch never commits it.
        FragmentTransaction transaction = fragmanager.beginTransaction();
        String tag = buildFragmentTag(type, fromInputBar);
        InteractionFragment fragment = (InteractionFragment) DynamicFragmentHelper.getWithRemoveIfHelperNotExist(
                fragmanager, tag);
        // Branches in order: no fragment found, already visible (left untouched), not attached
        // (re-added), content changed (replaced), otherwise updated and shown.
        if (fragment == null) {
            KLog.info(TAG, "showInteractionFragment, InteractionPanel new");
            fragment = new InteractionFragment();
            fragment.setType(type);
            updateInteractionFragmentArgument(fragment, componentIndex, isLandscape, useTranslucentStatus, fromInputBar, comId);
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } else if (fragment.isVisible()) {
            KLog.info(TAG, "showInteractionFragment, interactionPanel is visible & no need to show!!!");
        } else if (!fragment.isAdded()) {
            KLog.info(TAG, "showInteractionFragment, InteractionPanel added");
            updateInteractionFragmentArgument(fragment, componentIndex, isLandscape, useTranslucentStatus, fromInputBar, comId);
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } else if (!isSameContentToOld(fragment, type)) {
            KLog.info(TAG, "showInteractionFragment, interaction number or position changed");
            removeFragmentByTag(fragmanager, tag);
            fragment = new InteractionFragment();
            fragment.setType(type);
            updateInteractionFragmentArgument(fragment, componentIndex, isLandscape, useTranslucentStatus, fromInputBar, comId);
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } else {
            KLog.info(TAG, "showInteractionFragment, InteractionPanel show");
            updateInteractionFragmentArgument(fragment, componentIndex, isLandscape, useTranslucentStatus, fromInputBar, comId);
            transaction.show(fragment).commitAllowingStateLoss();
         }
        // Runs after every branch, the visible no-op included, so the weak reference, animation
        // flag and listener always point at the fragment for this tag.
        fragmentRef  = new WeakReference<>(fragment);
        fragment.setNeedAnimation(true);
        fragment.setOnVisibleChangeListener(visibleChangeListener);
    }

    @Override
    public boolean isInteractionFragmentVisible(@Nullable FragmentManager fragmanager) {
        if (fragmanager == null) {
            KLog.error(TAG, "manager is null");
            return false;
        }
        InteractionType[] types = InteractionType.values();
        // Types are checked in enum order and the first visible panel ends the search with true.
        for(InteractionType t: types) {
            String tag = buildFragmentTag(t, false);
            InteractionFragment fragment = (InteractionFragment) fragmanager.findFragmentByTag(tag);
            boolean visible = fragment != null && fragment.isVisible();
            // The input-bar ORIGIN fragment is checked only when the plain ORIGIN fragment is not
            // visible.
            if (!visible && t == InteractionType.ORIGIN) {
                tag = buildFragmentTag(t, true);
                InteractionFragment fragment1  = (InteractionFragment) fragmanager.findFragmentByTag(tag);
                visible = fragment1 != null && fragment1.isVisible();
            }
            if (visible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed(@Nullable FragmentManager fragmanager) {
        KLog.info(TAG, "onBackPressed");
        if (fragmanager == null) {
            KLog.error(TAG, "onBackPressed return, cause: manager is null");
            return false;
        }
        InteractionType[] types = InteractionType.values();
        for(InteractionType t: types) {
            String tag = buildFragmentTag(t, false);
            InteractionFragment fragment = (InteractionFragment) fragmanager.findFragmentByTag(tag);
            boolean b = fragment != null && fragment.onBackKeyPressed();
            if (!b && t == InteractionType.ORIGIN) {
                tag = buildFragmentTag(t, true);
                fragment = (InteractionFragment) fragmanager.findFragmentByTag(tag);
                b = fragment != null && fragment.onBackKeyPressed();
            }
            if (b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnVisibleChangeListener(IInteractionMgr.OnVisibleChangeListener listener) {
        // The listener is stored first so panels created later get it, then it is pushed to the
        // last shown panel if that panel is still referenced.
        this.visibleChangeListener = listener;
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if(fragment!=null) {
            ((InteractionFragment) fragment).setOnVisibleChangeListener(this.visibleChangeListener);
        }
    }
}
