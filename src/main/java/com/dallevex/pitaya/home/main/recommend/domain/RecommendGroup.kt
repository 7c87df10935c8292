/*
 * Turns server view groups and their cards into one flat list of feed items. parseViewCard maps
 * each card to an item class by its style code and drops cards whose style is unknown. When the
 * tracing context allows it, the same step also drops cards whose id has already been seen.
 * parseViewGroup then walks the groups in order. Depending on the group style, it appends the
 * children, a title plus the children, or a single collection item wrapping the whole group.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewData
import com.duowan.HUYA.ViewDataMomentRcmdGroup
import com.duowan.HUYA.ViewGroup
import com.duowan.ark.app.BaseApp
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository

data class RecommendGroup(
    val style: Int,
    val children: List<Any>,
    val data: ViewData?,
    val trace: String
) {

    constructor(viewGroup: ViewGroup, tracing: RecommendRepository.TracingContext) : this(
        style = viewGroup.iStyle,
        children = parseViewCard(viewGroup.vCard ?: emptyList(), tracing),
        data = viewGroup.tData,
        trace = viewGroup.sTrace ?: ""
    )

    /**
     * Data is null, so a style-4 group built here never gets a title in parseViewGroup.
     */
    constructor(style: Int, viewCards: List<ViewCard>, tracing: RecommendRepository.TracingContext) : this(
        style = style,
        children = parseViewCard(viewCards, tracing),
        data = null,
        trace = ""
    )

    companion object {

        // The filter runs before the mapping, so a card with an unknown style still records its id
        // and hides a later card with the same id.
        internal fun parseViewCard(viewCards: List<ViewCard>, tracing: RecommendRepository.TracingContext): List<Any> =
            viewCards.filter {
                val id = it.sId
                // A card is kept when deduplication is off, when it has no id, or when add on the
                // shared distinctViewCard reports the id as new; with one context, two cards with
                // id "a" keep only the first.
                !tracing.canDistinct || id == null || tracing.distinctViewCard.add(id)
            }.mapNotNull {
                when (it.iStyle) {
                    1 -> RecommendImageItem(it)
                    // pgc专辑
                    13 -> RecommendAlbumRcmdItem(it)
                    // pgc价格专辑
                    21 -> RecommendAlbumRcmdPriceItem(it)
                    // 视频
                    2 -> it.tData?.takeIf { data ->
                        data.iType == 2
                    }?.run {
                        // Style 2 becomes a video item only when its data type is 2, with the
                        // context bytes decoded as UTF-8 or "" when null; any other style-2 card
                        // becomes an image item.
                        RecommendVideoItem(it, tracing.context?.let { context -> String(context, Charsets.UTF_8) } ?: "")
                    } ?: RecommendImageItem(it)
                    // 主播
                    16 -> RecommendMasterCardItem(viewCard = it)
                    // 技能
                    6 -> RecommendSkillItem(viewCard = it)
                    // 专辑
                    11, 14 -> RecommendAlbumItem(it)
                    // 专辑主播（批量更换）
                    24, 25 -> RecommendAlbumMasterItem(it)
                    // 技能主播卡片
                    23 -> RecommendSkillMaserCardItem(it)
                    // 直播
                    7, 35 -> LiveRoomListItem(it)
                    // 直播卡片
                    17 -> RecommendRoomCardItem(it)
                    // 轮播
                    22 -> RecommendBanner(it)
                    else -> {
                        // Null results are removed by mapNotNull.
                        null
                    }
                }
            }

        internal fun parseViewGroup(groups: List<RecommendGroup>, tracing: RecommendRepository.TracingContext): List<Any> {
            val list = mutableListOf<Any>()
            groups.forEachIndexed { index, recommendGroup ->
                when (recommendGroup.style) {
                    // For the first group the previous style comes from tracing.lastGroupStyle, so
                    // styles [4, 4, 3, 4] with lastGroupStyle 4 give a title only before the last
                    // group.
                    4 -> {
                        // the title is only shown for the first of consecutive moment groups
                        val lastStyle = if (index == 0) tracing.lastGroupStyle else groups.getOrNull(index - 1)?.style
                        if (lastStyle != 4) {
                            // The title needs data of type 13 whose bytes parse into a moment
                            // group; otherwise only the children are added.
                            recommendGroup.data?.takeIf { it.iType == 13 }
                                ?.let { JceParser.parseJce(it.vData, ViewDataMomentRcmdGroup()) as ViewDataMomentRcmdGroup? }
                                ?.let { list.add(RecommendTitleItem(it.sTitle, it.sSubtitle)) }
                        }
                        list.addAll(recommendGroup.children)
                    }
                    5 -> {
                        // Styles 5, 7 and 8 add one collection item holding the group, not its
                        // children.
                        list.add(RecommendAlbumRcmdCollection(recommendGroup))
                    }
                    7 -> {
                        list.add(RecommendRecentCardCollection(recommendGroup))
                    }
                    8 -> {
                        list.add(RecommendBannerCollection(recommendGroup))
                    }
                    9 -> {
                        // An empty style-9 group adds nothing, not even the title.
                        if (recommendGroup.children.isNotEmpty()) {
                            list.add(
                                RecommendTitleItem(
                                    BaseApp.gContext.resources.getString(R.string.home_recommend_card_master),
                                    BaseApp.gContext.resources.getString(R.string.home_recommend_card_refresh),
                                    refreshStyle = RecommendTitleItemType.REFRESH_TITLE
                                )
                            )
                            (recommendGroup.children.last() as? RecommendSkillMaserCardItem)?.run {
                                // The flag is set on the child object itself, which also stays in
                                // the group's children list.
                                isLastItem = true
                            }
                            list.addAll(recommendGroup.children)
                        }
                    }
                    else -> {
                        list.addAll(recommendGroup.children)
                    }
                }
            }
            return list
        }
    }
}
