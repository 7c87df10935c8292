/*
 * Binds a panel layout made of text fields, two buttons, an icon, a countdown, a progress bar, a
 * spacer, a barrier and several containers, all merged into a caller's parent. inflate adds the
 * layout's children to the parent and then binds against it, so the parent is rootView. bind
 * fetches eighteen views by id in a fixed order and stops at the first one missing, reporting its
 * resource name through an exception. Only a complete set of views yields a binding.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaButton;
import com.dallevex.huyaui.widget.HuyaCountDown;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiFloatNotifyBinding implements ViewBinding {
    /**
     * When built through inflate, this is the caller's parent, not a view from the layout.
     */
    @NonNull
    public final View rootView;

    /**
     * A ConstraintLayout Barrier positions other views from the outer edge of the views it
     * references. It draws nothing, yet it must still be present for bind to succeed.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final HuyaText messageText;

    @NonNull
    public final HuyaButton primaryButton;

    @NonNull
    public final HuyaButton secondaryButton;

    @NonNull
    public final HuyaText actionText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final HuyaCountDown countDown;

    @NonNull
    public final HuyaText closeText;

    @NonNull
    public final HuyaImageView iconImage;

    @NonNull
    public final HuyaText hintText;

    @NonNull
    public final HuyaText titleText;

    @NonNull
    public final HuyaText subtitleText;

    /**
     * Space takes up room but draws nothing. bind still treats it as required like every other
     * view.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout linearRow;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Parameter order follows bind's lookup order, not field order. There are six HuyaText, two
     * HuyaButton and three ConstraintLayout parameters, so reordering them compiles and silently
     * swaps views.
     */
    public LayoutHuyauiFloatNotifyBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull HuyaText messageText, @NonNull HuyaButton primaryButton,
            @NonNull HuyaButton secondaryButton, @NonNull ConstraintLayout containerLayout,
            @NonNull HuyaCountDown countDown, @NonNull HuyaImageView iconImage,
            @NonNull FrameLayout frameLayout, @NonNull HuyaText actionText,
            @NonNull HuyaText closeText, @NonNull ProgressBar loadingBar, @NonNull Space spacer,
            @NonNull HuyaText hintText, @NonNull HuyaText subtitleText,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout linearRow, @NonNull HuyaText titleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionText = actionText;
        this.containerLayout = containerLayout;
        this.countDown = countDown;
        this.closeText = closeText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
        this.frameLayout = frameLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.linearRow = linearRow;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiFloatNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A runtime guard, because the annotation does not stop a null, and the parent both
        // receives the merged views and becomes rootView.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent. The call returns parent, so its result is dropped and
        // parent is handed to bind directly.
        inflater.inflate(2131494778, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiFloatNotifyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // This first id lies well away from the run of consecutive ids used for the other
            // seventeen views, so the ids cannot be treated as one contiguous range.
            id = 2131296804;
            // The lookup's type comes from the local variable. A view of a different class under
            // an id fails with ClassCastException rather than the missing-view message.
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            // From here the ids rise one at a time up to the title text, and the views are fetched
            // in that order.
            id = 2131298999;
            HuyaText messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131299000;
            HuyaButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131299001;
            HuyaButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131299002;
            ConstraintLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131299003;
            HuyaCountDown countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }

            id = 2131299004;
            HuyaImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131299005;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131299006;
            HuyaText actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299007;
            HuyaText closeText = rootView.findViewById(id);
            if (closeText == null) {
                break missingId;
            }

            id = 2131299008;
            // A platform ProgressBar, not one of the library's widgets. Any subclass of
            // ProgressBar under this id still satisfies the assignment.
            ProgressBar loadingBar = rootView.findViewById(id);
            if (loadingBar == null) {
                break missingId;
            }

            id = 2131299009;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131299010;
            HuyaText hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299011;
            HuyaText subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299012;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131299013;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131299014;
            LinearLayout linearRow = rootView.findViewById(id);
            if (linearRow == null) {
                break missingId;
            }

            id = 2131299015;
            HuyaText titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups have succeeded, so no field of the binding is
            // null.
            return new LayoutHuyauiFloatNotifyBinding(rootView, barrier, messageText, primaryButton, secondaryButton, containerLayout, countDown, iconImage, frameLayout, actionText, closeText, loadingBar, spacer, hintText, subtitleText, topLayout, bottomLayout, linearRow, titleText);
        }
        // Turns the id that broke out into its resource name. An id with no entry makes this call
        // throw Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
