package com.duowan.kiwi.ranklist.fragment.anchorlevel

/**
 * 颜值PK榜的一页：与主播等级榜一样加载 key_anchor_level_url 给出的页面
 */
class MobileAnchorPkRankFragment : MobileAnchorLevelRankFragment()
