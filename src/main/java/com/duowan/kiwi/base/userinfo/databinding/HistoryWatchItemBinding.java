/*
 * Binds a layout with a LinearLayout root to thirteen required child views: mostly KiwiText and
 * KiwiImageView, plus two FrameLayouts and a RelativeLayout. inflate builds the tree and passes it
 * to bind. bind looks each id up in a fixed order, throws with the name of the first absent one,
 * and otherwise hands the views to the constructor, which stores them under field names. getRoot
 * returns the root for the caller to place in a parent.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HistoryWatchItemBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView arrowImage;
    @NonNull
    public final FrameLayout badgeLayout;
    @NonNull
    public final KiwiImageView coverImage;
    @NonNull
    public final FrameLayout coverLayout;
    @NonNull
    public final KiwiText countText;
    @NonNull
    public final KiwiText dateText;
    @NonNull
    public final KiwiText durationText;
    @NonNull
    public final KiwiImageView iconImage;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final KiwiText nameText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final KiwiText statusText;
    @NonNull
    public final KiwiText timeText;
    @NonNull
    public final KiwiText titleText;

    /**
     * Follows the same sequence as the other bindings. id is set just before each findViewById,
     * each result is null-checked, and the constructor runs only after all thirteen are found. The
     * locals are named by type and number, so which field each one fills is decided only in the
     * constructor. For example, the first KiwiText, at 2131297652, becomes titleText, and the
     * seventh, at 2131304302, becomes statusText.
     */
    @NonNull
    public static HistoryWatchItemBinding bind(@NonNull View view) {
        int id = 2131297652;
        KiwiText kiwiText = (KiwiText) view.findViewById(2131297652);
        if (kiwiText != null) {
            id = 2131297653;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(2131297653);
            if (frameLayout != null) {
                id = 2131298570;
                KiwiText kiwiText2 = (KiwiText) view.findViewById(2131298570);
                if (kiwiText2 != null) {
                    // This id comes from R.id.image in the androidx.constraintlayout R class
                    // instead of a literal, so the lookup uses whatever value that library
                    // resource has. The view found here becomes coverImage.
                    id = R.id.image;
                    KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(R.id.image);
                    if (kiwiImageView != null) {
                        id = 2131299262;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131299262);
                        if (relativeLayout != null) {
                            id = 2131299272;
                            KiwiImageView kiwiImageView2 = (KiwiImageView) view.findViewById(2131299272);
                            if (kiwiImageView2 != null) {
                                id = 2131300360;
                                KiwiText kiwiText3 = (KiwiText) view.findViewById(2131300360);
                                if (kiwiText3 != null) {
                                    id = 2131301044;
                                    KiwiText kiwiText4 = (KiwiText) view.findViewById(2131301044);
                                    if (kiwiText4 != null) {
                                        id = 2131301045;
                                        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(2131301045);
                                        if (frameLayout2 != null) {
                                            id = 2131302362;
                                            KiwiImageView kiwiImageView3 = (KiwiImageView) view.findViewById(2131302362);
                                            if (kiwiImageView3 != null) {
                                                id = 2131302685;
                                                KiwiText kiwiText5 = (KiwiText) view.findViewById(2131302685);
                                                if (kiwiText5 != null) {
                                                    id = 2131303549;
                                                    KiwiText kiwiText6 = (KiwiText) view.findViewById(2131303549);
                                                    if (kiwiText6 != null) {
                                                        id = 2131304302;
                                                        KiwiText kiwiText7 = (KiwiText) view.findViewById(2131304302);
                                                        if (kiwiText7 != null) {
                                                            // The root is cast to LinearLayout here, so a root
                                                            // of another class throws ClassCastException even
                                                            // when every child was found.
                                                            return new HistoryWatchItemBinding((LinearLayout) view, kiwiText, frameLayout, kiwiText2, kiwiImageView, relativeLayout, kiwiImageView2, kiwiText3, kiwiText4, frameLayout2, kiwiImageView3, kiwiText5, kiwiText6, kiwiText7);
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
        // Reached from whichever null check failed first. The message carries that lookup's
        // resource name, so only one missing view is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HistoryWatchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent can supply layout params, and adds the root
     * to viewGroup only when attachToParent is true. viewGroup must then be non-null, and the view
     * is already attached if bind later throws.
     */
    @NonNull
    public static HistoryWatchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493897, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Arguments arrive in lookup order and are spread across fields out of that order: kiwiText
     * goes to titleText, kiwiText2 to durationText, kiwiImageView to coverImage, kiwiImageView2 to
     * iconImage and kiwiImageView3 to arrowImage. Many parameters share a type, so reordering
     * bind's arguments without matching this list would compile and put views into the wrong
     * fields.
     */
    public HistoryWatchItemBinding(@NonNull LinearLayout linearLayout, @NonNull KiwiText kiwiText, @NonNull FrameLayout frameLayout, @NonNull KiwiText kiwiText2, @NonNull KiwiImageView kiwiImageView, @NonNull RelativeLayout relativeLayout, @NonNull KiwiImageView kiwiImageView2, @NonNull KiwiText kiwiText3, @NonNull KiwiText kiwiText4, @NonNull FrameLayout frameLayout2, @NonNull KiwiImageView kiwiImageView3, @NonNull KiwiText kiwiText5, @NonNull KiwiText kiwiText6, @NonNull KiwiText kiwiText7) {
        this.rootView = linearLayout;
        this.titleText = kiwiText;
        this.coverLayout = frameLayout;
        this.durationText = kiwiText2;
        this.coverImage = kiwiImageView;
        this.infoLayout = relativeLayout;
        this.iconImage = kiwiImageView2;
        this.nameText = kiwiText3;
        this.timeText = kiwiText4;
        this.badgeLayout = frameLayout2;
        this.arrowImage = kiwiImageView3;
        this.countText = kiwiText5;
        this.dateText = kiwiText6;
        this.statusText = kiwiText7;
    }

    /**
     * Returns the LinearLayout passed to bind, typed narrowly so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
