/*
 * Binds a layout that is inflated straight into a caller's parent and exposes one CircleImageView
 * found beneath that parent. The root it keeps is the parent ViewGroup itself, not a new child
 * view.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;

public final class FmRoomContributionItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final CircleImageView avatar;

    public FmRoomContributionItemViewBinding(@NonNull View view, @NonNull CircleImageView circleImageView) {
        this.rootView = view;
        this.avatar = circleImageView;
    }

    @NonNull
    public static FmRoomContributionItemViewBinding bind(@NonNull View view) {
        CircleImageView circleImageView = (CircleImageView) view.findViewById(2131296595);
        if (circleImageView != null) {
            return new FmRoomContributionItemViewBinding(view, circleImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296595)));
    }

    @NonNull
    public static FmRoomContributionItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here
        // with the message "parent".
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, so bind searches the
            // parent and keeps it as rootView.
            layoutInflater.inflate(2131493590, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
