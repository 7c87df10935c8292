/*
 * Gives typed access to an inflated layout rooted at a LinearLayout that holds a fan label, two
 * inner layouts, two buttons, a circular avatar and two text views. inflate builds the view and
 * hands it to bind. bind finds eight children by id and throws on the first one missing, and the
 * constructor stores what it found.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageRangeListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final KiwiText secondText;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final FansLabelView fansLabel;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Parameters follow the lookup order in bind, not the field order. Swapping two arguments of
     * the same type, such as the two buttons or the two texts, would still compile but bind the
     * wrong views to the fields.
     */
    public ChannelpageRangeListFragmentBinding(@NonNull LinearLayout rootLayout, @NonNull FansLabelView fansLabel,
                                               @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
                                               @NonNull Button firstButton, @NonNull Button secondButton,
                                               @NonNull CircleImageView avatar, @NonNull KiwiText firstText,
                                               @NonNull KiwiText secondText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatar = avatar;
        this.secondText = secondText;
        this.firstText = firstText;
        this.fansLabel = fansLabel;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChannelpageRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpageRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new view is returned and parent only supplies layout
        // parameters. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(2131493245, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpageRangeListFragmentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it identifies the first child that
        // findViewById returned null for.
        int id;
        missingId: {
            id = 2131298068;
            FansLabelView fansLabel = rootView.findViewById(2131298068);
            if (fansLabel == null) {
                break missingId;
            }

            id = 2131300241;
            LinearLayout firstLayout = rootView.findViewById(2131300241);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131300242;
            LinearLayout secondLayout = rootView.findViewById(2131300242);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131301235;
            Button firstButton = rootView.findViewById(2131301235);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131301244;
            Button secondButton = rootView.findViewById(2131301244);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131301607;
            CircleImageView avatar = rootView.findViewById(2131301607);
            if (avatar == null) {
                break missingId;
            }

            id = 2131303373;
            KiwiText firstText = rootView.findViewById(2131303373);
            if (firstText == null) {
                break missingId;
            }

            id = 2131303865;
            KiwiText secondText = rootView.findViewById(2131303865);
            if (secondText == null) {
                break missingId;
            }

            // Arguments are in constructor order, which matches the lookups above: fansLabel, the
            // two layouts, the two buttons, avatar, then the two texts. The root cast fails with
            // ClassCastException for a non-LinearLayout root.
            return new ChannelpageRangeListFragmentBinding((LinearLayout) rootView, fansLabel, firstLayout, secondLayout,
                                                           firstButton, secondButton, avatar, firstText, secondText);
        }
        // Example: a layout missing only the avatar passes the first five lookups, leaves id at
        // 2131301607 and throws with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
