/*
 * Holds typed references to the children of the fm_barrage_tv_message_item layout. The root is a
 * FrameLayout with three required children: a FansLabelView, a GoTVShowLabelView and a
 * NobleAvatarViewWithPendant. Both inflate overloads end in bind, and the one-argument form passes
 * a null parent and no attaching. bind either returns a fully populated instance or throws, so
 * callers never get a partially bound object.
 */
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

public final class FmBarrageTvMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final FansLabelView fansLabel;

    @NonNull
    public final GoTVShowLabelView goTvShowLabel;

    @NonNull
    public final FrameLayout rootView;

    public FmBarrageTvMessageItemBinding(@NonNull FrameLayout rootView, @NonNull FansLabelView fansLabel, @NonNull GoTVShowLabelView goTvShowLabel, @NonNull NobleAvatarViewWithPendant avatar) {
        this.rootView = rootView;
        this.fansLabel = fansLabel;
        this.goTvShowLabel = goTvShowLabel;
        this.avatar = avatar;
    }

    /**
     * Checks fans_label, then go_tv_show_label, then avatar, and each lookup runs only after the
     * previous one succeeded. If go_tv_show_label is absent, id is set to R.id.go_tv_show_label.
     * The message then reads "Missing required view with ID:" followed by the full resource name
     * from getResourceName.
     */
    @NonNull
    public static FmBarrageTvMessageItemBinding bind(@NonNull View view) {
        int id;
        FansLabelView fansLabel = (FansLabelView) view.findViewById(R.id.fans_label);
        if (fansLabel != null) {
            GoTVShowLabelView goTvShowLabel = (GoTVShowLabelView) view.findViewById(R.id.go_tv_show_label);
            if (goTvShowLabel != null) {
                NobleAvatarViewWithPendant avatar = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
                if (avatar != null) {
                    // Casting view to FrameLayout fails with ClassCastException when the inflated
                    // root has another type.
                    return new FmBarrageTvMessageItemBinding((FrameLayout) view, fansLabel, goTvShowLabel, avatar);
                }
                id = R.id.avatar;
            } else {
                id = R.id.go_tv_show_label;
            }
        } else {
            id = R.id.fans_label;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBarrageTvMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same FrameLayout passed to bind, which stays detached unless attachToParent
     * added it to a parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageTvMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attached during inflation; parent params still apply, and attaching happens below
        // only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_tv_message_item, viewGroup, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
