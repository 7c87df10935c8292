/*
 * Shared constants for the numeric keypad: digit values, codes for enter and delete, and the view
 * ids of the digit keys.
 */
package com.duowan.kiwi.props.api.numberic;

public interface AbsNumeric {

    //数字键盘中所有可处理的key范围
    static final int[] KEY_ID = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 };
    /**
     * Enter and delete use 10 and 11, so they never collide with the digit values 0 to 9.
     */
    static final int KEY_ENTER = 10;
    static final int KEY_DELETE = 11;
    /**
     * Index-aligned with KEY_ID: position i holds the view id of the key whose value is KEY_ID[i],
     * so index 9 is the 0 key.
     */
    static final int[] ITEM_ID = { R.id.f1_gift_key_fragment_full_view, R.id.f2_gift_key_fragment_full_view,
            R.id.f3_gift_key_fragment_full_view, R.id.f4_gift_key_fragment_full_view,
            R.id.f5_gift_key_fragment_full_view, R.id.f6_gift_key_fragment_full_view,
            R.id.f7_gift_key_fragment_full_view, R.id.f8_gift_key_fragment_full_view,
            R.id.f9_gift_key_fragment_full_view, R.id.f0_gift_key_fragment_full_view };
}
