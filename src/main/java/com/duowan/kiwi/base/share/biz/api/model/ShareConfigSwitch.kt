package com.duowan.kiwi.base.share.biz.api.model

data class ShareConfigSwitch(
        /**
         * 是否需要显示日榜排行
         */
        var needRank: Boolean = false,
        /**
         * 是否需要附带动态
         */
        var needDynamic: Boolean = false
)
