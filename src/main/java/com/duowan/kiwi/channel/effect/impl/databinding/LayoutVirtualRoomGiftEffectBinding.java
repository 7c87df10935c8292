package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftVirtualRoomTextureView;
import com.duowan.kiwi.ui.widget.NumberGroup;

/**
 * Like the gift container binding, this layout is merged into a parent, which becomes rootView.
 */
public final class LayoutVirtualRoomGiftEffectBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NumberGroup numberGroup;

    @NonNull
    public final GiftVirtualRoomTextureView textureView;

    public LayoutVirtualRoomGiftEffectBinding(@NonNull View rootView, @NonNull View anchorView,
                                               @NonNull LinearLayout linearLayout,
                                               @NonNull NumberGroup numberGroup,
                                               @NonNull GiftVirtualRoomTextureView textureView) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.linearLayout = linearLayout;
        this.numberGroup = numberGroup;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVirtualRoomGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // A parent is required since the inflated views are attached to it and bound through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored; the views are found by searching the parent.
        inflater.inflate(2131494887, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVirtualRoomGiftEffectBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, id still holds its ID so the exception names exactly that one.
        missingId: {
            id = 2131298758;
            View anchorView = rootView.findViewById(id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131300240;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131301118;
            NumberGroup numberGroup = (NumberGroup) rootView.findViewById(id);
            if (numberGroup == null) {
                break missingId;
            }

            id = 2131304405;
            GiftVirtualRoomTextureView textureView = (GiftVirtualRoomTextureView) rootView.findViewById(id);
            if (textureView == null) {
                break missingId;
            }

            return new LayoutVirtualRoomGiftEffectBinding(rootView, anchorView, linearLayout, numberGroup,
                    textureView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a layout lacking a required view fails at bind time
        // rather than at the first later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
