/*
 * Binds a layout with no required children: the ConstraintLayout root is the only view kept,
 * stored both as rootLayout and as contentLayout.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGameRankContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    // Same view as the root
    @NonNull
    public final ConstraintLayout contentLayout;

    public FragmentGameRankContainerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGameRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameRankContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added by hand.
        View root = inflater.inflate(2131493692, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameRankContainerBinding bind(@NonNull View rootView) {
        // With no child lookups there is no labelled block. The explicit check gives a null root a
        // NullPointerException with the message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails here with ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new FragmentGameRankContainerBinding(rootLayout, rootLayout);
    }
}
