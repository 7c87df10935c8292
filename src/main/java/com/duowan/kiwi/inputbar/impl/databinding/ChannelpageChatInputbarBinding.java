/*
 * Keeps direct references to the views of a chat input bar layout so callers can reach them
 * without repeated ID lookups. A caller either uses inflate, which adds the layout's views into a
 * given parent and then binds against that parent, or calls bind on a view whose subtree already
 * holds them. bind finds all 23 child views by ID and passes them to the constructor, which only
 * stores them in final fields, so the binding keeps pointing at the views found at bind time. If
 * any one view is absent, no binding is created and an exception names the first missing ID.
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

public final class ChannelpageChatInputbarBinding implements ViewBinding {
    /**
     * The view that bind searched: the parent given to inflate, or the view handed to bind
     * directly. Typed as plain View because bind accepts any view as the search root without a
     * cast.
     */
    @NonNull
    public final View rootView;

    /**
     * This field, miniAppDivider, placeholderView and toolbarDivider are looked up without a cast,
     * so any view class carrying the matching ID satisfies bind.
     */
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
    public final View miniAppDivider;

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

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final VREntranceView vrEntrance;

    /**
     * Parameters follow bind's lookup order rather than the field order. Many share a type (five
     * View, three KiwiImageView, three LinearLayout), so two swapped arguments of the same type
     * would still compile and silently bind the wrong views. The constructor checks nothing
     * itself; bind supplies only non-null views.
     */
    public ChannelpageChatInputbarBinding(@NonNull View rootView, @NonNull View actionDivider,
            @NonNull BadgeView badgeView, @NonNull RelativeLayout toolbarLayout,
            @NonNull View toolbarDivider, @NonNull BottomBarEntryListView bottomEntryList,
            @NonNull KiwiAnimationView animationView, @NonNull ImageButton emoticonButton,
            @NonNull LinearLayout actionLayout, @NonNull View miniAppDivider,
            @NonNull KiwiImageView giftIcon, @NonNull KiwiImageView sendIcon,
            @NonNull GiftEntranceView giftEntrance, @NonNull GiftDirectView giftDirectView,
            @NonNull KiwiText inputHint, @NonNull LinearLayout rightLayout,
            @NonNull FrameLayout frameContainer, @NonNull KiwiImageView moreIcon,
            @NonNull RelativeLayout miniAppLayout, @NonNull MiniAppComponentEntrance miniAppEntrance,
            @NonNull View placeholderView, @NonNull LinearLayout voiceLayout,
            @NonNull ImageButton voiceButton, @NonNull VREntranceView vrEntrance) {
        this.rootView = rootView;
        this.actionDivider = actionDivider;
        this.badgeView = badgeView;
        this.toolbarLayout = toolbarLayout;
        this.toolbarDivider = toolbarDivider;
        this.bottomEntryList = bottomEntryList;
        this.animationView = animationView;
        this.emoticonButton = emoticonButton;
        this.actionLayout = actionLayout;
        this.miniAppDivider = miniAppDivider;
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
        // Returns the search root unchanged, so after inflate this is the caller's parent, not a
        // newly created view.
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the new views to a non-null parent and bind
     * then searches parent itself, so the binding wraps the caller's container; calling this twice
     * on one parent adds a second set of views.
     */
    @NonNull
    public static ChannelpageChatInputbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked up front so a null parent fails here with the message "parent" instead of
        // reaching the inflater and bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is not needed: with a non-null root the inflater returns that root,
        // which is parent, the same view bind receives next.
        inflater.inflate(2131493142, parent);
        return bind(parent);
    }

    /**
     * Searches rootView's subtree, rootView included, for each required ID in a fixed order and
     * builds the binding only when all 23 are present; the order decides which ID is reported when
     * several are missing.
     */
    @NonNull
    public static ChannelpageChatInputbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup the same exit: a break skips the return and
        // falls through to the error path after the block.
        missingId: {
            // id is set before each lookup so that on a break it still holds the ID that failed.
            // Example: with both badgeView and sendIcon absent, the break fires at the badge
            // lookup, later lookups never run, and only the badge ID is reported.
            id = 2131296643;
            View actionDivider = rootView.findViewById(id);
            if (actionDivider == null) {
                break missingId;
            }

            id = 2131296745;
            // A view found under this ID but of another class makes the cast throw
            // ClassCastException, not the missing-view exception below.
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

            id = 2131297241;
            View miniAppDivider = rootView.findViewById(id);
            if (miniAppDivider == null) {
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
            VREntranceView vrEntrance = (VREntranceView) rootView.findViewById(id);
            if (vrEntrance == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; the arguments are listed in the
            // constructor's parameter order, which mirrors the lookups above.
            return new ChannelpageChatInputbarBinding(rootView, actionDivider, badgeView,
                    toolbarLayout, toolbarDivider, bottomEntryList, animationView, emoticonButton,
                    actionLayout, miniAppDivider, giftIcon, sendIcon, giftEntrance, giftDirectView,
                    inputHint, rightLayout, frameContainer, moreIcon, miniAppLayout, miniAppEntrance,
                    placeholderView, voiceLayout, voiceButton, vrEntrance);
        }
        // Resources.getResourceName turns the numeric ID into a readable package:type/entry name
        // for the message, using rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException rather than returning null, so no partially filled
        // binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
