/*
 * Holds references to a LinearLayout root and eleven of its descendants: three EditText inputs, a
 * KiwiImageView, a RelativeLayout, a FrameLayout and five KiwiText labels. inflate creates the
 * layout without attaching it during inflation, optionally adds the root to a parent afterwards,
 * and then calls bind on the new root. bind finds each descendant by ID, and the constructor only
 * stores what it is given. A missing ID aborts bind with an exception naming the first absent
 * view.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageDefineMagazineViewBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts its argument to that class; getRoot exposes the
     * same narrower type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KiwiImageView coverImage;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final KiwiText labelFive;

    @NonNull
    public final KiwiText labelFour;

    @NonNull
    public final KiwiText labelOne;

    @NonNull
    public final KiwiText labelThree;

    @NonNull
    public final KiwiText labelTwo;

    @NonNull
    public final EditText tagInput;

    @NonNull
    public final EditText titleInput;

    /**
     * Parameters follow bind's lookup order. The three EditText parameters and the five KiwiText
     * labels sit next to each other, so a positional swap within either group compiles and binds
     * the wrong view.
     */
    public ChannelpageDefineMagazineViewBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contentInput, @NonNull EditText tagInput,
            @NonNull EditText titleInput, @NonNull KiwiImageView coverImage,
            @NonNull RelativeLayout contentLayout, @NonNull FrameLayout overlayContainer,
            @NonNull KiwiText labelFive, @NonNull KiwiText labelFour, @NonNull KiwiText labelOne,
            @NonNull KiwiText labelThree, @NonNull KiwiText labelTwo) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.contentInput = contentInput;
        this.contentLayout = contentLayout;
        this.overlayContainer = overlayContainer;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.tagInput = tagInput;
        this.titleInput = titleInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelpageDefineMagazineViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is returned detached and the caller must
        // add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpageDefineMagazineViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the inflater
        // returns the new root rather than parent; a non-null parent only supplies layout
        // parameters here.
        View root = inflater.inflate(2131493147, parent, false);
        // Attaching is done by hand so bind always receives the inflated root; attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpageDefineMagazineViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it on the first ID not found; the
            // labeled block sends every such break to the error path.
            id = 2131297964;
            EditText contentInput = (EditText) rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }

            id = 2131297965;
            EditText tagInput = (EditText) rootView.findViewById(id);
            if (tagInput == null) {
                break missingId;
            }

            id = 2131297966;
            EditText titleInput = (EditText) rootView.findViewById(id);
            if (titleInput == null) {
                break missingId;
            }

            id = 2131299146;
            KiwiImageView coverImage = (KiwiImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131302122;
            RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131303053;
            FrameLayout overlayContainer = (FrameLayout) rootView.findViewById(id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = 2131303565;
            KiwiText labelFive = (KiwiText) rootView.findViewById(id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131303566;
            KiwiText labelFour = (KiwiText) rootView.findViewById(id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131303567;
            KiwiText labelOne = (KiwiText) rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131303568;
            KiwiText labelThree = (KiwiText) rootView.findViewById(id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131303569;
            KiwiText labelTwo = (KiwiText) rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root class throws
            // ClassCastException, and only after all eleven lookups succeeded.
            return new ChannelpageDefineMagazineViewBinding((LinearLayout) rootView, contentInput,
                    tagInput, titleInput, coverImage, contentLayout, overlayContainer, labelFive,
                    labelFour, labelOne, labelThree, labelTwo);
        }
        // The failing ID is converted to its resource name for the message, which is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
