/*
 * Provides the viewer-side guess panel, extending GamblingView with an embedded GamblingBetView.
 * Selecting an option enables the bet buttons if it can take bets. A bet tap checks the balance
 * and then either opens the seek popup or sends a bet request with the selected unit's id and
 * odds. While attached, the view is registered on the event bus to receive timer events that drive
 * the bet view's countdown. A one-time hint is shown per logged-in uid, with the shown flag kept
 * in local config.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.ScrollViewEx;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingPresenter;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.Config;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.GamblingDialogHelper;
import app.core.GuestGamblingPresenter;
import app.core.ItemSelectEvent;
import app.core.ServiceCenter2;

public class GamblingGuestView extends GamblingView {
    
    public TextView mTip;

    /**
     * Prefix for the per-uid config key that records whether the first-bet hint has been shown.
     */
    public static final String SP_KEY_FIRST="sp_key_first_";
    public GamblingBetView mBetView;

    public GamblingGuestView(Context context) {
        super(context, null);
    }
    
    public GamblingGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingGuestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.gambling_guess_layout;
    }

    /**
     * The flag defaults to true, so each uid sees the hint once. The flag is written false right
     * after showing.
     */
    public final void showTipOnFirstLaunch() {
        Config config = Config.getInstance(BaseApp.gContext,"GamblingView.configuration");
        boolean tip = config.getBoolean(SP_KEY_FIRST + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(),true);
        if (tip) {
            showTip();
            config.setBoolean(SP_KEY_FIRST + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(),false);
        }
    }
    
    public final void hideTip() {
        // isShown also requires every ancestor to be visible, so while the panel itself is hidden
        // this leaves mTip's own visibility untouched.
        if (mTip.isShown()) {
            mTip.setVisibility(View.GONE);
        }
    }

    public final void showTip() {
        if(!mTip.isShown()) {
            mTip.setVisibility(View.VISIBLE);
            mTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTip();
                }
            });
        }
    }

    @Override
    public IGamblingPresenter getGamblingPresenter() {
        return new GuestGamblingPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mScrollerView = (ScrollViewEx) findViewById(R.id.gambling_scroller);
        mContainer = (LinearLayout) findViewById(R.id.gambling_container);
        mBetView = (GamblingBetView) findViewById(R.id.gambling_bet_view);
        mTip = (TextView)findViewById(R.id.gambling_tip);
        // The bet panel stays hidden until onGamblingDataReceived gets a non-empty list.
        mBetView.setVisibility(View.GONE);
        mBetView.setBetListener(new GamblingBetView.OnGamblingBetListener() {
            @Override
            public void onExchangeClick()
            {
                ArkUtils.send(new GamblingCallback.GamblingExchange());
            }

            @Override
            public void onBetClick(String btnText, int buyCount) {
                hideTip();

                long myBeanCount = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean();
                // A zero balance, or one below the amount, opens the pay dialog. Example: a
                // balance of 500 with a 1000 tap shows the dialog. INVALID_BEAN (-1) passes
                // whenever the balance is positive, and that case opens the seek popup.
                if (myBeanCount != 0 && myBeanCount >= buyCount) {
                    if( buyCount == -1 ) {
                        mBetView.showSeekPopup();
                    }else {
                        sendBetRequest(btnText, buyCount);
                    }
                }else {
                    KLog.info("GamblingView", "beanCount not enough myBean=%d, buyCount=%d", myBeanCount, buyCount);
                    // The context is cast to Activity, so this view must be hosted directly in an
                    // activity.
                    GamblingDialogHelper.showPayConfirmDialog((Activity) getContext(),false);
                }
            }
        });
    }

    /**
     * Gated on login, on current data and on a valid selected option. The selected index picks
     * both the unit id and the odds sent with the amount, and the button label is reported as the
     * bet type.
     */
    public final void sendBetRequest(String btnText, long buyCount) {
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) getContext(), R.string.please_login)) {
            return;
        }

        GameLiveGamblingData.GamblingData data = getCurrentData();
        if (data == null) {
            KLog.error("GamblingView", "GamblingGuestView bet get null data");
            return;
        }

        int currentSelection = getSelectedIndex();
        if (currentSelection < 0 ) {
            KLog.error("GamblingView","GamblingGuestView selectedIndex invalid");
            return;
        }

        KLog.info("GamblingView", "gamblingName:" + data.getGamblingName() + "  bet count:" + buyCount);

        ServiceCenter2.getService(IGamblingModule.class).betReq(data.getUnitId(currentSelection),buyCount,data.getUnitOdds(currentSelection));

        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Beans",btnText);
    }

    @Override
    public void betCallback(boolean success) {
        // do nothing
    }

    /**
     * The current data's bet-off time takes precedence over the event's minLeftTime. The event's
     * maxLeftTime serves as the total duration for the countdown arithmetic.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingTimerChanged(GamblingCallback.GamblingTimer roomEvent) {
        GameLiveGamblingData.GamblingData data = getCurrentData();
        int leftTime = roomEvent.minLeftTime;
        if (data != null) {
            leftTime = data.getGameBetOffTime();
        }
        
        if (mBetView != null) {
            mBetView.updateTimer(roomEvent.gamblingId, roomEvent.maxLeftTime, leftTime, roomEvent.leftTimeMillis);
        }
    }
    
    @Override
    public void setMyBean(long bean) {
        if (mBetView != null) {
            mBetView.setMyBean(bean);
        }
    }

    /**
     * Tapping the already selected option of the current item clears the selection through reset.
     * Otherwise the previously selected item view is deselected, with container children indexed
     * by gamblingId, and the new selection is stored. When send is true, an ItemSelectEvent is
     * published with 1 for option 0 and 0 for any other option.
     */
    @Override
    public void onItemSelected(int gamblingId, int selectIndex, String gambleName, boolean mIsBet, boolean send) {
        int gambleId = getCurrentIndex();
        if( gambleId == gamblingId && getSelectedIndex() == selectIndex) {
            reset();
        }else {
            // Bet buttons follow whether the newly chosen option accepts bets.
            mBetView.setBetViewEnabled(mIsBet);
            if (gambleId >= 0 && gambleId != gamblingId) {
                View itemView = mContainer.getChildAt(gambleId);
                if (itemView != null) {
                    ((GamblingItemView) itemView).setItemSelected(false);
                }
            }
            setCurrentIndex(gamblingId);
            setSelectedIndex(selectIndex);
            if (mIsBet) {
                showTipOnFirstLaunch();
            }else {
                hideTip();
            }
        }
        if( send ) {
            boolean isRed = selectIndex == 0;
            ArkUtils.send(new ItemSelectEvent(gamblingId, isRed ? 1 : 0));
        }
    }

    /**
     * When fresh data arrives for a live selection, odds dropping to zero close the popup and
     * disable betting, and positive odds re-enable it.
     */
    @Override
    public void updateSelectedItem(GameLiveGamblingData.GamblingData gamblingData) {
        super.updateSelectedItem(gamblingData);

        int selectIndex = getSelectedIndex();
        if ( getCurrentIndex() >= 0 && selectIndex >=0) {
            if(gamblingData.getUnitBetOdds(selectIndex) > 0 ) {
                mBetView.setBetViewEnabled(true);
            }else {
                mBetView.hideSeekPopup();
                mBetView.setBetViewEnabled(false);
            }
        }
    }

    /**
     * Selection cleanup only happens when both an item and an option are selected. It closes the
     * popup before disabling the buttons.
     */
    @Override
    public void reset() {
        super.reset();
        hideTip();
        int gamblingId = getCurrentIndex();
        if (gamblingId >= 0 && getSelectedIndex() >= 0) {
            View itemView = mContainer.getChildAt(gamblingId);
            if (itemView != null) {
                ((GamblingItemView) itemView).setItemSelected(false);
            }
            mBetView.hideSeekPopup();
            mBetView.setBetViewEnabled(false);
            resetSelection();
        }
    }

    @Override
    public void onItemStateChanged(int index,boolean isVisible) {
        super.onItemStateChanged(index,isVisible);
        if (mBetView != null) {
            mBetView.setTimerVisibleChanged(index,isVisible);
        }
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is needed for the @Subscribe timer handler to receive events, and it is
        // undone on detach.
        ArkUtils.register(this);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            KLog.info("GamblingView","gambling guess show");
        }
    }

    /**
     * Shows the bet panel only while the received list is non-null and non-empty.
     */
    @Override
    public synchronized void onGamblingDataReceived(List<GameLiveGamblingData.GamblingData> gamblingDatas) {
        super.onGamblingDataReceived(gamblingDatas);
        if (gamblingDatas == null || gamblingDatas.isEmpty()) {
            mBetView.setVisibility(View.GONE);
        }else {
            mBetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the bet view so consent is re-agreed whenever the panel leaves view.
     */
    public void onInVisibleToUser() {
        if (mBetView != null) {
            mBetView.onInVisibleToUser();
        }
    }
}
