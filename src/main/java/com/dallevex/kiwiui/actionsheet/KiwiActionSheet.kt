/*
 * Builds a bottom action sheet with Kiwi drawables and text styles on top of HuyaActionSheet. The
 * init block applies the header and item drawables to every instance. withStyle then picks one of
 * four header and footer presets from KiwiActionSheetStyle and returns the same sheet, so calls
 * can chain.
 */
package com.dallevex.kiwiui.actionsheet

import androidx.core.content.ContextCompat
import com.dallevex.huyaui.actionsheet.HuyaActionSheet
import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.kiwiui.R

class KiwiActionSheet : HuyaActionSheet() {
    /**
     * Resolved from the application context at construction and passed as the footer divider
     * colour by every withStyle branch; changing it afterwards only affects later withStyle calls.
     */
    @JvmField
    var kiwiFooterDividerColor: Int = ContextCompat.getColor(HuyaUIConstant.app, R.color.actionsheet_footer_divider_color)

    /**
     * Runs after kiwiFooterDividerColor is set. It gives every sheet the Kiwi header and item looks,
     * even if withStyle is never called.
     */
    init {
        headerDrawableConfig(R.drawable.bg_actionsheet_header, R.drawable.actionsheet_header_indicator)
        itemConfig(R.drawable.bg_item_background_color, 0, R.style.Kiwi_ActionSheet_ItemTitle, R.style.Kiwi_ActionSheet_ItemDescription, R.drawable.bg_actionsheet_footer)
    }

    /**
     * 快捷使用预设的样式
     */
    fun withStyle(style: KiwiActionSheetStyle): KiwiActionSheet {
        // Title presets pass false as the last header flag and description presets pass true;
        // center presets call itemStyleConfig(true) and justify presets call it with false. For
        // example, Actionsheet_describe_justify gives the description header with false items.
        when (style) {
            KiwiActionSheetStyle.Actionsheet_title_center -> {
                textHeaderFooterConfig(
                        R.style.Kiwi_ActionSheet_Title,
                        R.style.Kiwi_ActionSheet_Item,
                        kiwiFooterDividerColor,
                        false
                )
                itemStyleConfig(true)
            }

            KiwiActionSheetStyle.Actionsheet_title_justify -> {
                textHeaderFooterConfig(
                        R.style.Kiwi_ActionSheet_Title,
                        R.style.Kiwi_ActionSheet_Item,
                        kiwiFooterDividerColor,
                        false
                )
                itemStyleConfig(false)
            }

            KiwiActionSheetStyle.Actionsheet_describe_center -> {
                textHeaderFooterConfig(
                        R.style.Kiwi_ActionSheet_Description,
                        R.style.Kiwi_ActionSheet_Item,
                        kiwiFooterDividerColor,
                        true
                )
                itemStyleConfig(true)
            }

            KiwiActionSheetStyle.Actionsheet_describe_justify -> {
                textHeaderFooterConfig(
                        R.style.Kiwi_ActionSheet_Description,
                        R.style.Kiwi_ActionSheet_Item,
                        kiwiFooterDividerColor,
                        true
                )
                itemStyleConfig(false)
            }
        }
        return this
    }
}
