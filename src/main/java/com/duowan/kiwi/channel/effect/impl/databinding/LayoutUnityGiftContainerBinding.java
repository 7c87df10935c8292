/*
 * Maps the children of a layout inflated into a caller-supplied parent onto typed fields. inflate
 * adds the layout's views straight into that parent and then runs bind on the parent itself, so
 * the lookups search the parent's whole subtree and getRoot returns the parent rather than a new
 * view. bind can also be called directly on any view that already contains the children, and it
 * throws on the first one it cannot find.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftUnityTextureView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutUnityGiftContainerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final KiwiText textView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final GiftUnityTextureView textureView;

    public LayoutUnityGiftContainerBinding(@NonNull View rootView, @NonNull LinearLayout bottomLayout,
                                            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
                                            @NonNull KiwiText textView, @NonNull RelativeLayout relativeLayout,
                                            @NonNull GiftUnityTextureView textureView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUnityGiftContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null here, because the inflated views are attached to it and it becomes
        // the binding's root; the check fails fast with a message naming the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent whenever parent is non-null and returns
        // parent, which is why bind receives parent and not a separate inflated view.
        inflater.inflate(2131494874, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutUnityGiftContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This lookup takes its ID from the ConstraintLayout library's R class rather than
            // from a literal number.
            id = R.id.bottom;
            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131296947;
            LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131296949;
            LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131296950;
            KiwiText textView = (KiwiText) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = 2131297473;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported: with every other child present but the
            // texture view missing, id is still 2131298655 when the break fires.
            id = 2131298655;
            GiftUnityTextureView textureView = (GiftUnityTextureView) rootView.findViewById(id);
            if (textureView == null) {
                break missingId;
            }

            // rootView is stored uncast because the root can be any View; through inflate it is
            // the parent that was passed in.
            return new LayoutUnityGiftContainerBinding(rootView, bottomLayout, firstLayout, secondLayout,
                    textView, relativeLayout, textureView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
