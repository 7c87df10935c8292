/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds a title, a name, two
 * avatars with their surrounding layouts, and four icons. The one-argument inflate delegates to
 * the three-argument form with no parent and no attachment. The three-argument form inflates
 * without attaching, optionally adds the view to the parent itself, and then binds. bind finds all
 * ten children in sequence, casts the root, and throws a NullPointerException naming the first
 * absent ID, so the lookup order decides which ID the message reports.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Fields are final and set once by the constructor, so a binding always refers to the views found
 * at bind time.
 */
public final class FmRoomOrderEffectViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarOne;
    @NonNull
    public final ConstraintLayout avatarLayoutOne;
    @NonNull
    public final CircleImageView avatarTwo;
    @NonNull
    public final ConstraintLayout avatarLayoutTwo;
    @NonNull
    public final KiwiImageView iconFour;
    @NonNull
    public final KiwiImageView iconOne;
    @NonNull
    public final KiwiImageView iconThree;
    @NonNull
    public final KiwiImageView iconTwo;
    @NonNull
    public final KiwiText nameText;
    @NonNull
    public final KiwiText titleText;

    /**
     * Arguments follow bind's lookup order; avatarOne and avatarTwo share a type, as do the four
     * icons, so mixing their positions would compile and bind the wrong views.
     */
    public FmRoomOrderEffectViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull KiwiText titleText, @NonNull CircleImageView avatarOne, @NonNull ConstraintLayout avatarLayoutOne, @NonNull KiwiText nameText, @NonNull CircleImageView avatarTwo, @NonNull ConstraintLayout avatarLayoutTwo, @NonNull KiwiImageView iconOne, @NonNull KiwiImageView iconTwo, @NonNull KiwiImageView iconThree, @NonNull KiwiImageView iconFour) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatarOne = avatarOne;
        this.avatarLayoutOne = avatarLayoutOne;
        this.nameText = nameText;
        this.avatarTwo = avatarTwo;
        this.avatarLayoutTwo = avatarLayoutTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root, which bind has already cast to ConstraintLayout.
        return this.rootLayout;
    }

    @NonNull
    public static FmRoomOrderEffectViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root's layout params are not resolved against any
        // parent, and the view is left detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomOrderEffectViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false means inflate returns the new root rather than the
        // parent, so bind always receives the layout's own root; attaching, when wanted, is done
        // explicitly below.
        View view = layoutInflater.inflate(2131493614, viewGroup, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FmRoomOrderEffectViewBinding bind(@NonNull View view) {
        // id tracks the ID currently being looked up, so the failure message names the first view
        // that was not found.
        int id = 2131297883;
        // Lookups are nested so each later view is searched only after the earlier ones succeed,
        // and the first null drops straight to the throw.
        KiwiText titleText = (KiwiText) view.findViewById(2131297883);
        if (titleText != null) {
            id = 2131297884;
            CircleImageView avatarOne = (CircleImageView) view.findViewById(2131297884);
            if (avatarOne != null) {
                id = 2131297885;
                ConstraintLayout avatarLayoutOne = (ConstraintLayout) view.findViewById(2131297885);
                if (avatarLayoutOne != null) {
                    id = 2131297886;
                    KiwiText nameText = (KiwiText) view.findViewById(2131297886);
                    if (nameText != null) {
                        id = 2131297887;
                        CircleImageView avatarTwo = (CircleImageView) view.findViewById(2131297887);
                        if (avatarTwo != null) {
                            id = 2131297889;
                            ConstraintLayout avatarLayoutTwo = (ConstraintLayout) view.findViewById(2131297889);
                            if (avatarLayoutTwo != null) {
                                id = 2131298431;
                                KiwiImageView iconOne = (KiwiImageView) view.findViewById(2131298431);
                                if (iconOne != null) {
                                    id = 2131298432;
                                    KiwiImageView iconTwo = (KiwiImageView) view.findViewById(2131298432);
                                    if (iconTwo != null) {
                                        id = 2131301263;
                                        KiwiImageView iconThree = (KiwiImageView) view.findViewById(2131301263);
                                        if (iconThree != null) {
                                            id = 2131301264;
                                            KiwiImageView iconFour = (KiwiImageView) view.findViewById(2131301264);
                                            if (iconFour != null) {
                                                // The cast assumes the layout's top element is a
                                                // ConstraintLayout; any other root type raises
                                                // ClassCastException here, even after every lookup
                                                // has passed.
                                                return new FmRoomOrderEffectViewBinding((ConstraintLayout) view, titleText, avatarOne, avatarLayoutOne, nameText, avatarTwo, avatarLayoutTwo, iconOne, iconTwo, iconThree, iconFour);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if titleText through avatarLayoutTwo are found but iconOne is not, id is 2131298431
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
