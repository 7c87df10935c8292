/*
 * Converts a chat-tab banner list record into a list of LiveBanner items. It returns null whenever
 * no usable banner remains, and also offers a fixed five-item sample list.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewDataChatTabRecBannerList

data class LiveBannerList(
    val banners: List<LiveBanner>
) {
    companion object {
        fun from(jce: ViewDataChatTabRecBannerList?): LiveBannerList? {
            val bannerJces = jce?.vBanners
            // A null record, a null vBanners or an empty one all give null.
            if (bannerJces.isNullOrEmpty()) {
                return null
            }
            // Entries that are null or have a blank image are dropped by LiveBanner.from.
            val banners = bannerJces.mapNotNull(LiveBanner::from)
            // The return inside ifEmpty exits from with null, so a list whose entries were all
            // dropped yields null rather than an empty LiveBannerList. For example, three entries
            // with blank images give null, while three entries with one valid image give a
            // one-item list.
            return LiveBannerList(banners.ifEmpty { return null })
        }

        /**
         * Builds five banners with fixed image URLs, a shared action URL and traces Banner1 to
         * Banner5, reading no input.
         */
        fun mock(): LiveBannerList {
            return LiveBannerList(
                listOf(
                    LiveBanner(
                        "https://img0.baidu.com/it/u=3097709482,109523207&fm=26&fmt=auto",
                        "https://www.site.example",
                        "Banner1"
                    ),
                    LiveBanner(
                        "https://img1.baidu.com/it/u=1849701997,2238263017&fm=26&fmt=auto",
                        "https://www.site.example",
                        "Banner2"
                    ),
                    LiveBanner(
                        "https://img0.baidu.com/it/u=2089938236,2600489549&fm=26&fmt=auto",
                        "https://www.site.example",
                        "Banner3"
                    ),
                    LiveBanner(
                        "https://img0.baidu.com/it/u=1278305757,2822101144&fm=26&fmt=auto",
                        "https://www.site.example",
                        "Banner4"
                    ),
                    LiveBanner(
                        "https://img1.baidu.com/it/u=4258083449,2286541108&fm=253&fmt=auto&app=138&f=JPEG?w=1195&h=500",
                        "https://www.site.example",
                        "Banner5"
                    )
                )
            )
        }
    }
}
