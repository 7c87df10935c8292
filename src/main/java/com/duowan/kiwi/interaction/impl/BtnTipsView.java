/*
 * Shows a small floating tip bubble of one of two kinds, treasure box or game player unlock, with
 * a title, an optional button and a click action. Both bubbles live in this container, and
 * showTipLayout leaves exactly one of them visible. The game player popup shows itself, schedules
 * an automatic hide after DELAY_MILLIS_HIDE_POPUP milliseconds through a weakly referencing
 * runnable, and reports show and click events. Every hide, whether from hideTipPopup, the timer or
 * a button click, goes through setVisibility, which notifies the dismiss listener.
 */
package com.duowan.kiwi.interaction.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiBubble;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

import app.core.AppUtils3;
import app.core.ServiceCenter2;

public class BtnTipsView extends FrameLayout {
    public static final int DELAY_MILLIS_HIDE_POPUP = 3000;
    public static final String TAG = "BtnTipsView";
    public static final int TIP_TYPE_GAME_PLAYER = 1;
    public static final int TIP_TYPE_TREASURE_BOX = 0;
    /**
     * Created on the first game player popup and then reused, so the same instance can be removed
     * from the main thread queue before a new post.
     */
    public Runnable mDelayHidePopupRunnable;
    public KiwiBubble mGamePlayerLayout;
    /**
     * Called whenever visibility is set to anything other than visible; each game player popup
     * replaces it.
     */
    public OnDismissListener mOnDismissListener;
    public KiwiBubble mTreasureBoxLayout;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BtnTipsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public BtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private RefInfo getCurrentRefInfo() {
        RefInfo refInfo = RefManager.getInstance().getViewRef(this);
        // Strips one trailing slash from curlocation, so "a/b/" becomes "a/b"; a null info or an
        // empty location is returned as is. The change is written into the object the ref manager
        // returned.
        if (!(refInfo == null || TextUtils.isEmpty(refInfo.curlocation) || !refInfo.curlocation.endsWith("/"))) {
            String temp = refInfo.curlocation;
            refInfo.curlocation = temp.substring(0, temp.length() - 1);
        }
        return refInfo;
    }

    public final void initViews() {
        // Inflates with attachToRoot true, so the two bubbles become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(2131494722, this, true);
        this.mTreasureBoxLayout = (KiwiBubble) findViewById(R.id.btn_tip_layout_treasure_box);
        this.mTreasureBoxLayout.setShadow(true);
        HuyaUIExtKt.setColorStyle(this.mTreasureBoxLayout.getButton(), KiwiButtonColorStyle.FILLED_03);
        HuyaUIExtKt.setSizeStyle(this.mTreasureBoxLayout.getButton(), KiwiButtonSizeStyle.MINI);
        this.mGamePlayerLayout = (KiwiBubble) findViewById(R.id.btn_tip_layout_game_player);
        this.mGamePlayerLayout.setShadow(true);
        HuyaUIExtKt.setColorStyle(this.mGamePlayerLayout.getButton(), KiwiButtonColorStyle.FILLED_03);
        HuyaUIExtKt.setSizeStyle(this.mGamePlayerLayout.getButton(), KiwiButtonSizeStyle.MINI);
    }

    public boolean isActivityAlive() {
        Activity activity = AppUtils3.getActivity(getContext());
        // Requires a resolvable activity that is neither finishing nor destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void showTipLayout(int type) {
        // Types 0 and 1 match TIP_TYPE_TREASURE_BOX and TIP_TYPE_GAME_PLAYER, and the values 0 and
        // 8 are View.VISIBLE and View.GONE. Any other type leaves both bubbles as they were.
        if (type == 0) {
            this.mGamePlayerLayout.setVisibility(8);
            this.mTreasureBoxLayout.setVisibility(0);
        } else if (type == 1) {
            this.mTreasureBoxLayout.setVisibility(8);
            this.mGamePlayerLayout.setVisibility(0);
        }
    }

