/*
 * Holds typed references to the views of the accompany_auction_room_fragment layout that bind
 * looks up, so callers reach them without repeated findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by resource id, checks that
 * it is present, and then passes all of them, plus the root, to the constructor in a single call.
 * A binding exists only when every lookup succeeded: the first missing view stops the lookup and
 * raises a NullPointerException that names its resource. All fields are final, so each keeps
 * pointing at the same view object for the life of the binding.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.channel.effect.api.widget.GiftEffectArea;
import com.duowan.kiwi.channel.effect.api.widget.SquareEffectContainer;
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.view.FMRoomBottomBarView;
import com.duowan.kiwi.fm.view.FMRoomHeaderView;
import com.duowan.kiwi.fm.view.FMRoomOrderEffectView;
import com.duowan.kiwi.fm.view.floating.FloatingLayer;
import com.duowan.kiwi.fm.view.intimacy.FloatingView;
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicView;
import com.duowan.kiwi.fm.view.roominfo.ui.FMRoomInfoView;
import com.duowan.kiwi.ui.widget.FullscreenVideoView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLView;

public final class AccompanyAuctionRoomFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value returned by getRoot. bind casts the root view to
     * RelativeLayout and also passes that same object as topContainer.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Every ViewStub field in this class holds the stub placeholder, not its inflated content.
     * Once a stub is inflated, Android swaps it out of the hierarchy, so this reference then
     * points at a detached stub. The inflated view has to be taken from the return value of the
     * stub's inflate call instead.
     */
    @NonNull
    public final ViewStub enterStub;

    @NonNull
    public final KiwiImageView ivLeftTopIcon;

    @NonNull
    public final KiwiImageView ivRightTopIcon;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * Barrier is a ConstraintLayout helper that takes its position from the views it references
     * and draws nothing. bind still requires it to be present by id, like any visible view.
     */
    @NonNull
    public final Barrier barrierHorizontal;

    @NonNull
    public final FMRoomBottomBarView bottomBarView;

    @NonNull
    public final KiwiImageView ivBackground;

    @NonNull
    public final FrameLayout layoutExtraBottom;

    @NonNull
    public final ViewStub taskListStub;

    @NonNull
    public final FullscreenVideoView rlVideoView;

    @NonNull
    public final SquareEffectContainer effectContainer;

    @NonNull
    public final FrameLayout layoutFlowListContainer;

    @NonNull
    public final ConstraintLayout bottomFragmentContainer;

    @NonNull
    public final FrameLayout anchorEntrance;

    @NonNull
    public final ViewStub orientaionContainerStub;

    @NonNull
    public final ViewStub sideEnterStub;

    /**
     * A second Barrier. Like barrierHorizontal, it is checked for presence even though it has no
     * visible content.
     */
    @NonNull
    public final Barrier leftTopBarrier;

    @NonNull
    public final GiftEffectArea giftEffectArea;

    @NonNull
    public final FloatingLayer floatingAnimation;

    @NonNull
    public final FMRoomHeaderView roomHeaderView;

    @NonNull
    public final FMRoomInfoView topInfo;

    @NonNull
    public final ViewStub topRightEffectStub;

    @NonNull
    public final ViewStub topRightStub;

    @NonNull
    public final ViewStub topNotifyStub;

    @NonNull
    public final BLView maskScreen;

    @NonNull
    public final FrameLayout layoutTopRight;

    @NonNull
    public final FrameLayout layoutBottomRight;

    @NonNull
    public final FrameLayout layoutRightEntry;

    @NonNull
    public final FrameLayout topMiddleContainer;

    @NonNull
    public final FrameLayout flowViewContainer;

    @NonNull
    public final FlowContainer actNoticeContainer;

    /**
     * Declared as plain View, so bind stores the lookup result without a cast and any view class
     * at this id is accepted.
     */
    @NonNull
    public final View vValue;

    /**
     * Also a plain View with no cast in bind; only its presence is enforced.
     */
    @NonNull
    public final View vGuide;

    @NonNull
    public final FMRoomOrderEffectView orderEffectLayout;

    @NonNull
    public final FrameLayout bubbleAnimView;

    @NonNull
    public final FloatingView floatingView;

    @NonNull
    public final FrameLayout flGiftBox;

    @NonNull
    public final FrameLayout loveContainer;

    @NonNull
    public final FrameLayout liveActivityBtnContainer;

    @NonNull
    public final FMMediaView fmMediaView;

    @NonNull
    public final KiwiText tvName;

    @NonNull
    public final FrameLayout animContainer;

    @NonNull
    public final ViewStub animViewStub;

    /**
     * Holds an FMRoomMicView despite its name; bind casts the lookup to that class, so the layout
     * must use it or a subclass at this id.
     */
    @NonNull
    public final FMRoomMicView auctionView;

    @NonNull
    public final KiwiAnimationView auctionAnim;

    @NonNull
    public final FrameLayout auctionEffectsContainer;

    @NonNull
    public final KiwiImageView ivBottomRightMore;

    /**
     * Never looked up by id. bind passes the root view itself here, so topContainer and rootView
     * are the same object, and changes made through either affect the whole layout.
     */
    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final KiwiText tvTip;

    @NonNull
    public final ToastNetworkView toastView;

    @NonNull
    public final LinearLayout actContainer;

    @NonNull
    public final ViewStub pkStub;

    public AccompanyAuctionRoomFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub enterStub,
            @NonNull KiwiImageView ivLeftTopIcon, @NonNull KiwiImageView ivRightTopIcon,
            @NonNull FrameLayout layoutContent, @NonNull Barrier barrierHorizontal,
            @NonNull FMRoomBottomBarView bottomBarView, @NonNull KiwiImageView ivBackground,
            @NonNull FrameLayout layoutExtraBottom, @NonNull ViewStub taskListStub,
            @NonNull FullscreenVideoView rlVideoView, @NonNull SquareEffectContainer effectContainer,
            @NonNull FrameLayout layoutFlowListContainer, @NonNull ConstraintLayout bottomFragmentContainer,
            @NonNull FrameLayout anchorEntrance, @NonNull ViewStub orientaionContainerStub,
            @NonNull ViewStub sideEnterStub, @NonNull Barrier leftTopBarrier,
            @NonNull GiftEffectArea giftEffectArea, @NonNull FloatingLayer floatingAnimation,
            @NonNull FMRoomHeaderView roomHeaderView, @NonNull FMRoomInfoView topInfo,
            @NonNull ViewStub topRightEffectStub, @NonNull ViewStub topRightStub,
            @NonNull ViewStub topNotifyStub, @NonNull BLView maskScreen,
            @NonNull FrameLayout layoutTopRight, @NonNull FrameLayout layoutBottomRight,
            @NonNull FrameLayout layoutRightEntry, @NonNull FrameLayout topMiddleContainer,
            @NonNull FrameLayout flowViewContainer, @NonNull FlowContainer actNoticeContainer,
            @NonNull View vValue, @NonNull View vGuide, @NonNull FMRoomOrderEffectView orderEffectLayout,
            @NonNull FrameLayout bubbleAnimView, @NonNull FloatingView floatingView, @NonNull FrameLayout flGiftBox,
            @NonNull FrameLayout loveContainer, @NonNull FrameLayout liveActivityBtnContainer,
            @NonNull FMMediaView fmMediaView, @NonNull KiwiText tvName, @NonNull FrameLayout animContainer,
            @NonNull ViewStub animViewStub, @NonNull FMRoomMicView auctionView,
            @NonNull KiwiAnimationView auctionAnim, @NonNull FrameLayout auctionEffectsContainer,
            @NonNull KiwiImageView ivBottomRightMore, @NonNull RelativeLayout topContainer,
            @NonNull KiwiText tvTip, @NonNull ToastNetworkView toastView,
            @NonNull LinearLayout actContainer, @NonNull ViewStub pkStub) {
        this.rootView = rootView;
        this.enterStub = enterStub;
        this.ivLeftTopIcon = ivLeftTopIcon;
        this.ivRightTopIcon = ivRightTopIcon;
        this.layoutContent = layoutContent;
        this.barrierHorizontal = barrierHorizontal;
        this.bottomBarView = bottomBarView;
        this.ivBackground = ivBackground;
        this.layoutExtraBottom = layoutExtraBottom;
        this.taskListStub = taskListStub;
        this.rlVideoView = rlVideoView;
        this.effectContainer = effectContainer;
        this.layoutFlowListContainer = layoutFlowListContainer;
        this.bottomFragmentContainer = bottomFragmentContainer;
        this.anchorEntrance = anchorEntrance;
        this.orientaionContainerStub = orientaionContainerStub;
        this.sideEnterStub = sideEnterStub;
        this.leftTopBarrier = leftTopBarrier;
        this.giftEffectArea = giftEffectArea;
        this.floatingAnimation = floatingAnimation;
        this.roomHeaderView = roomHeaderView;
        this.topInfo = topInfo;
        this.topRightEffectStub = topRightEffectStub;
        this.topRightStub = topRightStub;
        this.topNotifyStub = topNotifyStub;
        this.maskScreen = maskScreen;
        this.layoutTopRight = layoutTopRight;
        this.layoutBottomRight = layoutBottomRight;
        this.layoutRightEntry = layoutRightEntry;
        this.topMiddleContainer = topMiddleContainer;
        this.flowViewContainer = flowViewContainer;
        this.actNoticeContainer = actNoticeContainer;
        this.vValue = vValue;
        this.vGuide = vGuide;
        this.orderEffectLayout = orderEffectLayout;
        this.bubbleAnimView = bubbleAnimView;
        this.floatingView = floatingView;
        this.flGiftBox = flGiftBox;
        this.loveContainer = loveContainer;
        this.liveActivityBtnContainer = liveActivityBtnContainer;
        this.fmMediaView = fmMediaView;
        this.tvName = tvName;
        this.animContainer = animContainer;
        this.animViewStub = animViewStub;
        this.auctionView = auctionView;
        this.auctionAnim = auctionAnim;
        this.auctionEffectsContainer = auctionEffectsContainer;
        this.ivBottomRightMore = ivBottomRightMore;
        this.topContainer = topContainer;
        this.tvTip = tvTip;
        this.toastView = toastView;
        this.actContainer = actContainer;
        this.pkStub = pkStub;
    }

    /**
     * Satisfies ViewBinding by returning the RelativeLayout root, which is the view to attach or
     * hand back as content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. Without a parent, the root element's layout
     * attributes are not turned into LayoutParams, so the caller must supply params when it later
     * adds the root to a container.
     */
    @NonNull
    public static AccompanyAuctionRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Main inflation path; the one-argument overload reaches it with parent null and
     * attachToParent false.
     */
    @NonNull
    public static AccompanyAuctionRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent is used only to build the root's
        // LayoutParams, and the returned value is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.accompany_auction_room_fragment, parent, false);
        // Attaching manually means attachToParent true requires a non-null parent, since addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView, in a fixed order, inside a labeled block. A
     * null result breaks out of the block, skipping the return, and control falls through to the
     * exception. The method also works on a root that was inflated elsewhere, provided it has this
     * layout's structure.
     */
    @NonNull
    public static AccompanyAuctionRoomFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last assigned value survives a break and
        // identifies which lookup failed.
        int id;
        // The normal path leaves this block only through the return at its end. Every break leads
        // to the missing-view exception below.
        missingId: {
            // Each step assigns id before its lookup, never after, so a failed lookup leaves that
            // view's own id in place. For example, if the third lookup returns null, id still
            // holds the third value assigned, and the message names the resource looked up for
            // ivRightTopIcon. The lookups run in ascending id order, so when several views are
            // missing, the one reported is the one with the lowest id.
            id = 2131296471;
            // findViewById searches rootView and all its descendants and returns the first match.
            // A view with this id but of another class makes the cast throw ClassCastException
            // instead of reaching the missing-id path.
            ViewStub enterStub = (ViewStub) rootView.findViewById(id);
            if (enterStub == null)  { break missingId; }
            id = 2131296559;
            KiwiImageView ivLeftTopIcon = (KiwiImageView) rootView.findViewById(id);
            if (ivLeftTopIcon == null)  { break missingId; }
            id = 2131296741;
            KiwiImageView ivRightTopIcon = (KiwiImageView) rootView.findViewById(id);
            if (ivRightTopIcon == null)  { break missingId; }
            id = 2131296767;
            FrameLayout layoutContent = (FrameLayout) rootView.findViewById(id);
            if (layoutContent == null)  { break missingId; }
            id = 2131296805;
            Barrier barrierHorizontal = (Barrier) rootView.findViewById(id);
            if (barrierHorizontal == null)  { break missingId; }
            id = 2131296878;
            // Custom view classes are cast the same way. The layout must declare this exact class,
            // or a subclass, at the id, or the cast fails before the null check.
            FMRoomBottomBarView bottomBarView = (FMRoomBottomBarView) rootView.findViewById(id);
            if (bottomBarView == null)  { break missingId; }
            id = 2131296953;
            KiwiImageView ivBackground = (KiwiImageView) rootView.findViewById(id);
            if (ivBackground == null)  { break missingId; }
            id = 2131297176;
            FrameLayout layoutExtraBottom = (FrameLayout) rootView.findViewById(id);
            if (layoutExtraBottom == null)  { break missingId; }
            id = 2131297262;
            ViewStub taskListStub = (ViewStub) rootView.findViewById(id);
            if (taskListStub == null)  { break missingId; }
            id = 2131297720;
            FullscreenVideoView rlVideoView = (FullscreenVideoView) rootView.findViewById(id);
            if (rlVideoView == null)  { break missingId; }
            id = 2131297757;
            SquareEffectContainer effectContainer = (SquareEffectContainer) rootView.findViewById(id);
            if (effectContainer == null)  { break missingId; }
            id = 2131298204;
            FrameLayout layoutFlowListContainer = (FrameLayout) rootView.findViewById(id);
            if (layoutFlowListContainer == null)  { break missingId; }
            id = 2131298218;
            ConstraintLayout bottomFragmentContainer = (ConstraintLayout) rootView.findViewById(id);
            if (bottomFragmentContainer == null)  { break missingId; }
            id = 2131298219;
            FrameLayout anchorEntrance = (FrameLayout) rootView.findViewById(id);
            if (anchorEntrance == null)  { break missingId; }
            id = 2131298346;
            ViewStub orientaionContainerStub = (ViewStub) rootView.findViewById(id);
            if (orientaionContainerStub == null)  { break missingId; }
            id = 2131298359;
            ViewStub sideEnterStub = (ViewStub) rootView.findViewById(id);
            if (sideEnterStub == null)  { break missingId; }
            id = 2131298368;
            Barrier leftTopBarrier = (Barrier) rootView.findViewById(id);
            if (leftTopBarrier == null)  { break missingId; }
            id = 2131298369;
            GiftEffectArea giftEffectArea = (GiftEffectArea) rootView.findViewById(id);
            if (giftEffectArea == null)  { break missingId; }
            id = 2131298377;
            FloatingLayer floatingAnimation = (FloatingLayer) rootView.findViewById(id);
            if (floatingAnimation == null)  { break missingId; }
            id = 2131298378;
            FMRoomHeaderView roomHeaderView = (FMRoomHeaderView) rootView.findViewById(id);
            if (roomHeaderView == null)  { break missingId; }
            id = 2131298380;
            FMRoomInfoView topInfo = (FMRoomInfoView) rootView.findViewById(id);
            if (topInfo == null)  { break missingId; }
            id = 2131298382;
            ViewStub topRightEffectStub = (ViewStub) rootView.findViewById(id);
            if (topRightEffectStub == null)  { break missingId; }
            id = 2131298384;
            ViewStub topRightStub = (ViewStub) rootView.findViewById(id);
            if (topRightStub == null)  { break missingId; }
            id = 2131298386;
            ViewStub topNotifyStub = (ViewStub) rootView.findViewById(id);
            if (topNotifyStub == null)  { break missingId; }
            id = 2131298388;
            BLView maskScreen = (BLView) rootView.findViewById(id);
            if (maskScreen == null)  { break missingId; }
            id = 2131298390;
            FrameLayout layoutTopRight = (FrameLayout) rootView.findViewById(id);
            if (layoutTopRight == null)  { break missingId; }
            id = 2131298391;
            FrameLayout layoutBottomRight = (FrameLayout) rootView.findViewById(id);
            if (layoutBottomRight == null)  { break missingId; }
            id = 2131298392;
            FrameLayout layoutRightEntry = (FrameLayout) rootView.findViewById(id);
            if (layoutRightEntry == null)  { break missingId; }
            id = 2131298393;
            FrameLayout topMiddleContainer = (FrameLayout) rootView.findViewById(id);
            if (topMiddleContainer == null)  { break missingId; }
            id = 2131298394;
            FrameLayout flowViewContainer = (FrameLayout) rootView.findViewById(id);
            if (flowViewContainer == null)  { break missingId; }
            id = 2131298419;
            FlowContainer actNoticeContainer = (FlowContainer) rootView.findViewById(id);
            if (actNoticeContainer == null)  { break missingId; }
            id = 2131298420;
            // No cast, because the field is a plain View; only the null check applies.
            View vValue = rootView.findViewById(id);
            if (vValue == null)  { break missingId; }
            id = 2131298421;
            View vGuide = rootView.findViewById(id);
            if (vGuide == null)  { break missingId; }
            id = 2131298430;
            FMRoomOrderEffectView orderEffectLayout = (FMRoomOrderEffectView) rootView.findViewById(id);
            if (orderEffectLayout == null)  { break missingId; }
            id = 2131299186;
            FrameLayout bubbleAnimView = (FrameLayout) rootView.findViewById(id);
            if (bubbleAnimView == null)  { break missingId; }
            id = 2131299394;
            FloatingView floatingView = (FloatingView) rootView.findViewById(id);
            if (floatingView == null)  { break missingId; }
            id = 2131299401;
            FrameLayout flGiftBox = (FrameLayout) rootView.findViewById(id);
            if (flGiftBox == null)  { break missingId; }
            id = 2131299859;
            FrameLayout loveContainer = (FrameLayout) rootView.findViewById(id);
            if (loveContainer == null)  { break missingId; }
            id = 2131300407;
            FrameLayout liveActivityBtnContainer = (FrameLayout) rootView.findViewById(id);
            if (liveActivityBtnContainer == null)  { break missingId; }
            id = 2131300705;
            FMMediaView fmMediaView = (FMMediaView) rootView.findViewById(id);
            if (fmMediaView == null)  { break missingId; }
            id = 2131300761;
            KiwiText tvName = (KiwiText) rootView.findViewById(id);
            if (tvName == null)  { break missingId; }
            id = 2131300763;
            FrameLayout animContainer = (FrameLayout) rootView.findViewById(id);
            if (animContainer == null)  { break missingId; }
            id = 2131300767;
            ViewStub animViewStub = (ViewStub) rootView.findViewById(id);
            if (animViewStub == null)  { break missingId; }
            id = 2131300776;
            // The cast follows the declared field type FMRoomMicView, whatever the field's name
            // suggests.
            FMRoomMicView auctionView = (FMRoomMicView) rootView.findViewById(id);
            if (auctionView == null)  { break missingId; }
            id = 2131301262;
            KiwiAnimationView auctionAnim = (KiwiAnimationView) rootView.findViewById(id);
            if (auctionAnim == null)  { break missingId; }
            id = 2131301674;
            FrameLayout auctionEffectsContainer = (FrameLayout) rootView.findViewById(id);
            if (auctionEffectsContainer == null)  { break missingId; }
            id = 2131302014;
            KiwiImageView ivBottomRightMore = (KiwiImageView) rootView.findViewById(id);
            if (ivBottomRightMore == null)  { break missingId; }
            // Cast between lookups without any id check. It throws ClassCastException if the root
            // is not a RelativeLayout, and its result is later passed as topContainer.
            RelativeLayout root = (RelativeLayout) rootView;
            id = 2131302289;
            KiwiText tvTip = (KiwiText) rootView.findViewById(id);
            if (tvTip == null)  { break missingId; }
            id = 2131303078;
            ToastNetworkView toastView = (ToastNetworkView) rootView.findViewById(id);
            if (toastView == null)  { break missingId; }
            id = 2131303151;
            LinearLayout actContainer = (LinearLayout) rootView.findViewById(id);
            if (actContainer == null)  { break missingId; }
            id = 2131304486;
            ViewStub pkStub = (ViewStub) rootView.findViewById(id);
            // Last required lookup. The binding is constructed only after every check above has
            // passed, so a partially filled binding is never returned.
            if (pkStub == null)  { break missingId; }
            // Arguments follow the constructor's parameter order exactly. The root appears twice,
            // once cast here as rootView and once through root as topContainer.
            return new AccompanyAuctionRoomFragmentBinding((RelativeLayout) rootView, enterStub,
                ivLeftTopIcon, ivRightTopIcon, layoutContent, barrierHorizontal,
                bottomBarView, ivBackground, layoutExtraBottom, taskListStub,
                rlVideoView, effectContainer, layoutFlowListContainer, bottomFragmentContainer,
                anchorEntrance, orientaionContainerStub, sideEnterStub, leftTopBarrier,
                giftEffectArea, floatingAnimation, roomHeaderView, topInfo,
                topRightEffectStub, topRightStub, topNotifyStub, maskScreen,
                layoutTopRight, layoutBottomRight, layoutRightEntry, topMiddleContainer,
                flowViewContainer, actNoticeContainer, vValue, vGuide,
                orderEffectLayout, bubbleAnimView, floatingView, flGiftBox,
                loveContainer, liveActivityBtnContainer, fmMediaView, tvName,
                animContainer, animViewStub, auctionView, auctionAnim,
                auctionEffectsContainer, ivBottomRightMore, root, tvTip,
                toastView, actContainer, pkStub);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form so the message is readable. This local String can share the
        // label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with a
        // missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
