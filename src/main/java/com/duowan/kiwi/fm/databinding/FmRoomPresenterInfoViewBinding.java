/*
 * Binds a presenter info panel whose root is a LinearLayout holding an avatar image, a base info
 * view, a contribution view, a marquee switcher, a bold title and three text views. inflate either
 * leaves the view detached or adds it to the parent itself after inflating. bind then finds the
 * eight children in order, casts the root and constructs the binding. One lookup uses the title ID
 * constant from the ConstraintLayout library's R class, while the rest use literal IDs. A missing
 * child ends in a NullPointerException that names the first absent ID.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomContributionView;
import com.duowan.kiwi.fm.view.FMRoomPresenterBaseInfoView;
import com.duowan.kiwi.ranklist.api.entrance.MarqueeViewSwitcher;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomPresenterInfoViewBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView avatarImage;
    @NonNull
    public final FMRoomPresenterBaseInfoView baseInfoView;
    @NonNull
    public final FMRoomContributionView contributionView;
    @NonNull
    public final KiwiText firstText;
    @NonNull
    public final MarqueeViewSwitcher marqueeSwitcher;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final KiwiText secondText;
    @NonNull
    public final KiwiText thirdText;
    @NonNull
    public final AlternateBoldTextView titleView;

    /**
     * The three KiwiText arguments, split by titleView, must follow bind's lookup order, or the
     * texts are silently swapped.
     */
    public FmRoomPresenterInfoViewBinding(@NonNull LinearLayout rootLayout, @NonNull KiwiImageView avatarImage, @NonNull FMRoomPresenterBaseInfoView baseInfoView, @NonNull FMRoomContributionView contributionView, @NonNull MarqueeViewSwitcher marqueeSwitcher, @NonNull KiwiText firstText, @NonNull AlternateBoldTextView titleView, @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.baseInfoView = baseInfoView;
        this.contributionView = contributionView;
        this.marqueeSwitcher = marqueeSwitcher;
        this.firstText = firstText;
        this.titleView = titleView;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind cast to LinearLayout.
        return this.rootLayout;
    }

    @NonNull
    public static FmRoomPresenterInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout params are not resolved against any parent, and the
        // caller places the returned view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomPresenterInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so that bind receives the new root even when a parent
        // is given.
        View view = layoutInflater.inflate(2131493617, viewGroup, false);
        // When attachToParent is true a null parent makes addView throw.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FmRoomPresenterInfoViewBinding bind(@NonNull View view) {
        // i holds the ID under search at each step, so the message names where the chain stopped.
        int i = 2131296731;
        KiwiImageView avatarImage = (KiwiImageView) view.findViewById(2131296731);
        if (avatarImage != null) {
            i = 2131296807;
            FMRoomPresenterBaseInfoView baseInfoView = (FMRoomPresenterBaseInfoView) view.findViewById(2131296807);
            if (baseInfoView != null) {
                i = 2131297504;
                FMRoomContributionView contributionView = (FMRoomContributionView) view.findViewById(2131297504);
                if (contributionView != null) {
                    i = 2131298949;
                    MarqueeViewSwitcher marqueeSwitcher = (MarqueeViewSwitcher) view.findViewById(2131298949);
                    if (marqueeSwitcher != null) {
                        i = 2131301156;
                        KiwiText firstText = (KiwiText) view.findViewById(2131301156);
                        if (firstText != null) {
                            // The title is looked up through the library's R.id.title, so the
                            // layout must give the title view that ID for this lookup to succeed.
                            i = R.id.title;
                            AlternateBoldTextView titleView = (AlternateBoldTextView) view.findViewById(R.id.title);
                            if (titleView != null) {
                                i = 2131304388;
                                KiwiText secondText = (KiwiText) view.findViewById(2131304388);
                                if (secondText != null) {
                                    i = 2131304509;
                                    KiwiText thirdText = (KiwiText) view.findViewById(2131304509);
                                    if (thirdText != null) {
                                        // The cast of the root to LinearLayout is unchecked;
                                        // another root type would throw ClassCastException after
                                        // all lookups succeed.
                                        return new FmRoomPresenterInfoViewBinding((LinearLayout) view, avatarImage, baseInfoView, contributionView, marqueeSwitcher, firstText, titleView, secondText, thirdText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if every view through firstText is found but the title is not, i equals R.id.title
        // and that resource's name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
