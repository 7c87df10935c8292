/*
 * Holds typed references to the views of one inflated row whose root is a RelativeLayout: a plain
 * View, a LinearLayout, an image view and four text views. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent themselves when asked, and then call bind.
 * bind looks each child up by its view id in a fixed order and builds the binding only when every
 * lookup succeeds. The first missing id ends the search and is reported in a NullPointerException.
 * getRoot hands back the root that bind cast.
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

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class SuperFansItemLandscapeBinding implements ViewBinding {
    /**
     * The layout root that was passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View view;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final KiwiImageView imageView;

    @NonNull
    public final KiwiText secondText;

    @NonNull
    public final KiwiText thirdText;

    @NonNull
    public final KiwiText fourthText;

    public SuperFansItemLandscapeBinding(@NonNull RelativeLayout rootView, @NonNull View view,
                                         @NonNull LinearLayout linearLayout, @NonNull KiwiText firstText,
                                         @NonNull KiwiImageView imageView, @NonNull KiwiText secondText,
                                         @NonNull KiwiText thirdText, @NonNull KiwiText fourthText) {
        this.rootView = rootView;
        this.view = view;
        this.linearLayout = linearLayout;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static SuperFansItemLandscapeBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that
        // failed, which skips the return; the code after the block then reports that id.
        missingId: {
            id = 2131297249;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = 2131297323;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131301124;
            KiwiText firstText = (KiwiText) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131301133;
            KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131301802;
            KiwiText secondText = (KiwiText) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131303377;
            KiwiText thirdText = (KiwiText) rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131303942;
            KiwiText fourthText = (KiwiText) rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            // The root is cast only after all seven children were found, so a root that is not a
            // RelativeLayout fails here with a ClassCastException rather than with a missing-view
            // error.
            return new SuperFansItemLandscapeBinding((RelativeLayout) rootView, view, linearLayout, firstText,
                imageView, secondText, thirdText, fourthText);
        }
        // The numeric id is turned into its resource name so the message names the view that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SuperFansItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperFansItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, with layout params
        // taken from parent when one is given, so bind always receives the layout root.
        View root = inflater.inflate(2131495466, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
