/*
 * Binds a FrameLayout layout with a linear container, a loading view, a title text and an action
 * text, and exposes the root a second time as tipLayout. bind looks up the four children by ID and
 * builds the binding once all are found, and the inflate methods load the layout and pass its root
 * to bind. As a result, rootView and tipLayout always reference the same FrameLayout when the
 * binding comes from bind.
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

public final class RankInteractionNativeBackgroundLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout linerLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final KiwiText title;
    @NonNull
    public final FrameLayout tipLayout;
    @NonNull
    public final KiwiText action;

    @NonNull
    public static RankInteractionNativeBackgroundLayoutBinding bind(@NonNull View rootView) {
        int id = 2131300668;
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131300668);
        if (linearLayout != null) {
            id = 2131300669;
            LoadingView loadingView = (LoadingView) rootView.findViewById(2131300669);
            if (loadingView != null) {
                id = 2131300670;
                KiwiText kiwiText = (KiwiText) rootView.findViewById(2131300670);
                if (kiwiText != null) {
                    // The root view also serves as the tip layout.
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    id = 2131300672;
                    KiwiText kiwiText2 = (KiwiText) rootView.findViewById(2131300672);
                    if (kiwiText2 != null) {
                        return new RankInteractionNativeBackgroundLayoutBinding(frameLayout, linearLayout, loadingView, kiwiText, frameLayout, kiwiText2);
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
    public static RankInteractionNativeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankInteractionNativeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495355, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts rootView and tipLayout separately, although bind passes the same view for both.
     */
    public RankInteractionNativeBackgroundLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linerLayout, @NonNull LoadingView loadingView, @NonNull KiwiText title, @NonNull FrameLayout tipLayout, @NonNull KiwiText action) {
        this.rootView = rootView;
        this.linerLayout = linerLayout;
        this.loadingView = loadingView;
        this.title = title;
        this.tipLayout = tipLayout;
        this.action = action;
    }
}
