/*
 * Binds an image panel layout with a ConstraintLayout root, nine required child views and two
 * optional ones, an image and a divider. The required views are a spacing view, five KiwiTexts, a
 * Group, a second image and a RecyclerView. bind resolves the required views in order and records
 * each id before its lookup, so a failure names the first missing view. The optional views are
 * stored as found, possibly null. Both inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustSpaceView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentImagePanelBinding implements ViewBinding {
    @NonNull
    public final AutoAdjustSpaceView autoAdjustSpaceView;
    /**
     * Typed as a plain View and may be null; bind fetches it only after every required view is
     * found and passes it on without a check.
     */
    @Nullable
    public final View divider;
    @NonNull
    public final KiwiText footerText;
    @NonNull
    public final KiwiText footerText2;
    @NonNull
    public final Group group;
    @NonNull
    public final KiwiText descriptionText;
    /**
     * May be null; callers must check it before use.
     */
    @Nullable
    public final KiwiImageView imageView;
    @NonNull
    public final KiwiImageView imageView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final KiwiText subtitleText;
    @NonNull
    public final KiwiText titleText;
    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow bind's lookup order, with the optional divider last.
     */
    public FragmentImagePanelBinding(@NonNull ConstraintLayout rootView, @NonNull AutoAdjustSpaceView autoAdjustSpaceView, @Nullable KiwiImageView imageView, @NonNull KiwiText titleText, @NonNull Group group, @NonNull KiwiText subtitleText, @NonNull KiwiText descriptionText, @NonNull KiwiImageView imageView2, @NonNull RecyclerView recyclerView, @NonNull KiwiText footerText, @NonNull KiwiText footerText2, @Nullable View divider) {
        this.rootView = rootView;
        this.autoAdjustSpaceView = autoAdjustSpaceView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.group = group;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.footerText2 = footerText2;
        this.divider = divider;
    }

    @NonNull
    public static FragmentImagePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131493713, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagePanelBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296259;
        AutoAdjustSpaceView autoAdjustSpaceView = (AutoAdjustSpaceView) rootView.findViewById(2131296259);
        if (autoAdjustSpaceView != null) {
            // optional: only present in some layout variants
            KiwiImageView imageView = (KiwiImageView) rootView.findViewById(2131296296);
            // id is set only for required lookups, so the optional imageView just above can never
            // be the view named in the error message.
            id = 2131296730;
            KiwiText titleText = (KiwiText) rootView.findViewById(2131296730);
            if (titleText != null) {
                id = 2131297327;
                Group group = (Group) rootView.findViewById(2131297327);
                if (group != null) {
                    id = 2131298622;
                    KiwiText subtitleText = (KiwiText) rootView.findViewById(2131298622);
                    if (subtitleText != null) {
                        id = 2131298626;
                        KiwiText descriptionText = (KiwiText) rootView.findViewById(2131298626);
                        if (descriptionText != null) {
                            id = 2131298628;
                            KiwiImageView imageView2 = (KiwiImageView) rootView.findViewById(2131298628);
                            if (imageView2 != null) {
                                id = 2131298629;
                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131298629);
                                if (recyclerView != null) {
                                    id = 2131298630;
                                    KiwiText footerText = (KiwiText) rootView.findViewById(2131298630);
                                    if (footerText != null) {
                                        id = 2131300325;
                                        KiwiText footerText2 = (KiwiText) rootView.findViewById(2131300325);
                                        if (footerText2 != null) {
                                            // The divider is looked up inline in the constructor
                                            // call and a null result is accepted; the cast of the
                                            // root to ConstraintLayout can still throw
                                            // ClassCastException here.
                                            return new FragmentImagePanelBinding((ConstraintLayout) rootView, autoAdjustSpaceView, imageView, titleText, group, subtitleText, descriptionText, imageView2, recyclerView, footerText, footerText2, rootView.findViewById(2131302624));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if autoAdjustSpaceView, titleText and group are found but subtitleText is not,
        // id was last set just before the subtitle lookup, so the subtitle's resource name appears
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
