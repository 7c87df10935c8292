/*
 * Binds a layout with a RelativeLayout root holding a plain placeholder view, four CheckedTextView
 * tabs, an avatar container, avatar view and icon, two LinearLayouts and two texts. bind runs
 * twelve id lookups in a fixed order and casts the root to RelativeLayout partway through. It
 * gives the root to the constructor twice, so rootLayout and headerLayout are the same object. Any
 * missing child ends the lookups at once with a NullPointerException naming that child's resource.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Holds fourteen final references covering thirteen distinct views, since headerLayout repeats the
 * root.
 */
public final class FragmentFmRoomRankBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final CheckedTextView tabOne;

    @NonNull
    public final CheckedTextView tabTwo;

    @NonNull
    public final CheckedTextView tabThree;

    @NonNull
    public final CheckedTextView tabFour;

    // Same view as the root
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final NobleAvatarNewView avatarView;

    @NonNull
    public final KiwiImageView avatarIcon;

    @NonNull
    public final LinearLayout leftListLayout;

    @NonNull
    public final LinearLayout rightListLayout;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final KiwiText secondText;

    /**
     * Parameter order matches the field order. bind passes the cast root as both the first and the
     * seventh argument.
     */
    public FragmentFmRoomRankBinding(@NonNull RelativeLayout rootLayout, @NonNull View placeholderView,
            @NonNull CheckedTextView tabOne, @NonNull CheckedTextView tabTwo,
            @NonNull CheckedTextView tabThree, @NonNull CheckedTextView tabFour,
            @NonNull RelativeLayout headerLayout, @NonNull FrameLayout avatarContainer,
            @NonNull NobleAvatarNewView avatarView, @NonNull KiwiImageView avatarIcon,
            @NonNull LinearLayout leftListLayout, @NonNull LinearLayout rightListLayout,
            @NonNull KiwiText firstText, @NonNull KiwiText secondText) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.headerLayout = headerLayout;
        this.avatarContainer = avatarContainer;
        this.avatarView = avatarView;
        this.avatarIcon = avatarIcon;
        this.leftListLayout = leftListLayout;
        this.rightListLayout = rightListLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFmRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFmRoomRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the inflater never attaches and the
        // root is added with addView.
        View root = inflater.inflate(2131493691, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFmRoomRankBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. A null result breaks to the throw, so only the
        // first missing view in this order is reported.
        int id;
        missingId: {
            id = 2131296831;
            View placeholderView = rootView.findViewById(2131296831);
            if (placeholderView == null) {
                break missingId;
            }
            id = 2131297001;
            CheckedTextView tabOne = rootView.findViewById(2131297001);
            if (tabOne == null) {
                break missingId;
            }
            id = 2131297036;
            CheckedTextView tabTwo = rootView.findViewById(2131297036);
            if (tabTwo == null) {
                break missingId;
            }
            id = 2131297037;
            CheckedTextView tabThree = rootView.findViewById(2131297037);
            if (tabThree == null) {
                break missingId;
            }
            id = 2131297041;
            CheckedTextView tabFour = rootView.findViewById(2131297041);
            if (tabFour == null) {
                break missingId;
            }

            // The cast sits between the tab lookups and the avatar lookups. A root of another type
            // throws ClassCastException here once the placeholder and four tabs have been found,
            // before the remaining seven checks run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = 2131298414;
            FrameLayout avatarContainer = rootView.findViewById(2131298414);
            if (avatarContainer == null) {
                break missingId;
            }
            id = 2131299638;
            NobleAvatarNewView avatarView = rootView.findViewById(2131299638);
            if (avatarView == null) {
                break missingId;
            }
            id = 2131299750;
            KiwiImageView avatarIcon = rootView.findViewById(2131299750);
            if (avatarIcon == null) {
                break missingId;
            }
            id = 2131300291;
            LinearLayout leftListLayout = rootView.findViewById(2131300291);
            if (leftListLayout == null) {
                break missingId;
            }
            id = 2131302137;
            LinearLayout rightListLayout = rootView.findViewById(2131302137);
            if (rightListLayout == null) {
                break missingId;
            }
            id = 2131303631;
            KiwiText firstText = rootView.findViewById(2131303631);
            if (firstText == null) {
                break missingId;
            }
            id = 2131303690;
            KiwiText secondText = rootView.findViewById(2131303690);
            if (secondText == null) {
                break missingId;
            }

            return new FragmentFmRoomRankBinding(rootLayout, placeholderView, tabOne, tabTwo,
                    tabThree, tabFour, rootLayout, avatarContainer, avatarView, avatarIcon,
                    leftListLayout, rightListLayout, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
