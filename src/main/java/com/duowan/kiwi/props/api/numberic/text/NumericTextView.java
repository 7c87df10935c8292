/*
 * Holds a non-negative number that is typed one digit at a time from a keypad. The text is the
 * only state. editTextNumber turns a key code into an action: code 11 removes the last digit
 * through deleteText and backSpace, code 10 does nothing, and any other code appends the key
 * through appendText and input. The value "0" stands for an empty entry. Typing over it replaces
 * it, and deleting down to nothing brings it back.
 */
package com.duowan.kiwi.props.api.numberic.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NumericTextView extends TextView implements AbsNumericText {
    public NumericTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumericTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericTextView(Context context) {
        super(context);
    }

    /**
     * Appends the input data to the text of the display
     *
     * @param num the desired input a num
     */
    @SuppressWarnings({"GrazieInspection", "DanglingJavadoc"})
    public void appendText(int num) {
        setText(input(num));
    }

    /**
     * Deletes the last character of the text shown
     *
     * @return the text shown
     */
    public String backSpace() {

        if (null == getText()) {
            return getDefaultText();
        }

        try {
            String data = getText().toString();
            String newStr = data.substring(0, data.length() - 1);
            return newStr.length() == 0 ? getEmptyText() : newStr;
        } catch (Exception e) {
            if (ArkValue.debuggable()) KLog.debug("NumericTextView" ,e);
            return getDefaultText();
        }
    }

    // Resets to the default text instead of an empty string, so the display never goes blank after
    // a clear.
    @Override
    public void clearText() {
        setText(getDefaultText());
    }

    public void deleteText() {
        setText(backSpace());
    }

    @Override
    public void editTextNumber(int code, int key) {
        if (code == 11) {
            deleteText();
        } else if (code != 10) {
            appendText(key);
        }
    }

    @Override
    public String getCleanTextTag() {
        return getDefaultText();
    }

    // Builds the next text without setting it. Empty text gives just the digit, "0" is replaced so
    // 7 gives "7" and not "07", and "12" with 3 gives "123".
    public String input(int num) {
        String newStr;
        if (null == getText() || getText().length() == 0) {
            return String.valueOf(num);
        }
        String text = getText().toString();
        if (text.equals("0")) {
            newStr = String.valueOf(num);
        } else {
            newStr = text + String.valueOf(num);
        }
        return newStr;
    }

    public String getDefaultText() {
        return "0";
    }

    // Returned by backSpace when the last character is removed, while getDefaultText covers
    // clearing, null text and failures; both give "0" here.
    public String getEmptyText() {
        return "0";
    }
}
