/*
 * Keeps the child views of one layout, found once by resource id: a ConstraintLayout Group, a
 * RatioImageView, a LinearLayout, and several plain, image and text views. inflate attaches the
 * layout straight into a required parent and binds against that parent, so rootView is the parent
 * itself. bind throws for the first of its 13 lookups that finds nothing; otherwise it passes
 * every view to the constructor, which only stores them.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RatioImageView;

public final class PitayaFragmentGameOrderBinding implements ViewBinding {
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView gameCommentRight;

    @NonNull
    public final TextView gameOrderComment;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView gameOrderButton;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View rootView;

    /**
     * Like thirdView, this field is filled by a lookup with no cast, so any view class under its
     * id is accepted; these two are the only uncast lookups here.
     */
    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Arguments must follow the lookup order in bind. Several share a type, such as View,
     * ImageView and TextView, so a swap compiles and quietly stores the wrong view in a field.
     */
    public PitayaFragmentGameOrderBinding(@NonNull View rootView, @NonNull View secondView,
            @NonNull View thirdView, @NonNull Group group, @NonNull ImageView gameCommentRight,
            @NonNull ImageView secondImage, @NonNull LinearLayout layout,
            @NonNull RatioImageView ratioImage, @NonNull ImageView gameOrderButton,
            @NonNull TextView gameOrderComment, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.group = group;
        this.gameCommentRight = gameCommentRight;
        this.secondImage = secondImage;
        this.layout = layout;
        this.ratioImage = ratioImage;
        this.gameOrderButton = gameOrderButton;
        this.gameOrderComment = gameOrderComment;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public static PitayaFragmentGameOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297745;

            View secondView = rootView.findViewById(id);
            if (secondView == null) {
                break missingId;
            }

            id = 2131297746;

            View thirdView = rootView.findViewById(id);
            if (thirdView == null) {
                break missingId;
            }

            id = 2131298538;

            Group group = (Group) rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = 2131298539;

            ImageView gameCommentRight = (ImageView) rootView.findViewById(id);
            if (gameCommentRight == null) {
                break missingId;
            }

            id = 2131298540;

            ImageView secondImage = (ImageView) rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131298542;

            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131298574;

            RatioImageView ratioImage = (RatioImageView) rootView.findViewById(id);
            if (ratioImage == null) {
                break missingId;
            }

            id = 2131298575;

            ImageView gameOrderButton = (ImageView) rootView.findViewById(id);
            if (gameOrderButton == null) {
                break missingId;
            }

            id = 2131298576;

            TextView gameOrderComment = (TextView) rootView.findViewById(id);
            if (gameOrderComment == null) {
                break missingId;
            }

            id = 2131298577;

            TextView secondText = (TextView) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131298578;

            TextView thirdText = (TextView) rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131298579;

            TextView fourthText = (TextView) rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131298580;

            TextView fifthText = (TextView) rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            // Every argument is non-null here, since any failed lookup left the block before this
            // line.
            return new PitayaFragmentGameOrderBinding(rootView, secondView, thirdView, group,
                    gameCommentRight, secondImage, layout, ratioImage, gameOrderButton, gameOrderComment, secondText,
                    thirdText, fourthText, fifthText);
        }
        // Example: if the group lookup returns null, secondView and thirdView were already found
        // and are discarded, and the message names group's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PitayaFragmentGameOrderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails before inflating, naming the argument, when a caller passes null despite the
        // annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, so the lookups that follow run over parent's
        // whole subtree.
        inflater.inflate(2131495147, parent);
        // rootView becomes parent, so an id already present elsewhere under parent could be
        // matched before the newly inflated view.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent given to inflate when built that way, not the inflated layout's
        // top-level view.
        return rootView;
    }
}
