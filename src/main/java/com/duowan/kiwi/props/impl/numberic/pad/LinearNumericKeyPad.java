/*
 * Base class for keypads laid out inline rather than in a dialog. It pairs a key view K with an
 * input view T and forwards text edits and key listeners to them. Subclasses create both views in
 * initKeyBoard.
 */
package com.duowan.kiwi.props.impl.numberic.pad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.api.numberic.pad.AbsNumericPad;
import com.duowan.kiwi.props.api.numberic.text.AbsNumericText;

public abstract class LinearNumericKeyPad<K extends AbsNumericKey, T extends AbsNumericText> extends LinearLayout implements AbsNumericPad {


    public T mInputView;

    public K mKeyView;


    public LinearNumericKeyPad(Context context) {
        super(context);
        initKeyBoard(context, null);
    }

    public LinearNumericKeyPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyBoard(context, attrs);
    }

    public LinearNumericKeyPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyBoard(context, attrs);
    }


    /**
     * Runs from every constructor, before any subclass field initializers, so it must set
     * mInputView and mKeyView and cannot rely on subclass fields. The forwarding methods
     * dereference both fields, so they must be non-null afterwards.
     */
    public abstract void initKeyBoard(Context context, AttributeSet attrs);

    @Override
    public void editTextNumber(int key, int selectTabId) {
        mInputView.editTextNumber(key, selectTabId);
    }

    @Override
    public void clearText() {
        mInputView.clearText();
    }

    @Override
    public void setOnNumericKeyListener(AbsNumericKey.NumericKeyListener listener) {
        mKeyView.setOnNumericKeyListener(listener);
    }
}
