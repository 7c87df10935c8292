/*
 * Shows the chosen gift count in a bar with an arrow; a tap opens a popup of preset counts, and
 * the picked value comes back through onSelected. A non-positive pick means "other" and goes to
 * the subclass's onSelectionOthers, whose number pad then feeds digits through appendNumber and
 * deleteNumber. Accepted numbers are capped at mMaxNumber, passed through PropsLimitUtil and
 * offered to the OnSelectionChangedListener; if it returns true it takes over and the view neither
 * shows nor stores the value. Otherwise the count is displayed and saved per item type in the
 * props module, so setSelectItemType and setTabId should run before the user picks.
 */
package com.duowan.kiwi.props.impl.selection;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.FontUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.numberic.pad.AbsNumericPad;
import com.duowan.kiwi.props.api.view.ISelectionView;
import com.duowan.kiwi.props.api.view.ISelectionWindow;
import com.duowan.kiwi.props.impl.impl.PropsLimitUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 负责礼物数量选择
 * 输入数字大小有限制的话联动改变，默认最大面值限制在9999以内
 * <p>
 */
public abstract class BaseSelectionView<X extends AbsNumericPad, Y extends AbsNumericPad> extends LinearLayout implements ISelectionView, ISelectionWindow.IOnSelectionListener, DialogInterface.OnDismissListener {
    public static final String TAG = BaseSelectionView.class.getName();
    /**
     * Read from resources during class initialization.
     */
    public static final String OTHER_TEXT = BaseApp.gContext.getResources().getString(R.string.biz_prop_needate_pay_title_other_num);

    /**
     * Held weakly so this view does not keep the pads alive; each use must check get() for null.
     */
    public WeakReference<X> mFirstPad = null;
    public WeakReference<Y> mSecondPad = null;
    public ImageView mArrow;
    public TextView mTextNum;
    /**
     * Starts at -1 so the first setStyleType call applies whatever style it is given.
     */
    public int mStyleType = -1;
    public int mSelectItemType;
    public int mTabId;
    public int mSelectionNumber;
    public int mMaxNumber = 9999;
    @Nullable
    public ISelectionView.OnClickInputBarListener mOnClickListener;
    @Nullable
    public ISelectionView.OnSelectionChangedListener mOnSelectionListener;
    public OnItemStateListener mOnItemStateListener;
    public PropertySelectionWindow mPopWindow;
    public UnpackPropertySelectionWindow mUnpackPopWindow;

    public interface OnItemStateListener {
        void onItemStateChanging();
    }

    public BaseSelectionView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Appends num as a new last digit, e.g. 12 and 3 give 123. When the current value already
     * exceeds the cap, or the result would, the value becomes mMaxNumber, e.g. 1000 and 5 give
     * 9999 with the default cap. The toast appears only if the value was capped and PropsLimitUtil
     * left it at the cap.
     */
    private int getRealNumber(int num) {
        boolean alert = false;
        int calNum = mSelectionNumber * 10 + num;
        if (mSelectionNumber > mMaxNumber || mSelectionNumber * 10 + num > mMaxNumber) {
            calNum = mMaxNumber;
            alert = true;
        }

        calNum = PropsLimitUtil.getRealSelectionNumber(calNum, mSelectItemType, mTabId, true);

        if (alert && calNum == mMaxNumber) {
            ToastUtil.showToast(getContext().getString(R.string.pay_props_input_max_limit, mMaxNumber));
        }

        KLog.info(TAG, "getRealNumber num = %d, maxNumber = %d, itemType = %d", calNum, mMaxNumber, mSelectItemType);
        return calNum;
    }

    private void storeSelectionNumber(int num) {
        // Saved by item type only, while setSelectItemType reads it back with the tab id as well.
        IPropsComponent component = ServiceCenter2.getService(IPropsComponent.class);
        component.getPropsModule().putPropSelection(mSelectItemType, num);
    }

    public void appendNumber(int number) {
        int num = getRealNumber(number);
        // A listener returning true consumes the number, so it is neither shown nor saved.
        if (mOnSelectionListener == null || !mOnSelectionListener.onSelected(num)) {
            setSelectionNumber(num);
            storeSelectionNumber(num);
        }
    }

    public void clearNumber() {
        // Changes only the field and the label; nothing is saved and no listener hears of it.
        setSelectionNumber(0);
    }

