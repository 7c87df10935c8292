/*
 * Shared treasure box constants: lottery interactive ids for test and production, item type codes,
 * a slot code, the award dialog display time and the location of a background image.
 */
package com.duowan.kiwi.treasurebox.api.constant;

public class TreasureConstant {


    public static final int SCORE_LOTTERY_DRAW_INTERACTIVE_ID_TEST = 1917;
    public static final int SCORE_LOTTERY_DRAW_INTERACTIVE_ID_PRODUCT = 14719;
    public static final int SCORE_ITEM_TYPE = 2001001;
    //经验值
    public static final int EXPERIENCE_ITEM_TYPE = 2001002;
    public static final int TIGER_FOOD_ITEM_TYPE = 4;
    public static final int SILVERY_BEAN_ITEM_TYPE = 8;
    public static final String NUMBER_1_TREASURE_BOX_SLOT_CODE = "2022ptbxjlsp";
    //宝箱奖励弹窗展示时间为5秒
    public static final int TREASURE_BOX_AWARD_DIALOG_SHOW_SECONDS = 5;
    public static final String URL_BG_BOX_LEVEL = "https://static-assets.example/baibaoxiang/beijing2.png";
}
