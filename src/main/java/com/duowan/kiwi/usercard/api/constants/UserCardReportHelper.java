/*
 * Maps the integer source codes of user-card entry points to display tags and analytics event IDs,
 * and tests whether a source lies in the mobile-live or game-live range. Each lookup is a static
 * switch or range test over the SOURCE_FROM constants, so a caller passes the same source value
 * that the card was opened with. Sources with no case fall back to the UNKNOWN strings rather than
 * null. The TAG strings are read from BaseApp.gContext when the class initializes.
 */
package com.duowan.kiwi.usercard.api.constants;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;

public final class UserCardReportHelper {
    /**
     * Both event-ID lookups return this for a source with no case, so their callers get a string
     * and never null.
     */
    public static final String DEFAULT_EVENT_ID = "UNKNOWN_ID";
    public static final String TAG_DEFAULT = "UNKNOWN_TAG";

    /**
     * Lies below every grouped range and has no case in any lookup, so it gets the defaults, and
     * both range checks return false for it.
     */
    public static final int SOURCE_FROM_OTHERS = 0x03;

    /**
     * 频道页移动端用户名片Source定义
     */
    public static final int SOURCE_FROM_MOBILE_LIVE_ANCHOR = 0x65;
    /**
     * Mobile-live codes run from 0x65 to 0x75 in steps of one. isFromMobileLive accepts only 0x65
     * through 0x6E, so where a new code sits decides how that check treats it.
     */
    public static final int SOURCE_FROM_MOBILE_LIVE_CHAT_LIST = 0x66;
    public static final int SOURCE_FROM_MOBILE_LIVE_GIFT = 0x67;
    public static final int SOURCE_FROM_MOBILE_LIVE_USER_LIST = 0x68;
    public static final int SOURCE_FROM_MOBILE_LIVE_WEEK_CONTRIBUTION = 0x69;
    public static final int SOURCE_FROM_MOBILE_LIVE_TOTAL_CONTRIBUTION = 0x6A;
    public static final int SOURCE_FROM_MOBILE_LIVE_MIC = 0x6B;
    public static final int SOURCE_FROM_MOBILE_LIVE_VIP_ENTER = 0x6C;
    public static final int SOURCE_FROM_MOBILE_LIVE_VIP_PROMOTE = 0x6D;
    public static final int SOURCE_FROM_MOBILE_LIVE_VIP_ENTER_FLOWING = 0x6E;
    public static final int SOURCE_FROM_MOBILE_LIVE__VIP_LIST = 0x6F;
    public static final int SOURCE_FROM_MOBILE_LIVE_FANS = 0x70;
    public static final int SOURCE_FROM_MOBILE_LIVE_NEARBY_ENTER = 0x71;
    public static final int SOURCE_FROM_MOBILE_LIVE_LOTTERY_ENTER = 0x72;
    public static final int SOURCE_FROM_MOBILE_LIVE_RECOND_RANK = 0X73;
    public static final int SOURCE_FROM_MOBILE_LIVE_AWESOME_INFO = 0X74;
    public static final int SOURCE_FROM_STAR_SHOW_LIVE_ANCHOR = 0X75;

    /**
     * 频道页游戏用户名片Source定义
     */
    public static final int SOURCE_FROM_CHANNEL_PAGE_FANS = 0xC9;
    /**
     * Each landscape code is its portrait code plus one. The tag lookup gives both codes of a pair
     * the same tag, while the noble and gag lookups split them into Vertical and Horizontal
     * events.
     */
    public static final int SOURCE_FROM_CHANNEL_PAGE_FANS_LANDSCAPE = 0xCA;
    public static final int SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION = 0xCB;
    public static final int SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION_LANDSCAPE = 0xCC;

    public static final int SOURCE_FROM_CHANNEL_PAGE_AUDIENCE = 0xCD;
    public static final int SOURCE_FROM_CHANNEL_PAGE_AUDIENCE_LANDSCAPE = 0xCE;

