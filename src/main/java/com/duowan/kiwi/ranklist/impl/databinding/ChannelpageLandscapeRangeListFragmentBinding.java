/*
 * Gives typed access to the views of an inflated layout rooted at a FrameLayout: three buttons, an
 * image, two frames, a relative layout and a linear layout. inflate builds the tree and calls
 * bind. bind finds seven children by id in a fixed order and stops at the first one missing,
 * reporting it by resource name. Only when all seven are found does it pass them to the
 * constructor.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ChannelpageLandscapeRangeListFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final KiwiImageView image;

    @NonNull
    public final FrameLayout frame;

    /**
     * Refers to the same view as rootLayout, because bind fills both from the root.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Takes the views bind found; commonFrame is the tree's root and is what getRoot returns.
     */
    public ChannelpageLandscapeRangeListFragmentBinding(@NonNull FrameLayout commonFrame, @NonNull Button firstButton,
                                                        @NonNull Button secondButton, @NonNull Button thirdButton,
                                                        @NonNull KiwiImageView image, @NonNull FrameLayout frame,
                                                        @NonNull FrameLayout rootFrame,
                                                        @NonNull RelativeLayout relativeLayout,
                                                        @NonNull LinearLayout linearLayout) {
        this.rootLayout = commonFrame;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.image = image;
        this.frame = frame;
        this.rootFrame = rootFrame;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChannelpageLandscapeRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpageLandscapeRangeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        // Inflates without attaching so the new view itself is returned while parent provides
        // layout parameters. A true attachToParent with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(2131493202, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpageLandscapeRangeListFragmentBinding bind(@NonNull View rootView) {
        // id tracks the lookup currently running, so a break out of the labelled block leaves it
        // pointing at the first view that was not found.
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

            id = 2131299921;
            FrameLayout frame = rootView.findViewById(2131299921);
            if (frame == null) {
                break missingId;
            }

            // Because this cast sits between lookups, a root of another type throws
            // ClassCastException before the last two ids are checked.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = 2131302160;
            RelativeLayout relativeLayout = rootView.findViewById(2131302160);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131303103;
            LinearLayout linearLayout = rootView.findViewById(2131303103);
            if (linearLayout == null) {
                break missingId;
            }

            return new ChannelpageLandscapeRangeListFragmentBinding((FrameLayout) rootView, firstButton,
                                                                    secondButton, thirdButton, image, frame,
                                                                    rootFrame, relativeLayout, linearLayout);
        }
        // Example: if the first five lookups succeed but the relative layout is absent, id is
        // 2131302160 and that resource's name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
