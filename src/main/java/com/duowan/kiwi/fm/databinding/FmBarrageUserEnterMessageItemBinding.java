/*
 * Binds the fm_barrage_user_enter_message_item layout: a FrameLayout root containing a
 * NobleAvatarViewWithPendant under R.id.avatar and a KiwiText under R.id.message_text. inflate
 * produces the root without attaching during inflation, adds it to the parent only on request, and
 * hands it to bind. bind resolves both children once, so later callers use the fields directly.
 */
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

public final class FmBarrageUserEnterMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final KiwiText messageText;

    @NonNull
    public final FrameLayout rootView;

    public FmBarrageUserEnterMessageItemBinding(@NonNull FrameLayout rootView, @NonNull NobleAvatarViewWithPendant avatar, @NonNull KiwiText messageText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageText = messageText;
    }

    /**
     * Searches avatar first and looks for message_text only if avatar exists. When both are
     * missing, the exception names avatar, because message_text is never looked up.
     */
    @NonNull
    public static FmBarrageUserEnterMessageItemBinding bind(@NonNull View view) {
        int id;
        NobleAvatarViewWithPendant avatar = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
        if (avatar != null) {
            KiwiText messageText = (KiwiText) view.findViewById(R.id.message_text);
            if (messageText != null) {
                return new FmBarrageUserEnterMessageItemBinding((FrameLayout) view, avatar, messageText);
            }
            id = R.id.message_text;
        } else {
            id = R.id.avatar;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shortcut with no parent and no attaching.
     */
    @NonNull
    public static FmBarrageUserEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The inflater gets the parent for LayoutParams but attachToRoot false. With a null viewGroup
     * and attachToParent true, addView throws NullPointerException.
     */
    @NonNull
    public static FmBarrageUserEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_user_enter_message_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
