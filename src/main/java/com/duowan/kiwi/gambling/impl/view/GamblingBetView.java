/*
 * Builds the betting panel shown under a guess: three fixed-amount buttons, an "other" button
 * whose amount comes from a seek-bar popup, a consent toggle, the bean balance and a countdown.
 * Every bet and exchange tap goes through the shared clickListener, which checks consent and the
 * click throttle, works out an amount and hands it to the OnGamblingBetListener set by the host.
 * The popup and its seek view are built on the first showSeekPopup call, and their range is sized
 * from the user's silver-bean balance. Dismissing the popup resets the "other" label and the seek
 * progress.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.ArrayUtils2;
import app.core.ClickThrottle;
import app.core.DurationFormatter2;
import app.core.MathUtils2;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class GamblingBetView extends LinearLayout {    
    public TextView mBetPowerAgree;
    public TextView mGamblingTimer;

    public Button mBetHundred;
    public Button mBetThousand;
    public Button mBetTenThousand;
    public Button mBetOther;

    public TextView mBeanCount;
    public TextView mExchangeBean;
    /**
     * Upper bound on the balance used for seek-bar amounts, so a larger balance still maps onto at
     * most 100,000,000 beans.
     */
    public static final int MAX_BEAN = 100000000;
    /**
     * Passed as buyCount when no concrete amount was chosen; the guest view treats -1 as a request
     * to open the seek popup.
     */
    public static final int INVALID_BEAN = -1;

    public PopupWindow mPopupWindow;
    public GamblingSeekView mSeekView;
    /**
     * Stays -1 until updateTimer records an id; setTimerVisibleChanged acts only for a matching
     * id.
     */
    public int mGamblingId = -1;
    public OnGamblingBetListener mBetListener;

    // throttles bet clicks to one per second
    public ClickThrottle mClickInterval = new ClickThrottle(1000L, 257);
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Consent is checked before anything else, so when it is off only a toast appears and
            // the listener is never called.
            if (!mBetPowerAgree.isSelected()) {
                ToastUtil.showToastResId(R.string.gambling_epower_not_agree_tip);
                return;
            }
            if(mBetListener != null && mClickInterval.isClickAllowed()) {
                if (v.getId() == R.id.gambling_bet_exchange) {
                    mBetListener.onExchangeClick();
                }else if (v instanceof Button) {
                    String buyCountStr = null;
                    int buyCount = INVALID_BEAN;
                    // While the "other" button still shows its default label, buyCountStr is that
                    // label and buyCount stays INVALID_BEAN. Once the seek bar has set a formatted
                    // amount, the amount is recomputed from the progress instead of being parsed
                    // from the label.
                    if (v.getId() == R.id.gambling_bet_other) {
                        buyCountStr = getResources().getString(R.string.gambling_bet_others);
                        String btnText = mBetOther.getText().toString();
                        if( !btnText.equals(buyCountStr) ) {
                            // The product is taken on the long balance before dividing, and the
                            // divisor is kept at least 1. Example: balance 5000 gives max 5000;
                            // progress 2500 gives 5000*2500/5000 = 2500.
                            buyCount = (int)Math.max(0, Math.min(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean(), GamblingBetView.MAX_BEAN) *
                                mSeekView.getProgress() / MathUtils2.max(mSeekView.getMax(),1));
                            // A zero or negative result, such as progress 0, falls back to
                            // INVALID_BEAN.
                            if( buyCount <= 0 || buyCount > Integer.MAX_VALUE ) {
                                buyCount = INVALID_BEAN;
                            }
                        }
                    } else {
                        Button btn = (Button) v;
                        // Fixed buttons bet the number on their label, or 0 if it does not parse;
                        // the label itself is also passed on as the report text.
                        buyCount = ParseUtil2.parseIntOrDefault(btn.getText().toString(),0);
                        buyCountStr = btn.getText().toString();
                    }
                    mBetListener.onBetClick(buyCountStr, buyCount);
                }
            }
        }
    };

    public GamblingSeekView.OnSeekChangedListener mSeekChangedListener = new GamblingSeekView.OnSeekChangedListener() {
        @Override
        public void onSeekChanged(int progress) {
            // Uses the same formula as the click handler, so the label shown matches the amount a
            // click would send; only the display is shortened with a unit.
            long value = Math.max(0, Math.min(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean(), GamblingBetView.MAX_BEAN)*
                progress / MathUtils2.max(mSeekView.getMax(),1));
            mBetOther.setText(String.valueOf(DecimalFormatHelper.formatCountWithUnitPlain(value)));
        }

        @Override
        public void onViewClicked() {
            // The click must run before the popup closes. Dismissing triggers resetBetSelection,
            // which would restore the default label and turn the bet into INVALID_BEAN.
            mBetOther.performClick();
            hideSeekPopup();
        }
    };

    public interface OnGamblingBetListener {
        void onBetClick(String btnText, int buyCount);

        void onExchangeClick();
    }

    public GamblingBetView(Context context) {
        this(context, null);
    }

    public GamblingBetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingBetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.gambling_item_bet_bg);

        // Inflates straight into this layout, so bindViews can find the child views on this view.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        bindViews();
    }

    /**
     * Sets the seek max to the balance capped at MAX_BEAN, with a floor of 100 steps. Example: a
     * balance of 30 gives max 100, and progress 50 then yields 30*50/100 = 15 beans. The cap keeps
     * the int cast in range.
     */
    public final void initSeekRange(){
        mBetOther.setText(getResources().getString(R.string.gambling_bet_others_tip));
        long bean = Math.min(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean(),100000000L);
        mSeekView.setMax((int)Math.max(100L, bean));
        mSeekView.setProgress(0);
    }

    /**
     * Factory for the popup content, called once when the popup is first built.
     */
    public GamblingSeekView getGamblingSeekView(){
        return new GamblingSeekView(getContext());
    }

    public int getLayoutResId() {
        return R.layout.gambling_bet_layout;
    }

    public final void bindViews() {
        mBetPowerAgree = (TextView) findViewById(R.id.textView_epower_agree);
        // Consent starts agreed; each tap toggles it.
        mBetPowerAgree.setSelected(true);
        mBetPowerAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBetPowerAgree.setSelected(!mBetPowerAgree.isSelected());
            }
        });
        TextView epowerInform = (TextView)findViewById(R.id.textView_epower_inform);
        epowerInform.setText(Html.fromHtml(BaseApp.gContext.getString(R.string.gambling_epower_inform_text)));
        epowerInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.web(getContext(), "https://blog.example/product/195");
            }
        });

        mGamblingTimer = (TextView) findViewById(R.id.create_timer_tv);

        mBetHundred = (Button) findViewById(R.id.gambling_bet_hundred);
        mBetHundred.setOnClickListener(clickListener);

        mBetThousand = (Button) findViewById(R.id.gambling_bet_thousand);
        mBetThousand.setOnClickListener(clickListener);

        mBetTenThousand = (Button) findViewById(R.id.gambling_bet_ten_thousand);
        mBetTenThousand.setOnClickListener(clickListener);

        mBetOther = (Button) findViewById(R.id.gambling_bet_other);
        mBetOther.setOnClickListener(clickListener);

        mBeanCount = (TextView) findViewById(R.id.gambling_my_bean_count);

        mExchangeBean = (TextView) findViewById(R.id.gambling_bet_exchange);
        mExchangeBean.setOnClickListener(clickListener);

        // Bet buttons start disabled until a bettable option is selected. The reset this triggers
        // null-checks mSeekView because no popup exists yet.
        setBetViewEnabled(false);

        setMyBean(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
    }

    public void hideSeekPopup(){
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }

    /**
     * Restoring the default label makes the next "other" tap send INVALID_BEAN, which reopens the
     * popup instead of betting.
     */
    public final void resetBetSelection(){
        mBetOther.setText(getResources().getString(R.string.gambling_bet_others));
        if (mSeekView != null) {
            mSeekView.setProgress(0);
        }
    }

    /**
     * Re-agrees consent each time the panel leaves view.
     */
    public void onInVisibleToUser(){
        mBetPowerAgree.setSelected(true);
    }

    public void setBetListener(OnGamblingBetListener listener) {
        mBetListener = listener;
    }

    public void setBetViewEnabled(boolean enabled) {
        mBetHundred.setEnabled(enabled);
        mBetThousand.setEnabled(enabled);
        mBetTenThousand.setEnabled(enabled);
        mBetOther.setEnabled(enabled);

        // Disabling also clears any pending "other" amount so it cannot carry over to the next
        // selection.
        if( !enabled) {
            resetBetSelection();
        }
    }

    public void setMyBean(long bean) {
        if (null != mBeanCount) {
            mBeanCount.setText(DecimalFormatHelper.formatCountWithUnitFloor(bean));
        }
    }

    public void setTimerVisibleChanged(int gamblingId,boolean isVisible){
        if (gamblingId == mGamblingId){
            mGamblingTimer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The screen position of the "other" button is read first and later used to place the popup
     * above it. A showing popup is left alone; a hidden one has its range refreshed from the
     * current balance.
     */
    public void showSeekPopup(){
        int[] position = new int[2];
        mBetOther.getLocationOnScreen(position);
        if (mPopupWindow != null){
            if (mPopupWindow.isShowing()){
                return;
            }else {
                initSeekRange();
            }
        }else {
            mSeekView = getGamblingSeekView();
            // 确定PopupWindow的宽度
            mSeekView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mSeekView.setSeekChangedListener(mSeekChangedListener);
            mSeekView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSeekPopup();
                }
            });
            initSeekRange();

            mPopupWindow = new PopupWindow(mSeekView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Any dismissal, including a tap outside, clears the chosen amount.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetBetSelection();
                }
            });
            mPopupWindow.setClippingEnabled(true);
            // Outside-touchable plus focusable, with the background drawable set below, lets a tap
            // outside the popup dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.gambling_bet_bg));
        }
        // Centres the popup horizontally on the "other" button and places its bottom edge at the
        // button's top; a missing coordinate reads as 0.
        mPopupWindow.showAtLocation(mBetOther, Gravity.LEFT | Gravity.TOP, ArrayUtils2.getInt(position,0,0) + mBetOther.getMeasuredWidth() / 2 - mSeekView.getSeekViewWidth() / 2,
            ArrayUtils2.getInt(position,1,0) - mSeekView.getSeekViewHeight());
    }

    /**
     * duration and leftTime are in seconds, and gameBetTime is in milliseconds. The elapsed
     * seconds are subtracted from gameBetTime. Example: duration 300, leftTime 240 and gameBetTime
     * 120000 leave 60000 ms to format. A remaining time of zero or less shows the "stopped" text
     * instead.
     */
    public void updateTimer(int gamblingId, int duration, int leftTime, long gameBetTime) {
        mGamblingId = gamblingId;
        if (leftTime <= 0) {
            mGamblingTimer.setVisibility(View.GONE);
        } else {
            gameBetTime -= (duration - leftTime) * 1000;
            if (gameBetTime > 0) {
                String durationString = DurationFormatter2.formatDuration(gameBetTime);
                mGamblingTimer.setText(BaseApp.gContext.getString(R.string.gambling_time_tip,durationString));
            } else {
                mGamblingTimer.setText(R.string.gambling_time_stop);
            }
        }
    }
}
