/*
 * Holds only a string tag constant for rank list code.
 */
package com.duowan.kiwi.ranklist.api;

public class RankListConstant {
    public static final String TAG = "RankListConstant";
}
