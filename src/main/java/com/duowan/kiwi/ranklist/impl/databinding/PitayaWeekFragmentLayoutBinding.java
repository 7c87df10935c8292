/*
 * Binds a fragment layout made of a FrameLayout root, a RecyclerView and a no-data text. The
 * inflate methods load the layout and hand its root to bind, which requires both children to be
 * present before it returns a binding.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class PitayaWeekFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final KiwiText noData;

    @NonNull
    public static PitayaWeekFragmentLayoutBinding bind(@NonNull View rootView) {
        int id = 2131301980;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131301980);
        if (recyclerView != null) {
            id = 2131303023;
            KiwiText kiwiText = (KiwiText) rootView.findViewById(2131303023);
            if (kiwiText != null) {
                return new PitayaWeekFragmentLayoutBinding((FrameLayout) rootView, recyclerView, kiwiText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PitayaWeekFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaWeekFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495254, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public PitayaWeekFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull KiwiText noData) {
        this.rootView = rootView;
        this.list = list;
        this.noData = noData;
    }
}
