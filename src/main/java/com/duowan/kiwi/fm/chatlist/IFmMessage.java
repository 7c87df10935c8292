/*
 * Chat message contract for the radio room, parameterized by its view holder type, plus fourteen
 * message type codes numbered 0 through 13 with no gaps, one per message kind.
 */
package com.duowan.kiwi.fm.chatlist;

import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public interface IFmMessage<VH extends RecyclerChatHolder> extends IChatMessage<VH> {
    // 电台定义的消息类型
    int FM_CHAT_MESSAGE = 0;
    int FM_SYSTEM_MESSAGE = 1;
    int FM_VIP_ENTER_MESSAGE = 2;
    int FM_SEND_GIFT_MESSAGE = 3;
    int FM_WEEK_RANK_MESSAGE = 4;
    int FM_USER_ENTER_MESSAGE = 5;
    int FM_SUBSCRIBE_TIPS_MESSAGE = 6;
    int FM_NOBLE_PROMOTE_MESSAGE = 7;
    int FM_SEND_GIFT_LOTTERY_MESSAGE = 8;
    int FM_GUARD_MESSAGE = 9;
    int FM_TV_BARRAGE_MESSAGE = 10;
    int FM_EMOTICON_MESSAGE = 11;
    int FM_ACCOMPANY_ORDER_MESSAGE = 12;
    int FM_GUIDE_ORDER_MESSAGE = 13;

}
