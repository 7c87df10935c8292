package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;

/**
 * Binding for the TV message layout; the fans label, show label and avatar are all required.
 */
public final class FmBarrageTvMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final FansLabelView fansLabel;

    @NonNull
    public final GoTVShowLabelView goTvShowLabel;

    @NonNull
    public final FrameLayout rootView;

    public FmBarrageTvMessageItemBinding(@NonNull FrameLayout frameLayout, @NonNull FansLabelView fansLabelView, @NonNull GoTVShowLabelView goTVShowLabelView, @NonNull NobleAvatarViewWithPendant nobleAvatarViewWithPendant) {
        this.rootView = frameLayout;
        this.fansLabel = fansLabelView;
        this.goTvShowLabel = goTVShowLabelView;
        this.avatar = nobleAvatarViewWithPendant;
    }

    @NonNull
    public static FmBarrageTvMessageItemBinding bind(@NonNull View view) {
        // Set to the first child ID that could not be found, used only to build the error message.
        int i;
        // Lookup order is fans label, show label, then avatar; a failure reports only the first
        // missing one.
        FansLabelView fansLabelView = (FansLabelView) view.findViewById(R.id.fans_label);
        if (fansLabelView != null) {
            GoTVShowLabelView goTVShowLabelView = (GoTVShowLabelView) view.findViewById(R.id.go_tv_show_label);
            if (goTVShowLabelView != null) {
                NobleAvatarViewWithPendant nobleAvatarViewWithPendant = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
                if (nobleAvatarViewWithPendant != null) {
                    // The root must be a FrameLayout; any other root type throws a
                    // ClassCastException here.
                    return new FmBarrageTvMessageItemBinding((FrameLayout) view, fansLabelView, goTVShowLabelView, nobleAvatarViewWithPendant);
                }
                i = R.id.avatar;
            } else {
                i = R.id.go_tv_show_label;
            }
        } else {
            i = R.id.fans_label;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBarrageTvMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageTvMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Never attached during inflation; parent params still apply, and attaching happens below
        // only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_tv_message_item, viewGroup, false);
        // A null parent with z true makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
