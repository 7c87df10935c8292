/*
 * Defines one callback contract: player UI events are expressed as values of the nested Action
 * enum and passed, with an untyped extra payload, to handleAction, whose boolean result each
 * implementer defines.
 */
package com.duowan.kiwi.videoplayer.util;

public interface IPlayControllerAction {

    enum Action {
        ACTION_BOTTOM_CLICK_PLAY,
        ACTION_PAUSE,
        ACTION_SEEK,
        ACTION_REPLAY,
        ACTION_NEED_PLAY_NEXT,
        ACTION_SINGLE_TAB,
        ACTION_BOTTOM_CLICK_ZOOM,
        ACTION_TOP_TITLE_BACK,
        ACTION_SHOW_NETWORK_PROMPT,
        ACTION_CLICK_TOP_SETTING,
        ACTION_CLICK_ANCHOR_AVATAR,
        ACTION_CLICK_ANCHOR_NAME,
        ACTION_CLICK_TOP_SHARE,
        ACTION_CLICK_SCREENCAST,
        ACTION_CLICK_TOP_SUBSCRIBE,
        ACTION_CLICK_TOP_THUMB,
        ACTION_CLICK_LAND_BOTTOM_BARRAGE,
        ACTION_CLICK_VERTICAL_DEFINITION,
        ACTION_CLICK_HORIZONTAL_DEFINITION,
        ACTION_CLICK_HORIZONTAL_SPEED,
        ACTION_CLICK_RECOMMEND_SHARE,
        ACTION_CLICK_SELECT_DEFINITION,
        ACTION_SHOW_FORWARD_VIEW,
        ACTION_CLICK_DOUBLE_TAB,
        ACTION_SHOW_TRICK_SPEED_TIP,
        ACTION_BACKGROUND_OR_FRONT,
        ACTION_FRONT_TO_BACKGROUND,
        ACTION_BACKGROUND_TO_FRONT,
        ACTION_HIDE_VOLUME_VIEW,
        ACTION_HIDE_BRIGHT_VIEW,
        ACTION_RE_ATTACH_TO_CONTAINER,
        ACTION_SHOW_LANDSCAPE_COMPLETE,
        ACTION_LIVE_RECOMMEND
    }

    /**
     * The extra argument is a plain Object, so each receiver must cast it to whatever the sender
     * attached for that particular action.
     */
    boolean handleAction(Action action, Object extra);
}
