/*
 * Decides when a mini-app fragment counts as visible by combining its own fragment state with
 * signals from parent and grandparent fragments found by reflection. Parents report through
 * onVisibilityChanged, which stores the flag and fires one of two empty hooks for subclasses.
 * onViewCreated sets the flag at once under a lazily loaded page parent or a MiniAppPopupFragment
 * parent.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.mtp.utils.Reflect;

import app.core.HyLog;

public abstract class HackBaseFragment extends ParentFragment {

    /**
     * Last visibility reported for the parent; it starts false, so the fragment counts as hidden
     * until a parent signal or onViewCreated sets it.
     */
    public boolean mIsMiniAppParentFragmentVisibleToUser = false;

    /**
     * Returns true unless the grandparent is of the named class and its mIsVisibleToUser field
     * disagrees with thisVisible; any reflection failure, including a missing class, also yields
     * true.
     */
    private boolean checkVisibleMatch(boolean thisVisible) {
        boolean match = true;
        try {
            Fragment grand = getParentFragment() == null ? null : getParentFragment().getParentFragment();
            if (Class.forName("com.duowan.kiwi.interaction.impl.fragment.InteractionReactFragment").isInstance(grand)) {
                match = (Boolean) Reflect.on(grand).get("mIsVisibleToUser") == thisVisible;
            }
        } catch (Exception ignore) {
        }
        return match;
    }

    public boolean isMiniAppFragmentVisibleToUser() {
        HyLog.infoTag("HackBaseFragment", "[DEBUG] isMiniAppFragmentVisibleToUser %s %s %s %s", getUserVisibleHint(), isResumed(), isVisible(), mIsMiniAppParentFragmentVisibleToUser);

        return getUserVisibleHint() && isResumed() && isVisible() && mIsMiniAppParentFragmentVisibleToUser && checkVisibleMatch(true);
    }

    public void onMiniAppFragmentVisibleToUser() {

    }

    public void onMiniAppFragmentInvisibleToUser() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // handled stops the popup branch from firing the visible hook a second time after the
        // lazy-load branch already did.
        boolean handled = false;
        try {
            Fragment parent = getParentFragment();
            Class<?> aClass = Class.forName("com.duowan.kiwi.ui.ChannelPageLazyBaseFragment");
            // The field is read before the type check, so a parent without it throws here and the
            // swallowed exception skips this branch.
            boolean fieldNeedLazyLoad = (Boolean) Reflect.on(parent).get("mNeedLazyLoad");
            if (aClass.isInstance(parent) && fieldNeedLazyLoad) {
                mIsMiniAppParentFragmentVisibleToUser = true;
                onMiniAppFragmentVisibleToUser();
                handled = true;
            }
        } catch (Exception e) {
        }

        try {
            Fragment parent = getParentFragment();
            if (Class.forName("com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment").isInstance(parent) && !handled) {
                mIsMiniAppParentFragmentVisibleToUser = true;
                onMiniAppFragmentVisibleToUser();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The flag is stored even when the grandparent check then suppresses the hook.
        super.onVisibilityChanged(visible);
        mIsMiniAppParentFragmentVisibleToUser = visible;

        if (visible) {
            if (checkVisibleMatch(true)) {
                onMiniAppFragmentVisibleToUser();
            }
        } else if (checkVisibleMatch(false)) {
            onMiniAppFragmentInvisibleToUser();
        }
    }
}
