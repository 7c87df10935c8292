/*
 * Holds compile-time string constants that label pages and tabs, with no state of its own. Many
 * values join a page label and a tab label with a slash, as in the personal-page and skill-detail
 * entries.
 */
package com.duowan.pitaya

object PitayaRef {

    const val REF_PAGE_FIND_BOSS = "发现老板"

    const val REF_PAGE_RECHARGE = "充值页"

    const val REF_PAGE_ORDER_TP_PAY = "预下单页"

    const val REF_PAGE_PERSONAL_MOMENT = "个人主页/动态tab"

    const val REF_PAGE_PERSONAL_SKILL = "个人主页/技能tab"

    const val REF_PAGE_PERSONAL_CONTRIBUTE = "个人主页/贡献榜tab"

    const val REF_PAGE_SKILL_DETAIL_MOMENT = "技能详情页/动态tab"

    const val REF_PAGE_SKILL_DETAIL_COMMENT = "技能详情页/评价tab"

    const val REF_PAGE_SKILL_DETAIL_CONTRIBUTE = "技能详情页/贡献榜tab"

    const val REF_PAGE_VIDEO = "图片视频详情页"

    const val REF_PAGE_IM_LIST = "私聊页"

    const val REF_PAGE_SUBSCRIBE = "主态订阅列表页/订阅"

    const val REF_PAGE_FANS = "主态订阅列表页/粉丝"

    const val REF_PAGE_MOMENT_DETAIL = "动态详情页"

    const val REF_HOME_SUBSCRIBE = "首页/订阅"

    const val REF_HOME_NEARBY = "首页/附近"

    const val REF_HOME_FIND_ACCOMPANY = "首页/找陪玩"

    const val REF_HOME_VIDEO = "首页/视频"

    const val REF_HOME_SEARCH = "首页/搜索"

    const val REF_HOME_MY = "我的tab"

    const val REF_HOME_MESSAGE = "消息tab"

    /**
     * Unlike every other value here, this one ends in a slash with nothing after it.
     */
    const val REF_HOME_CHAT_ROOM = "聊天室/"
}
