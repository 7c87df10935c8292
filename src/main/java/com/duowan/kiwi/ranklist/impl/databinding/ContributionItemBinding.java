/*
 * Gives typed access to an inflated item layout rooted at a RelativeLayout: an inner linear
 * layout, a NobleAvatarNewView, an AlternateBoldTextView, two images and three texts. inflate
 * builds the item, optionally attaches it, then calls bind. bind finds eight children by id in
 * order and throws on the first missing one; otherwise the constructor stores them in final
 * fields.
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

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ContributionItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NobleAvatarNewView nobleAvatar;

    @NonNull
    public final AlternateBoldTextView boldText;

    @NonNull
    public final KiwiImageView secondImage;

    @NonNull
    public final KiwiText secondText;

    @NonNull
    public final KiwiImageView firstImage;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final KiwiText thirdText;

    /**
     * Parameters follow the lookup order in bind. The three KiwiText and two KiwiImageView
     * arguments share types, so a swap would compile yet bind the wrong view to a field.
     */
    public ContributionItemBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout linearLayout,
                                   @NonNull KiwiText firstText, @NonNull KiwiText secondText,
                                   @NonNull NobleAvatarNewView nobleAvatar,
                                   @NonNull AlternateBoldTextView boldText, @NonNull KiwiImageView firstImage,
                                   @NonNull KiwiImageView secondImage, @NonNull KiwiText thirdText) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.secondText = secondText;
        this.nobleAvatar = nobleAvatar;
        this.boldText = boldText;
        this.secondImage = secondImage;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContributionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attach false gives the item the parent's layout parameters while
        // returning the item itself. Attaching is left to the flag below and needs a non-null
        // parent.
        View root = inflater.inflate(2131493350, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContributionItemBinding bind(@NonNull View rootView) {
        // id holds the identifier of the current lookup, so the exception below names the first
        // child that was not found.
        int id;
        missingId: {
            id = 2131297323;
            LinearLayout linearLayout = rootView.findViewById(2131297323);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131298762;
            KiwiText firstText = rootView.findViewById(2131298762);
            if (firstText == null) {
                break missingId;
            }

            id = 2131301124;
            KiwiText secondText = rootView.findViewById(2131301124);
            if (secondText == null) {
                break missingId;
            }

            id = 2131301133;
            NobleAvatarNewView nobleAvatar = rootView.findViewById(2131301133);
            if (nobleAvatar == null) {
                break missingId;
            }

            id = 2131301802;
            AlternateBoldTextView boldText = rootView.findViewById(2131301802);
            if (boldText == null) {
                break missingId;
            }

            id = 2131303939;
            KiwiImageView firstImage = rootView.findViewById(2131303939);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131303941;
            KiwiImageView secondImage = rootView.findViewById(2131303941);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131303942;
            KiwiText thirdText = rootView.findViewById(2131303942);
            if (thirdText == null) {
                break missingId;
            }

            // The root is cast last, so a missing child is reported before a root of the wrong
            // type could raise ClassCastException.
            return new ContributionItemBinding((RelativeLayout) rootView, linearLayout, firstText, secondText,
                                               nobleAvatar, boldText, firstImage, secondImage, thirdText);
        }
        // Example: if the bold text is missing, the first four lookups succeed, id stays
        // 2131301802, and the message carries that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
