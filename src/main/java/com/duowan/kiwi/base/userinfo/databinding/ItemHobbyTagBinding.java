/*
 * Binds a layout made of a single KiwiText, exposing that one view both as the root and as
 * tagText.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemHobbyTagBinding implements ViewBinding {
    @NonNull
    public final KiwiText rootView;
    @NonNull
    public final KiwiText tagText;

    @NonNull
    public static ItemHobbyTagBinding bind(@NonNull View view) {
        // Only null is rejected, with a message naming rootView. No id lookup is done, so any
        // KiwiText root is accepted, and a root of another class throws ClassCastException at the
        // cast.
        if (view != null) {
            // The root view itself is the tag text.
            KiwiText kiwiText = (KiwiText) view;
            return new ItemHobbyTagBinding(kiwiText, kiwiText);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemHobbyTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, and the view is added before bind's
     * cast runs.
     */
    @NonNull
    public static ItemHobbyTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131494558, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * bind passes the same object for both parameters, so calls through tagText and through
     * getRoot act on one view.
     */
    public ItemHobbyTagBinding(@NonNull KiwiText kiwiText, @NonNull KiwiText kiwiText2) {
        this.rootView = kiwiText;
        this.tagText = kiwiText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public KiwiText getRoot() {
        return this.rootView;
    }
}
