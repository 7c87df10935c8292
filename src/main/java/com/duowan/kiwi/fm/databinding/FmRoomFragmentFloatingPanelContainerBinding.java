package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose root FrameLayout doubles as the container field. Both fields alias one
 * view.
 */
public final class FmRoomFragmentFloatingPanelContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    public FmRoomFragmentFloatingPanelContainerBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding bind(@NonNull View view) {
        // The view is checked for null before the cast so the error names rootView.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FmRoomFragmentFloatingPanelContainerBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomFragmentFloatingPanelContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view itself, which keeps a single addView when z is true. A
        // null viewGroup with z true throws.
        View inflate = layoutInflater.inflate(2131493595, viewGroup, false);
        if (z) {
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
