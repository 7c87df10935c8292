/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, so there are no id
 * lookups. inflate inflates the layout unattached, adds it to the parent when asked, and passes it
 * to bind, which only rejects a null root and casts it.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SuperFansLandscapeItemFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SuperFansLandscapeItemFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SuperFansLandscapeItemFooterBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this is the only check before the cast; a null
        // root fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SuperFansLandscapeItemFooterBinding((LinearLayout) rootView);
    }

    @NonNull
    public static SuperFansLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperFansLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495467, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
