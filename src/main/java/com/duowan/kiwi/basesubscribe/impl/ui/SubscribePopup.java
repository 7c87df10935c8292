/*
 * Shows a subscribe tip as a drop-down popup beside an anchor view, choosing the tip view by
 * source type when constructed and the drop-down offsets by source type when shown. A click on the
 * tip notifies the listener, sets the login-success subscribe flag, reports a click event for the
 * two new game types, tries to subscribe to the current presenter, and then dismisses.
 * showDropDown and dismiss keep the static IS_SHOWING property current and recompute
 * ISubscribeGuideModule.IS_SHOWING as the OR of it and SubscribeGuideFragment.IS_SHOWING. The tip
 * view's width, recorded after layout, feeds the landscape offset.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeGuideModule;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeTipView;
import com.duowan.kiwi.basesubscribe.impl.ui.tip.FaceSubscribeTipView;
import com.duowan.kiwi.basesubscribe.impl.ui.tip.GameSubscribeNewTipView;
import com.duowan.kiwi.basesubscribe.impl.ui.tip.GameSubscribeTipView;
import com.duowan.kiwi.basesubscribe.impl.ui.tip.StarShowSubscribeTipView;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

public class SubscribePopup extends PopupWindow implements ISubscribePopup {
    public static final String TAG = "SubscribePopup";
    /**
     * Same value as the fromType that getSubscribeTipText handles separately.
     */
    public static final int END_LIVING = 2;
    /**
     * Static, so it is shared by every popup instance: a successful show sets it true and any
     * dismiss sets it false.
     */
    public static final DependencyProperty<Boolean> IS_SHOWING = new DependencyProperty<>(Boolean.valueOf(false));
    public OnSubscribeClickedListener mListener;
    public View mSubscribeTipView;
    public OnSubscribeDismissListener mSubscribeDismissListener;
    /**
     * Fallback width, replaced by the tip view's real width once the runnable posted in initView
     * runs; showDropDown uses it while the view still reports width 0.
     */
    public int mContentViewWidth = 420;
    public Context mContext;
    public final SubscribePopupSourceType mPopupSourceType;

    public SubscribePopup(Context context, SubscribePopupSourceType popupSourceType) {
        this.mContext = context;
        this.mPopupSourceType = popupSourceType;
        initView(context, this.mPopupSourceType);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size of the tip view
        // set as content in initView.
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(2131101069)));
        // With outside touch off, a touch outside the popup does not dismiss it; it closes through
        // a click on the tip or an explicit dismiss.
        setOutsideTouchable(false);
    }

    public void initView(Context context, SubscribePopupSourceType popupSourceType) {
        createSubscribeTipView(context, popupSourceType);
        this.mSubscribeTipView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.mSubscribeTipView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (SubscribePopup.this.mListener != null) {
                    SubscribePopup.this.mListener.onClicked(view);
                }
                // Set on every click, before the login check in subscribeCurrentPresenter, so it
                // is set even when that check stops the subscription.
                ISubscribeGuideModule.NEED_SUBSCRIBE_WHEN_LOGIN_SUCCESS.set(true);
                if (SubscribePopup.this.mPopupSourceType == SubscribePopupSourceType.Game_New_Landscape) {
                    ServiceCenter2.getService(IReportModule.class).event("click/live/subscribetips", "landscape_title");
                } else if (SubscribePopup.this.mPopupSourceType == SubscribePopupSourceType.Game_New_Portrait) {
                    ServiceCenter2.getService(IReportModule.class).event("click/live/subscribetips", "portrait");
                }
                // Subscribing runs before dismiss, and dismiss then fires the dismiss listener and
                // clears the showing flags.
                SubscribePopup.this.subscribeCurrentPresenter();
                SubscribePopup.this.dismiss();
            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                if (SubscribePopup.this.mSubscribeDismissListener != null) {
                    SubscribePopup.this.mSubscribeDismissListener.onDismiss();
                }
            }
        });
        setContentView(this.mSubscribeTipView);
        // The runnable runs later on the UI thread, after the content view has had a chance to lay
        // out; reading getWidth right away would typically give 0.
        this.mSubscribeTipView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                SubscribePopup.this.mContentViewWidth = SubscribePopup.this.mSubscribeTipView.getWidth();
                if (ArkValue.debuggable()) {
                    KLog.debug(SubscribePopup.TAG, "request content width %d", Integer.valueOf(SubscribePopup.this.mContentViewWidth));
                }
            }
        });
    }

    /**
     * Not_Living_Room and every type not listed here get GameSubscribeTipView, so only those
     * popups react to setAnchorInfo; star show and YZ views are built without the source type.
     */
    public void createSubscribeTipView(Context context, SubscribePopupSourceType popupSourceType) {
        if (popupSourceType == SubscribePopupSourceType.Mobile_Star_Show) {
            this.mSubscribeTipView = new StarShowSubscribeTipView(context);
        } else if (popupSourceType == SubscribePopupSourceType.Mobile_YZ) {
            this.mSubscribeTipView = new FaceSubscribeTipView(context);
        } else if (popupSourceType == SubscribePopupSourceType.Not_Living_Room) {
            this.mSubscribeTipView = new GameSubscribeTipView(context, popupSourceType);
        } else if (popupSourceType == SubscribePopupSourceType.Game_New_Landscape || popupSourceType == SubscribePopupSourceType.Game_New_Portrait) {
            this.mSubscribeTipView = new GameSubscribeNewTipView(context, popupSourceType);
        } else {
            this.mSubscribeTipView = new GameSubscribeTipView(context, popupSourceType);
        }
    }

    /**
     * fromType 2 selects one string and posts nothing; any other value first posts
     * ShowSubscribeTipSuccess on the event bus and then selects the other string, so each
     * setFromType call with a non-2 value emits that event.
     */
    public final String getSubscribeTipText(int fromType) {
        if (fromType != 2) {
            ArkUtils.send(new SubscribeCallback.ShowSubscribeTipSuccess());
        }
        return BaseApp.gContext.getString(fromType == 2 ? 2131825981 : 2131825980);
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void setFromType(int fromType) {
        String tipText = getSubscribeTipText(fromType);
        // Tip views that do not implement ISubscribeTipView ignore the text, although the event
        // above has already been posted.
        if (this.mSubscribeTipView != null && (this.mSubscribeTipView instanceof ISubscribeTipView)) {
            ((ISubscribeTipView) this.mSubscribeTipView).setSubscribeTipText(tipText);
        }
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void setMode(boolean isLandscape) {
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void setOnSubscribeClickedListener(OnSubscribeClickedListener listener) {
        this.mListener = listener;
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void showDropDown(View anchor) {
        // Each branch computes offsets that are negated before showAsDropDown, so a positive value
        // moves the popup left or up from the anchor's bottom-left corner.
        int xoff;
        int yoff;
        if (this.mPopupSourceType == SubscribePopupSourceType.Mobile_Star_Show) {
            xoff = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165570);
            yoff = 0;
        } else if (this.mPopupSourceType == SubscribePopupSourceType.Mobile_YZ) {
            xoff = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165570);
            yoff = 0;
        } else if (this.mPopupSourceType == SubscribePopupSourceType.Game_Portrait) {
            xoff = 0;
            yoff = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166048);
        } else if (this.mPopupSourceType == SubscribePopupSourceType.Game_New_Portrait) {
            // Negated here and again below, so this type is shifted right by the dimension.
            xoff = -BaseApp.gContext.getResources().getDimensionPixelOffset(2131166050);
            yoff = 0;
        } else if (this.mPopupSourceType != SubscribePopupSourceType.Game_New_Landscape) {
            xoff = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165614);
            yoff = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070);
        } else {
            int parentWidth = anchor.getWidth();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "parent=%d", Integer.valueOf(parentWidth));
            }
            // Width may still be 0 before layout; fall back to the measured content width
            int childWidth = this.mSubscribeTipView.getWidth();
            if (childWidth == 0) {
                childWidth = this.mContentViewWidth;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "child=%d", Integer.valueOf(childWidth));
            }
            // Aligns the popup's right edge with the anchor's: child 300 and anchor 100 give xoff
            // 200 and an x offset of -200, so the popup spans from 200 left of the anchor's left
            // edge to its right edge.
            xoff = childWidth - parentWidth;
            yoff = 0;
        }
        int xoff2 = 0 - xoff;
        int yoff2 = 0 - yoff;
        // If showing throws, the exception is only logged in debug builds and neither showing flag
        // is updated.
        try {
            showAsDropDown(anchor, xoff2, yoff2);
            IS_SHOWING.set(true);
            // The guide module's flag stays true while either this popup or the guide fragment is
            // showing.
            ISubscribeGuideModule.IS_SHOWING.set(SubscribeGuideFragment.IS_SHOWING.get().booleanValue() || IS_SHOWING.get().booleanValue());
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showAsDropDown");
            }
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "e: " + e);
            }
        }
        // The page-view event is reported even when showAsDropDown failed above.
        if (this.mPopupSourceType == SubscribePopupSourceType.Game_New_Landscape) {
            ServiceCenter2.getService(IReportModule.class).event("pageview/live/subscribetips", "landscape_title");
        } else if (this.mPopupSourceType == SubscribePopupSourceType.Game_New_Portrait) {
            ServiceCenter2.getService(IReportModule.class).event("pageview/live/subscribetips", "portrait");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Pageview/SubscribeTips");
        }
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void localDismiss() {
        dismiss();
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public boolean isLocalShowing() {
        return isShowing();
    }

    /**
     * Overriding dismiss routes tip clicks, localDismiss and other PopupWindow dismissals through
     * the flag update. super.dismiss calls the OnDismissListener first, so the subscribe dismiss
     * listener runs while IS_SHOWING is still true.
     */
    @Override // android.widget.PopupWindow
    public void dismiss() {
        super.dismiss();
        IS_SHOWING.set(false);
        ISubscribeGuideModule.IS_SHOWING.set(SubscribeGuideFragment.IS_SHOWING.get().booleanValue() || IS_SHOWING.get().booleanValue());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void setOnSubscribeDismissListener(OnSubscribeDismissListener listener) {
        this.mSubscribeDismissListener = listener;
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup
    public void setAnchorInfo(String anchorName, String subscribe) {
        // Only GameSubscribeTipView content receives anchor info; instanceof also fails on null,
        // so other views ignore the call.
        if (this.mSubscribeTipView != null && (this.mSubscribeTipView instanceof GameSubscribeTipView)) {
            ((GameSubscribeTipView) this.mSubscribeTipView).refreshAnchorInfo(anchorName, subscribe);
        }
    }

    public final void subscribeCurrentPresenter() {
        // The login check runs only when the context is a FragmentActivity; if loginAlert returns
        // false the method stops here, and a context of any other type goes straight to the
        // subscribe step.
        if ((this.mContext instanceof FragmentActivity) && !ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) this.mContext, 2131824309)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "no login");
            }
        } else {
            long presenterUid = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
            // A uid of zero or below means there is no presenter to subscribe to, so the request
            // is skipped.
            if (presenterUid <= 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "presenterUid is invalid");
                    return;
                }
                return;
            }
            // The source is "Live", and null is passed as the third argument.
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(presenterUid, "Live", null);
        }
    }
}
