/*
 * Keypad contract: a view reports taps and long presses to one listener as a value and a key code.
 */
package com.duowan.kiwi.props.api.numberic.key;

public interface AbsNumericKey {

    void setOnNumericKeyListener(NumericKeyListener l);

    public interface NumericKeyListener {

        public void onKeyClicked(int value, int key);

        public void onKeyLongClicked(int value, int key);
    }
}
