/*
 * Binds a layout that consists of just a RelativeLayout root, exposed both as rootView and as
 * contentLayout. bind does no child lookups: it only checks the root for null and casts it. The
 * inflate overloads produce the root that bind receives.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FmRoomPropPortraitPanelBinding implements ViewBinding {
    /**
     * The same object as rootView.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public FmRoomPropPortraitPanelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FmRoomPropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmRoomPropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView and requires a
        // non-null parent.
        View root = inflater.inflate(2131493618, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmRoomPropPortraitPanelBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException that names the parameter rather than a resource
        // id.
        if (rootView != null) {
            // A root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            return new FmRoomPropPortraitPanelBinding(contentLayout, contentLayout);
        }
        throw new NullPointerException("rootView");
    }
}
