/*
 * Gives typed access to the 23 views of a chat input bar layout, located once by ID instead of on
 * every use. inflate attaches the layout's views to a required parent and binds against that
 * parent; bind alone can be used on any view that already contains the views. All lookups must
 * succeed before the constructor runs, and the constructor does nothing but store each view in a
 * final field. A failed lookup ends bind with a NullPointerException carrying the resource name of
 * the first missing ID.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.inputbar.api.entrance.GiftEntranceView;
import com.duowan.kiwi.inputbar.api.entrance.VREntranceView;
import com.duowan.kiwi.inputbar.api.giftquick.GiftDirectView;
import com.duowan.kiwi.inputbar.api.view.entryview.base.BottomBarEntryListView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageChatInputbarNewBinding implements ViewBinding {
    /**
     * Search root used by bind; with inflate it is the caller's parent, so getRoot does not return
     * a view this class created.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final KiwiAnimationView animationView;

    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final GiftDirectView giftDirectView;

    @NonNull
    public final KiwiImageView giftIcon;

    @NonNull
    public final GiftEntranceView giftEntrance;

    @NonNull
    public final KiwiText inputHint;

    @NonNull
    public final MiniAppComponentEntrance miniAppEntrance;

    @NonNull
    public final RelativeLayout miniAppLayout;

    @NonNull
    public final KiwiImageView moreIcon;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final ImageButton emoticonButton;

    @NonNull
    public final BottomBarEntryListView bottomEntryList;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final KiwiImageView sendIcon;

    @NonNull
    public final View toolbarDivider;

    /**
     * Looked up right after toolbarDivider and, like it, left as plain View, so any view class
     * with the matching ID is accepted.
     */
    @NonNull
    public final View toolbarSecondDivider;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final VREntranceView vrEntrance;

    /**
     * Argument order matches bind's lookup order, not field order. toolbarDivider and
     * toolbarSecondDivider are adjacent View parameters, so swapping them compiles and quietly
     * exchanges the two dividers; the same risk applies to the three KiwiImageView and three
     * LinearLayout parameters. No checks happen here, as bind passes only views it found.
     */
    public ChannelpageChatInputbarNewBinding(@NonNull View rootView, @NonNull View actionDivider,
            @NonNull BadgeView badgeView, @NonNull RelativeLayout toolbarLayout,
            @NonNull View toolbarDivider, @NonNull View toolbarSecondDivider, @NonNull BottomBarEntryListView bottomEntryList,
            @NonNull KiwiAnimationView animationView, @NonNull ImageButton emoticonButton,
            @NonNull LinearLayout actionLayout, @NonNull KiwiImageView giftIcon,
            @NonNull KiwiImageView sendIcon, @NonNull GiftEntranceView giftEntrance,
            @NonNull GiftDirectView giftDirectView, @NonNull KiwiText inputHint,
            @NonNull LinearLayout rightLayout, @NonNull FrameLayout frameContainer,
            @NonNull KiwiImageView moreIcon, @NonNull RelativeLayout miniAppLayout,
            @NonNull MiniAppComponentEntrance miniAppEntrance,
            @NonNull View placeholderView, @NonNull LinearLayout voiceLayout,
            @NonNull ImageButton voiceButton, @NonNull VREntranceView vrEntrance) {
        this.rootView = rootView;
        this.actionDivider = actionDivider;
        this.toolbarSecondDivider = toolbarSecondDivider;
        this.badgeView = badgeView;
        this.toolbarLayout = toolbarLayout;
        this.toolbarDivider = toolbarDivider;
        this.bottomEntryList = bottomEntryList;
        this.animationView = animationView;
        this.emoticonButton = emoticonButton;
        this.actionLayout = actionLayout;
        this.giftIcon = giftIcon;
        this.sendIcon = sendIcon;
        this.giftEntrance = giftEntrance;
        this.giftDirectView = giftDirectView;
        this.inputHint = inputHint;
        this.rightLayout = rightLayout;
        this.frameContainer = frameContainer;
        this.moreIcon = moreIcon;
        this.miniAppLayout = miniAppLayout;
        this.miniAppEntrance = miniAppEntrance;
        this.placeholderView = placeholderView;
        this.voiceLayout = voiceLayout;
        this.voiceButton = voiceButton;
        this.vrEntrance = vrEntrance;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding.getRoot with the search root; the return type stays View because
        // rootView may be any view class.
        return rootView;
    }

    /**
     * Inflates directly into parent and binds against parent, so there is no detached form: each
     * call adds another set of these views to parent.
     */
    @NonNull
    public static ChannelpageChatInputbarNewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, giving the exception the message "parent" before any
        // inflation work is done.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the views and returns parent,
        // so the result can be dropped and parent passed to bind.
        inflater.inflate(2131493143, parent);
        return bind(parent);
    }

    /**
     * Looks up each required ID in rootView's subtree in a fixed sequence and returns a binding
     * only if none is missing. A view of the wrong class under a right ID fails its cast with
     * ClassCastException instead.
     */
    @NonNull
    public static ChannelpageChatInputbarNewBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labeled block, which skips the return and leads
        // straight to the error path; no other exit leads there.
        missingId: {
            // Because id is updated before each lookup, it names the failing view after a break.
            // Example: if only toolbarSecondDivider is missing, the first four lookups succeed, id
            // becomes that divider's ID, the check breaks, and the message carries its resource
            // name.
            id = 2131296643;
            View actionDivider = rootView.findViewById(id);
            if (actionDivider == null) {
                break missingId;
            }

            id = 2131296745;
            BadgeView badgeView = (BadgeView) rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131296746;
            RelativeLayout toolbarLayout = (RelativeLayout) rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = 2131296747;
            View toolbarDivider = rootView.findViewById(id);
            if (toolbarDivider == null) {
                break missingId;
            }

            id = 2131296749;
            View toolbarSecondDivider = rootView.findViewById(id);
            if (toolbarSecondDivider == null) {
                break missingId;
            }

            id = 2131296882;
            BottomBarEntryListView bottomEntryList = (BottomBarEntryListView) rootView.findViewById(id);
            if (bottomEntryList == null) {
                break missingId;
            }

            id = 2131296966;
            KiwiAnimationView animationView = (KiwiAnimationView) rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131296985;
            ImageButton emoticonButton = (ImageButton) rootView.findViewById(id);
            if (emoticonButton == null) {
                break missingId;
            }

            id = 2131297240;
            LinearLayout actionLayout = (LinearLayout) rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131297393;
            KiwiImageView giftIcon = (KiwiImageView) rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = 2131298063;
            KiwiImageView sendIcon = (KiwiImageView) rootView.findViewById(id);
            if (sendIcon == null) {
                break missingId;
            }

            id = 2131298643;
            GiftEntranceView giftEntrance = (GiftEntranceView) rootView.findViewById(id);
            if (giftEntrance == null) {
                break missingId;
            }

            id = 2131298650;
            GiftDirectView giftDirectView = (GiftDirectView) rootView.findViewById(id);
            if (giftDirectView == null) {
                break missingId;
            }

            id = 2131299355;
            KiwiText inputHint = (KiwiText) rootView.findViewById(id);
            if (inputHint == null) {
                break missingId;
            }

            id = 2131299361;
            LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131299362;
            FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131300665;
            KiwiImageView moreIcon = (KiwiImageView) rootView.findViewById(id);
            if (moreIcon == null) {
                break missingId;
            }

            id = 2131300782;
            RelativeLayout miniAppLayout = (RelativeLayout) rootView.findViewById(id);
            if (miniAppLayout == null) {
                break missingId;
            }

            id = 2131300783;
            MiniAppComponentEntrance miniAppEntrance = (MiniAppComponentEntrance) rootView.findViewById(id);
            if (miniAppEntrance == null) {
                break missingId;
            }

            id = 2131300786;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }

            id = 2131301222;
            LinearLayout voiceLayout = (LinearLayout) rootView.findViewById(id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = 2131302604;
            ImageButton voiceButton = (ImageButton) rootView.findViewById(id);
            if (voiceButton == null) {
                break missingId;
            }

            id = 2131304483;
            // Final lookup in the sequence; a view missing here is reported only after all 22
            // earlier views were found.
            VREntranceView vrEntrance = (VREntranceView) rootView.findViewById(id);
            if (vrEntrance == null) {
                break missingId;
            }

            // Only reached after all 23 lookups returned a view; the argument list follows the
            // constructor's parameter order, with toolbarSecondDivider sixth.
            return new ChannelpageChatInputbarNewBinding(rootView, actionDivider, badgeView,
                    toolbarLayout, toolbarDivider, toolbarSecondDivider, bottomEntryList, animationView,
                    emoticonButton, actionLayout, giftIcon, sendIcon, giftEntrance, giftDirectView,
                    inputHint, rightLayout, frameContainer, moreIcon, miniAppLayout, miniAppEntrance,
                    placeholderView, voiceLayout, voiceButton, vrEntrance);
        }
        // getResourceName converts the failing numeric ID into its package:type/entry name from
        // rootView's resources, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException; bind never returns null or a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