    public void hideTipPopup() {
        // Acts only while visible, so a second call does not fire the dismiss listener again; it
        // also cancels the pending timed hide.
        if (getVisibility() == 0) {
            KLog.info(TAG, "hideTipPopup");
            setVisibility(8);
            if (this.mDelayHidePopupRunnable != null) {
                BaseApp.removeRunOnMainThread(this.mDelayHidePopupRunnable);
            }
        }
    }

    public void setGamePlayerTipsConfig(String sToast, String sButtonText, OnClickListener onClickListener, boolean show) {
        this.mGamePlayerLayout.setTitle(sToast);
        // With show false, only the button is hidden and the method returns before showTipLayout,
        // so the bubble on display does not change.
        if (!show) {
            this.mGamePlayerLayout.getButton().setVisibility(8);
            return;
        }
        this.mGamePlayerLayout.getButton().setVisibility(0);
        this.mGamePlayerLayout.setBtnText(sButtonText);
        this.mGamePlayerLayout.getButton().setOnClickListener(onClickListener);
        showTipLayout(1);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public void setTreasureBoxTipsConfig(String title, String sButtonText, OnClickListener onClickListener, boolean show) {
        this.mTreasureBoxLayout.setTitle(title);
        if (!show) {
            this.mTreasureBoxLayout.getButton().setVisibility(8);
            return;
        }
        this.mTreasureBoxLayout.getButton().setVisibility(0);
        if (TextUtils.isEmpty(sButtonText)) {
            // An empty button text falls back to a string resource.
            this.mTreasureBoxLayout.setBtnText(BaseApp.gContext.getString(2131821148));
        } else {
            this.mTreasureBoxLayout.setBtnText(sButtonText);
        }
        this.mTreasureBoxLayout.getButton().setOnClickListener(onClickListener);
        showTipLayout(0);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Fires for any non-visible value, including INVISIBLE, and even when the view is already
        // hidden, so direct callers may notify more than once.
        if (visibility != 0 && this.mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss();
        }
    }

    public boolean showGamePlayerTipPopup(final PushGamePlayerUnlockNotice info, OnDismissListener onDismissListener) {
        String content = info.sToast;
        // Returns false while a popup is already showing, when the toast text is empty, or when
        // the host activity is gone.
        if (getVisibility() == 0 || FP.empty(content) || !isActivityAlive()) {
            return false;
        }
        KLog.info(TAG, "showGamePlayerTipPopup");
        setGamePlayerTipsConfig(content, info.sButtonText, new OnClickListener() {

            @Override
            public void onClick(View v) {
                KLog.info(BtnTipsView.TAG, "onClick GamePlayerTipPopup");
                BtnTipsView.this.hideTipPopup();
                ServiceCenter2.getService(ISpringBoard.class).iStart(BaseApp.gContext, info.sActionUrl);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/bigplayer_banner", BtnTipsView.this.getCurrentRefInfo());
            }
        }, true);
        // Visibility is set before the new dismiss listener is attached; setting a view visible
        // never notifies, so the previous listener is not called here.
        setVisibility(0);
        if (this.mDelayHidePopupRunnable == null) {
            this.mDelayHidePopupRunnable = new HidePopupRunnable(this);
        } else {
            // Cancels any hide still queued from before, so the 3000 ms delay restarts from this
            // call.
            BaseApp.removeRunOnMainThread(this.mDelayHidePopupRunnable);
        }
        setOnDismissListener(onDismissListener);
        BaseApp.runOnMainThreadDelayed(this.mDelayHidePopupRunnable, 3000L);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/bigplayer_banner", getCurrentRefInfo());
        return true;
    }

    /**
     * Static and holding only a weak reference, so a queued hide does not keep the view reachable;
     * if the view is collected or already hidden, run does nothing.
     */
    public static class HidePopupRunnable implements Runnable {
        public WeakReference<BtnTipsView> viewRef;

        public HidePopupRunnable(BtnTipsView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BtnTipsView view = this.viewRef.get();
            if (view != null && view.getVisibility() == 0) {
                view.setVisibility(8);
            }
        }
    }
}
