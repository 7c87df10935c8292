/*
 * Shows one two-sided wager as a pair of GamblingSingleItemView slots, with a title, the viewer's
 * own bet on each side, a closed badge and a bank countdown. Callers set the type, listener and
 * id, then pass data to setGamblingData, which stores it and runs fillData. fillData sets the
 * header views, reports the status through updateStatus and hands the same data to slot 0 and slot
 * 1. A slot click comes back through the shared listener field, which toggles that slot, clears
 * the other and forwards the choice with mIndex. While the view is attached to a window it is
 * registered on the ArkUtils bus, so onGamblingTimerChanged can rewrite the countdown from the
 * shared timer event.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.yyprotocol.game.GameEnumConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.DurationFormatter2;

/**
 * Gambling view item layout
 */

public class GamblingItemView extends FrameLayout {
    public static final String TAG = "GamblingItemView";
    /**
     * Default for mGamblingId until setGamblingId is called; in that case it is the value
     * onStatusChanged reports.
     */
    public static final int INVALID_GAMBLING_ID = -1;

    public TextView mTitle;
    public TextView mFirstBet;
    public TextView mSecondBet;
    public GamblingSingleItemView mFirstItem;
    public GamblingSingleItemView mSecondItem;
    public TextView mGamblingTimer;
    public View mGamblingClose;

    public GamblingData mData;
    /**
     * Kept across updateGamblingData calls and passed back as gamblingIndex in onUnitSelected.
     */
    public int mIndex; //gambling data index
    public GamblingItemViewType mType;

    /**
     * Set only through setGamblingId and kept apart from mIndex; onStatusChanged reports this
     * value, not the index.
     */
    public int mGamblingId = INVALID_GAMBLING_ID;
    public OnItemSelectedListener mItemSelectedListener;

    public enum GamblingItemViewType {
        GUESS,
        BANK,
    }

    /**
     * onUnitSelected fires on each click on slot 0 or 1, whether the click selects or deselects.
     * onStatusChanged fires on every updateStatus call, including each countdown tick, so it can
     * repeat the same state.
     */
    public interface OnItemSelectedListener {
        void onUnitSelected(int gamblingIndex, int unitIndex, String unitName, boolean canBet, boolean full);

        void onStatusChanged(int gamblingId, boolean playing);
    }

    public GamblingItemView(Context context) {
        this(context, null);
    }

