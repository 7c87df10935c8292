/*
 * Binds a layout whose root is a FrameLayout with no required children, and exposes that root
 * twice, as rootView and as container. bind only null-checks and casts the view. The inflate
 * overloads create the layout and hand it to bind, and getRoot returns the same FrameLayout.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FmRoomFragmentFloatingPanelContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    public FmRoomFragmentFloatingPanelContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding bind(@NonNull View view) {
        // A null view throws with the message "rootView", and a root that is not a FrameLayout
        // throws ClassCastException at the cast.
        if (view != null) {
            FrameLayout rootView = (FrameLayout) view;
            return new FmRoomFragmentFloatingPanelContainerBinding(rootView, rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a parent and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches the view itself, which keeps a single addView when attachToParent is true. A
        // null viewGroup with attachToParent true throws.
        View inflate = layoutInflater.inflate(2131493595, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
