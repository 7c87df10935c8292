/*
 * Popup dialog holding a numeric keypad built on NumericKeyView, with its own background shape.
 * Its input methods do nothing. setOnNumericKeyListener wraps the caller's listener so that key 10
 * also dismisses the dialog, as GiftNumericKeyPad does for NumericKeyViewV2.
 */
package com.duowan.kiwi.props.impl.numberic.pad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.api.numberic.key.NumericKeyView;
import com.duowan.kiwi.props.api.numberic.pad.AbsNumericPad;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;

/**
 * 礼物窗数字键盘
 */
public class NumericKeyPad2 extends KiwiPopupDialog implements AbsNumericPad {

    public NumericKeyPad2(@NonNull Context context) {
        super(context);
        mView.setBackgroundResource(R.drawable.shape_numeric_keypad_bg);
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
        return R.layout.giftnumkeyboard2;
    }

    /**
     * The layout root from getLayoutResId must be a NumericKeyView for this cast. Long clicks are
     * passed through unchanged and never dismiss.
     */
    @Override
    public void setOnNumericKeyListener(final AbsNumericKey.NumericKeyListener listener) {
        ((NumericKeyView) mView).setOnNumericKeyListener(new AbsNumericKey.NumericKeyListener() {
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
