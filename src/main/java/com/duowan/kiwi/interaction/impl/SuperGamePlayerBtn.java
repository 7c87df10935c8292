/*
 * A button component that shows a tip bubble for a game-player unlock notice, in step with a
 * shared popup pipeline. A pipeline show event carrying the "feature_gameplayer" key leads to
 * showUnlockTipPopup. That method either displays the bubble or, when it cannot, asks the pipeline
 * to close the item. Dismissing the bubble also closes the pipeline item, and a pipeline dismiss
 * event for the same key hides the bubble. Inside a view pager, hiding is handed to the nearest
 * enclosing AutoPlayComponentView. Showing needs mPopupTipBtn, which only initTipPopup creates.
 */
package com.duowan.kiwi.interaction.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.impl.view.autoplay.AutoPlayComponentView;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class SuperGamePlayerBtn extends ComponentView {
    public static final String TAG = "SuperGamePlayerBtn";
    /**
     * Null until initTipPopup runs, so every use checks it first.
     */
    public BtnTipsView mPopupTipBtn;

    public SuperGamePlayerBtn(Context context) {
        this(context, null);
    }

    public SuperGamePlayerBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperGamePlayerBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean needShowTip() {
        return true;
    }

    @Override
    public void initTipPopup() {
        mPopupTipBtn = new BtnTipsView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin is the default button width plus TIP_POPUP_MARGIN, so the bubble sits
        // beside the button, vertically centred against the right edge.
        lp.rightMargin = IInteractionConstants.DEFAULT_BUTTON_WIDTH + TIP_POPUP_MARGIN;
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(mPopupTipBtn, lp);
        // Added hidden; it becomes visible only through showGamePlayerTipPopup.
        mPopupTipBtn.setVisibility(GONE);
    }

    public final void showUnlockTipPopup(PushGamePlayerUnlockNotice unlockNotice) {
        boolean isShowTipPopupSuccess = false;
        // The bubble is attempted only for a non-null notice, outside a view pager, while this
        // button is visible and the tip view exists.
        if (unlockNotice != null && !isInViewPager() && getVisibility() == View.VISIBLE && mPopupTipBtn != null) {
            isShowTipPopupSuccess = mPopupTipBtn.showGamePlayerTipPopup(unlockNotice, new BtnTipsView.OnDismissListener() {

                @Override
                public void onDismiss() {
					SuperGamePlayerBtn.this.dismissGamePlayerPopup();
                }
            });
        }
        // Any failed condition, or a false result from the tip view, closes the pipeline item so
        // it is not left open with nothing on screen.
        if (!isShowTipPopupSuccess) {
            dismissGamePlayerPopup();
        }
    }

    public final void dismissGamePlayerPopup() {
        // Uses the same business key that both event handlers filter on.
        PopupItem item = new PopupItem(13, "feature_gameplayer");
        IPopupPipelineModule module = ServiceCenter2.getService(IPopupPipelineModule.class);
        module.tryClosePopup(item);
    }

    /**
     * Walks up the ancestors and returns the nearest AutoPlayComponentView, or null when none
     * encloses this view.
     */
    public AutoPlayComponentView getAutoPlayComponentView() {
        ViewParent parentView = getParent();
        while (parentView != null) {
            if (parentView instanceof AutoPlayComponentView) {
                return (AutoPlayComponentView) parentView;
            }
            parentView = parentView.getParent();
        }
        return null;
    }

    /**
     * 隐藏提示气泡，如果在swipe viewpage中，转移到 AutoPlayComponentView 处理
     */
    @Override
    public void hideTipPopup() {
        super.hideTipPopup();
        // A detached view has no ancestors to delegate to, so only the superclass hiding applies.
        if (getParent() == null)
            return;
        if (isInViewPager()) {
            AutoPlayComponentView parentView = getAutoPlayComponentView();
            if (parentView != null) {
                parentView.hideTipPopup();
            }
        } else if (mPopupTipBtn != null) {
            mPopupTipBtn.hideTipPopup();
        }
    }

    /**
     * Runs on the posting thread, and only hides the bubble; it does not call back into the
     * pipeline.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPopupDismiss(PipelineEvent.DismissPipelinePopupEvent dissMissEvent) {
        if (dissMissEvent.mPopupItem == null) {
            return;
        }
        String businessKey = dissMissEvent.mPopupItem.getBusinessKey();
        if ("feature_gameplayer".equals(businessKey)) {
            if (mPopupTipBtn != null) {
                mPopupTipBtn.hideTipPopup();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPipelinePopup(PipelineEvent.ShowPipelinePopupEvent event) {
        if (event.mPopupItem == null) {
            return;
        }
        String businessKey = event.mPopupItem.getBusinessKey();
        if ("feature_gameplayer".equals(businessKey)) {
            // Assumes the item data for this key is a PushGamePlayerUnlockNotice. Null data
            // reaches showUnlockTipPopup, which then closes the item.
            showUnlockTipPopup((PushGamePlayerUnlockNotice) event.mPopupItem.getData());
        }
    }
}
