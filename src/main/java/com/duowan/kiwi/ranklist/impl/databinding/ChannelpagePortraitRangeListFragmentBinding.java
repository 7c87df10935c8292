/*
 * Gives typed access to an inflated layout rooted at a LinearLayout that holds three buttons, an
 * image, a frame and an inner linear layout. inflate builds the tree and passes it to bind. bind
 * finds six children by id in order and throws on the first one not found. Only when all six are
 * present does it build the binding, whose fields are final.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ChannelpagePortraitRangeListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final KiwiImageView image;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout;

    public ChannelpagePortraitRangeListFragmentBinding(@NonNull LinearLayout rootLayout, @NonNull Button firstButton,
                                                       @NonNull Button secondButton, @NonNull Button thirdButton,
                                                       @NonNull KiwiImageView image,
                                                       @NonNull FrameLayout frameLayout,
                                                       @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.image = image;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChannelpagePortraitRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpagePortraitRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // Inflates unattached so the returned value is the new view, with parent used for layout
        // parameters. Attaching happens only when the flag is true, and then parent must not be
        // null.
        View root = inflater.inflate(2131493239, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpagePortraitRangeListFragmentBinding bind(@NonNull View rootView) {
        // id always holds the identifier being looked up, so the failure path below can name the
        // exact view that was missing.
        int id;
        missingId: {
            id = 2131297503;
            Button firstButton = rootView.findViewById(2131297503);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131298125;
            Button secondButton = rootView.findViewById(2131298125);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131298823;
            Button thirdButton = rootView.findViewById(2131298823);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131299750;
            KiwiImageView image = rootView.findViewById(2131299750);
            if (image == null) {
                break missingId;
            }

            id = 2131301595;
            FrameLayout frameLayout = rootView.findViewById(2131301595);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131301791;
            LinearLayout linearLayout = rootView.findViewById(2131301791);
            if (linearLayout == null) {
                break missingId;
            }

            // The root is cast only after all six lookups, so a missing child is reported even
            // when the root is not a LinearLayout. When every child is found, a root of another
            // type makes this cast throw ClassCastException.
            return new ChannelpagePortraitRangeListFragmentBinding((LinearLayout) rootView, firstButton,
                                                                   secondButton, thirdButton, image,
                                                                   frameLayout, linearLayout);
        }
        // Example: if the three buttons and the image are found but the frame is not, id is
        // 2131301595 and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
