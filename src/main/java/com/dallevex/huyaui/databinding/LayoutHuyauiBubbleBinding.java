package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaButton;
import com.dallevex.huyaui.widget.HuyaCountDown;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;
import com.dallevex.huyaui.widget.HuyaTriangleView;

/**
 * Every field is set by the constructor and all are non-null after a successful bind; rootView is
 * the parent given to inflate.
 */
public final class LayoutHuyauiBubbleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HuyaButton actionButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HuyaCountDown countDown;

    @NonNull
    public final HuyaTriangleView bubbleTriangle1;

    @NonNull
    public final HuyaTriangleView bubbleTriangle2;

    @NonNull
    public final HuyaTriangleView bubbleTriangle3;

    @NonNull
    public final HuyaText subtitleText;

    @NonNull
    public final HuyaText titleText;

    @NonNull
    public final HuyaImageView imageView;

    @NonNull
    public final HuyaTriangleView bubbleTriangle4;

    @NonNull
    public final FrameLayout frameContainer;

    public LayoutHuyauiBubbleBinding(@NonNull View rootView,
            @NonNull HuyaTriangleView bubbleTriangle1, @NonNull HuyaTriangleView bubbleTriangle2,
            @NonNull HuyaTriangleView bubbleTriangle3, @NonNull HuyaTriangleView bubbleTriangle4,
            @NonNull HuyaButton actionButton, @NonNull ConstraintLayout contentLayout,
            @NonNull HuyaCountDown countDown, @NonNull HuyaImageView imageView,
            @NonNull FrameLayout frameContainer, @NonNull HuyaText subtitleText,
            @NonNull HuyaText titleText, @NonNull LinearLayout buttonRow) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.contentLayout = contentLayout;
        this.countDown = countDown;
        this.bubbleTriangle1 = bubbleTriangle1;
        this.bubbleTriangle2 = bubbleTriangle2;
        this.bubbleTriangle3 = bubbleTriangle3;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.imageView = imageView;
        this.bubbleTriangle4 = bubbleTriangle4;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the layout's children to parent, which
        // then serves as the binding root.
        inflater.inflate(2131494776, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiBubbleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131298986;
            HuyaTriangleView bubbleTriangle1 = rootView.findViewById(id);
            if (bubbleTriangle1 == null) {
                break missingId;
            }

            id = 2131298987;
            HuyaTriangleView bubbleTriangle2 = rootView.findViewById(id);
            if (bubbleTriangle2 == null) {
                break missingId;
            }

            id = 2131298988;
            HuyaTriangleView bubbleTriangle3 = rootView.findViewById(id);
            if (bubbleTriangle3 == null) {
                break missingId;
            }

            id = 2131298989;
            HuyaTriangleView bubbleTriangle4 = rootView.findViewById(id);
            if (bubbleTriangle4 == null) {
                break missingId;
            }

            id = 2131298990;
            HuyaButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131298991;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131298992;
            HuyaCountDown countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }

            id = 2131298993;
            HuyaImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298994;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131298995;
            HuyaText subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298996;
            HuyaText titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298997;
            LinearLayout buttonRow = rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }

            // Constructor parameters run in lookup order, not in field order, so arguments must
            // match the parameter list when views are added or moved.
            return new LayoutHuyauiBubbleBinding(rootView, bubbleTriangle1, bubbleTriangle2, bubbleTriangle3, bubbleTriangle4, actionButton, contentLayout, countDown, imageView, frameContainer, subtitleText, titleText, buttonRow);
        }
        // id still holds the id that failed, so the message identifies the exact view absent from
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
