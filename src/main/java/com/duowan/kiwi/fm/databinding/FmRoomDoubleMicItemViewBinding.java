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

/**
 * Binds the double mic item. All twenty-one child views are required, and any missing one makes
 * bind throw.
 */
public final class FmRoomDoubleMicItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final KiwiImageView auxImage;
    @NonNull
    public final KiwiImageView badgeImage;
    @NonNull
    public final KiwiImageView bottomImage;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final KiwiImageView frameImage;
    @NonNull
    public final FMRoomMicSpeakingView micSpeakingView;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CircleImageView avatarLeft;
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

    /**
     * The parameter order follows the id lookups in bind, not the field declaration order.
     * Swapping two arguments of the same type compiles but binds the wrong views.
     */
    public FmRoomDoubleMicItemViewBinding(@NonNull View view, @NonNull CircleImageView circleImageView, @NonNull CircleImageView circleImageView2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AutoLoopAnimationView autoLoopAnimationView, @NonNull FrameLayout frameLayout, @NonNull View view2, @NonNull KiwiImageView kiwiImageView, @NonNull KiwiImageView kiwiImageView2, @NonNull AlternateBoldTextView alternateBoldTextView, @NonNull FrameLayout frameLayout2, @NonNull MasterLevelTagView masterLevelTagView, @NonNull FrescoFileWebpView frescoFileWebpView, @NonNull FMRoomMicSpeakingView fMRoomMicSpeakingView, @NonNull KiwiImageView kiwiImageView3, @NonNull KiwiText kiwiText, @NonNull KiwiImageView kiwiImageView4, @NonNull ReceptionLevelTagView receptionLevelTagView, @NonNull KiwiImageView kiwiImageView5, @NonNull KiwiImageView kiwiImageView6, @NonNull KiwiImageView kiwiImageView7) {
        this.rootView = view;
        this.avatar = circleImageView;
        this.avatarLeft = circleImageView2;
        this.leftLayout = constraintLayout;
        this.rightLayout = constraintLayout2;
        this.speakingAnimation = autoLoopAnimationView;
        this.frame = frameLayout;
        this.divider = view2;
        this.badgeImage = kiwiImageView;
        this.frameImage = kiwiImageView2;
        this.nameText = alternateBoldTextView;
        this.leftName = frameLayout2;
        this.masterLevelTag = masterLevelTagView;
        this.effectWebpView = frescoFileWebpView;
        this.micSpeakingView = fMRoomMicSpeakingView;
        this.stateImage = kiwiImageView3;
        this.rightBottomText = kiwiText;
        this.auxImage = kiwiImageView4;
        this.receptionTag = receptionLevelTagView;
        this.topImage = kiwiImageView5;
        this.middleImage = kiwiImageView6;
        this.bottomImage = kiwiImageView7;
    }

    @NonNull
    public static FmRoomDoubleMicItemViewBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a check fails it still holds the id that was
        // not found, and the exception names it.
        int i = 2131296595;
        CircleImageView circleImageView = (CircleImageView) view.findViewById(i);
        if (circleImageView != null) {
            i = 2131296599;
            CircleImageView circleImageView2 = (CircleImageView) view.findViewById(i);
            if (circleImageView2 != null) {
                i = 2131296717;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout != null) {
                    i = 2131296720;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                    if (constraintLayout2 != null) {
                        i = 2131296873;
                        AutoLoopAnimationView autoLoopAnimationView = (AutoLoopAnimationView) view.findViewById(i);
                        if (autoLoopAnimationView != null) {
                            i = 2131297323;
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                            if (frameLayout != null) {
                                i = 2131297512;
                                // The divider is looked up as a plain View, so any view type with
                                // this id is accepted.
                                View findViewById = view.findViewById(i);
                                if (findViewById != null) {
                                    i = 2131297912;
                                    KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(i);
                                    if (kiwiImageView != null) {
                                        i = 2131298848;
                                        KiwiImageView kiwiImageView2 = (KiwiImageView) view.findViewById(i);
                                        if (kiwiImageView2 != null) {
                                            i = 2131298871;
                                            AlternateBoldTextView alternateBoldTextView = (AlternateBoldTextView) view.findViewById(i);
                                            if (alternateBoldTextView != null) {
                                                i = 2131298873;
                                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(i);
                                                if (frameLayout2 != null) {
                                                    i = 2131300643;
                                                    MasterLevelTagView masterLevelTagView = (MasterLevelTagView) view.findViewById(i);
                                                    if (masterLevelTagView != null) {
                                                        i = 2131300757;
                                                        FrescoFileWebpView frescoFileWebpView = (FrescoFileWebpView) view.findViewById(i);
                                                        if (frescoFileWebpView != null) {
                                                            i = 2131300768;
                                                            FMRoomMicSpeakingView fMRoomMicSpeakingView = (FMRoomMicSpeakingView) view.findViewById(i);
                                                            if (fMRoomMicSpeakingView != null) {
                                                                i = 2131300772;
                                                                KiwiImageView kiwiImageView3 = (KiwiImageView) view.findViewById(i);
                                                                if (kiwiImageView3 != null) {
                                                                    i = 2131301122;
                                                                    KiwiText kiwiText = (KiwiText) view.findViewById(i);
                                                                    if (kiwiText != null) {
                                                                        i = 2131301136;
                                                                        KiwiImageView kiwiImageView4 = (KiwiImageView) view.findViewById(i);
                                                                        if (kiwiImageView4 != null) {
                                                                            i = 2131301903;
                                                                            ReceptionLevelTagView receptionLevelTagView = (ReceptionLevelTagView) view.findViewById(i);
                                                                            if (receptionLevelTagView != null) {
                                                                                i = 2131302455;
                                                                                KiwiImageView kiwiImageView5 = (KiwiImageView) view.findViewById(i);
                                                                                if (kiwiImageView5 != null) {
                                                                                    i = 2131302635;
                                                                                    KiwiImageView kiwiImageView6 = (KiwiImageView) view.findViewById(i);
                                                                                    if (kiwiImageView6 != null) {
                                                                                        i = 2131302636;
                                                                                        KiwiImageView kiwiImageView7 = (KiwiImageView) view.findViewById(i);
                                                                                        if (kiwiImageView7 != null) {
                                                                                            // Reached only when every lookup returned non-null,
                                                                                            // so each field is non-null once construction
                                                                                            // completes.
                                                                                            return new FmRoomDoubleMicItemViewBinding(view, circleImageView, circleImageView2, constraintLayout, constraintLayout2, autoLoopAnimationView, frameLayout, findViewById, kiwiImageView, kiwiImageView2, alternateBoldTextView, frameLayout2, masterLevelTagView, frescoFileWebpView, fMRoomMicSpeakingView, kiwiImageView3, kiwiText, kiwiImageView4, receptionLevelTagView, kiwiImageView5, kiwiImageView6, kiwiImageView7);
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
        // Only the first missing id is reported. Views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FmRoomDoubleMicItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // This layout is merged into the parent, so the parent is mandatory and acts as the root.
        if (viewGroup != null) {
            layoutInflater.inflate(2131493591, viewGroup);
            // Binding searches the whole parent. A second item inflated into the same parent would
            // resolve to the first item's views.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
