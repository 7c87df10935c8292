/*
 * Interaction-bar button that mirrors the current lottery panel. While attached it binds to the
 * lottery module, whose panel updates reach setLotteryData. There the state, lottery id, ticket
 * count, progress and fleet grade are derived, and the result is applied on the main thread
 * through setLotteryState and setLotteryFleetGrade. Red-dot tips are cleared on click or page
 * selection and remembered per lottery id through LotteryPreferenceHelper, so a tip once seen does
 * not come back for the same lottery and state.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.LotteryAggreData;
import com.duowan.HUYA.LotteryAwardClassInfo;
import com.duowan.HUYA.LotteryAwardInfo;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.api.events.LotteryEvents;
import com.duowan.kiwi.lottery.api.util.LotteryPreferenceHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class LotteryButton extends ComponentView {
    public static final String TAG = "LotteryButton";
    public static final String COLOR_TEXT_BORDER_STRING = "#34b5ff";
    /**
     * Id and state of the lottery now shown; state 1 and 2 select the two display modes below and
     * 0 hides the button. clearRedDotTip reads both values.
     */
    public long mLotteryId;
    public int mLotteryState;
    public boolean mIsLandscape;

    public ViewBinder<Object, LotteryPanel> mLotteryComponentBinder = new ViewBinder<Object, LotteryPanel>(true) {
        @Override
        public boolean bindView(Object viewInstance, LotteryPanel tLotteryPanel) {
            KLog.info(TAG, "lotteryPanel changed");
            setLotteryData(tLotteryPanel);
            return false;
        }
    };

    public LotteryButton(@NonNull Context context) {
        this(context, null);
    }

    public LotteryButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTextBorderColor() {
        return Color.parseColor(COLOR_TEXT_BORDER_STRING);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
    }



    @Override
    public void onPagerSelected() {
        clearRedDotTip();
        ArkUtils.send(new LotteryEvents.LotteryClick());
    }

    @Override
    public boolean hasRedNativeGameTip() {
        return isRedTipButtonVisible();
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.LOTTERY;
    }

    @Override
    public void onComponentClick() {
        super.onComponentClick();
        clearRedDotTip();
        ArkUtils.send(new LotteryEvents.LotteryClick());
    }

    /**
     * May run off the main thread, because setData calls it from runAsync. All view changes are
     * therefore posted to the main thread, using values captured into final locals.
     */
    private void setLotteryData(LotteryPanel lotteryPanel) {

        boolean show = false;
        // A missing panel or panel data resets the id and state to 0 and hides the button. A panel
        // with state 0 also hides it but keeps the previous id.
        if (lotteryPanel == null || lotteryPanel.tData == null) {
            KLog.info(TAG, "getLotteryPanel data=null");
            mLotteryId = 0;
            mLotteryState = 0;
        } else {
            mLotteryState = lotteryPanel.iState;
            show = mLotteryState != 0;
        }
        final String fleetUrl;
        final int fleetGrade;
        final  int ticketCount;
        if (show) {
            final LotteryAggreData aggreData = lotteryPanel.tData.tAggreData;
            final LotteryAwardInfo tAward = lotteryPanel.tAward;
            // The previous id is captured before it is overwritten and is passed on only for the
            // state log.
            final long oldId = mLotteryId;
            final LotteryAwardClassInfo classInfo;

            // In state 2, when an award is present, the id and class info come from the award;
            // otherwise both come from the aggregate data. The ticket count always comes from the
            // aggregate data.
            if (mLotteryState == 2 && tAward != null) {
                mLotteryId = tAward.lLotteryId;
                classInfo = tAward.tCurClassInfo;
            } else {
                mLotteryId = aggreData.lLotteryId;
                classInfo = aggreData.tCurClassInfo;
            }
            ticketCount = aggreData.iTicketNum;
            int progressMax = getProgressMax();
            // A class type of -2, or a next-class threshold not above the current one, leaves
            // progress at getProgressMax(). Otherwise progress is the share of the way to the next
            // class: tickets 150, class 100, next 200 and a max of 100 give 50 * 100 / 100 = 50.
            if (classInfo.iClassType != -2) {
                int curTicketCount = ticketCount - classInfo.iTicketNum;
                int nextLevelTicketCount = classInfo.iNextClassTicketNum - classInfo.iTicketNum;
                if (nextLevelTicketCount > 0) {
                    progressMax = (int) (curTicketCount * progressMax * 1.0f / MathUtils2.safeDivisor(nextLevelTicketCount, 1));
                }
            }

            fleetGrade = classInfo.iClass;
            fleetUrl = classInfo.sMiniLogo;
            final int progress = progressMax;
            final int state = mLotteryState;
            final long lotteryId = mLotteryId;
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Reassigns the id and state on the main thread with the values computed for
                    // this update, so the click handlers read the values that match what is
                    // displayed.
                    mLotteryState = state;
                    mLotteryId = lotteryId;
                    setButtonVisibility(View.VISIBLE);
                    setLotteryState(state, ticketCount, progress, oldId);
                    applyFleetGrade(fleetUrl, fleetGrade);
                }
            });
        } else {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setButtonVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A positive progress is passed to setProgress negated, while zero or negative values pass
     * through unchanged.
     */
    private void setLotteryProgress(int progress) {
        if (progress > 0) {
            setProgress(-progress);
        } else {
            setProgress(progress);
        }
    }

    public void setData(final LotteryPanel b) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                setLotteryData(b);
            }
        });
    }

    /**
     * State 1 shows the ticket-count title and the first red-dot text when it is still pending for
     * this lottery id. State 2 selects the image, shows the settle red-dot text when pending, and
     * zeroes progress over the value just set. Any other state only clears the tip.
     */
    public void setLotteryState(int state, int ticketCount, int progress, final long oldId) {
        KLog.info(TAG, "setLotteryState lotteryId=%d, oldLotteryId=%d, state=%d, ticketCount=%d, progress=%d", mLotteryId,
                oldId, state, ticketCount, progress);
        setLotteryProgress(progress);
        if (state == 1) {
            setComponentImageSelected(false);
            if (LotteryPreferenceHelper.isLotteryButtonShowRedDot(mLotteryId)) {
                setComponentTip(ComponentTipType.TextTip, getResources().getString(2131824158));
            } else {
                setComponentTip(ComponentTipType.Invalid, null);
            }
            setComponentTitle(getResources().getString(2131824389,
                    DecimalFormatHelper.formatCountWithUnitHalfUp(ticketCount)));
        } else if (state == 2) {
            setComponentImageSelected(true);
            if (LotteryPreferenceHelper.isLotteryButtonShowSettleRedDot(mLotteryId)) {
                setComponentTip(ComponentTipType.TextTip, getResources().getString(2131824159));
            } else {
                setComponentTip(ComponentTipType.Invalid, null);
            }
            setProgress(0);
            setComponentTitle("");
        } else {
            setComponentTip(ComponentTipType.Invalid, null);
        }

    }

    /**
     * Persists "seen" only for a real id (above 0), and under the key that matches the current
     * state. The visible tip is cleared in every case, including id 0.
     */
    public final void clearRedDotTip() {
        if (mLotteryId > 0) {
            if (mLotteryState == 1) {
                LotteryPreferenceHelper.saveLotteryButtonShowRedDot(mLotteryId, false);
            } else if (mLotteryState == 2) {
                LotteryPreferenceHelper.saveLotteryButtonShowSettleRedDot(mLotteryId, false);
            }
        }
        setComponentTip(ComponentTipType.Invalid, null);
    }

    public void setFleetLogo(int fleetLogo) {
        setComponentImage(fleetLogo);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow");
        // The binder starts panel updates only while the button is attached; onDetachedFromWindow
        // removes it.
        ServiceCenter2.getService(ILotteryModule.class).bindLotteryPanel(this, mLotteryComponentBinder);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.info(TAG, "onDetachedFromWindow");
        ServiceCenter2.getService(ILotteryModule.class).unBindLotteryPanel(this);
    }


    /**
     * Also clears the tip when another component posts a LotteryClick, as onPagerSelected and
     * onComponentClick do, for any instance registered with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLotteryClick(LotteryEvents.LotteryClick click) {
        clearRedDotTip();
    }

    public final void applyFleetGrade(final String url, final int grade) {
        setLotteryFleetGrade(grade);
    }

    public void setLotteryFleetGrade(int grade) {
        KLog.info(TAG, "setLotteryFleetGrade grade=%d", grade);
        // Grades 0 to 4 each select their own drawable; any other grade keeps the default assigned
        // here.
        int resId = 2131235939;
        switch (grade) {
            case 0:
                resId = 2131235943;
                break;
            case 1:
                resId = 2131235945;
                break;
            case 2:
                resId = 2131235947;
                break;
            case 3:
                resId = 2131235949;
                break;
            case 4:
                resId = 2131235951;
                break;
        }
        setFleetLogo(resId);
    }

    @Override
    public String getComponentDefaultName(interactiveComInfo interactiveComInfo) {
        String data = super.getComponentDefaultName(interactiveComInfo);
        if (TextUtils.isEmpty(data)) {
            data = getResources().getString(2131824396);
        }
        return data;
    }
}
