/*
 * Holds typed references to the views of a rank item whose root is a RelativeLayout with six child
 * views. The inflate methods load the layout and pass its root to bind. bind looks up each child
 * by ID and constructs the binding only after all six are found. Because the fields are final, a
 * binding always refers to the views of the single layout instance it was created from.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.PitayaNumTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PitayaRankItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AlternateBoldTextView name;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final KiwiText location;
    @NonNull
    public final PitayaNumTextView score;
    @NonNull
    public final KiwiImageView select;

    @NonNull
    public static PitayaRankItemBinding bind(@NonNull View rootView) {
        int id = 2131296710;
        CircleImageView circleImageView = (CircleImageView) rootView.findViewById(2131296710);
        if (circleImageView != null) {
            id = 2131298765;
            AlternateBoldTextView alternateBoldTextView = (AlternateBoldTextView) rootView.findViewById(2131298765);
            if (alternateBoldTextView != null) {
                id = 2131301046;
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131301046);
                if (linearLayout != null) {
                    id = 2131301122;
                    KiwiText kiwiText = (KiwiText) rootView.findViewById(2131301122);
                    if (kiwiText != null) {
                        id = 2131301600;
                        // If the view under this ID is of another class, this cast throws
                        // ClassCastException instead of the missing-view exception.
                        PitayaNumTextView pitayaNumTextView = (PitayaNumTextView) rootView.findViewById(2131301600);
                        if (pitayaNumTextView != null) {
                            id = 2131304394;
                            KiwiImageView kiwiImageView = (KiwiImageView) rootView.findViewById(2131304394);
                            if (kiwiImageView != null) {
                                return new PitayaRankItemBinding((RelativeLayout) rootView, circleImageView, alternateBoldTextView, linearLayout, kiwiText, pitayaNumTextView, kiwiImageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PitayaRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495219, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns the views without checks; only bind ensures they are present.
     */
    public PitayaRankItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar, @NonNull AlternateBoldTextView name, @NonNull LinearLayout infoContainer, @NonNull KiwiText location, @NonNull PitayaNumTextView score, @NonNull KiwiImageView select) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.infoContainer = infoContainer;
        this.location = location;
        this.score = score;
        this.select = select;
    }
}
