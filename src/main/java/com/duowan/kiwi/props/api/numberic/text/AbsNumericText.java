package com.duowan.kiwi.props.api.numberic.text;

/**
 * Abstraction for extension edit text to support number edit
 *
 */
@SuppressWarnings("unused")
public interface AbsNumericText {

    /**
     * Text constants for zero and one. NumericTextView does not read these and uses its own "0"
     * literals.
     */
    String KZero = "0";
    String KOne = "1";

    /**
     * Edit text to support the option of each input button
     *
     * @param code option code, 11 deletes, 10 is ignored, anything else appends key
     * @param key  num to append
     */
    void editTextNumber(int code, int key);


    /**
     * Clear the text in the input view
     */
    void clearText();

    /**
     * Getting the default text in view init
     *
     * @return default text
     */
    String getCleanTextTag();
}
