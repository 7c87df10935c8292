/*
 * An odds entry field whose text takes three shapes: one character, two characters starting with a
 * digit, and a full value such as 3.5. Key presses build the value digit by digit. The plus and
 * minus steps move it by 0.1 within 0.1 to 9.9, with a toast at the bounds. Every change is
 * reported to an OnOddsChangedListener through getOdds. Tapping the field only notifies the
 * listener, while showOddsKeyPad opens a keypad, held through a weak reference, whose keys are fed
 * back into the field.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.api.numberic.text.NumericTextView;

import java.lang.ref.WeakReference;

import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class OddsNumericView extends NumericTextView {
    /**
     * The clean text: the constructor and clearText reset the field to it, so a cleared field
     * reads as the maximum 9.9.
     */
    public static final String ODDS_FORMAT = "9.9";
    public static final float MAX_ODDS = 9.9f;
    public static final float MIN_ODDS = 0.1f;

    public OnOddsChangedListener mOddsChangedListener;
    public WeakReference<NumericKeyPad> mNumericKeyPad = null;

    public OddsNumericView(Context context) {
        this(context, null);
    }

    public OddsNumericView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OddsNumericView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setOddsChangedListener(OnOddsChangedListener listener) {
        this.mOddsChangedListener = listener;
    }

    @Override
    public String getCleanTextTag() {
        return ODDS_FORMAT;
    }


    public final void initView() {
        setText(getCleanTextTag());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOddsChangedListener != null) {
                    mOddsChangedListener.onPadClicked();
                }
            }
        });
    }

    /**
     * With one character, the digit goes in front of it, so '.' becomes '3.'. With two, the digit
     * is appended and the value clamped: '3.' plus 5 gives 3.5, while '0.' plus 0 gives 0.0, which
     * is raised to 0.1 with a toast. A full three-character value accepts no more digits and only
     * shows the maximum hint.
     */
    @Override
    public void appendText(int key) {
        String temp = String.valueOf(key);
        String oddsText = getText().toString();
        int length = oddsText.length();
        if (length == 1) {
            setText(temp + getText().toString());
        } else if (length == 2) {
            String oddsNew = getText().toString() + temp;
            float f = ParseUtil2.parseFloat(oddsNew, 0f);
            if (f > MAX_ODDS) {
                ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_hint, MAX_ODDS), true);
                oddsNew = String.valueOf(MAX_ODDS);
            } else if (f < MIN_ODDS) {
                ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_min, MIN_ODDS), true);
                oddsNew = String.valueOf(MIN_ODDS);
            }
            setText(oddsNew);
            notifyOddsChanged();
        } else {
            ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_hint, MAX_ODDS), true);
        }

    }

    /**
     * odds改变
     */
    public final void notifyOddsChanged() {
        if (mOddsChangedListener != null) {
            float odds = getOdds();
            mOddsChangedListener.onOddsChanged(odds);
        }
    }

    /**
     * One character becomes 0.1, and two characters become the leading digit plus 0.1, so '3.'
     * becomes 3.1. A full value steps up by 0.1, or stays at 9.9 with a toast once it reaches the
     * maximum.
     */
    public void addOdds() {
        String oddsText = getText().toString();
        String oddsNew;
        if (oddsText.length() == 1) {
            oddsNew = String.valueOf(MIN_ODDS);
        } else if (oddsText.length() == 2) {
            float odd = ParseUtil2.parseInt(oddsText.substring(0, 1), 0);

            oddsNew = String.valueOf(odd + MIN_ODDS);
        } else {
            float odd = ParseUtil2.parseFloat(oddsText, 0f);
            if (odd >= MAX_ODDS) {
                odd = MAX_ODDS;
                ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_hint, MAX_ODDS), true);
            } else {
                odd += MIN_ODDS;
            }
            oddsNew = String.format("%.1f", odd);
        }
        setText(oddsNew);
        notifyOddsChanged();
    }

    /**
     * Mirrors addOdds downward: one character or a leading 0 gives 0.1 with a toast, '3.' gives
     * 2.9, and a full value steps down by 0.1 until it is held at 0.1.
     */
    public void subOdds() {
        String oddsText = getText().toString();
        String oddsNew;
        if (oddsText.length() == 1) {
            oddsNew = String.valueOf(MIN_ODDS);
            ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_min, MIN_ODDS), true);
        } else if (oddsText.length() == 2) {
            int offset = ParseUtil2.parseInt(oddsText.substring(0, 1), 0);
            if (offset == 0) {
                oddsNew = String.valueOf(MIN_ODDS);
                ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_min, MIN_ODDS), true);
            } else {
                oddsNew = String.valueOf(offset - MIN_ODDS);
            }
        } else {
            float odd = ParseUtil2.parseFloat(oddsText, 0f);
            if (odd <= MIN_ODDS) {
                odd = MIN_ODDS;
                ToastUtil.showToastWithFlag(getResources().getString(R.string.odds_en_beyond_min, MIN_ODDS), true);
            } else {
                odd -= MIN_ODDS;
            }
            oddsNew = String.format("%.1f", odd);
        }
        setText(oddsNew);
        notifyOddsChanged();
    }

    /**
     * Deletes from the end of a full value ('3.5' to '3.') but from the front of a two-character
     * text ('3.' to '.'). A single character is left as is with a toast, and the listener is
     * notified in every case.
     */
    @Override
    public void deleteText() {
        String text = getText().toString();

        if (text.length() >= 3) {
            text =  text.substring(0, text.length() - 1);
        } else if (text.length() == 2) {
            text =  text.substring(1, text.length());
        } else {
            ToastUtil.showToastResIdWithFlag(R.string.field_text_no_data_to_clear, true);
        }
        setText(text);
        notifyOddsChanged();
    }

    @Override
    public void clearText() {
        setText(getCleanTextTag());
        notifyOddsChanged();
    }

    /**
     * One character counts as 0, and two characters as the whole leading digit, so '3.' is 3 and
     * '0.' is 0. Longer text is parsed as a float, with 0 on failure.
     */
    public float getOdds() {
        String oddsText = getText().toString();
        float oddNew = 0f;
        if (oddsText.length() == 1) {
            oddNew = 0f;
        } else if (oddsText.length() == 2) {
            int odd = ParseUtil2.parseInt(oddsText.substring(0, 1), 0);
            if (odd != 0) {
                oddNew = odd;
            }
        } else {
            oddNew = ParseUtil2.parseFloat(oddsText, 0f);
        }
        return oddNew;
    }

    /**
     * Formats to one decimal place, so 2.34 is shown as 2.3 and then reported back through
     * getOdds.
     */
    public void setOdds(float odds) {
        setText(String.format("%.1f", odds));
        notifyOddsChanged();
    }

    /**
     * The keypad is created once and reused while the weak reference still holds it; if it has
     * been collected, a new pad with a fresh listener is made. Keys go to editTextNumber, ids 11
     * and 10 also send report events, and a long press on 11 clears the field.
     */
    public void showOddsKeyPad() {
        if(mNumericKeyPad == null || mNumericKeyPad.get() == null) {
            NumericKeyPad mPad = getNumericKeyPad();
            mPad.setNumericKeyListener(new  AbsNumericKey.NumericKeyListener(){
                @Override
                public void onKeyClicked(int id, int value) {
                    editTextNumber(id, value);
                    // 11: 取消键, 10: 确认键
                    if(11 == id) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Keypad/Cancel");
                    } else if(10 == id) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Keypad/Sure");
                    }
                }

                @Override
                public void onKeyLongClicked(int id, int value) {
                    // 长按取消键清空
                    if(11 == id) {
                        clearText();
                    } else {
                        editTextNumber(id, value);
                    }
                }
            });
            mNumericKeyPad = new WeakReference<>(mPad);
        }

        // The pad opens against getPadView with no x offset and the x189 dimension as its vertical
        // offset; subclasses can change both.
        mNumericKeyPad.get().showAsGoUp(getPadView(),0, getYOffset());
    }

    public View getPadView() {
        return OddsNumericView.this;
    }

    public int getYOffset() {
        return BaseApp.gContext.getResources().getDimensionPixelSize( R.dimen.x189);
    }

    public NumericKeyPad getNumericKeyPad() {
        return new NumericKeyWhitePad(OddsNumericView.this.getContext());
    }

    /**
     * Dismisses the pad only when it still exists and is showing; a collected or never-created pad
     * needs nothing.
     */
    public void hideNumericKeyPad() {
        if(mNumericKeyPad != null) {
            NumericKeyPad mPad = mNumericKeyPad.get();
            if(mPad != null && mPad.isShowing()) {
                mPad.dismiss();
            }
        }
    }

    public interface OnOddsChangedListener {
        void onOddsChanged(float odds);
        void onPadClicked();
    }
}
