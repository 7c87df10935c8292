/*
 * Wraps one inflated layout whose root is a FrameLayout, keeping the root and eight required
 * children as final fields. Callers either inflate through one of the two inflate methods or hand
 * an already inflated root to bind. Both paths end in bind, which looks up every child by id and
 * stops with a NullPointerException naming the first id it cannot find. The fields never change
 * after construction, and containerLayout always points at the same view as rootLayout.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Each field is set once in the constructor and never reassigned. Adding a view to the layout
 * therefore means adding a field, a constructor parameter and a lookup step in bind together.
 */
public final class FmAccompanyAllRankLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final NobleAvatarNewView avatarView;

    @NonNull
    public final KiwiImageView iconView;

    @NonNull
    public final CheckedTextView leftTab;

    @NonNull
    public final CheckedTextView middleTab;

    @NonNull
    public final KiwiText titleText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final CheckedTextView rightTab;

    // Same view as the root
    @NonNull
    public final FrameLayout containerLayout;

    public FmAccompanyAllRankLayoutBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout topLayout, @NonNull NobleAvatarNewView avatarView,
            @NonNull KiwiImageView iconView, @NonNull CheckedTextView leftTab,
            @NonNull CheckedTextView middleTab, @NonNull KiwiText titleText,
            @NonNull FrameLayout contentLayout, @NonNull CheckedTextView rightTab,
            @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.leftTab = leftTab;
        this.middleTab = middleTab;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.rightTab = rightTab;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static FmAccompanyAllRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmAccompanyAllRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below. The
        // parent is still passed so the root's layout params are resolved against it. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131493530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmAccompanyAllRankLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null and the
        // code breaks out of the labelled block, the throw below reports exactly that view.
        // Lookups run in field order, so only the first missing view is named.
        int id;
        missingId: {
            id = 2131297473;
            LinearLayout topLayout = rootView.findViewById(2131297473);
            if (topLayout == null) {
                break missingId;
            }
            id = 2131298853;
            NobleAvatarNewView avatarView = rootView.findViewById(2131298853);
            if (avatarView == null) {
                break missingId;
            }
            id = 2131299750;
            KiwiImageView iconView = rootView.findViewById(2131299750);
            if (iconView == null) {
                break missingId;
            }
            // This tab and the other two are looked up with ids from the constraintlayout
            // library's R class rather than numeric literals.
            id = R.id.left;
            CheckedTextView leftTab = rootView.findViewById(R.id.left);
            if (leftTab == null) {
                break missingId;
            }
            id = R.id.middle;
            CheckedTextView middleTab = rootView.findViewById(R.id.middle);
            if (middleTab == null) {
                break missingId;
            }
            id = 2131301120;
            KiwiText titleText = rootView.findViewById(2131301120);
            if (titleText == null) {
                break missingId;
            }
            id = 2131301772;
            FrameLayout contentLayout = rootView.findViewById(2131301772);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.right;
            CheckedTextView rightTab = rootView.findViewById(R.id.right);
            if (rightTab == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a FrameLayout raises
            // ClassCastException here instead of the missing-view exception, and only after all
            // eight children were found.
            FrameLayout containerLayout = (FrameLayout) rootView;

            return new FmAccompanyAllRankLayoutBinding((FrameLayout) rootView, topLayout,
                    avatarView, iconView, leftTab, middleTab, titleText, contentLayout, rightTab,
                    containerLayout);
        }
        // Reached only through a break, after the failing lookup set id. getResourceName turns
        // that id into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
