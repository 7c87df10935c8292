/*
 * Contract for keypad-driven number entry: cap the input, apply a key with a request code, clear
 * the text, and forward key events to a listener.
 */
package com.duowan.kiwi.props.api.numberic.pad;

import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;

public interface AbsNumericPad {

    public void setMaxInput(int maxInput);

    public void editTextNumber(int key, int requestCode);

    public void clearText();

    public void setOnNumericKeyListener(AbsNumericKey.NumericKeyListener l);
}
