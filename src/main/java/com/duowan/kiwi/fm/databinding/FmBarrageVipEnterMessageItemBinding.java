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
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Binding for the VIP enter message layout; name text, VIP icon and avatar must all exist.
 */
public final class FmBarrageVipEnterMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final KiwiText nameText;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KiwiImageView vipIcon;

    public FmBarrageVipEnterMessageItemBinding(@NonNull FrameLayout frameLayout, @NonNull KiwiText kiwiText, @NonNull KiwiImageView kiwiImageView, @NonNull NobleAvatarViewWithPendant nobleAvatarViewWithPendant) {
        this.rootView = frameLayout;
        this.nameText = kiwiText;
        this.vipIcon = kiwiImageView;
        this.avatar = nobleAvatarViewWithPendant;
    }

    @NonNull
    public static FmBarrageVipEnterMessageItemBinding bind(@NonNull View view) {
        // ID of the first missing child, turned into a resource name for the error.
        int i;
        // Checked in order name text, VIP icon, avatar; the bind stops at the first one absent.
        KiwiText kiwiText = (KiwiText) view.findViewById(R.id.name_text);
        if (kiwiText != null) {
            KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(R.id.vip_icon);
            if (kiwiImageView != null) {
                NobleAvatarViewWithPendant nobleAvatarViewWithPendant = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
                if (nobleAvatarViewWithPendant != null) {
                    // The root must be a FrameLayout; any other root type throws a
                    // ClassCastException.
                    return new FmBarrageVipEnterMessageItemBinding((FrameLayout) view, kiwiText, kiwiImageView, nobleAvatarViewWithPendant);
                }
                i = R.id.avatar;
            } else {
                i = R.id.vip_icon;
            }
        } else {
            i = R.id.name_text;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBarrageVipEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageVipEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the parent supplies layout params without the view being added yet.
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_vip_enter_message_item, viewGroup, false);
        // z true with a null parent throws on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
