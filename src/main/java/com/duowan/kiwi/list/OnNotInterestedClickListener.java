package com.duowan.kiwi.list;

/**
 * The callback for "not interested clicked"
 */
public interface OnNotInterestedClickListener {

}