    public static final int SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST = 0xCF;
    public static final int SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER = 0xD0;
    public static final int SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER_LANDSCAPE = 0xD1;
    public static final int SOURCE_FROM_CHANNEL_PAGE_VIP_LIST = 0xD2;
    public static final int SOURCE_FROM_CHANNEL_PAGE_VIP_LIST_LANDSCAPE = 0xD3;
    public static final int SOURCE_FROM_CHANNEL_PAGE_GIFT_FLOWING = 0xD4;
    public static final int SOURCE_FROM_CHANNEL_PAGE_GIFT_MSG = 0xD5;
    public static final int SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_MSG = 0xD6;
    public static final int SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_PRO_MSG = 0xD7;
    /**
     * 0xD8 to 0xDA lie above 0xD7, the upper bound of isFromGameLive, so these channel-page
     * sources are not counted as game live.
     */
    public static final int SOURCE_FROM_CHANNEL_PAGE_GO_TV_SHOW_RESULT = 0xD8;
    public static final int SOURCE_FROM_CHANNEL_PAGE_OTHERS = 0xD9;
    public static final int SOURCE_FROM_CHANNEL_PAGE_USER_ONLINE_LIST = 0xDA;

    /**
     * 语音房用户名片Source定义
     */
    public static final int SOURCE_FROM_FM_ROOM_USER = 0x191;
    /**
     * The voice-room codes (0x191, 0x192) and gang-up codes (0x1F5, 0x1F6) have no case in any
     * lookup and fall outside both ranges, so they get the defaults and false.
     */
    public static final int SOURCE_FROM_FM_LIVE_ANCHOR = 0x192;

    /**
     * 开黑用户名片Source定义
     */
    public static final int SOURCE_FROM_GANGUP_USER = 0x1F5;
    public static final int SOURCE_FROM_GANGUP_ANCHOR = 0x1F6;

    /**
     * Unlike the int codes, these fields are not compile-time constants, so the first call to any
     * method here, or the first read of a TAG field, runs class initialization and calls getString
     * on BaseApp.gContext, which must already be set. A SOURCE_FROM int read from another class is
     * inlined and does not trigger this.
     */
    public static final String TAG_FOR_CHANNEL_PAGE_VIP = BaseApp.gContext.getString(2131826083);
    public static final String TAG_FOR_CHANNEL_PAGE_FANS = BaseApp.gContext.getString(2131826078);
    public static final String TAG_FOR_CHANNEL_PAGE_CONTRIBUTION = BaseApp.gContext.getString(2131826080);
    public static final String TAG_FOR_CHAT_LIST = BaseApp.gContext.getString(2131826079);
    public static final String TAG_FOR_GIFT = BaseApp.gContext.getString(2131826081);
    public static final String TAG_FOR_GIFT_MSG = BaseApp.gContext.getString(2131826082);
    public static final String TAG_FOR_USER_LIST = BaseApp.gContext.getString(2131826087);
    public static final String TAG_FOR_WEEK_CONTRIBUTION = BaseApp.gContext.getString(2131826090);
    public static final String TAG_FOR_TOTAL_CONTRIBUTION = BaseApp.gContext.getString(2131826086);
    public static final String TAG_FOR_ANCHOR = BaseApp.gContext.getString(2131826077);
    public static final String TAG_FOR_VIP_ENTER = BaseApp.gContext.getString(2131826088);
    public static final String TAG_FOR_VIP_ENTER_FLOWING = BaseApp.gContext.getString(2131826089);
    public static final String TAG_FOR_MIC = BaseApp.gContext.getString(2131826085);
    public static final String TAG_FOR_LOTTERY = BaseApp.gContext.getString(2131826084);

