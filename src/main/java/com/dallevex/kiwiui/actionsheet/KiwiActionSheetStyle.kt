/*
 * Names the four presets that KiwiActionSheet.withStyle maps to header and item configs.
 */
package com.dallevex.kiwiui.actionsheet

enum class KiwiActionSheetStyle {
    Actionsheet_describe_center,

    Actionsheet_describe_justify,

    Actionsheet_title_center,

    Actionsheet_title_justify
}
