/*
 * Binds a footer layout rooted at a RelativeLayout with a single required text view. inflate
 * creates the view and passes it to bind. bind looks up the text by id and throws with its
 * resource name if it is absent; otherwise it wraps the root and the text in a binding with final
 * fields.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ContributionItemFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final KiwiText footerText;

    public ContributionItemFooterBinding(@NonNull RelativeLayout rootLayout, @NonNull KiwiText footerText) {
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContributionItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContributionItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated unattached so the footer itself is returned, with parent used only for layout
        // parameters. Setting attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(2131493351, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContributionItemFooterBinding bind(@NonNull View rootView) {
        // id is set before the lookup so that the failure path can report which view was missing.
        int id;
        missingId: {
            id = 2131304593;
            KiwiText footerText = rootView.findViewById(2131304593);
            if (footerText == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a root that is not a RelativeLayout passes
            // the lookup and then fails here with ClassCastException.
            return new ContributionItemFooterBinding((RelativeLayout) rootView, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
