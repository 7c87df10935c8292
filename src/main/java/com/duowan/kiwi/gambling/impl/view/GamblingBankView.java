package com.duowan.kiwi.gambling.impl.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.ScrollViewEx;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingPresenter;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.yyprotocol.game.GameEnumConstant;

import java.util.List;

import app.core.GamblingBankPresenter;
import app.core.GamblingDialogHelper;
import app.core.ServiceCenter2;

/**
 * Bank (open a bet) tab: the user picks an option of a gamble, sets the odds on the odds pad and
 * opens with an amount from the bet panel; the open request goes out as silver beans.
 */
public class GamblingBankView extends GamblingView {

    public OddsNumericView mOddsView;
    public GamblingBetView mBetView;

    public GamblingBankView(Context context) {
        super(context, null);
    }

    public GamblingBankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingBankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.gambling_bank_layout;
    }

    @Override
    public IGamblingPresenter getGamblingPresenter() {
        return new GamblingBankPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mScrollerView = (ScrollViewEx) findViewById(R.id.gambling_scroller);
        mContainer = (LinearLayout) findViewById(R.id.gambling_container);
        mOddsView = (OddsNumericView) findViewById(R.id.gambling_bank_odds);
        mBetView = (GamblingBetView) findViewById(R.id.gambling_bet_view);
        mBetView.setVisibility(View.GONE);
        mOddsView.setOddsChangedListener(new OddsNumericView.OnOddsChangedListener() {
            @Override
            public void onOddsChanged(float odds) {
            }

            @Override
            public void onPadClicked() {
                mOddsView.showOddsKeyPad();
            }
        });
        mBetView.setBetListener(new GamblingBetView.OnGamblingBetListener() {
            @Override
            public void onExchangeClick() {
                ArkUtils.send(new GamblingCallback.GamblingExchange());
            }

            @Override
            public void onBetClick(String btnText, int buyCount) {
                long myBeanCount = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean();
                // Same bean rule as the guess tab: -1 (no custom amount yet) opens the seek popup.
                if (myBeanCount != 0 && myBeanCount >= buyCount) {
                    if (buyCount == -1) {
                        mBetView.showSeekPopup();
                    } else {
                        sendOpenRequest(btnText, buyCount);
                    }
                } else {
                    KLog.info(TAG, "bank beanCount not enough myBean=%d, buyCount=%d", myBeanCount, buyCount);
                    GamblingDialogHelper.showPayConfirmDialog((Activity) getContext(), false);
                }
            }
        });
    }

    public final void sendOpenRequest(String btnText, long openCount) {
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) getContext(), R.string.please_login)) {
            return;
        }

        GameLiveGamblingData.GamblingData data = getCurrentData();
        if (data == null) {
            KLog.error(TAG, "GamblingBankView open get null data");
            return;
        }

        int currentSelection = getSelectedIndex();
        if (currentSelection < 0) {
            KLog.error(TAG, "GamblingBankView selectedIndex invalid");
            return;
        }

        // The odds travel tenfold, as in continueBet: 1.5 becomes 15.
        int rate = (int) (mOddsView.getOdds() * 10);
        KLog.info(TAG, "gamblingName:" + data.getGamblingName() + "  open count:" + openCount + " rate:" + rate);
        ServiceCenter2.getService(IGamblingModule.class).openReq(data.getUnitId(currentSelection), openCount, rate,
                GameEnumConstant.BetType.getValue(GameEnumConstant.BetType.BetTypeGreenBeen));
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Open", btnText);
    }

    @Override
    public void betCallback(boolean success) {
        // A successful open clears the selection; a failed one keeps it for another try.
        if (success) {
            reset();
        }
    }

    @Override
    public void setMyBean(long bean) {
        if (mBetView != null) {
            mBetView.setMyBean(bean);
        }
    }

    @Override
    public void onItemSelected(int gamblingId, int selectIndex, String gambleName, boolean mIsBet, boolean send) {
        int gambleId = getCurrentIndex();
        // Selecting the item and option that are already selected toggles the selection off.
        if (gambleId == gamblingId && getSelectedIndex() == selectIndex) {
            reset();
        } else {
            mBetView.setBetViewEnabled(mIsBet);
            if (gambleId >= 0 && gambleId != gamblingId) {
                View itemView = mContainer.getChildAt(gambleId);
                if (itemView != null) {
                    ((GamblingItemView) itemView).setItemSelected(false);
                }
            }
            setCurrentIndex(gamblingId);
            setSelectedIndex(selectIndex);
            setSelectName(gambleName);
        }
    }

    @Override
    public void reset() {
        super.reset();
        int gamblingId = getCurrentIndex();
        if (gamblingId >= 0 && getSelectedIndex() >= 0) {
            View itemView = mContainer.getChildAt(gamblingId);
            if (itemView != null) {
                ((GamblingItemView) itemView).setItemSelected(false);
            }
            mOddsView.hideNumericKeyPad();
            mBetView.hideSeekPopup();
            mBetView.setBetViewEnabled(false);
            resetSelection();
        }
    }

    @Override
    public synchronized void onGamblingDataReceived(List<GameLiveGamblingData.GamblingData> gamblingDatas) {
        super.onGamblingDataReceived(gamblingDatas);
        if (gamblingDatas == null || gamblingDatas.isEmpty()) {
            mBetView.setVisibility(View.GONE);
        } else {
            mBetView.setVisibility(View.VISIBLE);
        }
    }

    public void onInVisibleToUser() {
        if (mOddsView != null) {
            mOddsView.hideNumericKeyPad();
        }
        if (mBetView != null) {
            mBetView.onInVisibleToUser();
        }
    }
}