    /**
     * 根据source 得到对应的TAG
     * @param source 本类中定义的source值
     */
    @NonNull
    public static String getTagBySource(int source) {
        // Several sources share one tag: 0x66 and 0xCF both give TAG_FOR_CHAT_LIST, and mobile
        // fans 0x70 gives the channel-page fans tag. Sources with no case, such as 0x6D or 0x73,
        // return TAG_DEFAULT.
        String tag = null;
        switch (source) {
            case SOURCE_FROM_MOBILE_LIVE_CHAT_LIST:
                tag = TAG_FOR_CHAT_LIST;
                break;
            case SOURCE_FROM_MOBILE_LIVE_GIFT:
                tag = TAG_FOR_GIFT;
                break;
            case SOURCE_FROM_MOBILE_LIVE_USER_LIST:
                tag = TAG_FOR_USER_LIST;
                break;
            case SOURCE_FROM_MOBILE_LIVE_WEEK_CONTRIBUTION:
                tag = TAG_FOR_WEEK_CONTRIBUTION;
                break;
            case SOURCE_FROM_MOBILE_LIVE_TOTAL_CONTRIBUTION:
                tag = TAG_FOR_TOTAL_CONTRIBUTION;
                break;
            case SOURCE_FROM_MOBILE_LIVE_ANCHOR:
                tag = TAG_FOR_ANCHOR;
                break;
            case SOURCE_FROM_MOBILE_LIVE_VIP_ENTER:
                tag = TAG_FOR_VIP_ENTER;
                break;
            case SOURCE_FROM_MOBILE_LIVE_VIP_ENTER_FLOWING:
                tag = TAG_FOR_VIP_ENTER_FLOWING;
                break;
            case SOURCE_FROM_MOBILE_LIVE_MIC:
                tag = TAG_FOR_MIC;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE:
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE_LANDSCAPE:
                tag = TAG_FOR_USER_LIST;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION:
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION_LANDSCAPE:
                tag = TAG_FOR_CHANNEL_PAGE_CONTRIBUTION;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_FANS:
            case SOURCE_FROM_CHANNEL_PAGE_FANS_LANDSCAPE:
                tag = TAG_FOR_CHANNEL_PAGE_FANS;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST:
                tag = TAG_FOR_CHAT_LIST;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_FLOWING:
                tag = TAG_FOR_GIFT;
                break;
            // Channel-page VIP entry maps to the flowing tag, while the chat-list VIP message 0xD6
            // maps to TAG_FOR_VIP_ENTER. 0xD7 has no case and gets TAG_DEFAULT.
            case SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER_LANDSCAPE:
                tag = TAG_FOR_VIP_ENTER_FLOWING;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_VIP_LIST:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_LIST_LANDSCAPE:
                tag = TAG_FOR_CHANNEL_PAGE_VIP;
                break;
            case SOURCE_FROM_MOBILE_LIVE_FANS:
                tag = TAG_FOR_CHANNEL_PAGE_FANS;
                break;
            case SOURCE_FROM_MOBILE_LIVE_LOTTERY_ENTER:
                tag = TAG_FOR_LOTTERY;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_MSG:
                tag = TAG_FOR_GIFT_MSG;
                break;
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_MSG:
                tag = TAG_FOR_VIP_ENTER;
                break;
            case SOURCE_FROM_STAR_SHOW_LIVE_ANCHOR:
                tag = TAG_FOR_ANCHOR;
                break;
            default:
                tag = TAG_DEFAULT;
                break;
        }
        return tag;
    }

    /**
     * 查询贵族勋章点击的事件ID
     */
    @NonNull
    public static String getClickNobleEventIdBySource(int source) {
        // Example: 0xCC, landscape contribution, takes the Horizontal branch, and its portrait
        // pair 0xCB takes the Vertical one. Nearby entry 0x71 reaches the same Shangjing event as
        // the grouped mobile cases through its own case.
        String eventId;
        switch (source) {
            case SOURCE_FROM_MOBILE_LIVE_ANCHOR:
            case SOURCE_FROM_MOBILE_LIVE_CHAT_LIST:
            case SOURCE_FROM_MOBILE_LIVE_GIFT:
            case SOURCE_FROM_MOBILE_LIVE_TOTAL_CONTRIBUTION:
            case SOURCE_FROM_MOBILE_LIVE_USER_LIST:
            case SOURCE_FROM_MOBILE_LIVE_VIP_ENTER:
            case SOURCE_FROM_MOBILE_LIVE_VIP_ENTER_FLOWING:
            case SOURCE_FROM_MOBILE_LIVE_VIP_PROMOTE:
            case SOURCE_FROM_MOBILE_LIVE_WEEK_CONTRIBUTION:
                eventId = "Click/Shangjing/Nobility";
                break;

            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST:
            case SOURCE_FROM_CHANNEL_PAGE_FANS:
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION:
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_LIST:
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_FLOWING:
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_MSG:
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_MSG:
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_PRO_MSG:
                eventId = "Click/VerticalLive/userCard/noble";
                break;
            case SOURCE_FROM_CHANNEL_PAGE_FANS_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_LIST_LANDSCAPE:
                eventId = "Click/HorizontalLive/userCard/noble";
                break;
            case SOURCE_FROM_MOBILE_LIVE_NEARBY_ENTER:
                eventId = "Click/Shangjing/Nobility";
                break;
            default:
                eventId = DEFAULT_EVENT_ID;
                break;
        }
        return eventId;
    }

