/*
 * Shows the portrait treasure box list and the tip popups that point at its boxes. After the view
 * is created the fragment binds to the login state: logged in shows the list, any other state
 * shows a login prompt in the empty view, and onDestroyView removes the binding. showBoxTip maps a
 * one-based box position to an arrow type and hands off to showTipPopup, which reuses or builds
 * the single GetTreasureTipPopup held in mPopupTip. Clicking the tip reports the click, closes the
 * popup and opens the gambling component or the gift panel. Hiding, a configuration change or
 * becoming invisible closes any shown popup.
 */
package com.duowan.kiwi.treasurebox.impl.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ComponentListEmptyView;
import com.duowan.biz.ui.ScrollViewEx;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxView;
import com.duowan.kiwi.treasurebox.impl.view.tips.BaseBoxTips;
import com.duowan.kiwi.treasurebox.impl.view.tips.GetTreasureTipPopup;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.EventBus;
import ryxq.LifeCycleCallback;
import ryxq.TreasureBoxEvents;
import ryxq.InteractionEvents;
import ryxq.GiftPanelEvents;
import app.core.ServiceCenter2;

/**
 * 竖屏宝箱列表界面
 */
public class PortraitBoxListFragment extends BaseBoxListFragment {

    private static final String TAG = "PortraitBoxListFragment";

    private ScrollViewEx mBoxListContainer;
    private ComponentListEmptyView mEmptyText;

    /**
     * The one tip popup. It is set to null only after a shown popup is dismissed without error, so
     * a popup that exists but is not showing is reused with its existing listener.
     */
    private GetTreasureTipPopup mPopupTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBoxListContainer = (ScrollViewEx) view.findViewById(R.id.box_list_container);
        mEmptyText = (ComponentListEmptyView) view.findViewById(R.id.box_list_empty_view);

