/*
 * Connects the fm_barrage_vip_enter_message_item layout to typed fields: a FrameLayout root, a
 * KiwiText name_text, a KiwiImageView vip_icon and a NobleAvatarViewWithPendant avatar. Callers
 * either use one of the two inflate methods, which both route through bind, or call bind on an
 * already inflated root. Instances do not change after construction, and bind only constructs one
 * after all three lookups return non-null views.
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
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageVipEnterMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final KiwiText nameText;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KiwiImageView vipIcon;

    public FmBarrageVipEnterMessageItemBinding(@NonNull FrameLayout rootView, @NonNull KiwiText nameText, @NonNull KiwiImageView vipIcon, @NonNull NobleAvatarViewWithPendant avatar) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.vipIcon = vipIcon;
        this.avatar = avatar;
    }

    /**
     * Lookup order is name_text, vip_icon, then avatar, and id records the first missing ID. For
     * example, name_text and vip_icon found but avatar null gives id = R.id.avatar and a
     * NullPointerException with that resource name. A view whose type does not match its cast
     * throws ClassCastException instead.
     */
    @NonNull
    public static FmBarrageVipEnterMessageItemBinding bind(@NonNull View view) {
        int id;
        KiwiText nameText = (KiwiText) view.findViewById(R.id.name_text);
        if (nameText != null) {
            KiwiImageView vipIcon = (KiwiImageView) view.findViewById(R.id.vip_icon);
            if (vipIcon != null) {
                NobleAvatarViewWithPendant avatar = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
                if (avatar != null) {
                    return new FmBarrageVipEnterMessageItemBinding((FrameLayout) view, nameText, vipIcon, avatar);
                }
                id = R.id.avatar;
            } else {
                id = R.id.vip_icon;
            }
        } else {
            id = R.id.name_text;
        }
        String resourceName = view.getResources().getResourceName(id);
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

    /**
     * Inflates without attaching so that bind sees the layout's own root rather than the parent.
     */
    @NonNull
    public static FmBarrageVipEnterMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_vip_enter_message_item, viewGroup, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
