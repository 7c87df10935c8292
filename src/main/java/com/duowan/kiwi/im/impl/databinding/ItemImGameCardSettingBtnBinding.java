/*
 * Binds a layout consisting of one BLTextView: inflate inflates the layout resource, optionally
 * adds it to the parent, then hands it to bind, which checks for null and casts the root. getRoot
 * returns that same view, the only one the binding holds.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemImGameCardSettingBtnBinding implements ViewBinding {
    @NonNull
    public final BLTextView rootView;

    public ItemImGameCardSettingBtnBinding(@NonNull BLTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImGameCardSettingBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImGameCardSettingBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added by addView rather than by the inflater, so a
        // non-null parent is required in that case.
        View root = inflater.inflate(2131494567, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImGameCardSettingBtnBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemImGameCardSettingBtnBinding((BLTextView) rootView);
    }
}
