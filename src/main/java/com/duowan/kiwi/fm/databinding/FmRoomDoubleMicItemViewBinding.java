/*
 * Binds a layout that is inflated directly into a parent ViewGroup and exposes 21 typed views
 * beneath it. They include two CircleImageViews, two ConstraintLayouts, seven KiwiImageViews, and
 * several text, tag, animation and webp views. bind looks them up one at a time in a fixed order,
 * with each step nested inside the previous non-null check, and constructs the binding only when
 * all are present. The first missing view ends the chain, and its resource name goes into a
 * NullPointerException. inflate attaches the layout to the parent before binding, so the parent
 * becomes the root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomMicSpeakingView;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.AutoLoopAnimationView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomDoubleMicItemViewBinding implements ViewBinding {
    /**
     * When the binding comes from inflate, this is the parent ViewGroup that received the layout,
     * because bind is given that parent. getRoot returns it.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final KiwiImageView auxImage;
    @NonNull
    public final KiwiImageView badgeImage;
    @NonNull
    public final KiwiImageView bottomImage;
    /**
     * This field is declared as a plain View, so bind stores whatever view carries this id without
     * a narrowing cast. Every other child field is cast to its declared type and throws
     * ClassCastException if the view found has another class.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final KiwiImageView frameImage;
    @NonNull
    public final FMRoomMicSpeakingView micSpeakingView;
    /**
     * avatar and avatarLeft share a type, so only their ids keep them apart. bind looks up avatar
     * first, so a layout that lacks both is reported by avatar's id.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CircleImageView avatarLeft;
    /**
     * leftLayout and rightLayout are both ConstraintLayouts, found third and fourth in bind.
     */
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final MasterLevelTagView masterLevelTag;
    @NonNull
    public final KiwiImageView middleImage;
    @NonNull
    public final AlternateBoldTextView nameText;
    @NonNull
    public final FrescoFileWebpView effectWebpView;
    @NonNull
    public final FrameLayout leftName;
    @NonNull
    public final KiwiText rightBottomText;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ReceptionLevelTagView receptionTag;
    @NonNull
    public final AutoLoopAnimationView speakingAnimation;
    @NonNull
    public final KiwiImageView stateImage;
    @NonNull
    public final KiwiImageView topImage;

    public FmRoomDoubleMicItemViewBinding(@NonNull View rootView, @NonNull CircleImageView avatar, @NonNull CircleImageView avatarLeft, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull AutoLoopAnimationView speakingAnimation, @NonNull FrameLayout frame, @NonNull View divider, @NonNull KiwiImageView badgeImage, @NonNull KiwiImageView frameImage, @NonNull AlternateBoldTextView nameText, @NonNull FrameLayout leftName, @NonNull MasterLevelTagView masterLevelTag, @NonNull FrescoFileWebpView effectWebpView, @NonNull FMRoomMicSpeakingView micSpeakingView, @NonNull KiwiImageView stateImage, @NonNull KiwiText rightBottomText, @NonNull KiwiImageView auxImage, @NonNull ReceptionLevelTagView receptionTag, @NonNull KiwiImageView topImage, @NonNull KiwiImageView middleImage, @NonNull KiwiImageView bottomImage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLeft = avatarLeft;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.speakingAnimation = speakingAnimation;
        this.frame = frame;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.nameText = nameText;
        this.leftName = leftName;
        this.masterLevelTag = masterLevelTag;
        this.effectWebpView = effectWebpView;
        this.micSpeakingView = micSpeakingView;
        this.stateImage = stateImage;
        this.rightBottomText = rightBottomText;
        this.auxImage = auxImage;
        this.receptionTag = receptionTag;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
    }

    /**
     * bind works on any view whose subtree holds all 21 ids, not only on views created by inflate.
     * The root itself is kept as a plain View and never cast.
     */
    @NonNull
    public static FmRoomDoubleMicItemViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that was
        // not found, and the exception names it.
        int id = 2131296595;
        // findViewById searches view and all its descendants, so each child may sit at any depth
        // under the root.
        CircleImageView avatar = (CircleImageView) view.findViewById(id);
        // Each if only guards the next lookup, so the chain stops at the first null and the later
        // views are never searched.
        if (avatar != null) {
            id = 2131296599;
            CircleImageView avatarLeft = (CircleImageView) view.findViewById(id);
            if (avatarLeft != null) {
                id = 2131296717;
                // The cast happens before the null check, but casting null succeeds in Java, so a
                // missing view still reaches the null check and the exception below.
                ConstraintLayout leftLayout = (ConstraintLayout) view.findViewById(id);
                if (leftLayout != null) {
                    id = 2131296720;
                    ConstraintLayout rightLayout = (ConstraintLayout) view.findViewById(id);
                    if (rightLayout != null) {
                        id = 2131296873;
                        AutoLoopAnimationView speakingAnimation = (AutoLoopAnimationView) view.findViewById(id);
                        if (speakingAnimation != null) {
                            id = 2131297323;
                            FrameLayout frame = (FrameLayout) view.findViewById(id);
                            if (frame != null) {
                                id = 2131297512;
                                View divider = view.findViewById(id);
                                if (divider != null) {
                                    id = 2131297912;
                                    KiwiImageView badgeImage = (KiwiImageView) view.findViewById(id);
                                    if (badgeImage != null) {
                                        id = 2131298848;
                                        KiwiImageView frameImage = (KiwiImageView) view.findViewById(id);
                                        if (frameImage != null) {
                                            id = 2131298871;
                                            AlternateBoldTextView nameText = (AlternateBoldTextView) view.findViewById(id);
                                            if (nameText != null) {
                                                id = 2131298873;
                                                FrameLayout leftName = (FrameLayout) view.findViewById(id);
                                                if (leftName != null) {
                                                    id = 2131300643;
                                                    MasterLevelTagView masterLevelTag = (MasterLevelTagView) view.findViewById(id);
                                                    if (masterLevelTag != null) {
                                                        id = 2131300757;
                                                        FrescoFileWebpView effectWebpView = (FrescoFileWebpView) view.findViewById(id);
                                                        if (effectWebpView != null) {
                                                            id = 2131300768;
                                                            FMRoomMicSpeakingView micSpeakingView = (FMRoomMicSpeakingView) view.findViewById(id);
                                                            if (micSpeakingView != null) {
                                                                id = 2131300772;
                                                                KiwiImageView stateImage = (KiwiImageView) view.findViewById(id);
                                                                if (stateImage != null) {
                                                                    id = 2131301122;
                                                                    KiwiText rightBottomText = (KiwiText) view.findViewById(id);
                                                                    if (rightBottomText != null) {
                                                                        id = 2131301136;
                                                                        KiwiImageView auxImage = (KiwiImageView) view.findViewById(id);
                                                                        if (auxImage != null) {
                                                                            id = 2131301903;
                                                                            ReceptionLevelTagView receptionTag = (ReceptionLevelTagView) view.findViewById(id);
                                                                            if (receptionTag != null) {
                                                                                id = 2131302455;
                                                                                KiwiImageView topImage = (KiwiImageView) view.findViewById(id);
                                                                                if (topImage != null) {
                                                                                    id = 2131302635;
                                                                                    KiwiImageView middleImage = (KiwiImageView) view.findViewById(id);
                                                                                    if (middleImage != null) {
                                                                                        id = 2131302636;
                                                                                        KiwiImageView bottomImage = (KiwiImageView) view.findViewById(id);
                                                                                        if (bottomImage != null) {
                                                                                            // This is reached only when all 21 lookups returned
                                                                                            // non-null, and the view passed in becomes rootView.
                                                                                            return new FmRoomDoubleMicItemViewBinding(view, avatar, avatarLeft, leftLayout, rightLayout, speakingAnimation, frame, divider, badgeImage, frameImage, nameText, leftName, masterLevelTag, effectWebpView, micSpeakingView, stateImage, rightBottomText, auxImage, receptionTag, topImage, middleImage, bottomImage);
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
        }
        // Every failed check falls through the closing braces to this throw. For example, if
        // avatar and avatarLeft are found but leftLayout is not, id was last set to 2131296717 and
        // the message carries that id's resource name. The later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FmRoomDoubleMicItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // @NonNull is only an annotation, so a null parent is rejected explicitly, with the
        // message "parent", before any inflation.
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to
            // viewGroup, so this binding always adds its views to the parent. There is no overload
            // that inflates without attaching.
            layoutInflater.inflate(2131493591, viewGroup);
            // bind receives the parent, not the inflated layout, so the lookups search the whole
            // subtree of viewGroup, including any children it already had.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which for inflate is the parent.
        return this.rootView;
    }
}
