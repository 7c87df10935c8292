/*
 * Binds a layout with a RelativeLayout root and nine child views: a frame container, a circle
 * avatar, two images, four texts and an InteractTextView. inflate inflates the layout and passes
 * the root to bind, which looks each child up by resource id, stops at the first one absent, and
 * otherwise builds the binding. An instance made by bind therefore has every field set.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.im.ui.widgets.InteractTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImInteractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final KiwiImageView firstImage;

    @NonNull
    public final KiwiImageView secondImage;

    @NonNull
    public final KiwiText nameText;

    @NonNull
    public final KiwiText contentText;

    @NonNull
    public final KiwiText timeText;

    @NonNull
    public final KiwiText countText;

    @NonNull
    public final InteractTextView interactText;

    /**
     * Stores the views as given without checks; bind is the path that verifies each one was found.
     */
    public ItemImInteractBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
            @NonNull CircleImageView avatarImage, @NonNull KiwiImageView firstImage,
            @NonNull KiwiImageView secondImage, @NonNull KiwiText nameText,
            @NonNull KiwiText contentText, @NonNull KiwiText timeText, @NonNull KiwiText countText,
            @NonNull InteractTextView interactText) {
        this.rootView = rootView;
        this.container = container;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.countText = countText;
        this.interactText = interactText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImInteractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root to the parent only when attachToParent
        // is true, so parent must be non-null in that case; either way bind receives the layout
        // root.
        View root = inflater.inflate(2131494569, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImInteractBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails the code after
        // the labelled block can report which view was missing.
        int id;
        // Lookups run in a fixed order and the first null one breaks out of this block, skipping
        // the constructor call; e.g. if the name text is absent, the lookups after it are never
        // made and id still holds the name text's id.
        missingId: {
            id = 2131298238;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = 2131299654;
            CircleImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131299655;
            KiwiImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131299656;
            KiwiImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131303491;
            KiwiText nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131303492;
            KiwiText contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131303493;
            KiwiText timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131303494;
            KiwiText countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = 2131303495;
            InteractTextView interactText = rootView.findViewById(id);
            if (interactText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a layout with another root type fails
            // with ClassCastException even when all children were found.
            return new ItemImInteractBinding((RelativeLayout) rootView, container, avatarImage, firstImage, secondImage, nameText, contentText, timeText, countText, interactText);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
