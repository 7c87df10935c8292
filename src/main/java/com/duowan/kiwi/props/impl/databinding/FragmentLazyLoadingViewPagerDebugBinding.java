/*
 * Holds a bound ConstraintLayout-rooted layout with its tab strip, title and pager children as
 * typed final fields. The short inflate overload passes no parent. The long overload inflates
 * against an optional parent and attaches only on request. Both hand the new view to bind, which
 * is also the entry point for an already inflated view. Wiring the tabs to the pager is not done
 * here and is left to the caller.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentLazyLoadingViewPagerDebugBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final KiwiText titleText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager viewPager;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public FragmentLazyLoadingViewPagerDebugBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull KiwiText titleText, @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, viewGroup must
        // be non-null because addView is called on it directly.
        View inflate = layoutInflater.inflate(2131493721, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131302868;
        // Each child lookup happens only after the previous one succeeds. A layout missing both
        // the tab layout and the pager reports only the tab layout, since its id is the one held
        // when the chain stops.
        TabLayout tabLayout = (TabLayout) view.findViewById(2131302868);
        if (tabLayout != null) {
            id = 2131302987;
            KiwiText titleText = (KiwiText) view.findViewById(2131302987);
            if (titleText != null) {
                id = 2131304353;
                ViewPager viewPager = (ViewPager) view.findViewById(2131304353);
                if (viewPager != null) {
                    // The view passed to bind itself becomes root. No search is made for it, and
                    // it must be a ConstraintLayout or the cast fails.
                    return new FragmentLazyLoadingViewPagerDebugBinding((ConstraintLayout) view, tabLayout, titleText, viewPager);
                }
            }
        }
        // The message is built from the resource name of the last attempted id, so it identifies
        // which required child was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
