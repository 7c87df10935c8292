/*
 * Typed wrapper for a layout whose root view is a BLTextView; the inflate overloads feed the
 * inflated root to bind, which throws a NullPointerException on null input and casts the view, so
 * a layout with a different root type fails there with a ClassCastException.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemImGameCardSettingBtnPitayaBinding implements ViewBinding {
    @NonNull
    public final BLTextView rootView;

    public ItemImGameCardSettingBtnPitayaBinding(@NonNull BLTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImGameCardSettingBtnPitayaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImGameCardSettingBtnPitayaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies layout parameters, and
        // the later addView is what attaches when requested.
        View root = inflater.inflate(2131494568, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImGameCardSettingBtnPitayaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemImGameCardSettingBtnPitayaBinding((BLTextView) rootView);
    }
}
