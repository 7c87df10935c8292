/*
 * Binds a FrameLayout layout with a linear container, a loading view, a title text and an action
 * text. bind fetches the four children by ID in that order and constructs the binding only when
 * all are present. The inflate methods load the layout and route its root through bind. Because
 * the fields are final and set once, callers work with the same view instances for as long as they
 * keep the binding.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class RankEmptyNativeBackgroundLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout linerLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final KiwiText title;
    @NonNull
    public final KiwiText action;

    @NonNull
    public static RankEmptyNativeBackgroundLayoutBinding bind(@NonNull View rootView) {
        int id = 2131301795;
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131301795);
        if (linearLayout != null) {
            id = 2131301796;
            LoadingView loadingView = (LoadingView) rootView.findViewById(2131301796);
            if (loadingView != null) {
                id = 2131301797;
                KiwiText kiwiText = (KiwiText) rootView.findViewById(2131301797);
                if (kiwiText != null) {
                    id = 2131301798;
                    KiwiText kiwiText2 = (KiwiText) rootView.findViewById(2131301798);
                    if (kiwiText2 != null) {
                        return new RankEmptyNativeBackgroundLayoutBinding((FrameLayout) rootView, linearLayout, loadingView, kiwiText, kiwiText2);
                    }
                }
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
    public static RankEmptyNativeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankEmptyNativeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495353, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The field named linerLayout receives the LinearLayout that bind finds first.
     */
    public RankEmptyNativeBackgroundLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linerLayout, @NonNull LoadingView loadingView, @NonNull KiwiText title, @NonNull KiwiText action) {
        this.rootView = rootView;
        this.linerLayout = linerLayout;
        this.loadingView = loadingView;
        this.title = title;
        this.action = action;
    }
}
