/*
 * Binds the accompany_boss_guide_label_bg layout, whose root is a single KiwiText. bind uses the
 * root itself as the only view, so rootView and tvBGText refer to the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanyBossGuideLabelBgBinding implements ViewBinding {
    @NonNull
    public final KiwiText rootView;

    @NonNull
    public final KiwiText tvBGText;

    public AccompanyBossGuideLabelBgBinding(@NonNull KiwiText rootView, @NonNull KiwiText tvBGText) {
        this.rootView = rootView;
        this.tvBGText = tvBGText;
    }

    @Override
    @NonNull
    public KiwiText getRoot() {
        return rootView;
    }

    @NonNull
    public static AccompanyBossGuideLabelBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccompanyBossGuideLabelBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.accompany_boss_guide_label_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccompanyBossGuideLabelBgBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // with null fields. Instead, the call fails immediately with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById call here. The root must itself be a KiwiText, or this cast throws
        // ClassCastException.
        KiwiText tvBGText = (KiwiText) rootView;

        return new AccompanyBossGuideLabelBgBinding((KiwiText) rootView, tvBGText);
    }
}
