/*
 * Holds one live-room list card, built either from a server ViewCard by reading its corner marks
 * or from the mock generator. The recycler's diffing uses it in two steps. equals and hashCode
 * decide whether two items are the same card by id alone. areContentsTheSame then decides whether
 * that card must be redrawn. The trace and style overrides carry the card's statistic data.
 * actionWithStream builds the click target by adding the chat tab's stream list to the action URI
 * when both are present.
 */
package com.dallevex.pitaya.home.live.list.model

import android.net.Uri
import com.duowan.HUYA.IconText
import com.duowan.HUYA.StyledText
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataChatTab
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconText
import com.duowan.HUYA.cornerMarkIconTextList
import com.duowan.HUYA.cornerMarkImage
import com.duowan.HUYA.cornerMarkImageList
import com.duowan.HUYA.cornerMarkText
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.taf.jce.JceParser
import com.google.gson.Gson
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlin.random.nextUInt

/**
 * The primary constructor takes the card's fields directly. The mock and the ViewCard constructor
 * both delegate to it.
 */
data class LiveRoomListItem2(
    val id: String,
    val coverImageUrl: String?,
    val action: String?,
    val chatData: ViewDataChatTab?,
    val title: String?,

    val categoryOrGameId: String? = null,
    val userName: TextViewStyle? = null,
    val bigAvatar: String? = null,
    val smallAvatar: String? = null,
    val tagUrl: String? = null,
    val fansCountIcon: String? = null,
    val fansCount: String? = null,
    val receptionAvatar: List<String> = emptyList(),

    val desc: List<IconText>?,
    override val viewCardTrace: String,
    override val viewCardStyle: Int
) : DiffUtilItem, ViewCardStatisticDescriptor {
    companion object {
        /**
         * Shared across all mock calls, so each mocked item gets a distinct, increasing id
         * starting at 0.
         */
        @JvmField
        val mockId = AtomicInteger()

        /**
         * The style argument becomes viewCardStyle, so callers can mock cards of other layouts.
         */
        fun mock(style: Int = 7): LiveRoomListItem2 {
            val id = mockId.getAndIncrement()
            // Gives 1 to 3 reception avatars, which stays within the four-entry list below. For
            // example, id 4 gives 4 % 3 + 1 = 2 avatars.
            val receptionAvatarSize = id % 3 + 1
            // Random is seeded with the id, so the same id always yields the same fansCount.
            // chatData is null, so actionWithStream returns the plain action for mocked items.
            return LiveRoomListItem2(
                id = "$id",
                coverImageUrl = "https://img2.baidu.com/it/u=395719964,2145680590&fm=26&fmt=auto",
                action = "https://live.example",
                chatData = null,
                title = "直播间${id}",
                categoryOrGameId = "派单厅",
                userName = TextViewStyle(
                    "主播${id}",
                    "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"

                ),
                bigAvatar = "https://img1.baidu.com/it/u=78912052,2718228889&fm=26&fmt=auto",
                smallAvatar = "https://img1.baidu.com/it/u=78912052,2718228889&fm=26&fmt=auto",
                fansCountIcon = null,
                fansCount = Random(id).nextUInt().toString(),
                receptionAvatar = listOf(
                    "https://img2.baidu.com/it/u=3981336570,1599304571&fm=26&fmt=auto",
                    "https://img0.baidu.com/it/u=4114387071,3424465155&fm=26&fmt=auto",
                    "https://img1.baidu.com/it/u=1965279003,48450023&fm=26&fmt=auto",
                    "https://img1.baidu.com/it/u=1965279003,48450023&fm=26&fmt=auto"
                ).subList(0, receptionAvatarSize),
                desc = listOf(
                    IconText().apply {
                        // The two entries use different iStyle values so both desc rendering
                        // styles appear in mocked data.
                        this.iStyle = 2
                        tText = StyledText().apply {
                            sText = "desc${id}"
                        }
                    },
                    IconText().apply {
                        this.iStyle = 1
                        tText = StyledText().apply {
                            sText = "接待：Demo-示例昵称"
                        }
                    },
                ),
                viewCardTrace = "id=$id",
                viewCardStyle = style,
            )
        }
    }

    // Most fields come from the card's corner marks, looked up by their ids.
    constructor(viewCard: ViewCard) : this(
        id = viewCard.sId ?: "",
        coverImageUrl = viewCard.sImage,
        action = viewCard.sAction,
        chatData = viewCard.tData?.takeIf { it.iType == 7 }?.let { tData ->
            JceParser.parseJce(tData.vData, ViewDataChatTab())
        },
        title = viewCard.cornerMarkText(660),
        categoryOrGameId = viewCard.cornerMarkText(672),
        userName = viewCard.cornerMarkIconText(620)?.let {
            // Only runs when the icon-text mark exists. Otherwise userName stays null.
            TextViewStyle.from(it)
        },
        bigAvatar = viewCard.cornerMarkImage(601),
        smallAvatar = viewCard.cornerMarkImage(621),
        tagUrl = viewCard.cornerMarkImage(671),
        fansCountIcon = viewCard.cornerMarkIcon(673),
        fansCount = viewCard.cornerMarkText(673),
        receptionAvatar = viewCard.cornerMarkImageList(681).orEmpty(),
        desc = viewCard.cornerMarkIconTextList(682),
        viewCardTrace = viewCard.sTrace ?: "",
        viewCardStyle = viewCard.iStyle,
    )

    /**
     * Computed on every access, so each read serialises the stream list again.
     */
    val actionWithStream: String
        get() {
            // Falls back to action, or to an empty string, when there is no chat data, no stream
            // list, an empty stream list, or no action. The action null check also keeps Uri.parse
            // from receiving null.
            val streamInfo = chatData?.vStreamInfo?.takeIf { action != null && it.isNotEmpty() } ?: return action ?: ""

            // The stream list is serialised to JSON and added as the stream_info query parameter.
            // It is encoded here and again by the Uri builder, since the reader decodes it once more.
            return Uri.parse(action).buildUpon()
                .appendQueryParameter("stream_info", Uri.encode(Gson().toJson(streamInfo)))
                .build()
                .toString()
        }

    /**
     * Only called for items that equals already matched by id. It compares just the fields listed
     * here, so a change in another field, such as an avatar or desc, does not count as changed
     * content.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return other is LiveRoomListItem2 &&
            other.id == id &&
            other.coverImageUrl == coverImageUrl &&
            other.title == title &&
            other.userName == userName &&
            other.fansCount == fansCount
    }

    /**
     * Replaces the data-class equality so that an item with the same id counts as the same item,
     * whatever its other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is LiveRoomListItem2 && other.id == id
    }

    /**
     * Kept in line with equals: it hashes only the id, so equal items always have equal hashes.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
