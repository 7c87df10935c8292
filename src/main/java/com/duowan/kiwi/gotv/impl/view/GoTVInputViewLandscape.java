/*
 * Shows the landscape go-TV input bar, which is a clickable container plus a price label for the
 * currently selected barrage type. onItemSelected stores the chosen item, clamps its position and
 * recomputes the label through updatePriceUnit. updatePriceUnit draws on getPrice, isFreePrice and
 * isParticipationEnabled, which all read the module obtained from IGoTVComponent. Each of the
 * three update*Level callbacks re-runs that selection path only when the selected position's TV
 * type matches its own type. Clicks on the container hand the stored item to the listener
 * registered with setOnBarClickListener.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.view.IGoTVInputType;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

/**
 * TV发言面板(横向).
 */
public class GoTVInputViewLandscape extends BaseGoTVInputTypeView implements IGoTVInputType {

    /**
     * Last non-null item passed to onItemSelected, and the item a bar click forwards; null until
     * the first selection.
     */
    public IGoTVShowBarrageBtn mSelectedItem;
    /**
     * Clamped position of mSelectedItem, used to look up its TV type when fan levels change; 0
     * before any selection.
     */
    public int mSelectedPosition = 0;

    public View mGoTVShowInputBarContainer;
    public OnBarClickListener mOnBarClickListener;
    public TextView mPriceUnit;
    public static final String TAG = "GoTVInputViewBar";

    public GoTVInputViewLandscape(Context context) {
        super(context);
        initView(context);
    }

    public GoTVInputViewLandscape(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVInputViewLandscape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Re-applies the stored selection so the price label is recomputed; false does nothing, and a
     * null mSelectedItem makes onItemSelected return at once.
     */
    public final void refreshSelectedItem(boolean isSelected) {
        if (isSelected) {
            onItemSelected(mSelectedItem);
        }
    }

    /**
     * The module maps position to TV type and TV type to price; -1 means no configured price, so
     * the sPrices table is read at the same position with 0 as the fallback. A free position
     * overrides either result with 0, so a configured price of 10 on a free position gives 0.
     */
    public final long getPrice(int position) {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        int tvType = module.getTVTypeByPosition(position);
        long price = module.getPriceByTVType(tvType);
        if (price == -1) {
            // 未配置价格时取默认价格表
            price = ArrayUtils2.getInt(sPrices, position, 0);
        }
        final boolean isFreePrice = isFreePrice(position, module);
        if (isFreePrice) {
            price = 0;
        }
        return price;
    }

    /**
     * True only when the module's getPartic() count is exactly 0; any other value, negatives
     * included, gives false.
     */
    public final boolean isParticipationEnabled() {
        int participationCount = ServiceCenter2.getService(IGoTVComponent.class).getModule().getPartic();
        return participationCount == 0;
    }

    /**
     * Hides the label when the position is free or isParticipationEnabled is false; otherwise
     * shows getPrice, formatted with an integer unit, inside the k_s string.
     */
    public final void updatePriceUnit(int position) {
        boolean isFreePrice = isFreePrice(position, ServiceCenter2.getService(IGoTVComponent.class).getModule());
        if (isFreePrice || !isParticipationEnabled()) {
            mPriceUnit.setVisibility(View.GONE);
        } else {
            mPriceUnit.setText(BaseApp.gContext.getString(R.string.k_s, DecimalFormatHelper.formatCountWithIntUnit(getPrice(position))));
            mPriceUnit.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs from every constructor and inflates the layout into this view, so mPriceUnit and the
     * container are non-null afterwards.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.barrage_gotv_show_input_bar_ly, this);
        mPriceUnit = findViewById(R.id.price_unit);

        mGoTVShowInputBarContainer = findViewById(R.id.barrage_gotv_show_input_bar_container);
        mGoTVShowInputBarContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is only logged; the forwarded item is null if
                // nothing has been selected yet.
                if (mOnBarClickListener != null) {
                    mOnBarClickListener.onBarClick(mSelectedItem);
                } else {
                    KLog.info(TAG, "listener is null");
                }
            }
        });
    }

    public void onItemSelected(IGoTVShowBarrageBtn item) {
        // A null item is ignored and leaves the previous selection and label unchanged.
        if (item == null) {
            return;
        }
        mSelectedItem = item;
        int position = item.getPosition();
        // Clamps into the drawable table's index range: with length 4, position 6 becomes 3 and -2
        // becomes 0, while mSelectedItem keeps its own unclamped position.
        if (position >= sBarrageTypeDrawableResIds.length) {
            KLog.info(TAG, "position out of index bounds");
            position = sBarrageTypeDrawableResIds.length - 1;
        } else if (position <= 0) {
            position = 0;
        }

        mSelectedPosition = position;
        updatePriceUnit(position);

    }

    @Override
    public void setMutedMode(boolean isMuted) {
        super.setMutedMode(isMuted);
        // Muting also disables the container, so clicks stop reaching the listener.
        mGoTVShowInputBarContainer.setEnabled(!isMuted);
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        mOnBarClickListener = listener;
    }


    @Override
    public void updateColorTVLevel(int currentFansLevel, int colorTVFansLevel) {
        // Fan levels are only logged; the label is refreshed only when the selected position maps
        // to TV type 1.
        KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " colorTVFansLevel: " + colorTVFansLevel);
        final IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        refreshSelectedItem(module.getTVTypeByPosition(mSelectedPosition) == 1);
    }

    @Override
    public void updateLargeColorTVLevel(int currentFansLevel, int largeColorTVFansLevel) {
        // Same as the colour-TV case, but refreshes only for TV type 2.
        KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " largeColorTVFansLevel: " + largeColorTVFansLevel);
        final IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        refreshSelectedItem(module.getTVTypeByPosition(mSelectedPosition) == 2);
    }

    @Override
    public void updateWhiteBlankTVLevel(int currentFansLevel, int whiteBlackTVFansLevel) {
        // Refreshes only when the selected position maps to TV type 0.
        KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " whiteBlackTVFansLevel: " + whiteBlackTVFansLevel);
        final IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        refreshSelectedItem(module.getTVTypeByPosition(mSelectedPosition) == 0);
    }

    /**
     * Receives the stored selection, possibly null, when the input bar container is clicked.
     */
    public interface OnBarClickListener {
        void onBarClick(IGoTVShowBarrageBtn item);
    }

}
