/*
 * Wraps a layout that has only a ConstraintLayout root and no looked-up children. inflate creates
 * it, optionally attaching it to a parent, and bind wraps any view given.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLazyLoadingViewPagerDebugTestInnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public FragmentLazyLoadingViewPagerDebugTestInnerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugTestInnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugTestInnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes the layout params. attachToParent true requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(2131493722, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentLazyLoadingViewPagerDebugTestInnerBinding bind(@NonNull View view) {
        // bind checks only the root, since there are no children to find. A null view raises
        // NullPointerException with message rootView, and a non-ConstraintLayout view fails the
        // cast.
        if (view != null) {
            return new FragmentLazyLoadingViewPagerDebugTestInnerBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