    public GamblingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, and bindViews then looks up fixed ids and casts
        // them. A layout returned by an overriding getLayoutResId must therefore contain the same
        // ids with the same view types.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        bindViews();
    }

    public int getLayoutResId() {
        return R.layout.mgv_gambling_item_layout;
    }

    public final void bindViews() {
        mTitle = (TextView) findViewById(R.id.gambling_title);
        mFirstBet = (TextView) findViewById(R.id.gambling_first_bet);
        mSecondBet = (TextView) findViewById(R.id.gambling_second_bet);
        mGamblingTimer = (TextView) findViewById(R.id.tv_gambling_timer);
        mFirstItem = (GamblingSingleItemView) findViewById(R.id.gambling_first_item);
        // Both slots share one listener. The listener field is set by its initializer, which runs
        // before this constructor body, so it is not null here. Each slot reports the index it was
        // given in fillData (0 or 1).
        mFirstItem.setListener(listener);
        // The left and right slots get separate background and progress drawables.
        mFirstItem.setProgressBackground(R.drawable.gambling_item_left_bg);
        mFirstItem.setProgressDrawable(R.drawable.gambling_item_left_progress);
        mSecondItem = (GamblingSingleItemView) findViewById(R.id.gambling_second_item);
        mSecondItem.setListener(listener);
        mSecondItem.setProgressBackground(R.drawable.gambling_item_right_bg);
        mSecondItem.setProgressDrawable(R.drawable.gambling_item_right_progress);

        mGamblingClose = findViewById(R.id.gambling_close);
    }


    public GamblingSingleItemView.OnItemSelectedListener listener = new GamblingSingleItemView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final int unitIndex, String unitName, boolean canBet, boolean full) {
            // Toggles the clicked slot and always clears the other. With slot 0 selected, clicking
            // slot 0 leaves both cleared, and clicking slot 1 clears slot 0 and selects slot 1.
            boolean selected = false;
            if (0 == unitIndex) {
                selected = mFirstItem.isSelected();
                mFirstItem.setSelected(!selected);
                mSecondItem.setSelected(false);
            } else if (1 == unitIndex) {
                selected = mSecondItem.isSelected();
                mFirstItem.setSelected(false);
                mSecondItem.setSelected(!selected);
            }

            // Indexes other than 0 and 1 changed no selection above and are not forwarded.
            if (unitIndex < 0 || unitIndex > 1) {
                return;
            }

            if (mItemSelectedListener != null) {
                // full is forwarded as reported by the unit slot, whether this click selects or
                // deselects the unit.
                mItemSelectedListener.onUnitSelected(mIndex, unitIndex, unitName, canBet, full);
            }
        }
    };

    /**
     * mData must be non-null; setGamblingData sets it before calling. In GUESS mode both
     * getUnitInfo results are dereferenced.
     */
    public final void fillData() {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "fillData, mData: %s", mData);
        }

        GameEnumConstant.GameStatus gamblingStatus = mData.getGamblingStatus();
        GameEnumConstant.GameResult result = mData.getResult();
        // The closed badge shows when the wager is suspended, or when it has ended without a
        // winner: an UnFinishedEnding result or a win unit id of 0. For example, End with
        // NormalEnding and win unit 0 still shows it.
        if (gamblingStatus == GameEnumConstant.GameStatus.Suspend || (gamblingStatus == GameEnumConstant.GameStatus.End && (result == GameEnumConstant.GameResult.UnFinishedEnding || mData.getWinUnitId() == 0))) {
            mGamblingClose.setVisibility(VISIBLE);
        } else {
            mGamblingClose.setVisibility(GONE);
        }

        //fill title
        mTitle.setText(mData.getGamblingName());
        //fill guess info
        GameLiveGamblingData.UnitInfo firstUnit = mData.getUnitInfo(0);
        GameLiveGamblingData.UnitInfo secondUnit = mData.getUnitInfo(1);

        if (mType == GamblingItemViewType.GUESS) {
            long firstBetCount = firstUnit.getMyBetCount();
            long secondBetCount = secondUnit.getMyBetCount();

            // A count of zero or less clears the text, so a reused view does not keep an earlier
            // count.
            if (firstBetCount > 0) {
                mFirstBet.setText(getResources().getString(R.string.mgv_gambling_first_bet, DecimalFormatHelper.formatCountWithUnitFloor(firstBetCount)));
            } else {
                mFirstBet.setText(null);
            }

            if (secondBetCount > 0) {
                mSecondBet.setText(getResources().getString(R.string.mgv_gambling_first_bet, DecimalFormatHelper.formatCountWithUnitFloor(secondBetCount)));
            } else {
                mSecondBet.setText(null);
            }
        } else if (mType == GamblingItemViewType.BANK) {
            // BANK mode hides the own-bet texts, and this class does not make them visible again.
            mFirstBet.setVisibility(GONE);
            mSecondBet.setVisibility(GONE);
        }

        // Runs before the slots are filled, so the listener learns the new status first.
        updateStatus(gamblingStatus);

        //fill ratio info
        mFirstItem.setGamblingData(mData, 0);
        // These slot indexes are the ones the shared listener later reports as unitIndex.
        mSecondItem.setGamblingData(mData, 1);
    }

    public final void updateStatus(GameEnumConstant.GameStatus status) {
        // Only Playing counts as open, and the timer shows only for BANK items that are open.
        boolean canBet = status == GameEnumConstant.GameStatus.Playing;
        if ((mType == GamblingItemViewType.BANK) && canBet) {
            mGamblingTimer.setVisibility(VISIBLE);
        } else {
            mGamblingTimer.setVisibility(GONE);
        }
        if (null != mItemSelectedListener) {
            mItemSelectedListener.onStatusChanged(mGamblingId, canBet);
        }
    }

    public GamblingSingleItemView getFirstItem(){
        return mFirstItem;
    }

    public GamblingSingleItemView getSecondItem(){
        return mSecondItem;
    }

    public int getGamblingId() {
        return mGamblingId;
    }

    public void setGamblingId(int gamblingId) {
        mGamblingId = gamblingId;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window attach lifecycle, so timer events reach this view only
        // between attach and detach.
        ArkUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingTimerChanged(GamblingCallback.GamblingTimer event) {
        if (mData != null) {
            int maxGameBetOffTime = event.maxLeftTime;
            int gameBetOffTime = mData.getGameBetOffTime();
            GameEnumConstant.GameStatus gameStatus = mData.getGamblingStatus();
            // A bet-off time of zero or less hides the timer and skips updateStatus.
            if (gameBetOffTime <= 0) {
                mGamblingTimer.setVisibility(GONE);
            } else {
                long leftTimeMillis = event.leftTimeMillis;
                // The event counts down from maxLeftTime seconds, while this item closes
                // gameBetOffTime seconds in, so the gap is subtracted. Example: maxLeftTime 300,
                // gameBetOffTime 120 and 200000 ms left give 200000 - 180000 = 20000 ms. At 150000
                // ms the result is negative and the done text is shown.
                leftTimeMillis = leftTimeMillis - (maxGameBetOffTime - gameBetOffTime) * 1000;
                if (leftTimeMillis > 0) {
                    String leftTime = DurationFormatter2.formatDuration(leftTimeMillis);
                    mGamblingTimer.setText(BaseApp.gContext.getString(R.string.count_down_time, leftTime));
                } else {
                    mGamblingTimer.setText(R.string.count_down_done);
                }
                // updateStatus then decides the timer's visibility from the type and status, and
                // notifies the listener on every tick.
                updateStatus(gameStatus);
            }
        } else {
            mGamblingTimer.setVisibility(GONE);
        }
    }

    /**
     * Set gambling data
     *
     * @param index index of this gambling item
     */
    public void setGamblingData(int index, GamblingData data) {
        // A null item hides the whole view and keeps the previous mData and mIndex, so a later
        // updateGamblingData reuses the old index.
        if (data == null) {
            KLog.info(TAG, "data is null index: " + index);
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mData = data;
        mIndex = index;
        fillData();
    }

    /**
     * Sets both slots to the same state, unlike a click; passing false clears any selection.
     */
    public void setItemSelected(boolean selected) {
        mFirstItem.setSelected(selected);
        mSecondItem.setSelected(selected);
    }

    public void setItemSelectedListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    /**
     * Passes each slot its position so that slot 0 and slot 1 are styled differently. The timer
     * stays hidden until updateStatus sees a Playing BANK item.
     */
    public void setType(GamblingItemViewType type) {
        mType = type;
        mFirstItem.setType(0, mType);
        mSecondItem.setType(1, mType);
        mGamblingTimer.setVisibility(GONE);
    }

    /**
     * Reuses the index from the last setGamblingData call; a null item hides the view.
     */
    public void updateGamblingData(GamblingData gamblingData) {
        setGamblingData(mIndex, gamblingData);
    }
}
