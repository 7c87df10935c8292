/*
 * Holds typed references to the views of one rank-item layout, whose root is a LinearLayout with
 * twelve child views of image, text and container types. Either inflate method loads the layout
 * and passes its root to bind. bind looks up every child by ID and constructs the binding only
 * after all of them are found. Callers then read the public final fields, which are set once in
 * the constructor and point at those same view instances for the life of the binding.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileLivingRecordRankItemBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AutoAdjustImageView badge;
    @NonNull
    public final KiwiImageView crown;
    @NonNull
    public final KiwiText name;
    @NonNull
    public final KiwiText score;
    @NonNull
    public final KiwiText time;
    @NonNull
    public final KiwiText rank;
    @NonNull
    public final KiwiText level;
    @NonNull
    public final KiwiText tip;
    @NonNull
    public final KiwiImageView close;
    @NonNull
    public final RelativeLayout layout;

    /**
     * Looks up the twelve children in a fixed order, with each lookup nested inside the previous
     * null check, so the first missing view ends the search. id is reassigned before every lookup,
     * so on failure it holds the ID of the view that was not found. For example, if the badge view
     * is absent, the lookups for the container and avatar succeeded and id was last set on the
     * badge step, so the message names the badge resource.
     */
    @NonNull
    public static MobileLivingRecordRankItemBinding bind(@NonNull View rootView) {
        int id = 2131296689;
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131296689);
        if (linearLayout != null) {
            id = 2131296714;
            CircleImageView circleImageView = (CircleImageView) rootView.findViewById(2131296714);
            if (circleImageView != null) {
                id = 2131297541;
                AutoAdjustImageView autoAdjustImageView = (AutoAdjustImageView) rootView.findViewById(2131297541);
                if (autoAdjustImageView != null) {
                    id = 2131299304;
                    KiwiImageView kiwiImageView = (KiwiImageView) rootView.findViewById(2131299304);
                    if (kiwiImageView != null) {
                        id = 2131301120;
                        KiwiText kiwiText = (KiwiText) rootView.findViewById(2131301120);
                        if (kiwiText != null) {
                            id = 2131301185;
                            KiwiText kiwiText2 = (KiwiText) rootView.findViewById(2131301185);
                            if (kiwiText2 != null) {
                                id = 2131301554;
                                KiwiText kiwiText3 = (KiwiText) rootView.findViewById(2131301554);
                                if (kiwiText3 != null) {
                                    id = 2131301970;
                                    KiwiText kiwiText4 = (KiwiText) rootView.findViewById(2131301970);
                                    if (kiwiText4 != null) {
                                        id = 2131302420;
                                        KiwiText kiwiText5 = (KiwiText) rootView.findViewById(2131302420);
                                        if (kiwiText5 != null) {
                                            // This lookup uses the title ID from the imported R
                                            // class rather than a literal, and the view found
                                            // under it is stored as the tip field.
                                            id = R.id.title;
                                            KiwiText kiwiText6 = (KiwiText) rootView.findViewById(R.id.title);
                                            if (kiwiText6 != null) {
                                                id = 2131303109;
                                                KiwiImageView kiwiImageView2 = (KiwiImageView) rootView.findViewById(2131303109);
                                                if (kiwiImageView2 != null) {
                                                    id = 2131304217;
                                                    RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(2131304217);
                                                    if (relativeLayout != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The root is cast here, after the
                                                        // lookups, so a root that is not a LinearLayout
                                                        // throws ClassCastException rather than the
                                                        // missing-view exception.
                                                        return new MobileLivingRecordRankItemBinding((LinearLayout) rootView, linearLayout, circleImageView, autoAdjustImageView, kiwiImageView, kiwiText, kiwiText2, kiwiText3, kiwiText4, kiwiText5, kiwiText6, kiwiImageView2, relativeLayout);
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
        // getResourceName turns the last tried ID into its full resource name for the message, and
        // throws Resources.NotFoundException if these resources do not know the ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MobileLivingRecordRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileLivingRecordRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495013, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views exactly as given and checks none of them; the non-null guarantee comes only
     * from going through bind.
     */
    public MobileLivingRecordRankItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull CircleImageView avatar, @NonNull AutoAdjustImageView badge, @NonNull KiwiImageView crown, @NonNull KiwiText name, @NonNull KiwiText score, @NonNull KiwiText time, @NonNull KiwiText rank, @NonNull KiwiText level, @NonNull KiwiText tip, @NonNull KiwiImageView close, @NonNull RelativeLayout layout) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.avatar = avatar;
        this.badge = badge;
        this.crown = crown;
        this.name = name;
        this.score = score;
        this.time = time;
        this.rank = rank;
        this.level = level;
        this.tip = tip;
        this.close = close;
        this.layout = layout;
    }
}
