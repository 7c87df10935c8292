/*
 * Declares the chat message contract for game live-room messages, tying each message to a
 * RecyclerChatHolder subtype. It also defines integer kind codes from 0 to 17, a distinct value
 * for each game message kind such as gift, noble, guard or lottery.
 */
package com.duowan.pitaya.game.chat.display.message;

import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public interface IGameMessage<VH extends RecyclerChatHolder> extends IChatMessage<VH> {
    int GAME_NORMAL_MESSAGE = 0;
    int GAME_NOBLE_MESSAGE = 1;
    int GAME_SYSTEM_NOTICE = 2;
    int GAME_GIFT_MESSAGE = 3;
    int GAME_VIP_PROMOTE = 4;
    int GAME_VIP_ENTER = 5;
    int GAME_TREASURE = 6;
    int GAME_GUARD_MESSAGE = 7;
    int GAME_NEARBY_MESSAGE = 8;
    int GAME_NORMAL_CONTRIBUTION = 9;
    int GAME_NOBLE_CONTRIBUTION = 10;
    int GAME_TREASURE_BROADCAST = 11;
    int GAME_NORMAL_TV_SHOW_MESSAGE = 12;
    int GAME_NOBLE_TV_SHOW_MESSAGE = 13;
    int GAME_LOTTERY_ANNOUNCE_MESSAGE = 14;
    int GAME_SEND_GIFT_NOTICE_MESSAGE = 15;
    int GAME_ACCOMPANY_ORDER_MESSAGE = 16;
    int GAME_INTERACTION_BARRAGE_MESSAGE = 17;
}