    public void closePopWindow() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        if (mUnpackPopWindow != null && mUnpackPopWindow.isShowing()) {
            mUnpackPopWindow.dismiss();
        }
    }

    /**
     * Drops the last digit, e.g. 123 gives 12 and 5 gives 0; zero returns early. The result skips
     * the cap and PropsLimitUtil, since it can only shrink.
     */
    public void deleteNumber() {
        if (mSelectionNumber == 0) {
            return;
        }

        int num = mSelectionNumber / 10;
        if (mOnSelectionListener == null || !mOnSelectionListener.onSelected(num)) {
            setSelectionNumber(num);
            storeSelectionNumber(num);
        }
    }

    @Override
    public int getMaxNumber() {
        return mMaxNumber;
    }

    @Override
    public final int getSelectionNumber() {
        return mSelectionNumber;
    }

    /**
     * Runs from every constructor before subclass field initializers. The starting count of 1 is
     * shown but not saved.
     */
    public void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.view_props_selection, this);
        mArrow = findViewById(R.id.iv_props_selection_arrow);
        mTextNum = findViewById(R.id.tv_props_selection_number);
        FontUtil.setTextCommonBoldTypeface(mTextNum);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onInputBarClick(context);
                // The arrow is turned back to 0 by onDismiss, which the popup reports to because
                // it is registered as its dismiss listener.
                mArrow.setRotation(180);
            }
        });

        setSelectionNumber(1);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        mArrow.setRotation(0);
    }

    /**
     * Returns while the popup is open. The popup is built once, offering "1", the last entry of
     * the resource array and OTHER_TEXT, then reused; initPropItem refreshes it for the current
     * item on every open. A click listener returning true means it handles showing instead.
     */
    public void onInputBarClick(Context context) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return;
        }

        PropertySelectionWindow window = mPopWindow;
        if (window == null) {
            window = new PropertySelectionWindow(getContext());
            String[] item1 = new String[]{"1"};
            String[] item3 = getResources().getStringArray(R.array.biz_prop_loveheave_nums);
            window.setListItem(context, item1, new String[]{ArrayUtils2.getString(item3, item3.length - 1, "")}, OTHER_TEXT);
            window.setOnSelectionListener(this);
            window.setOnDismissListener(this);
            mPopWindow = window;
        }

        window.initPropItem(mSelectItemType, OTHER_TEXT);
        if (mOnClickListener == null || !mOnClickListener.onClick(window)) {
            window.showAsAbove(mStyleType);
        }
    }

    @Override
    public void onSelected(int number) {
        closePopWindow();
        // Told only when the pick differs from the count now shown.
        if (mOnItemStateListener != null && number != mSelectionNumber) {
            mOnItemStateListener.onItemStateChanging();
        }
        // "Other": the subclass opens its pad and the count is zeroed without saving, so typed
        // digits build from an empty value.
        if (number <= 0) {
            onSelectionOthers();
            setSelectionNumber(0);
        } else {
            // After clearNumber the count is 0, so getRealNumber yields the pick itself, e.g. 520
            // stays 520 unless capped; previous restores the display if the listener consumes it.
            int previous = mSelectionNumber;
            clearNumber();
            int num = getRealNumber(number);
            if (mOnSelectionListener == null || !mOnSelectionListener.onSelected(num)) {
              setSelectionNumber(num);
              storeSelectionNumber(num);
            } else {
              setSelectionNumber(previous);
            }
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map, "gift_id", String.valueOf(mSelectItemType));
            // Reports the raw picked number, before capping.
            MapUtils.put(map, "gift_num", String.valueOf(number));
            ServiceCenter2.getService(INewReportModule.class)
                    .eventWithProps("usr/click/gift_digitalselective", map);
        }
    }

    public abstract void onSelectionOthers();

    @Override
    public void setMaxNumber(int maxNumber) {
        mMaxNumber = maxNumber;
    }

    @Override
    public void setOnClickInputBarListener(@Nullable OnClickInputBarListener listener) {
        mOnClickListener = listener;
    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        mOnItemStateListener = listener;
    }

    @Override
    public void setOnSelectionChangedListener(@Nullable OnSelectionChangedListener listener) {
        mOnSelectionListener = listener;
    }

    public void setSelectItemType(int itemType) {
        mSelectItemType = itemType;
        IPropsComponent component = ServiceCenter2.getService(IPropsComponent.class);
        // Replaces the current count with the saved one for this item and tab without telling the
        // selection listener.
        setSelectionNumber(component.getPropsModule().getPropSelection(mSelectItemType, mTabId));
    }

    @Override
    public void setSelectionNumber(int number) {
        mSelectionNumber = number;
        mTextNum.setText(String.valueOf(number));
    }

    public final void setStyleType(int style) {
        // A repeated style returns early. Style 1 and 2 change the text color; any other style
        // only sets the background.
        if (mStyleType == style) {
            return;
        }

        mStyleType = style;
        setBackgroundResource(R.drawable.biz_props_selection_bg);
        switch (style) {
            case 1:
                mTextNum.setTextColor(ContextCompat.getColor(getContext(), R.color.c_main_h3));
                break;

            case 2:
                mTextNum.setTextColor(ContextCompat.getColor(getContext(), R.color.text_props_light_tone));
            default:
                break;
        }
    }

    public void setTabId(int id) {
        mTabId = id;
    }
}
