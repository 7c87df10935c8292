/*
 * Names the dynamic-configuration keys for the lottery ticket help text, the share on/off switch
 * and the share link.
 */
package com.duowan.kiwi.lottery.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_HUYA_LOTTERY_MY_TICKET_HELP_VIEW_CONTENT = "HuyaLotteryMyTicketHelpViewContent";

    /**
     * 分享是否开启
     */
    String KEY_LOTTERY_SHARE_SWITCHER = "hyadr_lottery_share_switcher";

    /**
     * 分享链接
     */
    String KEY_LOTTERY_SHARE_URL = "hyadr_lottery_share_url";
}
