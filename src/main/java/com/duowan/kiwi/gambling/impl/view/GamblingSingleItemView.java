/*
 * Draws one side of a two-sided wager: the unit name, its odds, a bar for its share of the
 * exchanged amount, and closed, full, won or lost markers. setType picks the mode and the slot
 * position. setGamblingData then fills the views from the data for this slot's index, decides
 * whether the slot can take a bet, and installs a click listener that reports index, name, canBet
 * and the full state to mListener. In GUESS mode, setSelected and setGamblingData both recolor the
 * title and odds through applySelectionColors, keeping the plain colors while the status icon is
 * shown.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingData;
import com.duowan.kiwi.gambling.impl.view.GamblingItemView.GamblingItemViewType;
import com.duowan.kiwi.ui.interaction.BetProgress;
import com.duowan.yyprotocol.game.GameEnumConstant;

import app.core.MathUtils2;

/**
 * Layout for a single unit slot of a gambling item
 */
public class GamblingSingleItemView extends FrameLayout {

    public View mContainer;
    public TextView mTitle;
    public TextView mOdds;
    public TextView mOpenOdds;
    public BetProgress mProgress;
    public ImageView mResult;
    public ImageView mStatus;
    public TextView mFullPoll;

    /**
     * This is the bar's maximum, so progress values are percentages of the two units' combined
     * exchange amount.
     */
    public static final int MAX_RANGE = 100;
    public OnItemSelectedListener mListener;
    public static final String TAG = "GamblingSingleItemView";

    public GamblingItemViewType mType;

    public GamblingSingleItemView(Context context) {
        this(context, null);
    }

