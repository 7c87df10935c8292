/*
 * Defines compile-time string constants that name events as an action and a target joined by a
 * slash. The action is one of show, click or slide. Some targets appear under both show and click,
 * while others appear under only one action.
 */
package com.duowan.kiwi.heartroom.impl.report

object HeartRoomReportEvent {

    /**
     * The constant name mirrors its value in upper case with the slash turned into an underscore.
     * Editing a value changes the emitted string without touching any caller.
     */
    const val SHOW_CHAT_MATCHING_ENTRANCE = "show/chat_matching_entrance"

    const val CLICK_CHAT_MATCHING_ENTRANCE = "click/chat_matching_entrance"

    const val SHOW_CHAT_MATCHING_PAGE = "show/chat_matching_page"

    const val CLICK_CHAT_MATCHING = "click/chat_matching"

    const val CLICK_CHAT_MATCHING_CANCEL = "click/chat_matching_cancel"

    const val SHOW_CHAT_MATCHING_SUCCESS_PAGE = "show/chat_matching_success_page"

    const val CLICK_CHAT_MATCHING_QUIT_CONFIRM = "click/chat_matching_quit_confirm"

    const val SHOW_CHAT_MATCHING_QUIT_CONFIRM = "show/chat_matching_quit_confirm"

    const val SHOW_CHAT_MATCHING_DISSOLVE = "show/chat_matching_dissolve"

    const val CLICK_CHAT_MATCHING_POPUP = "click/chat_matching_popup"

    const val SHOW_CHAT_MATCHING_POPUP = "show/chat_matching_popup"

    const val CLICK_CHAT_MATCHING_CHANGE = "click/chat_matching_change"

    /**
     * This is the only slide action, and it shares its voice_type_card target with
     * SHOW_VOICE_TYPE_CARD.
     */
    const val SLIDE_VOICE_TYPE_CARD = "slide/voice_type_card"

    const val SHOW_VOICE_TYPE_CARD = "show/voice_type_card"

    const val CLICK_VOICE_BLIND_BOX_WINDOW = "click/voice_blind_box_window"

    const val SHOW_VOICE_BLIND_BOX_WINDOW = "show/voice_blind_box_window"

    const val CLICK_CHAT_MATCHING_CHANGE_CONFIRM = "click/chat_matching_change_confirm"

    const val SHOW_CHAT_MATCHING_CHANGE_CONFIRM = "show/chat_matching_change_confirm"

    const val SHOW_CHAT_MATCHING_TIPS_BANNER = "show/chat_matching_tips_banner"

    const val CLICK_CHAT_MATCHING_TIPS_BANNER = "click/chat_matching_tips_banner"
}
