/*
 * Binds a RelativeLayout-rooted header layout and keeps typed handles to a name text, a level text
 * and a circular avatar image. Both inflate overloads funnel into bind, which looks the three
 * children up in order and throws on the first missing one. No lookup is made for badgeLayout: the
 * field receives the root itself, so root and badgeLayout refer to the same view. Every field is
 * final and non-null once construction succeeds.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GiftPanelSuperfansHeaderBinding implements ViewBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final KiwiText levelText;
    @NonNull
    public final KiwiText nameText;
    @NonNull
    public final RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    public GiftPanelSuperfansHeaderBinding(@NonNull RelativeLayout root, @NonNull KiwiText nameText, @NonNull RelativeLayout badgeLayout, @NonNull KiwiText levelText, @NonNull CircleImageView avatarImage) {
        this.root = root;
        this.nameText = nameText;
        this.badgeLayout = badgeLayout;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static GiftPanelSuperfansHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftPanelSuperfansHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. The view is added only
        // when attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493835, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftPanelSuperfansHeaderBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131297049;
        // nameText is checked first, and the RelativeLayout cast of the root happens only after it
        // resolves. A missing nameText therefore throws NullPointerException naming its id before
        // any cast is tried.
        KiwiText nameText = (KiwiText) view.findViewById(2131297049);
        if (nameText != null) {
            RelativeLayout root = (RelativeLayout) view;
            // Advancing id before each lookup keeps the error message pointing at the child that
            // actually failed, e.g. the level text when nameText exists but levelText does not.
            id = 2131302806;
            KiwiText levelText = (KiwiText) view.findViewById(2131302806);
            if (levelText != null) {
                id = 2131302807;
                CircleImageView avatarImage = (CircleImageView) view.findViewById(2131302807);
                if (avatarImage != null) {
                    // The same root is passed as root and as badgeLayout.
                    return new GiftPanelSuperfansHeaderBinding(root, nameText, root, levelText, avatarImage);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
