/*
 * Binds a layout made of four triangle views, a content container, an image inside its own
 * container, two title texts, a countdown, an end button and a button row. inflate merges the
 * layout's views into the given parent and binds against that parent, so the parent becomes the
 * root. bind fetches twelve views by id in a fixed order and throws at the first one it cannot
 * find, reporting that view's resource name. The binding is built only when all twelve are found.
 */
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

public final class LayoutHuyauiBubbleBinding implements ViewBinding {
    /**
     * When built through inflate, this is the caller's parent rather than a view declared in the
     * layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HuyaButton huyauiBubbleBtnEnd;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ConstraintLayout huyauiBubbleContent;

    @NonNull
    public final HuyaCountDown huyauiBubbleCountClose;

    /**
     * The four arrows share the HuyaTriangleView type and are told apart only by id. bind fills
     * them in bottom, end, start, top order.
     */
    @NonNull
    public final HuyaTriangleView huyauiBubbleArrowBottom;

    @NonNull
    public final HuyaTriangleView huyauiBubbleArrowEnd;

    @NonNull
    public final HuyaTriangleView huyauiBubbleArrowStart;

    @NonNull
    public final HuyaText huyauiBubbleTitle1;

    @NonNull
    public final HuyaText huyauiBubbleTitle2;

    @NonNull
    public final HuyaImageView huyauiBubbleImg;

    @NonNull
    public final HuyaTriangleView huyauiBubbleArrowTop;

    @NonNull
    public final FrameLayout huyauiBubbleImgContainer;

    /**
     * Parameter order follows bind's lookup order, not field order. Many neighbouring parameters
     * share a type (four HuyaTriangleView, two HuyaText), so mixing up their positions compiles
     * without error and binds the wrong views.
     */
    public LayoutHuyauiBubbleBinding(@NonNull View rootView,
            @NonNull HuyaTriangleView huyauiBubbleArrowBottom, @NonNull HuyaTriangleView huyauiBubbleArrowEnd,
            @NonNull HuyaTriangleView huyauiBubbleArrowStart, @NonNull HuyaTriangleView huyauiBubbleArrowTop,
            @NonNull HuyaButton huyauiBubbleBtnEnd, @NonNull ConstraintLayout huyauiBubbleContent,
            @NonNull HuyaCountDown huyauiBubbleCountClose, @NonNull HuyaImageView huyauiBubbleImg,
            @NonNull FrameLayout huyauiBubbleImgContainer, @NonNull HuyaText huyauiBubbleTitle1,
            @NonNull HuyaText huyauiBubbleTitle2, @NonNull LinearLayout buttonRow) {
        this.rootView = rootView;
        this.huyauiBubbleBtnEnd = huyauiBubbleBtnEnd;
        this.buttonRow = buttonRow;
        this.huyauiBubbleContent = huyauiBubbleContent;
        this.huyauiBubbleCountClose = huyauiBubbleCountClose;
        this.huyauiBubbleArrowBottom = huyauiBubbleArrowBottom;
        this.huyauiBubbleArrowEnd = huyauiBubbleArrowEnd;
        this.huyauiBubbleArrowStart = huyauiBubbleArrowStart;
        this.huyauiBubbleTitle1 = huyauiBubbleTitle1;
        this.huyauiBubbleTitle2 = huyauiBubbleTitle2;
        this.huyauiBubbleImg = huyauiBubbleImg;
        this.huyauiBubbleArrowTop = huyauiBubbleArrowTop;
        this.huyauiBubbleImgContainer = huyauiBubbleImgContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A runtime guard, because a null parent would leave the merged views with no container
        // and bind with no root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload attaches to parent and returns parent, so its return value adds
        // nothing and is dropped.
        inflater.inflate(2131494776, parent);
        // Because the binding runs against parent, each lookup searches parent and everything
        // already inside it, not only the views just added.
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiBubbleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The ids here run consecutively, from the bottom arrow up to the button row.
            // Whichever comes first without a match stops the block and becomes the id that is
            // reported.
            id = 2131298986;
            // findViewById infers its return type from this variable. A view of some other class
            // under this id therefore fails with ClassCastException, not with the missing-view
            // message.
            HuyaTriangleView huyauiBubbleArrowBottom = rootView.findViewById(id);
            if (huyauiBubbleArrowBottom == null) {
                break missingId;
            }

            id = 2131298987;
            HuyaTriangleView huyauiBubbleArrowEnd = rootView.findViewById(id);
            if (huyauiBubbleArrowEnd == null) {
                break missingId;
            }

            id = 2131298988;
            HuyaTriangleView huyauiBubbleArrowStart = rootView.findViewById(id);
            if (huyauiBubbleArrowStart == null) {
                break missingId;
            }

            id = 2131298989;
            HuyaTriangleView huyauiBubbleArrowTop = rootView.findViewById(id);
            if (huyauiBubbleArrowTop == null) {
                break missingId;
            }

            id = 2131298990;
            HuyaButton huyauiBubbleBtnEnd = rootView.findViewById(id);
            if (huyauiBubbleBtnEnd == null) {
                break missingId;
            }

            id = 2131298991;
            ConstraintLayout huyauiBubbleContent = rootView.findViewById(id);
            if (huyauiBubbleContent == null) {
                break missingId;
            }

            id = 2131298992;
            HuyaCountDown huyauiBubbleCountClose = rootView.findViewById(id);
            if (huyauiBubbleCountClose == null) {
                break missingId;
            }

            id = 2131298993;
            HuyaImageView huyauiBubbleImg = rootView.findViewById(id);
            if (huyauiBubbleImg == null) {
                break missingId;
            }

            id = 2131298994;
            FrameLayout huyauiBubbleImgContainer = rootView.findViewById(id);
            if (huyauiBubbleImgContainer == null) {
                break missingId;
            }

            id = 2131298995;
            HuyaText huyauiBubbleTitle1 = rootView.findViewById(id);
            if (huyauiBubbleTitle1 == null) {
                break missingId;
            }

            id = 2131298996;
            HuyaText huyauiBubbleTitle2 = rootView.findViewById(id);
            if (huyauiBubbleTitle2 == null) {
                break missingId;
            }

            id = 2131298997;
            LinearLayout buttonRow = rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }

            // Reached only after all twelve lookups have returned non-null, so every field of the
            // new binding holds a real view.
            return new LayoutHuyauiBubbleBinding(rootView, huyauiBubbleArrowBottom, huyauiBubbleArrowEnd, huyauiBubbleArrowStart, huyauiBubbleArrowTop, huyauiBubbleBtnEnd, huyauiBubbleContent, huyauiBubbleCountClose, huyauiBubbleImg, huyauiBubbleImgContainer, huyauiBubbleTitle1, huyauiBubbleTitle2, buttonRow);
        }
        // Reports the name of the resource rather than the raw number. An id that has no resource
        // entry makes getResourceName throw Resources.NotFoundException before the
        // NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
