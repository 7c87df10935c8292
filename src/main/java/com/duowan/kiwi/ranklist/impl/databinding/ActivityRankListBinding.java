/*
 * Wraps an inflated view tree rooted at a FrameLayout and exposes typed references to its required
 * children. inflate turns the layout into a view, optionally attaches it, then hands it to bind.
 * bind looks up each child by id in a fixed order and throws on the first one it cannot find; the
 * constructor only stores what bind found. Once built, the object holds final fields and no other
 * state.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ActivityRankListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final KiwiImageView image;

    /**
     * Same object as rootLayout, since bind passes the root view cast to FrameLayout for both.
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Receives the views bind located; commonFrame becomes the value getRoot returns.
     */
    public ActivityRankListBinding(@NonNull FrameLayout commonFrame, @NonNull FrameLayout contentFrame,
                                   @NonNull KiwiImageView image, @NonNull PulltorefreshLoadingBinding loadingView,
                                   @NonNull Button button, @NonNull FrameLayout rootFrame) {
        this.rootLayout = commonFrame;
        this.contentFrame = contentFrame;
        this.image = image;
        this.button = button;
        this.rootFrame = rootFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates without attaching, so the returned value is the new view itself while parent
        // still supplies its layout parameters. Attaching is left to the flag below, and a true
        // attachToParent with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(2131493029, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankListBinding bind(@NonNull View rootView) {
        // id holds the identifier of the lookup in progress, so when a lookup returns null and
        // breaks out of the labelled block, the message below names exactly that view.
        int id;
        missingId: {
            id = 2131298467;
            FrameLayout contentFrame = rootView.findViewById(2131298467);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131299137;
            KiwiImageView image = rootView.findViewById(2131299137);
            if (image == null) {
                break missingId;
            }

            id = 2131300306;
            View loadingView = rootView.findViewById(2131300306);
            if (loadingView == null) {
                break missingId;
            }
            // The child found at the previous id is wrapped by its own binding class before the
            // next lookup runs.
            PulltorefreshLoadingBinding binding_loadingView = PulltorefreshLoadingBinding.bind(loadingView);

            id = 2131301126;
            Button button = rootView.findViewById(2131301126);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a FrameLayout; it
            // runs only after all four lookups succeeded.
            FrameLayout rootFrame = (FrameLayout) rootView;
            return new ActivityRankListBinding((FrameLayout) rootView, contentFrame, image, binding_loadingView, button, rootFrame);
        }
        // Reached only by a break. For example, if the image lookup returns null, id still holds
        // 2131299137 and that resource's name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
