/*
 * Binds a layout with a RelativeLayout root to thirteen required child views, among them an
 * AutoAdjustImageView, a ProgressBar, two FrameLayouts, one KiwiImageView and eight KiwiText
 * views. inflate builds the tree and calls bind. bind checks every id and throws with the name of
 * the first absent one, or passes all views to the constructor, which assigns them to fields.
 * getRoot returns the root.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HomepageMyVideoItemBinding implements ViewBinding {
    @NonNull
    public final KiwiText authorText;
    @NonNull
    public final FrameLayout coverLayout;
    @NonNull
    public final KiwiText dateText;
    @NonNull
    public final KiwiText durationText;
    @NonNull
    public final KiwiImageView moreImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final KiwiText statusText;
    @NonNull
    public final KiwiText subtitleText;
    @NonNull
    public final AutoAdjustImageView thumbImage;
    @NonNull
    public final KiwiText titleText;
    @NonNull
    public final KiwiText videoPVText;
    @NonNull
    public final KiwiText videoReplyText;

    /**
     * Same sequence as the other bindings: id is updated before each lookup so the throw names the
     * missing view. Only when all thirteen lookups succeed does the constructor run. Because the
     * locals are numbered by type, the constructor alone decides field names. For example,
     * kiwiText2 (2131299327) becomes videoPVText and kiwiText3 (2131299342) becomes
     * videoReplyText.
     */
    @NonNull
    public static HomepageMyVideoItemBinding bind(@NonNull View view) {
        int id = 2131297541;
        AutoAdjustImageView autoAdjustImageView = (AutoAdjustImageView) view.findViewById(2131297541);
        if (autoAdjustImageView != null) {
            id = 2131297838;
            KiwiText kiwiText = (KiwiText) view.findViewById(2131297838);
            if (kiwiText != null) {
                id = 2131299327;
                KiwiText kiwiText2 = (KiwiText) view.findViewById(2131299327);
                if (kiwiText2 != null) {
                    id = 2131299342;
                    KiwiText kiwiText3 = (KiwiText) view.findViewById(2131299342);
                    if (kiwiText3 != null) {
                        id = 2131299685;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(2131299685);
                        if (frameLayout != null) {
                            id = 2131301553;
                            KiwiText kiwiText4 = (KiwiText) view.findViewById(2131301553);
                            if (kiwiText4 != null) {
                                id = 2131301554;
                                KiwiText kiwiText5 = (KiwiText) view.findViewById(2131301554);
                                if (kiwiText5 != null) {
                                    id = 2131302698;
                                    ProgressBar progressBar = (ProgressBar) view.findViewById(2131302698);
                                    if (progressBar != null) {
                                        id = 2131302699;
                                        KiwiText kiwiText6 = (KiwiText) view.findViewById(2131302699);
                                        if (kiwiText6 != null) {
                                            id = 2131302700;
                                            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(2131302700);
                                            if (frameLayout2 != null) {
                                                id = 2131302734;
                                                KiwiText kiwiText7 = (KiwiText) view.findViewById(2131302734);
                                                if (kiwiText7 != null) {
                                                    // This lookup uses R.id.title from the
                                                    // androidx.constraintlayout R class rather than a
                                                    // literal. Its result becomes subtitleText, while
                                                    // titleText is the KiwiText found at 2131302734 just
                                                    // before.
                                                    id = R.id.title;
                                                    KiwiText kiwiText8 = (KiwiText) view.findViewById(R.id.title);
                                                    if (kiwiText8 != null) {
                                                        id = 2131304285;
                                                        KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(2131304285);
                                                        if (kiwiImageView != null) {
                                                            // The root is cast to RelativeLayout, so a root of
                                                            // another class throws ClassCastException after
                                                            // every child was found.
                                                            return new HomepageMyVideoItemBinding((RelativeLayout) view, autoAdjustImageView, kiwiText, kiwiText2, kiwiText3, frameLayout, kiwiText4, kiwiText5, progressBar, kiwiText6, frameLayout2, kiwiText7, kiwiText8, kiwiImageView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id from the failed lookup into the resource's name. Only the
        // first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomepageMyVideoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflated root gets layout params from viewGroup but is added to it only when
     * attachToParent is true. viewGroup must be non-null in that case, and the view stays attached
     * if bind throws.
     */
    @NonNull
    public static HomepageMyVideoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493904, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Maps lookup order to fields: autoAdjustImageView to thumbImage, kiwiText to durationText,
     * frameLayout to coverLayout, kiwiText4 to dateText, kiwiText5 to authorText, kiwiText6 to
     * statusText, frameLayout2 to progressLayout, kiwiText7 to titleText, kiwiText8 to
     * subtitleText and kiwiImageView to moreImage. Eight parameters share the KiwiText type, so a
     * swapped argument in bind would compile and mislabel views.
     */
    public HomepageMyVideoItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull AutoAdjustImageView autoAdjustImageView, @NonNull KiwiText kiwiText, @NonNull KiwiText kiwiText2, @NonNull KiwiText kiwiText3, @NonNull FrameLayout frameLayout, @NonNull KiwiText kiwiText4, @NonNull KiwiText kiwiText5, @NonNull ProgressBar progressBar, @NonNull KiwiText kiwiText6, @NonNull FrameLayout frameLayout2, @NonNull KiwiText kiwiText7, @NonNull KiwiText kiwiText8, @NonNull KiwiImageView kiwiImageView) {
        this.rootView = relativeLayout;
        this.thumbImage = autoAdjustImageView;
        this.durationText = kiwiText;
        this.videoPVText = kiwiText2;
        this.videoReplyText = kiwiText3;
        this.coverLayout = frameLayout;
        this.dateText = kiwiText4;
        this.authorText = kiwiText5;
        this.progressBar = progressBar;
        this.statusText = kiwiText6;
        this.progressLayout = frameLayout2;
        this.titleText = kiwiText7;
        this.subtitleText = kiwiText8;
        this.moreImage = kiwiImageView;
    }

    /**
     * Returns the RelativeLayout passed to bind, typed narrowly so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
