/*
 * Builds, on first use, one shared table that maps each color key to a two-entry map. The inner
 * map holds one hex color string for "light" and one for "dark". The single static method fills
 * the public static field, then returns that same HashMap on this call and on every later call, so
 * all callers share one instance. The method is synchronized on the class, so first calls made at
 * the same time cannot interleave the fill through it. Each inner map is a Guava ImmutableMap and
 * cannot be changed. The outer map is a plain HashMap that any caller holding it can still change.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares only static members. Nothing is built until getColorThemeMap is first called, and
 * nothing in this class clears the table once it is built.
 */
public class ColorThemes {

    /**
     * Shared cache of the table. It is null until the first fill, then it holds the very HashMap
     * handed to every caller. It is public and not final, so code elsewhere can read or assign it
     * directly. If it is set back to null, the next call to getColorThemeMap builds a fresh table
     * from the entries below.
     */
    public static Map<String, Map<String, String>> colorThemes;

    // Built once on first use: color key -> {"light", "dark"} hex values
    static public synchronized Map<String, Map<String, String>> getColorThemeMap() {
        // Fast path: once the field holds a map, later calls return it without rebuilding, so the
        // cost of creating every inner map is paid once. The whole method holds the class lock. A
        // second thread that arrives during the first fill waits for it to finish, then takes this
        // branch and sees the complete table.
        if (colorThemes != null) {
            // Returns the shared instance itself, not a copy. A key that one caller adds to or
            // removes from the outer map is seen by every later caller.
            return colorThemes;
        }

        // The field is assigned before any entry is added, so it already points at this map while
        // the puts below run. The null check above is the only guard against a second fill.
        // HashMap keeps no insertion order, so iterating the result does not follow the order in
        // which the entries are written here.
        colorThemes = new HashMap<>();

        // Every entry follows one pattern: a key string mapped to an ImmutableMap built with
        // exactly the keys "light" and "dark". Guava's builder throws at build time if a key
        // repeats, and throws on a null key or value. An inner map therefore cannot leave a mode
        // out with null; a lookup of an absent mode name returns null. Calling put on an inner map
        // throws UnsupportedOperationException.
        MapUtils.put(colorThemes, "page_bg_grey_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#212121")
                .build());
        // Holds the same light and dark pair as card_white_bg_color, search_bg_color, nav_bg_color
        // and several other background keys. Each is a separate string literal, so changing the
        // value for one key leaves the others as they are.
        MapUtils.put(colorThemes, "page_bg_white_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // Repeats page_bg_white_color exactly. Callers that look up either key get equal strings,
        // but the two entries are independent.
        MapUtils.put(colorThemes, "card_white_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // Shares its light value #F7F9FA with gray8_color. Its dark value #2D2D2D differs from
        // gray8's #333333, so the two keys return different strings in dark mode.
        MapUtils.put(colorThemes, "card_grey_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F7F9FA")
                .put("dark", "#2D2D2D")
                .build());
        // Values are stored as text with either six or eight hex digits after the "#". Here light
        // has six digits and dark has eight: #FFFFFF19 adds the pair 19, which is 25 in decimal.
        // Which channel that extra pair affects is decided by whatever code parses the string, not
        // here.
        MapUtils.put(colorThemes, "divider_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#FFFFFF19")
                .build());
        // Both modes hold the identical string, so switching theme does not change what this key
        // returns. Many keys below repeat one value for both modes in the same way.
        MapUtils.put(colorThemes, "divider_line_inblackbg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF19")
                .put("dark", "#FFFFFF19")
                .build());
        // Repeats page_bg_grey_color's pair exactly. The same #F5F6F7 and #212121 also appear
        // under page_background_color, gray7_color and color_background02_common.
        MapUtils.put(colorThemes, "divider_block_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#212121")
                .build());
        // The dark value #333333 recurs below for inputs, option backgrounds and tab dividers. The
        // light value is the divider gray #EEEEEE.
        MapUtils.put(colorThemes, "card_placeholder_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#333333")
                .build());
        // Light matches the page grey #F5F6F7, and dark matches card_grey_bg_color's #2D2D2D. This
        // mixes the two grey families across modes.
        MapUtils.put(colorThemes, "moment_comment_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#2D2D2D")
                .build());
        // The trailing pair 33 is 51 in decimal, and 51 / 255 = 0.2. The same eight-digit string
        // is returned in both modes.
        MapUtils.put(colorThemes, "pic_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF33")
                .put("dark", "#FFFFFF33")
                .build());
        // #FFA900 is used in both modes and is repeated word for word under other keys, such as
        // text_primary_orange_color and btn_bg_orange_color. Those are independent entries, not
        // references to this one.
        MapUtils.put(colorThemes, "primary_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        // #75A8FF also appears under btn_bg_blue_color, btn_line_blue_color and
        // text_auxiliary_blue_color. Editing it here changes only this key.
        MapUtils.put(colorThemes, "auxiliary_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#75A8FF")
                .put("dark", "#75A8FF")
                .build());
        // The three ranked backgrounds step from #FF574E through #FF8827 to #FFBF27 and keep one
        // value in both modes. rank_other_bg_color below is the only rank key whose dark value
        // differs from its light value.
        MapUtils.put(colorThemes, "rank1_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF574E")
                .put("dark", "#FF574E")
                .build());
        MapUtils.put(colorThemes, "rank2_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF8827")
                .put("dark", "#FF8827")
                .build());
        MapUtils.put(colorThemes, "rank3_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFBF27")
                .put("dark", "#FFBF27")
                .build());
        // In light mode #C2C0C5 is returned, and in dark mode #666666. Unlike the numbered ranks,
        // this key follows the theme.
        MapUtils.put(colorThemes, "rank_other_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#C2C0C5")
                .put("dark", "#666666")
                .build());
        // Holds the same pair as search_input_bg_color, input_bg_color and btn_bg_grey_color.
        MapUtils.put(colorThemes, "option_type1_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#333333")
                .build());
        // The value is #FFA200, not the #FFA900 used by primary_orange_color. A lookup returns
        // this exact string in both modes.
        MapUtils.put(colorThemes, "option_sel_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA200")
                .put("dark", "#FFA200")
                .build());
        // Light is white and dark is #333333. The matching line key below uses #EEEEEE in light
        // and the same #333333 in dark, so in dark mode line and background return equal strings.
        MapUtils.put(colorThemes, "option_type2_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#333333")
                .build());
        MapUtils.put(colorThemes, "option_type2_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#333333")
                .build());
        // The mask_black keys share the base #000000 and differ only in the last pair. Worked for
        // this key: 19 hex is 25, and 25 / 255 ≈ 0.098, which is close to the 10 in the key name.
        // The keys for 25, 30, 50, 70 and 90 follow the same arithmetic.
        MapUtils.put(colorThemes, "mask_black_color_10", ImmutableMap.<String, String>builder()
                .put("light", "#00000019")
                .put("dark", "#00000019")
                .build());
        // 3F hex is 63, and 63 / 255 ≈ 0.247, which is close to the 25 in the key.
        MapUtils.put(colorThemes, "mask_black_color_25", ImmutableMap.<String, String>builder()
                .put("light", "#0000003F")
                .put("dark", "#0000003F")
                .build());
        // 4c hex is 76, and 76 / 255 ≈ 0.298. The lowercase c is kept as written. An exact string
        // comparison against "#0000004C", which black_tsp3_color stores, therefore fails even
        // though the digits match when case is ignored.
        MapUtils.put(colorThemes, "mask_black_color_30", ImmutableMap.<String, String>builder()
                .put("light", "#0000004c")
                .put("dark", "#0000004c")
                .build());
        // 80 hex is 128, and 128 / 255 ≈ 0.502. black_color_50, color_black_tsp2 and
        // black_alpha50_color store this same string.
        MapUtils.put(colorThemes, "mask_black_color_50", ImmutableMap.<String, String>builder()
                .put("light", "#00000080")
                .put("dark", "#00000080")
                .build());
        // B2 hex is 178, giving 178 / 255 ≈ 0.698. color_black_tsp1 and black_alpha70_color use B3
        // instead (179, ≈ 0.702), so those keys return a string that differs in one digit.
        MapUtils.put(colorThemes, "mask_black_color_70", ImmutableMap.<String, String>builder()
                .put("light", "#000000B2")
                .put("dark", "#000000B2")
                .build());
        // E5 hex is 229, and 229 / 255 ≈ 0.898. mask_light_90_color below ends in E6 instead.
        MapUtils.put(colorThemes, "mask_black_color_90", ImmutableMap.<String, String>builder()
                .put("light", "#000000E5")
                .put("dark", "#000000E5")
                .build());
        // Unlike the black masks, this key changes its base by mode. Light uses the #F5F6F7 grey
        // with pair B2, and dark uses black with the same pair.
        MapUtils.put(colorThemes, "mask_light1_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7B2")
                .put("dark", "#000000B2")
                .build());
        // E6 hex is 230, and 230 / 255 ≈ 0.902, one step above the E5 that mask_black_color_90
        // uses.
        MapUtils.put(colorThemes, "mask_light_90_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7E6")
                .put("dark", "#000000E6")
                .build());
        // Light is an opaque six-digit white. Dark is an eight-digit black ending in 7F (127, ≈
        // 0.498). Any consumer of this key has to accept both string lengths.
        MapUtils.put(colorThemes, "live_potrait_entrance_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#0000007F")
                .build());
        // The background and line keys for this entrance return the same dark string, #0000007F.
        // Only their light values differ.
        MapUtils.put(colorThemes, "live_potrait_entrance_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#EFEFEF")
                .put("dark", "#0000007F")
                .build());
        // Same white in both modes. Compare page_bg_white_color, which turns to #282828 in dark.
        MapUtils.put(colorThemes, "white_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        // Stores the same string as mask_black_color_10. The two keys are independent, so editing
        // one does not update the other.
        MapUtils.put(colorThemes, "black_color_10", ImmutableMap.<String, String>builder()
                .put("light", "#00000019")
                .put("dark", "#00000019")
                .build());
        // Equal to mask_black_color_50 and to black_alpha50_color, character for character.
        MapUtils.put(colorThemes, "black_color_50", ImmutableMap.<String, String>builder()
                .put("light", "#00000080")
                .put("dark", "#00000080")
                .build());
        // Equal to mask_black_color_70. It ends in B2, not the B3 that black_alpha70_color stores.
        MapUtils.put(colorThemes, "black_color_70", ImmutableMap.<String, String>builder()
                .put("light", "#000000B2")
                .put("dark", "#000000B2")
                .build());
        // A fifth key with the page grey pair #F5F6F7 / #212121.
        MapUtils.put(colorThemes, "page_background_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#212121")
                .build());
        // Opaque black in both modes. The black mask keys above add a trailing pair to this same
        // base.
        MapUtils.put(colorThemes, "black_color", ImmutableMap.<String, String>builder()
                .put("light", "#000000")
                .put("dark", "#000000")
                .build());
        // The three live_gradient keys run from #FF3767 through #FF5740 to #FF9900 and keep one
        // value in both modes.
        MapUtils.put(colorThemes, "live_gradient1_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF3767")
                .put("dark", "#FF3767")
                .build());
        MapUtils.put(colorThemes, "live_gradient2_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF5740")
                .put("dark", "#FF5740")
                .build());
        MapUtils.put(colorThemes, "live_gradient3_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF9900")
                .put("dark", "#FF9900")
                .build());
        // The light value matches tip_background_blue_color. That key keeps #E6F8FF in dark mode,
        // while this one switches to #323739.
        MapUtils.put(colorThemes, "forenotice_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#E6F8FF")
                .put("dark", "#323739")
                .build());
        // #7AA3D9 is also stored under text_link_blue_color and link_blue_color.
        MapUtils.put(colorThemes, "forenotice_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#7AA3D9")
                .put("dark", "#7AA3D9")
                .build());
        // Light #D5D9DF appears only here. Dark falls back to the shared #333333.
        MapUtils.put(colorThemes, "decorateline_color", ImmutableMap.<String, String>builder()
                .put("light", "#D5D9DF")
                .put("dark", "#333333")
                .build());
        // Dark is white with pair B2 (178 / 255 ≈ 0.70), the same string that text_black2_color
        // returns in dark. Light is an opaque brown-toned #663100.
        MapUtils.put(colorThemes, "text_pushtip_color", ImmutableMap.<String, String>builder()
                .put("light", "#663100")
                .put("dark", "#FFFFFFB2")
                .build());
        // One value, #FF7875, for both modes.
        MapUtils.put(colorThemes, "option_coldstart_type2_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF7875")
                .put("dark", "#FF7875")
                .build());
        // The gotv keys use warm light values. In dark mode they take the shared neutrals #212121,
        // #282828 and #333333, and their text keys switch to white or white with pair B2.
        MapUtils.put(colorThemes, "gotv_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFCF7")
                .put("dark", "#212121")
                .build());
        MapUtils.put(colorThemes, "gotv_info1_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFCF7")
                .put("dark", "#282828")
                .build());
        // Light #FFF2D5 pairs with dark #333333. gotv_set_bg_color and gotv_bottom_bg_color also
        // use #333333 in dark.
        MapUtils.put(colorThemes, "gotv_info2_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF2D5")
                .put("dark", "#333333")
                .build());
        // Dark #282828 equals gotv_info1_bg_color's dark value, so in dark mode line and info1
        // background return the same string.
        MapUtils.put(colorThemes, "gotv_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE1AE")
                .put("dark", "#282828")
                .build());
        MapUtils.put(colorThemes, "gotv_set_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#333333")
                .build());
        MapUtils.put(colorThemes, "gotv_bottom_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF6E8")
                .put("dark", "#333333")
                .build());
        // Light #7A0B04 switches to opaque white in dark.
        MapUtils.put(colorThemes, "gotv_text1_color", ImmutableMap.<String, String>builder()
                .put("light", "#7A0B04")
                .put("dark", "#FFFFFF")
                .build());
        // Dark is white with pair B2, matching text_black2_color in dark.
        MapUtils.put(colorThemes, "gotv_text2_color", ImmutableMap.<String, String>builder()
                .put("light", "#A4504B")
                .put("dark", "#FFFFFFB2")
                .build());
        // The lottery_info keys follow the gotv pattern: warm light values, with dark values of
        // #212121, #282828 and white.
        MapUtils.put(colorThemes, "lottery_info_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFAEA")
                .put("dark", "#212121")
                .build());
        MapUtils.put(colorThemes, "lottery_info_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE472")
                .put("dark", "#282828")
                .build());
        MapUtils.put(colorThemes, "lottery_info_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#803622")
                .put("dark", "#FFFFFF")
                .build());
        // #666666 in both modes. text_black2_color returns this value in light but switches in
        // dark.
        MapUtils.put(colorThemes, "lottery_tip_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#666666")
                .build());
        // Same in both modes. #222222 is also the light value of text_black1_color, so the same
        // string serves as a background here and as a text color there.
        MapUtils.put(colorThemes, "video_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        // Repeats the page_bg_white_color pair.
        MapUtils.put(colorThemes, "search_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());

        // Holds the same pair as option_type1_bg_color and input_bg_color.
        MapUtils.put(colorThemes, "search_input_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#333333")
                .build());
        // #999999 in light and white with pair 7F in dark, identical to text_black3_color.
        MapUtils.put(colorThemes, "search_text_placeholder_color", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        MapUtils.put(colorThemes, "search_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        // The light value is #DDDDDD. The dark value is white with pair 7F, the same string as
        // search_text_placeholder_color in dark.
        MapUtils.put(colorThemes, "search_divider_color", ImmutableMap.<String, String>builder()
                .put("light", "#DDDDDD")
                .put("dark", "#FFFFFF7F")
                .build());
        // Same white and #282828 pair as the other top-level backgrounds.
        MapUtils.put(colorThemes, "nav_top_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // The selected and normal nav_top text keys hold identical pairs. Code that switches
        // between them for selection state gets no color change from this table.
        MapUtils.put(colorThemes, "nav_top_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "nav_top_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "nav_top_text_title_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        // Same pair as the title and text keys above, #222222 / #FFFFFF.
        MapUtils.put(colorThemes, "nav_top_text_action_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        // Same #FFA900 as primary_orange_color in both modes.
        MapUtils.put(colorThemes, "nav_top_text_action_highlightcolor", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        // Dark ends in lowercase 4c, while text_placeholder_color and gray4_color end in uppercase
        // 4C.
        MapUtils.put(colorThemes, "nav_top_text_action_disablecolor", ImmutableMap.<String, String>builder()
                .put("light", "#CCCCCC")
                .put("dark", "#FFFFFF4c")
                .build());
        MapUtils.put(colorThemes, "nav_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // Holds the same pair as tabbar_divider_color and btn_line_color, #EEEEEE / #333333.
        MapUtils.put(colorThemes, "nav_divider_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#333333")
                .build());
        // As with nav_top, the selected and normal nav text keys return identical strings in both
        // modes.
        MapUtils.put(colorThemes, "nav_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "nav_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "subnav1_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // Unlike the nav keys, selected and normal text differ here. Selected is #FFA900 in both
        // modes; normal is #888888 in light and white with pair 7F in dark.
        MapUtils.put(colorThemes, "subnav1_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "subnav1_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#888888")
                .put("dark", "#FFFFFF7F")
                .build());
        MapUtils.put(colorThemes, "subnav1_indicator_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        // Dark #1D1D1D appears only here and is numerically below the #212121 page grey. Light is
        // the page grey #F5F6F7.
        MapUtils.put(colorThemes, "subnav2_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#1D1D1D")
                .build());
        MapUtils.put(colorThemes, "subnav2_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "subnav2_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#888888")
                .put("dark", "#FFFFFF7F")
                .build());
        MapUtils.put(colorThemes, "subnav2_indicator_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        // Dark #2C2C2C is shared with bottom_interative_bg_color.
        MapUtils.put(colorThemes, "tabbar_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#2C2C2C")
                .build());
        MapUtils.put(colorThemes, "tabbar_divider_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#333333")
                .build());
        // Light selected text is #222222. In dark mode it switches to #FFA900 rather than white,
        // unlike the nav text keys above.
        MapUtils.put(colorThemes, "tabbar_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFA900")
                .build());
        // #999999 in light and white with pair 7F in dark, the text_black3_color pair.
        MapUtils.put(colorThemes, "tabbar_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        // The selected and normal backgrounds hold the same #B1B1B7 in both modes. Within this
        // group only the selected text key returns a different value, white.
        MapUtils.put(colorThemes, "segmentedcontrol_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#B1B1B7")
                .put("dark", "#B1B1B7")
                .build());
        MapUtils.put(colorThemes, "segmentedcontrol_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "segmentedcontrol_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#B1B1B7")
                .put("dark", "#B1B1B7")
                .build());
        // Normal text returns the same string as segmentedcontrol_nor_color in both modes.
        MapUtils.put(colorThemes, "segmentedcontrol_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#B1B1B7")
                .put("dark", "#B1B1B7")
                .build());
        // The live_nav keys copy the nav keys, except the divider, which uses white with pair 19
        // in dark instead of #333333.
        MapUtils.put(colorThemes, "live_nav_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        MapUtils.put(colorThemes, "live_nav_divider_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#FFFFFF19")
                .build());
        MapUtils.put(colorThemes, "live_nav_text_sel_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "live_nav_text_nor_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        // The orange and blue button background and line keys each keep one value in both modes.
        MapUtils.put(colorThemes, "btn_bg_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "btn_bg_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#75A8FF")
                .put("dark", "#75A8FF")
                .build());
        MapUtils.put(colorThemes, "btn_line_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "btn_line_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#75A8FF")
                .put("dark", "#75A8FF")
                .build());
        // The same #EEEEEE / #333333 pair as nav_divider_color.
        MapUtils.put(colorThemes, "btn_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#333333")
                .build());
        // Dark is #212121 here, not the #282828 that page_bg_white_color uses, so white button and
        // white page backgrounds differ in dark mode.
        MapUtils.put(colorThemes, "btn_bg_white_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#212121")
                .build());
        MapUtils.put(colorThemes, "btn_bg_grey_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#333333")
                .build());
        // #DDDDDD in light and #444444 in dark. #444444 appears only under this key.
        MapUtils.put(colorThemes, "btn_disabled_color", ImmutableMap.<String, String>builder()
                .put("light", "#DDDDDD")
                .put("dark", "#444444")
                .build());
        // btn_gradient1 to 3 hold exactly the same strings as gradient1_color to gradient3_color
        // further down, #FFA900, #FFC828 and #FFD937.
        MapUtils.put(colorThemes, "btn_gradient1_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "btn_gradient2_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFC828")
                .put("dark", "#FFC828")
                .build());
        MapUtils.put(colorThemes, "btn_gradient3_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFD937")
                .put("dark", "#FFD937")
                .build());
        // Independent copies of the btn_gradient values. Changing one family leaves the other
        // unchanged.
        MapUtils.put(colorThemes, "gradient1_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "gradient2_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFC828")
                .put("dark", "#FFC828")
                .build());
        MapUtils.put(colorThemes, "gradient3_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFD937")
                .put("dark", "#FFD937")
                .build());
        // Light #F7F7F9 and dark #333333.
        MapUtils.put(colorThemes, "btn_live_subscribed_color", ImmutableMap.<String, String>builder()
                .put("light", "#F7F7F9")
                .put("dark", "#333333")
                .build());
        // #FFD27F in both modes.
        MapUtils.put(colorThemes, "btn_bg_vip_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFD27F")
                .put("dark", "#FFD27F")
                .build());
        // Light #FAFAFA and dark #333333.
        MapUtils.put(colorThemes, "live_bg_black1_color", ImmutableMap.<String, String>builder()
                .put("light", "#FAFAFA")
                .put("dark", "#333333")
                .build());
        // Light #F3F6FC and dark the page grey #212121.
        MapUtils.put(colorThemes, "live_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F3F6FC")
                .put("dark", "#212121")
                .build());
        // Each live level group (chaoshen, dihuang, junwang, gongjue, lingzhu, qishi, jianshi) has
        // bg, line and text keys. In every group the line key's dark value equals the bg key's
        // dark value, while their light values differ.
        MapUtils.put(colorThemes, "live_chaoshen_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFBE9")
                .put("dark", "#3B361D")
                .build());
        MapUtils.put(colorThemes, "live_chaoshen_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE580")
                .put("dark", "#3B361D")
                .build());
        // This chaoshen text key keeps #FFAA00 in both modes. The text keys of the six other level
        // groups each return a different string in dark than in light.
        MapUtils.put(colorThemes, "live_chaoshen_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFAA00")
                .put("dark", "#FFAA00")
                .build());
        MapUtils.put(colorThemes, "live_dihuang_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF5E9")
                .put("dark", "#472A1D")
                .build());
        MapUtils.put(colorThemes, "live_dihuang_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE1D5")
                .put("dark", "#472A1D")
                .build());
        // Light #FF7200 and dark #FF9B4A.
        MapUtils.put(colorThemes, "live_dihuang_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF7200")
                .put("dark", "#FF9B4A")
                .build());
        MapUtils.put(colorThemes, "live_junwang_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF3FE")
                .put("dark", "#422340")
                .build());
        MapUtils.put(colorThemes, "live_junwang_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE1FD")
                .put("dark", "#422340")
                .build());
        // Spelled with a double underscore before color, as are the gongjue, lingzhu, qishi and
        // jianshi text keys. Lookups must use that exact spelling; the chaoshen and dihuang text
        // keys use a single underscore.
        MapUtils.put(colorThemes, "live_junwang_text__color", ImmutableMap.<String, String>builder()
                .put("light", "#8000BB")
                .put("dark", "#CD65FE")
                .build());
        MapUtils.put(colorThemes, "live_gongjue_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF5F7")
                .put("dark", "#472429")
                .build());
        MapUtils.put(colorThemes, "live_gongjue_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFE9ED")
                .put("dark", "#472429")
                .build());
        // Double-underscore key; light #EE2873 and dark #FF5495.
        MapUtils.put(colorThemes, "live_gongjue_text__color", ImmutableMap.<String, String>builder()
                .put("light", "#EE2873")
                .put("dark", "#FF5495")
                .build());
        MapUtils.put(colorThemes, "live_lingzhu_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5FEFF")
                .put("dark", "#273647")
                .build());
        MapUtils.put(colorThemes, "live_lingzhu_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5FAFF")
                .put("dark", "#273647")
                .build());
        // Double-underscore key; light #306FA9 and dark #98CEFF.
        MapUtils.put(colorThemes, "live_lingzhu_text__color", ImmutableMap.<String, String>builder()
                .put("light", "#306FA9")
                .put("dark", "#98CEFF")
                .build());
        MapUtils.put(colorThemes, "live_qishi_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F7FFF2")
                .put("dark", "#2B3B21")
                .build());
        MapUtils.put(colorThemes, "live_qishi_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#E6FFD6")
                .put("dark", "#2B3B21")
                .build());
        // Double-underscore key; light #4A7153 and dark #37BC57.
        MapUtils.put(colorThemes, "live_qishi_text__color", ImmutableMap.<String, String>builder()
                .put("light", "#4A7153")
                .put("dark", "#37BC57")
                .build());
        MapUtils.put(colorThemes, "live_jianshi_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FDF7F3")
                .put("dark", "#473225")
                .build());
        MapUtils.put(colorThemes, "live_jianshi_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FEEEE4")
                .put("dark", "#473225")
                .build());
        // Double-underscore key; light #7C5D52 and dark #D88B72.
        MapUtils.put(colorThemes, "live_jianshi_text__color", ImmutableMap.<String, String>builder()
                .put("light", "#7C5D52")
                .put("dark", "#D88B72")
                .build());
        // The marquee keys keep one value in both modes.
        MapUtils.put(colorThemes, "live_gongjue_marquee_name_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#FEE900")
                .put("dark", "#FEE900")
                .build());
        // The diwang marquee name and description use different values, #A30000 and #673401.
        MapUtils.put(colorThemes, "live_diwang_marquee_name_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#A30000")
                .put("dark", "#A30000")
                .build());
        MapUtils.put(colorThemes, "live_diwang_marquee_desc_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#673401")
                .put("dark", "#673401")
                .build());
        // The value here has a leading "#", like the other entries. Any consumer that parses
        // these strings sees the exact text stored.
        MapUtils.put(colorThemes, "live_chatroom_nickname_color", ImmutableMap.<String, String>builder()
                .put("light", "#99A2AA")
                .put("dark", "#99A2AA")
                .build());
        // live_chatroom_text_black1 to 3 repeat text_black1_color to text_black3_color exactly.
        MapUtils.put(colorThemes, "live_chatroom_text_black1_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "live_chatroom_text_black2_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "live_chatroom_text_black3_color", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        // #969CA6 in both modes.
        MapUtils.put(colorThemes, "live_chatroom_font_systeminfo_color", ImmutableMap.<String, String>builder()
                .put("light", "#969CA6")
                .put("dark", "#969CA6")
                .build());
        // Same #FFA900 as the other highlight and orange keys.
        MapUtils.put(colorThemes, "live_chatroom_font_highlight_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        // The bg and line keys share dark #3A362E and differ in light, like the level groups
        // above.
        MapUtils.put(colorThemes, "live_vip_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF9EF")
                .put("dark", "#3A362E")
                .build());
        MapUtils.put(colorThemes, "live_vip_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEE8DC")
                .put("dark", "#3A362E")
                .build());
        // live_gotv1_color is the only key in the numbered live_gotv run whose two modes differ.
        // Keys 2 through 9 each keep one value.
        MapUtils.put(colorThemes, "live_gotv1_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        // The numbered live_gotv colors run through greens, cyan, blue, pink, red, orange and
        // yellow.
        MapUtils.put(colorThemes, "live_gotv2_color", ImmutableMap.<String, String>builder()
                .put("light", "#9FDE33")
                .put("dark", "#9FDE33")
                .build());
        MapUtils.put(colorThemes, "live_gotv3_color", ImmutableMap.<String, String>builder()
                .put("light", "#33DE65")
                .put("dark", "#33DE65")
                .build());
        MapUtils.put(colorThemes, "live_gotv4_color", ImmutableMap.<String, String>builder()
                .put("light", "#50DBDB")
                .put("dark", "#50DBDB")
                .build());
        MapUtils.put(colorThemes, "live_gotv5_color", ImmutableMap.<String, String>builder()
                .put("light", "#1ABBFF")
                .put("dark", "#1ABBFF")
                .build());
        MapUtils.put(colorThemes, "live_gotv6_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF76B6")
                .put("dark", "#FF76B6")
                .build());
        MapUtils.put(colorThemes, "live_gotv7_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF5151")
                .put("dark", "#FF5151")
                .build());
        MapUtils.put(colorThemes, "live_gotv8_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF8300")
                .put("dark", "#FF8300")
                .build());
        MapUtils.put(colorThemes, "live_gotv9_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFDE00")
                .put("dark", "#FFDE00")
                .build());
        // The light value is lowercase hex #e73a5d and the dark value is uppercase. Strings come
        // back exactly as written, so case-sensitive comparisons must allow for both cases.
        MapUtils.put(colorThemes, "live_chatroom_kongtou_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#e73a5d")
                .put("dark", "#FF3682")
                .build());
        MapUtils.put(colorThemes, "live_chatroom_kongtou_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF5F7")
                .put("dark", "#4A2D31")
                .build());
        // Dark #4A2D31 equals the kongtou bg key's dark value.
        MapUtils.put(colorThemes, "live_chatroom_kongtou_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFD6D6")
                .put("dark", "#4A2D31")
                .build());
        // #5896E9 in both modes. The competition and peiwan bg keys share the pair #EAF4FF /
        // #27323F.
        MapUtils.put(colorThemes, "live_chatroom_competition_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#5896E9")
                .put("dark", "#5896E9")
                .build());
        MapUtils.put(colorThemes, "live_chatroom_competition_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#EAF4FF")
                .put("dark", "#27323F")
                .build());
        MapUtils.put(colorThemes, "live_chatroom_peiwan_text_color", ImmutableMap.<String, String>builder()
                .put("light", "#56A2FF")
                .put("dark", "#56A2FF")
                .build());
        // Same pair as live_chatroom_competition_bg_color.
        MapUtils.put(colorThemes, "live_chatroom_peiwan_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#EAF4FF")
                .put("dark", "#27323F")
                .build());
        // Key spelled "interative" as written, so lookups must use that spelling. Dark #2C2C2C
        // matches tabbar_bg_color.
        MapUtils.put(colorThemes, "bottom_interative_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#2C2C2C")
                .build());
        // Lowercase #eeeeee. It is equal in value to #EEEEEE elsewhere but not equal as a string.
        MapUtils.put(colorThemes, "bottom_interative_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#eeeeee")
                .put("dark", "#333333")
                .build());
        MapUtils.put(colorThemes, "input_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#333333")
                .build());
        // Also stored in lowercase, #eeeeee.
        MapUtils.put(colorThemes, "input_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#eeeeee")
                .put("dark", "#333333")
                .build());
        // Light #FCFCFC and dark #282828.
        MapUtils.put(colorThemes, "input_disable_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#FCFCFC")
                .put("dark", "#282828")
                .build());
        // #333333 in both modes, unlike input_bg_color, which is #F5F6F7 in light.
        MapUtils.put(colorThemes, "input_horizontal_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#333333")
                .put("dark", "#333333")
                .build());
        // D8 hex is 216, and 216 / 255 ≈ 0.847. The same string is used in both modes.
        MapUtils.put(colorThemes, "bottom_horizontal_interative_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#242424D8")
                .put("dark", "#242424D8")
                .build());
        // A grey base with lowercase pair 4c (76, ≈ 0.298) in both modes.
        MapUtils.put(colorThemes, "match_community_slider_tip_bar_color", ImmutableMap.<String, String>builder()
                .put("light", "#9999994c")
                .put("dark", "#9999994c")
                .build());
        // The text_black2_color pair, #666666 / white with B2.
        MapUtils.put(colorThemes, "tip_text_normal_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "tip_background_normal_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#333333")
                .build());
        // Light #FFFBF1 and dark #4B4535, while the orange tip text keeps #FB8218 in both modes.
        MapUtils.put(colorThemes, "tip_background_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFBF1")
                .put("dark", "#4B4535")
                .build());
        MapUtils.put(colorThemes, "tip_text_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FB8218")
                .put("dark", "#FB8218")
                .build());
        // #E6F8FF in both modes. forenotice_bg_color shares the light value but changes in dark.
        MapUtils.put(colorThemes, "tip_background_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#E6F8FF")
                .put("dark", "#E6F8FF")
                .build());
        MapUtils.put(colorThemes, "tip_text_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#188CFB")
                .put("dark", "#188CFB")
                .build());
        // Light #FFF0F0 and dark #452E2C. The red tip text keeps #FF4C66 in both modes.
        MapUtils.put(colorThemes, "tip_background_red_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFF0F0")
                .put("dark", "#452E2C")
                .build());
        MapUtils.put(colorThemes, "tip_text_red_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF4C66")
                .put("dark", "#FF4C66")
                .build());
        // #DCFCDC in both modes, unlike the orange and red tip backgrounds, which change in dark.
        MapUtils.put(colorThemes, "tip_background_green_color", ImmutableMap.<String, String>builder()
                .put("light", "#DCFCDC")
                .put("dark", "#DCFCDC")
                .build());
        // This green key uses "font" where the other tip text keys use "text". Lookups need this
        // exact name.
        MapUtils.put(colorThemes, "tip_font_green_color", ImmutableMap.<String, String>builder()
                .put("light", "#08B226")
                .put("dark", "#08B226")
                .build());
        // Light #DDDDDD and dark white with pair 33 (51 / 255 = 0.2).
        MapUtils.put(colorThemes, "tip_message_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#DDDDDD")
                .put("dark", "#FFFFFF33")
                .build());
        // Lowercase #ff0000 in both modes. It is a different value from red_color's #FF0044.
        MapUtils.put(colorThemes, "tip_red_point_color", ImmutableMap.<String, String>builder()
                .put("light", "#ff0000")
                .put("dark", "#ff0000")
                .build());
        // The bg and line keys share dark #2B2E32 and differ in light.
        MapUtils.put(colorThemes, "live_peiwan_jiedai_bg_color", ImmutableMap.<String, String>builder()
                .put("light", "#F4F8FF")
                .put("dark", "#2B2E32")
                .build());
        MapUtils.put(colorThemes, "live_peiwan_jiedai_line_color", ImmutableMap.<String, String>builder()
                .put("light", "#E5E7E9")
                .put("dark", "#2B2E32")
                .build());
        //live_mobile_text
        MapUtils.put(colorThemes, "live_mobile_text_nickname_color", ImmutableMap.<String, String>builder()
                .put("light", "#87DCFF")
                .put("dark", "#87DCFF")
                .build());
        // All four live_mobile_text keys keep one value in both modes.
        MapUtils.put(colorThemes, "live_mobile_text_highlight_color", ImmutableMap.<String, String>builder()
                .put("light", "#FCE891")
                .put("dark", "#FCE891")
                .build());
        MapUtils.put(colorThemes, "live_mobile_text_entrance_color", ImmutableMap.<String, String>builder()
                .put("light", "#E0C1FF")
                .put("dark", "#E0C1FF")
                .build());
        MapUtils.put(colorThemes, "live_mobile_text_gift_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFD3A3")
                .put("dark", "#FFD3A3")
                .build());


        // Dark mode keeps a white base and varies the trailing pair: none, B2, 7F, then 4c for
        // both 4 and 5. text_black4_color and text_black5_color therefore return the same dark
        // string, while their light values differ (#AAAAAA vs #CCCCCC).
        MapUtils.put(colorThemes, "text_black1_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "text_black2_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "text_black3_color", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        // Light #AAAAAA and dark white with lowercase 4c.
        MapUtils.put(colorThemes, "text_black4_color", ImmutableMap.<String, String>builder()
                .put("light", "#AAAAAA")
                .put("dark", "#FFFFFF4c")
                .build());
        MapUtils.put(colorThemes, "text_black5_color", ImmutableMap.<String, String>builder()
                .put("light", "#CCCCCC")
                .put("dark", "#FFFFFF4c")
                .build());
        MapUtils.put(colorThemes, "text_white_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        // Light is opaque white, and dark is white with pair 4C (76, ≈ 0.298). Both modes share
        // the white base.
        MapUtils.put(colorThemes, "text_disable_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF4C")
                .build());
        // Same light #AAAAAA as text_black4_color. Its dark value ends in uppercase 4C, so the
        // dark strings differ in case only.
        MapUtils.put(colorThemes, "text_placeholder_color", ImmutableMap.<String, String>builder()
                .put("light", "#AAAAAA")
                .put("dark", "#FFFFFF4C")
                .build());
        // Light #99A2AA matches live_chatroom_nickname_color. Dark switches to #758696, while the
        // nickname key keeps #99A2AA.
        MapUtils.put(colorThemes, "text_moment_comment_name_color", ImmutableMap.<String, String>builder()
                .put("light", "#99A2AA")
                .put("dark", "#758696")
                .build());
        // Equal to link_blue_color and forenotice_text_color in both modes.
        MapUtils.put(colorThemes, "text_link_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#7AA3D9")
                .put("dark", "#7AA3D9")
                .build());
        MapUtils.put(colorThemes, "text_primary_orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFA900")
                .put("dark", "#FFA900")
                .build());
        MapUtils.put(colorThemes, "text_auxiliary_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#75A8FF")
                .put("dark", "#75A8FF")
                .build());
        // CC hex is 204, and 204 / 255 = 0.8. Light is opaque white, dark is white with pair CC.
        MapUtils.put(colorThemes, "text_card_message_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFFCC")
                .build());
        // A separate copy of text_link_blue_color's value.
        MapUtils.put(colorThemes, "link_blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#7AA3D9")
                .put("dark", "#7AA3D9")
                .build());
        // #DBAE5B in both modes.
        MapUtils.put(colorThemes, "text_vip_color", ImmutableMap.<String, String>builder()
                .put("light", "#DBAE5B")
                .put("dark", "#DBAE5B")
                .build());
        // The #222222 / #FFFFFF pair that the main text keys use.
        MapUtils.put(colorThemes, "icon_nav_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        // #FF0044 in both modes.
        MapUtils.put(colorThemes, "red_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF0044")
                .put("dark", "#FF0044")
                .build());
        // #FF7700 is also returned by color_text_button_text03.
        MapUtils.put(colorThemes, "tangerine_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF7700")
                .put("dark", "#FF7700")
                .build());
        // #FFB600 also appears under color_band01_common,
        // color_background_button_filled01_gradient_start and the lined01 button keys.
        MapUtils.put(colorThemes, "orange_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        // #FFFA3B matches color_background_button_filled01_gradient_end.
        MapUtils.put(colorThemes, "orange_gradient_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFA3B")
                .put("dark", "#FFFA3B")
                .build());
        // #4D7FFF also appears under color_band02_common and the lined02 button keys.
        MapUtils.put(colorThemes, "blue_color", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        // #5F33FF matches color_background_button_filled02_gradient_start.
        MapUtils.put(colorThemes, "blue_gradient_color", ImmutableMap.<String, String>builder()
                .put("light", "#5F33FF")
                .put("dark", "#5F33FF")
                .build());
        // gray1_color to gray3_color repeat text_black1_color to text_black3_color exactly.
        // gray4_color matches text_black4_color except that its final C is uppercase.
        MapUtils.put(colorThemes, "gray1_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "gray2_color", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "gray3_color", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        MapUtils.put(colorThemes, "gray4_color", ImmutableMap.<String, String>builder()
                .put("light", "#AAAAAA")
                .put("dark", "#FFFFFF4C")
                .build());
        // #CCCCCC in both modes, unlike text_black5_color, which switches to white with pair 4c in
        // dark.
        MapUtils.put(colorThemes, "gray5_color", ImmutableMap.<String, String>builder()
                .put("light", "#CCCCCC")
                .put("dark", "#CCCCCC")
                .build());
        // Same pair as divider_line_color, #EEEEEE / white with pair 19.
        MapUtils.put(colorThemes, "gray6_color", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#FFFFFF19")
                .build());
        MapUtils.put(colorThemes, "gray7_color", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#212121")
                .build());
        // Light #F7F9FA as in card_grey_bg_color, but dark #333333 instead of #2D2D2D.
        MapUtils.put(colorThemes, "gray8_color", ImmutableMap.<String, String>builder()
                .put("light", "#F7F9FA")
                .put("dark", "#333333")
                .build());
        // Yet another copy of the #FFFFFF / #282828 background pair.
        MapUtils.put(colorThemes, "common_white_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        // The black_tsp keys keep one value in both modes. black_tsp0_color is the opaque #222222;
        // 1 to 3 use base #000000 with pairs B2, 7F and 4C. The color_black_tsp keys further down
        // use B3, 80 and 4D, one step higher each, so the two families do not return equal
        // strings.
        MapUtils.put(colorThemes, "black_tsp0_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        MapUtils.put(colorThemes, "black_tsp1_color", ImmutableMap.<String, String>builder()
                .put("light", "#000000B2")
                .put("dark", "#000000B2")
                .build());
        MapUtils.put(colorThemes, "black_tsp2_color", ImmutableMap.<String, String>builder()
                .put("light", "#0000007F")
                .put("dark", "#0000007F")
                .build());
        MapUtils.put(colorThemes, "black_tsp3_color", ImmutableMap.<String, String>builder()
                .put("light", "#0000004C")
                .put("dark", "#0000004C")
                .build());
        // white_tsp0_color ends in 7F, but color_white_tsp0 further down is the opaque #FFFFFF.
        // Keys with the same number in the two families return different strings.
        MapUtils.put(colorThemes, "white_tsp0_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF7F")
                .put("dark", "#FFFFFF7F")
                .build());
        // Pair B2 here, against B3 in color_white_tsp1.
        MapUtils.put(colorThemes, "white_tsp1_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFFB2")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "white_tsp2_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF4C")
                .put("dark", "#FFFFFF4C")
                .build());
        // The two band keys repeat orange_color and blue_color in both modes.
        MapUtils.put(colorThemes, "color_band01_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        MapUtils.put(colorThemes, "color_band02_common", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        // 1F hex is 31, and 31 / 255 ≈ 0.122, which is close to the 12 in the key name.
        // lemon_pink_alpha12_color stores the same string.
        MapUtils.put(colorThemes, "color_band01_alpha12_common", ImmutableMap.<String, String>builder()
                .put("light", "#FF387A1F")
                .put("dark", "#FF387A1F")
                .build());
        MapUtils.put(colorThemes, "lemon_pink_alpha12_color", ImmutableMap.<String, String>builder()
                .put("light", "#FF387A1F")
                .put("dark", "#FF387A1F")
                .build());
        // Same string as lemon_blue_alpha12_color, and the same 1F pair as the band01 alpha key.
        MapUtils.put(colorThemes, "color_band02_alpha12_common", ImmutableMap.<String, String>builder()
                .put("light", "#47BFFF1F")
                .put("dark", "#47BFFF1F")
                .build());
        MapUtils.put(colorThemes, "lemon_blue_alpha12_color", ImmutableMap.<String, String>builder()
                .put("light", "#47BFFF1F")
                .put("dark", "#47BFFF1F")
                .build());
        // The #FFFFFF / #282828 pair once more.
        MapUtils.put(colorThemes, "color_background01_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#282828")
                .build());
        MapUtils.put(colorThemes, "color_background02_common", ImmutableMap.<String, String>builder()
                .put("light", "#F5F6F7")
                .put("dark", "#212121")
                .build());
        // Light #F8FAFF and dark #2E2E2E. gray9_color shares the light value but uses #212121 in
        // dark.
        MapUtils.put(colorThemes, "color_background01_liveroom", ImmutableMap.<String, String>builder()
                .put("light", "#F8FAFF")
                .put("dark", "#2E2E2E")
                .build());
        MapUtils.put(colorThemes, "gray9_color", ImmutableMap.<String, String>builder()
                .put("light", "#F8FAFF")
                .put("dark", "#212121")
                .build());
        // Same pair as divider_line_color and gray6_color.
        MapUtils.put(colorThemes, "color_divider01_dark_common", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#FFFFFF19")
                .build());
        // 14 hex is 20, and 20 / 255 ≈ 0.078, which is close to the 8 in white_alpha8_color. That
        // key stores the same string.
        MapUtils.put(colorThemes, "color_divider01_light_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF14")
                .put("dark", "#FFFFFF14")
                .build());
        MapUtils.put(colorThemes, "white_alpha8_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF14")
                .put("dark", "#FFFFFF14")
                .build());
        // The filled01 gradient runs from orange_color's #FFB600 to orange_gradient_color's
        // #FFFA3B. Each end is its own literal.
        MapUtils.put(colorThemes, "color_background_button_filled01_gradient_start", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        MapUtils.put(colorThemes, "color_background_button_filled01_gradient_end", ImmutableMap.<String, String>builder()
                .put("light", "#FFFA3B")
                .put("dark", "#FFFA3B")
                .build());
        // Text on the filled01 button stays #222222 in both modes.
        MapUtils.put(colorThemes, "color_text_button_filled01", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        // The filled02 gradient starts at blue_gradient_color's #5F33FF and ends at blue_color's
        // #4D7FFF.
        MapUtils.put(colorThemes, "color_background_button_filled02_gradient_start", ImmutableMap.<String, String>builder()
                .put("light", "#5F33FF")
                .put("dark", "#5F33FF")
                .build());
        MapUtils.put(colorThemes, "color_background_button_filled02_gradient_end", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        MapUtils.put(colorThemes, "color_text_button_filled02", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        // Filled03 keeps a white background and #222222 text in both modes.
        MapUtils.put(colorThemes, "color_background_button_filled03_solid", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "color_text_button_filled03", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        // Light #EEEEEE and dark white with pair 19, matching color_divider01_dark_common.
        MapUtils.put(colorThemes, "color_background_button_filled04_solid", ImmutableMap.<String, String>builder()
                .put("light", "#EEEEEE")
                .put("dark", "#FFFFFF19")
                .build());
        MapUtils.put(colorThemes, "color_text_button_filled04", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#999999")
                .build());
        // The lined01 stroke and its text share #FFB600 in both modes.
        MapUtils.put(colorThemes, "color_stroke_button_lined01", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        MapUtils.put(colorThemes, "color_text_button_lined01", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        // This key ends in "_stroke", while the lined01, lined03, lined04 and lined05 stroke keys
        // do not. Lookups need this exact name.
        MapUtils.put(colorThemes, "color_stroke_button_lined02_stroke", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        MapUtils.put(colorThemes, "color_text_button_lined02", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        // The stroke stays #CCCCCC in both modes. The text key below switches from #222222 to
        // white.
        MapUtils.put(colorThemes, "color_stroke_button_lined03", ImmutableMap.<String, String>builder()
                .put("light", "#CCCCCC")
                .put("dark", "#CCCCCC")
                .build());
        MapUtils.put(colorThemes, "color_text_button_lined03", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "color_stroke_button_lined04", ImmutableMap.<String, String>builder()
                .put("light", "#CCCCCC")
                .put("dark", "#CCCCCC")
                .build());
        // The text_black3_color pair.
        MapUtils.put(colorThemes, "color_text_button_lined04", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        // Lined05 stroke and text are white in both modes.
        MapUtils.put(colorThemes, "color_stroke_button_lined05", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "color_text_button_lined05", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        // Dark keeps the #666666 base and adds pair B2. The other dark text keys above move to a
        // white base instead.
        MapUtils.put(colorThemes, "color_text_button_text01", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#666666B2")
                .build());
        MapUtils.put(colorThemes, "color_text_button_text02", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        MapUtils.put(colorThemes, "color_text_button_text03", ImmutableMap.<String, String>builder()
                .put("light", "#FF7700")
                .put("dark", "#FF7700")
                .build());
        // color_text_dark01 to 04 repeat text_black1_color to text_black4_color, using uppercase
        // 4C for the fourth.
        MapUtils.put(colorThemes, "color_text_dark01_common", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "color_text_dark02_common", ImmutableMap.<String, String>builder()
                .put("light", "#666666")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "color_text_dark03_common", ImmutableMap.<String, String>builder()
                .put("light", "#999999")
                .put("dark", "#FFFFFF7F")
                .build());
        MapUtils.put(colorThemes, "color_text_dark04_common", ImmutableMap.<String, String>builder()
                .put("light", "#AAAAAA")
                .put("dark", "#FFFFFF4C")
                .build());
        // The light text keys keep one value in both modes: opaque white, then white with B2, then
        // white with 7F.
        MapUtils.put(colorThemes, "color_text_light01_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "color_text_light02_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFFB2")
                .put("dark", "#FFFFFFB2")
                .build());
        MapUtils.put(colorThemes, "color_text_light03_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF7F")
                .put("dark", "#FFFFFF7F")
                .build());
        // Highlight01 is #4D7FFF and highlight02 is #FFB600, in both modes.
        MapUtils.put(colorThemes, "color_text_highlight01_common", ImmutableMap.<String, String>builder()
                .put("light", "#4D7FFF")
                .put("dark", "#4D7FFF")
                .build());
        MapUtils.put(colorThemes, "color_text_highlight02_common", ImmutableMap.<String, String>builder()
                .put("light", "#FFB600")
                .put("dark", "#FFB600")
                .build());
        // color_white_tsp0 and white_alpha100_color both store the opaque #FFFFFF.
        MapUtils.put(colorThemes, "color_white_tsp0", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        MapUtils.put(colorThemes, "white_alpha100_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF")
                .put("dark", "#FFFFFF")
                .build());
        // B3 hex is 179, and 179 / 255 ≈ 0.702, which matches the 70 in white_alpha70_color. That
        // key stores the same string.
        MapUtils.put(colorThemes, "color_white_tsp1", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFFB3")
                .put("dark", "#FFFFFFB3")
                .build());
        MapUtils.put(colorThemes, "white_alpha70_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFFB3")
                .put("dark", "#FFFFFFB3")
                .build());
        // 80 hex is 128, and 128 / 255 ≈ 0.502, which matches the 50 in white_alpha50_color.
        MapUtils.put(colorThemes, "color_white_tsp2", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF80")
                .put("dark", "#FFFFFF80")
                .build());
        MapUtils.put(colorThemes, "white_alpha50_color", ImmutableMap.<String, String>builder()
                .put("light", "#FFFFFF80")
                .put("dark", "#FFFFFF80")
                .build());
        // color_black_tsp0 and gray1_alpha100_color both store #222222.
        MapUtils.put(colorThemes, "color_black_tsp0", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        MapUtils.put(colorThemes, "gray1_alpha100_color", ImmutableMap.<String, String>builder()
                .put("light", "#222222")
                .put("dark", "#222222")
                .build());
        // Pair B3, one step above the B2 in black_tsp1_color and mask_black_color_70.
        MapUtils.put(colorThemes, "color_black_tsp1", ImmutableMap.<String, String>builder()
                .put("light", "#000000B3")
                .put("dark", "#000000B3")
                .build());
        MapUtils.put(colorThemes, "black_alpha70_color", ImmutableMap.<String, String>builder()
                .put("light", "#000000B3")
                .put("dark", "#000000B3")
                .build());
        MapUtils.put(colorThemes, "color_black_tsp2", ImmutableMap.<String, String>builder()
                .put("light", "#00000080")
                .put("dark", "#00000080")
                .build());
        MapUtils.put(colorThemes, "black_alpha50_color", ImmutableMap.<String, String>builder()
                .put("light", "#00000080")
                .put("dark", "#00000080")
                .build());
        // 4D hex is 77, and 77 / 255 ≈ 0.302, which matches the 30 in black_alpha30_color. That
        // key stores the same string.
        MapUtils.put(colorThemes, "color_black_tsp3", ImmutableMap.<String, String>builder()
                .put("light", "#0000004D")
                .put("dark", "#0000004D")
                .build());
        MapUtils.put(colorThemes, "black_alpha30_color", ImmutableMap.<String, String>builder()
                .put("light", "#0000004D")
                .put("dark", "#0000004D")
                .build());

        // Reached only on the call that builds the table. Later calls return through the early
        // exit. A chained lookup such as getColorThemeMap().get(key).get("dark") throws
        // NullPointerException for an absent key, because the outer HashMap.get returns null.
        return colorThemes;
    }

}