        // The same login prompt string is passed for all three arguments, so the empty view shows
        // one text whatever its state.
        mEmptyText.setEmptyText(R.string.get_present_after_login, R.string.get_present_after_login, R.string.get_present_after_login);
        // The callback runs onPortraitLoginState on each login state change. The binding is tied
        // to this fragment and is removed in onDestroyView.
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new LifeCycleCallback<PortraitBoxListFragment, EventLogin.LoginState>() {
            @Override
            public boolean onChanged(PortraitBoxListFragment host, EventLogin.LoginState loginState) {
                onPortraitLoginState(loginState);
                return false;
            }
        });
    }

    /**
     * Only LoggedIn shows the box list. Every other state hides the list, turns off the empty
     * view's loading indicator and shows the login prompt again.
     */
    private void onPortraitLoginState(final EventLogin.LoginState loginState) {
        KLog.info(TAG, "onLoginStateChanged loginState: " + loginState);
        if (loginState == EventLogin.LoginState.LoggedIn) {
            mEmptyText.setVisibility(View.GONE);
            mBoxListContainer.setVisibility(View.VISIBLE);
        } else {
            //还原初始状态
            mEmptyText.showLoadingIfNeed(false);
            mEmptyText.setVisibility(View.VISIBLE);
            mBoxListContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the login binding made in onViewCreated and has the module reset its treasure ad
        // state.
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().unBindLoginState(this);
        ServiceCenter2.getService(ITreasureBoxModule.class).resetTreasureAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.channelpage_box_view_portrait;
    }

    /**
     * Returns true, consuming the back key, only when the fragment is visible. It then calls
     * setVisible(false), which closes the tip and posts BoxListHidden.
     */
    public boolean onBackKeyPressed() {
        KLog.info(TAG, "onBackKeyPressed");
        if (isVisible()) {
            setVisible(false);
            return true;
        }
        return false;
    }

    @Override
    protected void showBoxTip(int position, BaseBoxTips.Type type) {
        // Positions are one-based, so 0 and below are rejected here; showTipPopup later converts
        // the position to a zero-based index.
        if (position < 1) {
            KLog.info(TAG, "invalid taskId");
            return;
        }
        // Arrow types repeat in threes: positions 1 and 4 get First, 2 and 5 get Second, and any
        // other position, such as 3 or 6, keeps Third.
        BaseBoxTips.ArrowType arrowType = BaseBoxTips.ArrowType.Third;
        if (position == 1 || position == 4) {
            arrowType = BaseBoxTips.ArrowType.First;
        } else if (position == 2 || position == 5) {
            arrowType = BaseBoxTips.ArrowType.Second;
        }
        showTipPopup(position, type, arrowType);
    }

    @Override
    public void setVisible(boolean visible) {
        // Only hiding is handled here, by closing any shown tip and posting BoxListHidden tagged
        // with TAG. Passing true does nothing in this method.
        if (!visible) {
            dismissTipPopup();
            EventBus.post(new TreasureBoxEvents.BoxListHidden(TAG));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissTipPopup();
    }

    @Override
    protected boolean isPortrait() {
        return true;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        dismissTipPopup();
    }

    /**
     * Exceptions from dismiss are logged rather than propagated, and in that case mPopupTip keeps
     * its reference.
     */
    private void dismissTipPopup() {
        if (mPopupTip != null && mPopupTip.isShowing()) {
            try {
                mPopupTip.dismiss();
                mPopupTip = null;
            } catch (Exception e) {
                KLog.error(TAG, "treasure box view popup dismiss error");
                KLog.error(TAG, e);
            }
        }
    }

    private void showTipPopup(int position, BaseBoxTips.Type type, BaseBoxTips.ArrowType arrowType) {
        Activity activity = getActivity();
        // Skips when the fragment has no activity or its activity is finishing.
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "activity finished !!! no need show tip");
            return;
        }

        // Closing first means a shown popup is replaced by a new one, while an existing hidden
        // popup is reused.
        dismissTipPopup();
        if (mPopupTip == null) {
            mPopupTip = new GetTreasureTipPopup(activity);
            mPopupTip.setOnTreasureBoxPopupClickListener(new GetTreasureTipPopup.OnTreasureBoxPopupClickListener() {
                @Override
                public void onTipClick(BaseBoxTips.Type type) {
                    reportTipClick(type);
                    dismissTipPopup();
                    handleTipAction(type);
                }

                @Override
                public void onClose() {
                    dismissTipPopup();
                }
            });
        }

        int orientation = getResourceSafely().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape the first three positions ask the popup to reset. For example, landscape
        // with position 2 gives needReset true, while portrait or position 4 gives false.
        boolean needReset = isLandscape && position <= 3;
        mPopupTip.setTipType(type, arrowType, needReset);

        // Converts the one-based position to the list's zero-based index. If no view exists there,
        // the method stops after setTipType has already been applied.
        TreasureBoxView treasureBoxView = getBoxViewByPosition(position - 1);
        if (treasureBoxView == null) {
            KLog.error(TAG, "treasure box view is null !!! no need show tip");
            return;
        }

        try {
            mPopupTip.show(treasureBoxView, arrowType, needReset);
        } catch (Exception e) {
            KLog.error(TAG, "treasure box view popup show error");
            KLog.error(TAG, e);
        }
    }

    /**
     * Bean reports the beans tip event; any other type, Gift included, reports the gifts tip
     * event.
     */
    protected void reportTipClick(BaseBoxTips.Type type) {
        if (type == BaseBoxTips.Type.Bean) {
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Live/GetBeans/FirstGetBeansTips", "Guess");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Live/GetBeans/FirstGetGiftsTips", "SendGift");
        }
    }

    /**
     * Bean opens the gambling interaction component, Gift posts a request to open the gift panel,
     * and any other type is only logged.
     */
    private void handleTipAction(BaseBoxTips.Type type) {
        if (type == BaseBoxTips.Type.Bean) {// bean
            EventBus.send(new InteractionEvents.ShowInteractionComponent(InteractionComponentType.GAMBLING));
        } else if (type == BaseBoxTips.Type.Gift) {// gift
            EventBus.post(new GiftPanelEvents.ShowGiftPanel(false));
        } else {
            KLog.info(TAG, "type: " + type);
        }
    }

}
