/*
 * Declares int codes 2 to 5 named after live end, gift sent and countdowns, two config key
 * strings, and a hook called with the screen orientation.
 */
package com.duowan.kiwi.basesubscribe.api;

public interface ISubscribeLivingTipModule {

    int END_LIVING = 2;
    int SEND_GIFT_SUCCESS = 3;
    int LIVING_ROOM_COUNT_DOWN = 4;
    int GAME_LIVE_COUNT_DOWN = 5;

    String SUBSCRIBE_DELAY_NEW = "hyadr_subscribe_delay_new";
    String SUBSCRIBE_PROMPT_NEW = "hyadr_subscribe_prompt_new";

    /**
     * 收到拉流的时候的回調
     */
    void doOnGetLivingInfo(final boolean isScreenLand);

}
