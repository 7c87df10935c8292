/*
 * Holds the views of one row whose root is a RelativeLayout: an avatar, two bold texts, four image
 * icons, a score text, a master-level view and an info LinearLayout. bind looks up each of the ten
 * children in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names its resource. FmAccompanyRankListFragmentBinding also calls this bind on an included
 * view. A row must therefore carry all ten ids, whether it is inflated on its own or nested in
 * that layout.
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
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Fields are final and set once. The binding does no view work beyond lookup, so setting text,
 * images and visibility is left to the caller.
 */
public final class FmAccompanyRankListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final NobleAvatarNewView avatarView;

    @NonNull
    public final AlternateBoldTextView nameText;

    @NonNull
    public final KiwiImageView rankIcon;

    @NonNull
    public final KiwiImageView badgeIcon;

    @NonNull
    public final KiwiImageView levelIcon;

    @NonNull
    public final KiwiText scoreText;

    @NonNull
    public final KiwiImageView vipIcon;

    @NonNull
    public final AlternateBoldTextView subNameText;

    @NonNull
    public final MasterLevelView masterLevelView;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * The constructor does no checks of its own; its non-null parameters rely on bind having
     * verified every lookup.
     */
    public FmAccompanyRankListItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull NobleAvatarNewView avatarView, @NonNull AlternateBoldTextView nameText,
            @NonNull KiwiImageView rankIcon, @NonNull KiwiImageView badgeIcon,
            @NonNull KiwiImageView levelIcon, @NonNull KiwiText scoreText,
            @NonNull KiwiImageView vipIcon, @NonNull AlternateBoldTextView subNameText,
            @NonNull MasterLevelView masterLevelView, @NonNull LinearLayout infoLayout) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.rankIcon = rankIcon;
        this.badgeIcon = badgeIcon;
        this.levelIcon = levelIcon;
        this.scoreText = scoreText;
        this.vipIcon = vipIcon;
        this.subNameText = subNameText;
        this.masterLevelView = masterLevelView;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * The single-argument form inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static FmAccompanyRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmAccompanyRankListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater. With attachToParent true the row is added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(2131493532, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmAccompanyRankListItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break out of the labelled block, it
        // names the view that came back null. For example, if the avatar and name are found but
        // the rank icon is missing, id is 2131299134 at the break, and that resource's name goes
        // into the message.
        int id;
        missingId: {
            id = 2131296710;
            NobleAvatarNewView avatarView = rootView.findViewById(2131296710);
            if (avatarView == null) {
                break missingId;
            }
            id = 2131298765;
            AlternateBoldTextView nameText = rootView.findViewById(2131298765);
            if (nameText == null) {
                break missingId;
            }
            id = 2131299134;
            KiwiImageView rankIcon = rootView.findViewById(2131299134);
            if (rankIcon == null) {
                break missingId;
            }
            id = 2131299135;
            KiwiImageView badgeIcon = rootView.findViewById(2131299135);
            if (badgeIcon == null) {
                break missingId;
            }
            id = 2131299136;
            KiwiImageView levelIcon = rootView.findViewById(2131299136);
            if (levelIcon == null) {
                break missingId;
            }
            id = 2131301122;
            KiwiText scoreText = rootView.findViewById(2131301122);
            if (scoreText == null) {
                break missingId;
            }
            id = 2131301599;
            KiwiImageView vipIcon = rootView.findViewById(2131301599);
            if (vipIcon == null) {
                break missingId;
            }
            id = 2131301600;
            AlternateBoldTextView subNameText = rootView.findViewById(2131301600);
            if (subNameText == null) {
                break missingId;
            }
            id = 2131301793;
            MasterLevelView masterLevelView = rootView.findViewById(2131301793);
            if (masterLevelView == null) {
                break missingId;
            }
            id = 2131302579;
            LinearLayout infoLayout = rootView.findViewById(2131302579);
            if (infoLayout == null) {
                break missingId;
            }

            // The root cast happens after all ten lookups, so a root that is not a RelativeLayout
            // fails with ClassCastException only at this point.
            return new FmAccompanyRankListItemBinding((RelativeLayout) rootView, avatarView,
                    nameText, rankIcon, badgeIcon, levelIcon, scoreText, vipIcon, subNameText,
                    masterLevelView, infoLayout);
        }
        // Only reached by a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
