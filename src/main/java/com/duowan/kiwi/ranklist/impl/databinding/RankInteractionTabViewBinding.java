/*
 * Binds a tab view made of a FrameLayout root and one text view. The inflate methods load the
 * layout and hand its root to bind, which looks up the text view and throws if it is missing.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class RankInteractionTabViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final KiwiText textView;

    @NonNull
    public static RankInteractionTabViewBinding bind(@NonNull View rootView) {
        KiwiText kiwiText = (KiwiText) rootView.findViewById(2131301780);
        if (kiwiText != null) {
            return new RankInteractionTabViewBinding((FrameLayout) rootView, kiwiText);
        }
        String resourceName = rootView.getResources().getResourceName(2131301780);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RankInteractionTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankInteractionTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495356, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores both views unchecked; bind is what guarantees the text view exists.
     */
    public RankInteractionTabViewBinding(@NonNull FrameLayout rootView, @NonNull KiwiText textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
