/*
 * Builds a live room list row from a ViewCard, taking each display field from a corner mark chosen
 * by a numeric key and decoding chat tab data only when the card data type is 7. For diffing,
 * identity is the id alone, while areContentsTheSame also compares cover, title, user name and fan
 * count, so a differ treats a changed row as an update of the same item. actionWithStream adds the
 * chat data's stream list to the action link, and mock builds numbered placeholder rows.
 */
package com.dallevex.pitaya.home.live.list.model

import android.net.Uri
import com.duowan.HUYA.IconText
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataChatTab
import com.duowan.HUYA.cornerMarkAction
import com.duowan.HUYA.cornerMarkIconList
import com.duowan.HUYA.cornerMarkIconText
import com.duowan.HUYA.cornerMarkImageList
import com.duowan.HUYA.cornerMarkText
import com.duowan.taf.jce.JceParser
import com.google.gson.Gson
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

data class LiveRoomListItem(
    val id: String,
    val coverImageUrl: String?,
    val action: String?,
    val chatData: ViewDataChatTab?,
    val title: String?,
    val userName: String?,
    val fansCount: String?,
    val skillAction: String?,
    val roomTag: IconText?,
    val debugLabel: String?,
    val avatarList: List<String>,
    val tagList: List<String>,
    val gameCategory: String?,
    override val viewCardTrace: String,
    override val viewCardStyle: Int,
) : DiffUtilItem,ViewCardStatisticDescriptor {

    /**
     * A missing id or trace becomes an empty string and absent icon or image lists become empty
     * lists, so those fields are never null.
     */
    constructor(viewCard: ViewCard) : this(
        viewCard.sId ?: "",
        viewCard.sImage,
        viewCard.sAction,
        // type 7 carries chat tab data
        viewCard.tData?.run {
            if (iType == 7) {
                // vData is decoded into a fresh ViewDataChatTab and cast back to that type.
                JceParser.parseJce(vData, ViewDataChatTab()) as ViewDataChatTab
            } else {
                null
            }
        },
        viewCard.cornerMarkText(650),
        viewCard.cornerMarkText(620),
        viewCard.cornerMarkText(630),
        viewCard.cornerMarkAction(165),
        viewCard.cornerMarkIconText(600),
        viewCard.cornerMarkText(99),
        viewCard.cornerMarkIconList(621) ?: emptyList(),
        viewCard.cornerMarkImageList(651) ?: emptyList(),
        viewCard.cornerMarkText(652),
        viewCard.sTrace ?: "",
        viewCard.iStyle
    )

    /**
     * Action, tags, avatars, chat data and the other fields are left out, so changes to them alone
     * do not mark the row as changed.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return other is LiveRoomListItem
                && other.id == id
                && other.coverImageUrl == coverImageUrl
                && other.title == title
                && other.userName == userName
                && other.fansCount == fansCount
    }

    /**
     * Replaces the data-class equality with an id-only check, so two items with the same id but
     * different titles are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is LiveRoomListItem
                && other.id == id
    }

    /**
     * Recomputed on every read with a new Gson and a fresh URI parse. With no stream list the
     * action comes back unchanged, or as an empty string when the action is null.
     */
    val actionWithStream: String
        get() {
            val streamInfoList = chatData?.vStreamInfo
            return if (action == null || streamInfoList.isNullOrEmpty()) action ?: ""
            else {
                val uri = Uri.parse(action)
                // The stream list is sent as a JSON string in the stream_info query parameter,
                // encoded here and again by the URI builder, since the reader decodes it once more.
                val streamInfoStr = Gson().toJson(streamInfoList)
                // appendQueryParameter adds the parameter without removing any stream_info already
                // present in the action.
                uri.buildUpon().appendQueryParameter("stream_info", Uri.encode(streamInfoStr)).build()
                    .toString()
            }
        }

    companion object {
        @JvmField
        val mockId = AtomicInteger()
        /**
         * Each call takes the next counter value n and uses it as the id and in the title, user
         * name and debug label, and seeds Random with n so a given n always gets the same fan
         * count. For n = 3: id "3", title "直播间3", user name "主播3".
         */
        fun mock(style:Int = 7) = mockId.getAndIncrement().run {
            LiveRoomListItem(
                toString(),
                "https://img2.baidu.com/it/u=395719964,2145680590&fm=26&fmt=auto",
                "https://www.streaming.example",
                chatData = null,
                "直播间${this}",
                "主播${this}",
                Random(this).nextInt().toString(),
                null,
                null,
                "mock${this}",
                listOf(
                    "https://img1.baidu.com/it/u=984185799,2448847625&fm=26&fmt=auto",
                    "https://img1.baidu.com/it/u=2182438687,2996454468&fm=26&fmt=auto",
                    "https://img1.baidu.com/it/u=78912052,2718228889&fm=26&fmt=auto",
                    "https://img2.baidu.com/it/u=304846655,1860504905&fm=26&fmt=auto"
                ), emptyList(),gameCategory = null,"",style
            )
        }
    }

    override fun toString(): String {
        return "FMRoomListItem(id='$id', coverImageUrl=$coverImageUrl, action=$action, title=$title, userName=$userName, skillAction=$skillAction)"
    }

    /**
     * Hashes only the id, matching equals so equal items land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
