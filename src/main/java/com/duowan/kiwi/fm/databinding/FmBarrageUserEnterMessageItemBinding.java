package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Binding for the user enter message layout with a required avatar and message text.
 */
public final class FmBarrageUserEnterMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final KiwiText messageText;

    @NonNull
    public final FrameLayout rootView;

    public FmBarrageUserEnterMessageItemBinding(@NonNull FrameLayout frameLayout, @NonNull NobleAvatarViewWithPendant nobleAvatarViewWithPendant, @NonNull KiwiText kiwiText) {
        this.rootView = frameLayout;
        this.avatar = nobleAvatarViewWithPendant;
        this.messageText = kiwiText;
    }

    @NonNull
    public static FmBarrageUserEnterMessageItemBinding bind(@NonNull View view) {
        // Remembers which child was missing so the exception names it.
        int i;
        // The avatar is checked before the message text, so if both are absent only the avatar is
        // reported.
        NobleAvatarViewWithPendant nobleAvatarViewWithPendant = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
        if (nobleAvatarViewWithPendant != null) {
            KiwiText kiwiText = (KiwiText) view.findViewById(R.id.message_text);
            if (kiwiText != null) {
                // Casting the root to FrameLayout makes that root type part of the layout
                // contract.
                return new FmBarrageUserEnterMessageItemBinding((FrameLayout) view, nobleAvatarViewWithPendant, kiwiText);
            }
            i = R.id.message_text;
        } else {
            i = R.id.avatar;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBarrageUserEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageUserEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here; adding to the parent is left to the flag below.
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_user_enter_message_item, viewGroup, false);
        // Requires a non-null parent whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
