/*
 * String constants naming the configurable parts of the VR loading popup: its background, button
 * and button text, main image, empty and filled progress bar, subtitle, and finished and
 * unfinished titles, plus a common VR-entry loading key.
 */
package com.duowan.kiwi.ar.api

object PreloadVrResourceKey {
    const val VIRTUAL_LOADING_POPUP_BG = "virtual_loading_popup_bg"
    const val VIRTUAL_LOADING_POPUP_BTN = "virtual_loading_popup_btn"
    const val VIRTUAL_LOADING_POPUP_BTNTEXT = "virtual_loading_popup_btntext"
    const val VIRTUAL_LOADING_POPUP_MAIN = "virtual_loading_popup_main"
    const val VIRTUAL_LOADING_POPUP_PROGRESSBAR_EMPTY = "virtual_loading_popup_progressbar_empty"
    const val VIRTUAL_LOADING_POPUP_PROGRESSBAR_FILL = "virtual_loading_popup_progressbar_fill"
    const val VIRTUAL_LOADING_POPUP_SUBTITLE = "virtual_loading_popup_subtitle"
    const val VIRTUAL_LOADING_POPUP_TITLE_FINISHED = "virtual_loading_popup_title_finished"
    const val VIRTUAL_LOADING_POPUP_TITLE_UNFINISHED = "virtual_loading_popup_title_unfinished"
    const val VR_ENTER_COMMON_LOADING = "vr_enter_common_loading"
}
