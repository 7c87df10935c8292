/*
 * Binds a fragment root layout: a FrameLayout holding a ViewStub. bind casts the root and passes
 * that same object as both rootLayout and contentLayout, so after bind the two fields refer to one
 * view. Only the stub is looked up, and if it is absent a NullPointerException names its ID.
 * Inflation is detached first, with the root optionally added to the given parent.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FmRoomRootFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ViewStub stubView;

    public FmRoomRootFragmentBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull ViewStub stubView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.stubView = stubView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FmRoomRootFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomRootFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131493620, viewGroup, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FmRoomRootFragmentBinding bind(@NonNull View view) {
        // The cast happens before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even if the stub exists.
        FrameLayout rootLayout = (FrameLayout) view;
        // A ViewStub removes itself from the hierarchy when it is inflated, so this lookup depends
        // on bind running before the stub is inflated.
        ViewStub stubView = (ViewStub) view.findViewById(2131304504);
        if (stubView != null) {
            // rootLayout is passed twice, once as the root and once as contentLayout.
            return new FmRoomRootFragmentBinding(rootLayout, rootLayout, stubView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131304504)));
    }
}
