/*
 * Constant tables of resource ids and numbers indexed by barrage level position, shared by the
 * views that implement this interface. Every array has nine entries, indices 0 to 8, and the three
 * End constants equal the last entry of their table, so they serve as out-of-range fallbacks.
 * GoTVShowLabelView reads the icon, background and colour tables and the zero-position ids.
 */
package com.duowan.kiwi.gotv.api.view;

public interface IGoTVInputType {
    /**
     * Holds the same nine icons in the same order as sResultDrawableResIds, which is the table
     * GoTVShowLabelView looks up.
     */
    int[] sBarrageTypeDrawableResIds = {
            R.drawable.urchat_landscape_icon_freebarrage,
            R.drawable.urchat_landscape_icon_onebarrage,
            R.drawable.urchat_landscape_icon_tenbarrage,
            R.drawable.urchat_landscape_icon_onehundredbarrage,
            R.drawable.urchat_landscape_icon_onethousandbarrage,
            R.drawable.urchat_landscape_icon_tenthousandbarrage,
            R.drawable.urchat_landscape_icon_fiftythousandbarrage,
            R.drawable.urchat_landscape_icon_hundredthousandbarrage,
            R.drawable.urchat_landscape_icon_millionbarrage};
    /**
     * Background per position; GoTVShowLabelView passes sBarrageTypeBgEndResIds as the fallback
     * when looking it up. The trailing comma adds no tenth element.
     */
    int[] sBarrageTypeBgResIds = {
            R.drawable.barrage_level_0_bg,
            R.drawable.barrage_level_1_bg,
            R.drawable.barrage_level_2_bg,
            R.drawable.barrage_level_3_bg,
            R.drawable.barrage_level_4_bg,
            R.drawable.barrage_level_5_bg,
            R.drawable.barrage_level_6_bg,
            R.drawable.barrage_level_7_bg,
            R.drawable.barrage_level_8_bg,};
    int sBarrageTypeBgEndResIds = R.drawable.barrage_level_8_bg;
    /**
     * Icon per position; setLabelDefaultImg clamps into 0..length-1 before the lookup, so changing
     * its length changes the clamp range.
     */
    int[] sResultDrawableResIds = {
            R.drawable.urchat_landscape_icon_freebarrage,
            R.drawable.urchat_landscape_icon_onebarrage,
            R.drawable.urchat_landscape_icon_tenbarrage,
            R.drawable.urchat_landscape_icon_onehundredbarrage,
            R.drawable.urchat_landscape_icon_onethousandbarrage,
            R.drawable.urchat_landscape_icon_tenthousandbarrage,
            R.drawable.urchat_landscape_icon_fiftythousandbarrage,
            R.drawable.urchat_landscape_icon_hundredthousandbarrage,
            R.drawable.urchat_landscape_icon_millionbarrage};
    /**
     * Computed from the table when the interface is initialised, so it follows the last entry if
     * the table changes.
     */
    int sBarrageTypeDrawableEndResIds = sResultDrawableResIds[sResultDrawableResIds.length - 1];
    /**
     * Held as a raw int rather than an R reference; it supplies the position-0 icon when a label
     * is first-white.
     */
    int sBarrageTypeLandscapeZeroResId = 2131232946;
    /**
     * Chosen by mIsFirstWhite for positions 0 and below: the landscape colour when true, the
     * portrait colour when false.
     */
    int sBarrageTypeLandscapeColorZeroResId = R.color.urchat_517Dff;
    int sBarrageTypePortraitColorZeroResId = R.color.action_text_color_normal;
    /**
     * Colour per position; setText never reads entry 0, because positions 0 and below take one of
     * the zero colours and positions 9 or more take sBarrageTypeColorEndResId.
     */
    int[] sBarrageTypeColorResIds = {
            R.color.action_text_color_normal,
            R.color.audience_urchat_input_one,
            R.color.audience_urchat_input_ten,
            R.color.audience_urchat_input_ten_thousand,
            R.color.audience_urchat_input_hundred,
            R.color.audience_urchat_input_thousand,
            R.color.audience_urchat_input_five_thousand,
            R.color.audience_urchat_input_ten_thousand_plus_normal,
            R.color.audience_urchat_input_ten_thousand_plus_large};
    int sBarrageTypeColorEndResId = R.color.audience_urchat_input_ten_thousand_plus_large;
    /**
     * Nine emoji drawables; the sequence has no emoji7.
     */
    int[] sBarrageSmileResIds = {
            R.drawable.urchat_landscape_emoji1,
            R.drawable.urchat_landscape_emoji2,
            R.drawable.urchat_landscape_emoji3,
            R.drawable.urchat_landscape_emoji4,
            R.drawable.urchat_landscape_emoji5,
            R.drawable.urchat_landscape_emoji6,
            R.drawable.urchat_landscape_emoji8,
            R.drawable.urchat_landscape_emoji9,
            R.drawable.urchat_landscape_emoji10
    };