    public GamblingSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        bindViews();
    }

    public int getLayoutResId() {
        return R.layout.mgv_gambling_vb_item_layout;
    }

    public final void bindViews() {
        mContainer = findViewById(R.id.container_item);
        mTitle = (TextView) findViewById(R.id.gambling_title);
        mOdds = (TextView) findViewById(R.id.gambling_odds);
        mOpenOdds = (TextView) findViewById(R.id.gambling_open_odds);
        mProgress = (BetProgress) findViewById(R.id.gambling_progress);
        mProgress.setMax(MAX_RANGE);
        mResult = (ImageView) findViewById(R.id.gambling_vs_result);
        mStatus = (ImageView) findViewById(R.id.gambling_status);
        mFullPoll = (TextView) findViewById(R.id.gambling_full_poll);
    }


    public void setOddColor(int color) {
        // Takes a color resource id, not a color value; the same holds for setTitleColor.
        mOdds.setTextColor(getResources().getColor(color));
    }

    public void setTitleColor(int titleColor) {
        mTitle.setTextColor(getResources().getColor(titleColor));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mType == GamblingItemViewType.GUESS) {
            // Only GUESS slots are recolored, and a visible status icon keeps the plain colors.
            // View.isShown is also false while the view or an ancestor is hidden or detached; in
            // that case a selected slot gets the selected colors.
            applySelectionColors(!mStatus.isShown() && selected);
        }
    }

    public void applySelectionColors(boolean selected) {
        setTitleColor(selected ? R.color.color_8CC352 : R.color.white_opacity_75);
        setOddColor(selected ? R.color.color_8CC352 : R.color.color_5BC2E8);
    }

    public int getGuessTitleTextColor() {
        return R.color.white_opacity_75;
    }

    public void setProgressDrawable(int resId) {
        mProgress.setProgressDrawable(getResources().getDrawable(resId));
    }

    public void setProgressBackground(int resId) {
        mProgress.setBackgroundResource(resId);
    }

    public void setProgressVisibility(int visibility) {
        mProgress.setVisibility(visibility);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int getGuessBackgroundResId() {
        return R.drawable.gambling_item_bg;
    }

    private int getOpenBackgroundResId() {
        return R.drawable.gambing_open_item_bg;
    }

    public void setType(int index, GamblingItemViewType type) {
        mType = type;
        setBackgroundResource(mType == GamblingItemViewType.GUESS ? getGuessBackgroundResId() : getOpenBackgroundResId());
        // The container's params are edited here and set back at the end, so the new height takes
        // effect.
        FrameLayout.LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        if (mType == GamblingItemViewType.GUESS) {
            lp.height = getResources().getDimensionPixelSize(R.dimen.gambling_item_height);
            mOpenOdds.setVisibility(GONE);
            setTitleColor(getGuessTitleTextColor());
            setProgressVisibility(VISIBLE);
            // The second slot's bar runs right to left.
            mProgress.setRtl(index != 0);
        } else if (mType == GamblingItemViewType.BANK) {
            lp.height = getResources().getDimensionPixelSize(R.dimen.bank_item_height);
            mOdds.setVisibility(GONE);
            if (index == 0) {
                // BANK titles are full white on the first slot and 70% white on the second; the
                // full-poll text uses the same split below.
                setTitleColor(R.color.white);
            } else {
                setTitleColor(R.color.white_opacity_70);
            }
            setProgressVisibility(GONE);
        }
        mFullPoll.setTextColor(BaseApp.gContext.getResources().getColor(index != 0 ? R.color.white_opacity_70 : R.color.white));
        // The full text stays hidden until setGamblingData finds a full pool.
        mFullPoll.setVisibility(GONE);
        mContainer.setLayoutParams(lp);
    }

    public void setGamblingData(GamblingData data, final int index) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setGamblingData, data: %s, index: %d", data, index);
        }
        // A null item changes nothing, leaving the earlier views and click listener in place.
        if (data == null) {
            return;
        }
        GameEnumConstant.GameStatus gamblingStatus = data.getGamblingStatus();
        //Current unit info
        GameLiveGamblingData.UnitInfo currentUnit = data.getUnitInfo(index);
        //The other unit info
        GameLiveGamblingData.UnitInfo anotherUnit = data.getUnitInfo(index == 0 ? 1 : 0);
        mTitle.setText(currentUnit.getName());

        // Stays true unless a GUESS unit has odds of zero or less; BANK slots always report true.
        boolean canBet = true;
        if (mType == GamblingItemViewType.GUESS) {
            mOdds.setText(getResources().getString(R.string.mgv_gambling_odds_pattern, Float.valueOf(currentUnit.getBetOdds())));
            mProgress.setVisibility(VISIBLE);
            final long exCount = currentUnit.getBetExchangeAmount();
            final long exCountAnotherUnit = anotherUnit.getBetExchangeAmount();
            mProgress.setBetExChangeAmount(exCount);
            // The progress is set in a posted runnable, after the current message. Both amounts
            // are captured, so a later call posts its own values.
            mProgress.post(new Runnable() {
                @Override
                public void run() {
                    // This is the rounded share of the two amounts; taking the max with 1 avoids
                    // dividing by zero. Example: 300 and 100 give 100*300/400 + 0.5 = 75.5, cast
                    // to 75. Two zero amounts give 0.
                    mProgress.setProgress((int) (MAX_RANGE * exCount * 1.0f / MathUtils2.max(exCount + exCountAnotherUnit, 1L) + 0.5f));
                }
            });

            // With no odds the slot cannot take a bet. If this unit already has an exchanged
            // amount, it shows the full text at full opacity; otherwise it shows the closed icon
            // with the container dimmed to 0.1.
            if (currentUnit.getBetOdds() <= 0) {
                mOdds.setVisibility(INVISIBLE);
                if (exCount > 0) {
                    canBet = false;
                    mStatus.setVisibility(GONE);
                    mOdds.setVisibility(GONE);
                    mFullPoll.setVisibility(VISIBLE);
                    mContainer.setAlpha(1.0f);
                } else {
                    canBet = false;
                    mFullPoll.setVisibility(GONE);
                    mStatus.setImageResource(R.drawable.lve_mgv_poll_closed);
                    mStatus.setVisibility(VISIBLE);
                    mContainer.setAlpha(0.1f);
                }
            } else {
                mOdds.setVisibility(VISIBLE);
                mFullPoll.setVisibility(GONE);
                mStatus.setVisibility(GONE);
                mContainer.setAlpha(1.0f);
            }

            // Recolors after the status icon has been decided, so a closed slot keeps the plain
            // colors even when selected.
            applySelectionColors(!mStatus.isShown() && isSelected());
        } else {
            //Open the result
            if (anotherUnit.getBetOdds() > 0) {
                //fill 1:2
                mOpenOdds.setText(getResources().getString(R.string.mgv_gambling_open_bet_bank, anotherUnit.getBetOdds()));
            } else {
                //fill 1:-
                mOpenOdds.setText(getResources().getString(R.string.mgv_gambling_open_no_result));
            }
            // The texts above use the opposite unit's odds; in BANK mode the bar and the status
            // icon are hidden.
            mProgress.setVisibility(GONE);
            mStatus.setVisibility(GONE);
        }

        // An ended wager overrides the state above: the full text is hidden, the container returns
        // to full opacity and the odds end up invisible in both modes. canBet keeps the value
        // computed above.
        if (gamblingStatus == GameEnumConstant.GameStatus.End) {
            if (mType == GamblingItemViewType.GUESS) {
                mOdds.setVisibility(VISIBLE);
                mStatus.setVisibility(GONE);
            } else {
                mOpenOdds.setVisibility(VISIBLE);
            }
            mFullPoll.setVisibility(GONE);
            mOdds.setVisibility(INVISIBLE);
            mContainer.setAlpha(1.0f);
            GameEnumConstant.GameResult result = data.getResult();
            int winUnitId = data.getWinUnitId();
            // The won or lost icon appears only for a normal ending, by comparing the win unit id
            // with this unit's id; other results hide it.
            if (result == GameEnumConstant.GameResult.NormalEnding) {
                mResult.setVisibility(VISIBLE);
                if (winUnitId == currentUnit.getId()) {
                    mResult.setImageResource(R.drawable.lve_mgv_poll_won);
                } else {
                    mResult.setImageResource(R.drawable.lve_mgv_poll_lost);
                }
            } else {
                mResult.setVisibility(GONE);
            }
        } else {
            mResult.setVisibility(GONE);
        }

        // canBet and the name are fixed at this point, but the full flag is read from mFullPoll's
        // visibility at click time.
        final boolean clickable = canBet;
        final String unitName = currentUnit.getName();
        // Each call replaces the click listener, so a click reports the latest data only.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelected(index, unitName, clickable, mFullPoll != null && mFullPoll.getVisibility() == VISIBLE);
                }
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String name, boolean canBet, boolean full);
    }
}
