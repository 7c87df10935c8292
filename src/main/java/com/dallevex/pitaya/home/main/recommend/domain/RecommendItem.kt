/*
 * Base class for recommend items. The ViewCard constructor copies id, cover, size, action, trace
 * and style, turning a null id or trace into "" and a missing size into 0. Equality and hash use
 * only the id.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import android.net.Uri
import com.duowan.HUYA.TextList
import com.duowan.HUYA.ViewCard
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendCoverDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

abstract class RecommendItem(
    override val id: String,
    override val coverImageUrl: String?,
    override val coverWidth: Int,
    override val coverHeight: Int,
    override val action: String?,
    override val viewCardTrace: String,
    override val viewCardStyle: Int
) : RecommendCoverDescriptor, ViewCardStatisticDescriptor, DiffUtilItem {

    constructor(viewCard: ViewCard) : this(
        id = viewCard.sId ?: "",
        coverImageUrl = viewCard.sImage,
        coverWidth = viewCard.tSize?.iWidth ?: 0,
        coverHeight = viewCard.tSize?.iHeight ?: 0,
        action = viewCard.sAction,
        viewCardTrace = viewCard.sTrace ?: "",
        viewCardStyle = viewCard.iStyle
    )

    /**
     * Height over width: 300 wide and 400 high gives about 1.333, and a zero width gives 0 instead
     * of a division.
     */
    override val coverRatio: Float
        get() = if (coverWidth != 0) coverHeight.toFloat() / coverWidth else 0.0f

    /**
     * Items of different subclasses with the same id are equal, and all cards without an id share
     * "".
     */
    override fun equals(other: Any?): Boolean = other is RecommendItem && id == other.id

    override fun hashCode(): Int = id.hashCode()

    override fun areContentsTheSame(other: Any): Boolean = areItemsTheSame(other)

    override fun toString(): String =
        "Recommend(id='$id', coverImageUrl=$coverImageUrl, coverWidth=$coverWidth, coverHeight=$coverHeight)"

    companion object {

        /**
         * Yields 0 when mom_id is missing or not a valid long.
         */
        internal fun ViewCard.parseMomentId(): Long =
            Uri.parse(sAction).getQueryParameter("mom_id")?.toLongOrNull() ?: 0

        /**
         * Returns the text of the first entry, or null when any level is missing or the list is
         * empty.
         */
        internal val TextList.text: String?
            get() = vText?.firstOrNull()?.tText?.sText
    }
}