    /**
     * This table and its rtl, ttb and btt variants each hold the level1 to level9 drawables at
     * indices 0 to 8, so index n holds level n+1.
     */
    int[] sBarrageBgResIds = {
            R.drawable.urchat_landscape_level1,
            R.drawable.urchat_landscape_level2,
            R.drawable.urchat_landscape_level3,
            R.drawable.urchat_landscape_level4,
            R.drawable.urchat_landscape_level5,
            R.drawable.urchat_landscape_level6,
            R.drawable.urchat_landscape_level7,
            R.drawable.urchat_landscape_level8,
            R.drawable.urchat_landscape_level9
    };
    int[] sBarrageBgResRtlIds = {
            R.drawable.urchat_landscape_level1_rtl,
            R.drawable.urchat_landscape_level2_rtl,
            R.drawable.urchat_landscape_level3_rtl,
            R.drawable.urchat_landscape_level4_rtl,
            R.drawable.urchat_landscape_level5_rtl,
            R.drawable.urchat_landscape_level6_rtl,
            R.drawable.urchat_landscape_level7_rtl,
            R.drawable.urchat_landscape_level8_rtl,
            R.drawable.urchat_landscape_level9_rtl
    };

    int[] sBarrageBgResTtbIds = {
            R.drawable.urchat_landscape_level1_ttb,
            R.drawable.urchat_landscape_level2_ttb,
            R.drawable.urchat_landscape_level3_ttb,
            R.drawable.urchat_landscape_level4_ttb,
            R.drawable.urchat_landscape_level5_ttb,
            R.drawable.urchat_landscape_level6_ttb,
            R.drawable.urchat_landscape_level7_ttb,
            R.drawable.urchat_landscape_level8_ttb,
            R.drawable.urchat_landscape_level9_ttb
    };
    int[] sBarrageBgResBttIds = {
            R.drawable.urchat_landscape_level1_btt,
            R.drawable.urchat_landscape_level2_btt,
            R.drawable.urchat_landscape_level3_btt,
            R.drawable.urchat_landscape_level4_btt,
            R.drawable.urchat_landscape_level5_btt,
            R.drawable.urchat_landscape_level6_btt,
            R.drawable.urchat_landscape_level7_btt,
            R.drawable.urchat_landscape_level8_btt,
            R.drawable.urchat_landscape_level9_btt
    };

    /**
     * Nine values, one for each index 0 to 8 like the other tables; indices 1 to 5 share one value
     * and 6 to 8 another.
     */
    int[] sPrices = {
            10000,
            500000,
            500000,
            500000,
            500000,
            500000,
            880000,
            880000,
            880000
    };

    /**
     * Background used by setText instead of the level table when a label is first-white and its
     * position is 0 or below.
     */
    int sBarrageWhiteBgResId = R.drawable.urchat_landscape_level0;


}
