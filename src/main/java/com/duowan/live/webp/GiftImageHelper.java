/*
 * Holds two tables of ten digit drawables each, where index d holds the image for digit d;
 * GIFT_COUNT_NUMBERS[7] is R.drawable.hd_7 and GIFT_GROUP_NUMBERS[7] is R.drawable.a_7.
 */
package com.duowan.live.webp;

public class GiftImageHelper {

    public static final int[] GIFT_COUNT_NUMBERS = new int[]{R.drawable.hd_0, R.drawable.hd_1, R.drawable.hd_2
            , R.drawable.hd_3, R.drawable.hd_4, R.drawable.hd_5, R.drawable.hd_6
            , R.drawable.hd_7, R.drawable.hd_8, R.drawable.hd_9};

    public static final int[] GIFT_GROUP_NUMBERS = new int[]{R.drawable.a_0, R.drawable.a_1, R.drawable.a_2
            , R.drawable.a_3, R.drawable.a_4, R.drawable.a_5, R.drawable.a_6
            , R.drawable.a_7, R.drawable.a_8, R.drawable.a_9};
}
