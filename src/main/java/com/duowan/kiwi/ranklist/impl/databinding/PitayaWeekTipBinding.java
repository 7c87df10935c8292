/*
 * Binds a layout that consists of a single KiwiText, which is exposed both as the root and as the
 * tip field. bind does no ID lookup, and the inflate methods load the layout and pass its root
 * straight to bind.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class PitayaWeekTipBinding implements ViewBinding {
    @NonNull
    public final KiwiText rootView;
    @NonNull
    public final KiwiText tip;

    @NonNull
    public static PitayaWeekTipBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The root view is itself the tip text.
            KiwiText kiwiText = (KiwiText) rootView;
            return new PitayaWeekTipBinding(kiwiText, kiwiText);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public KiwiText getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PitayaWeekTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaWeekTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495255, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When built through bind, rootView and tip are the same object, so a change made through one
     * field shows through the other.
     */
    public PitayaWeekTipBinding(@NonNull KiwiText rootView, @NonNull KiwiText tip) {
        this.rootView = rootView;
        this.tip = tip;
    }
}
