/*
 * Popup dialog showing the gift window's numeric keypad. Text editing and input limits are left to
 * whoever handles key events: the three input methods do nothing. setOnNumericKeyListener only
 * wraps the caller's listener so that key 10 also closes the dialog.
 */
package com.duowan.kiwi.props.impl.numberic.pad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.api.numberic.key.NumericKeyViewV2;
import com.duowan.kiwi.props.api.numberic.pad.AbsNumericPad;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;

/**
 * 礼物窗数字键盘
 */
public class GiftNumericKeyPad extends KiwiPopupDialog implements AbsNumericPad {

    public GiftNumericKeyPad(@NonNull Context context) {
        super(context);
        mView.setBackgroundResource(R.drawable.ng);
    }

    @Override
    public void setMaxInput(int max) {

    }

    @Override
    public void editTextNumber(int key, int selectTabId) {

    }

    @Override
    public void clearText() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.gift_numeric_keypad;
    }

    /**
     * mView is cast to NumericKeyViewV2, so the layout from getLayoutResId needs that view as its
     * root. The caller's listener always runs before the dismiss check, and long clicks never
     * dismiss.
     */
    @Override
    public void setOnNumericKeyListener(final AbsNumericKey.NumericKeyListener listener) {
        ((NumericKeyViewV2) mView).setOnNumericKeyListener(new AbsNumericKey.NumericKeyListener() {
            @Override
            public void onKeyClicked(int key, int selectTabId) {
                listener.onKeyClicked(key, selectTabId);
                if (10 == key){
                    dismiss();
                }
            }

            @Override
            public void onKeyLongClicked(int key, int selectTabId) {
                listener.onKeyLongClicked(key, selectTabId);
            }
        });
    }
}