    /**
     * 查询禁言的事件ID
     */
    public static String getGagEventIdBySource(int source) {
        // This lookup covers fewer sources than the noble one. Mobile anchor 0x65, mobile VIP
        // entry 0x6C and 0x6E, and landscape VIP entry and VIP list 0xD1 and 0xD3 have no case
        // here and return DEFAULT_EVENT_ID. 0xD2 has its own case but yields the same Vertical
        // event as the grouped portrait cases.
        final String eventId;
        switch (source) {
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST:
            case SOURCE_FROM_CHANNEL_PAGE_FANS:
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION:
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE:
            case SOURCE_FROM_CHANNEL_PAGE_VIP_ENTER:
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_FLOWING:
            case SOURCE_FROM_CHANNEL_PAGE_GIFT_MSG:
            case SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_MSG:
                eventId = "Click/VerticalLive/UserCard/Gag";
                break;
            case SOURCE_FROM_CHANNEL_PAGE_FANS_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_CONTRIBUTION_LANDSCAPE:
            case SOURCE_FROM_CHANNEL_PAGE_AUDIENCE_LANDSCAPE:
                eventId = "Click/HorizontalLive/UserCard/Gag";
                break;
            case SOURCE_FROM_CHANNEL_PAGE_VIP_LIST:
                eventId = "Click/VerticalLive/UserCard/Gag";
                break;
            case SOURCE_FROM_MOBILE_LIVE_CHAT_LIST:
            case SOURCE_FROM_MOBILE_LIVE_GIFT:
            case SOURCE_FROM_MOBILE_LIVE_TOTAL_CONTRIBUTION:
            case SOURCE_FROM_MOBILE_LIVE_USER_LIST:
            case SOURCE_FROM_MOBILE_LIVE_WEEK_CONTRIBUTION:
                eventId = "Click/Shangjing/UserCard/Gag";
                break;
            // The lottery entry is the only source with its own gag event string.
            case SOURCE_FROM_MOBILE_LIVE_LOTTERY_ENTER://抽奖入口的禁言事件ID
                eventId = "Click/lOTTERY/UserCard/Gag";
                break;
            default:
                eventId = DEFAULT_EVENT_ID;
                break;
        }
        return eventId;
    }

    /**
     * if in game or not
     */
    public static boolean isFromGameLive(int source) {
        // Inclusive range from 0xC9 to 0xD7, that is 201 to 215. So 0xCF, the chat list, gives
        // true, while 0xD8 gives false, and so does 0xDA even though it is a channel-page code.
        return source >= SOURCE_FROM_CHANNEL_PAGE_FANS
                && source <= SOURCE_FROM_CHANNEL_PAGE_CHAT_LIST_VIP_PRO_MSG;
    }

    /**
     * if in mobile or not
     */
    public static boolean isFromMobileLive(int source) {
        // Inclusive range from 0x65 to 0x6E, that is 101 to 110. So 0x6E gives true, but 0x6F,
        // 0x70 and 0x75 give false although they are declared in the mobile-live group.
        return source >= SOURCE_FROM_MOBILE_LIVE_ANCHOR
                && source <= SOURCE_FROM_MOBILE_LIVE_VIP_ENTER_FLOWING;
    }
}
