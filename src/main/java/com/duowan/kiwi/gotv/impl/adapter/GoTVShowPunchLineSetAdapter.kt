/*
 * Binds GoTV punch-line items to GoTVShowPunchLineView rows in a RecyclerView. At bind time each
 * row's OnTVItemPackage becomes an EmojiInfo: the price comes from the emoticon module and the
 * package id from the input bar's emoji list. The row at the inherited mSelectPosition is drawn as
 * selected and is reported to the OnGiftSelectedListener, if one is set. A click fires both
 * listener callbacks and then moves mSelectPosition to the clicked row. The listener is registered
 * through setOnGiftSelectedListener and may be absent.
 */
package com.duowan.kiwi.gotv.impl.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import app.core.ListUtils
import com.duowan.HUYA.EmojiInfo
import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.HUYA.OnTVItemPackage
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.gotv.impl.punchlinemode.view.GoTVShowPunchLineView
import com.duowan.kiwi.inputbar.api.IInputBarComponent

class GoTVShowPunchLineSetAdapter(context: Context?) : BaseGoTVShowAdapter<GoTVShowPunchLineSetAdapter.GoTVShowPunchLineSetViewHolder>(context) {

    //辅助属性
    private var mOnGiftSelectedListener: OnGiftSelectedListener? = null

    /**
     * Two selection callbacks: the first gets the old and new selected positions, and the second
     * gets the clicked view, its position and its converted EmojiInfo, which can be null.
     */
    interface OnGiftSelectedListener {
        fun onGiftSelected(lastSelectedPos: Int, currentSelectedPos: Int)
        fun onGiftSelected(view: View?, currentPosition: Int, onTVItemPackage: EmojiInfo?)
    }

    /**
     * All rows share one view type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val giftView = GoTVShowPunchLineView(mContext)
        return GoTVShowPunchLineSetViewHolder(giftView)
    }

    private fun onBindViewHolder(holder: GoTVShowPunchLineSetViewHolder, position: Int) {
        val info = parseTvItemToEmojiInfo(ListUtils.get(mGiftItems, position, null))
        holder.giftView.setSelectedPosition(position == mSelectPosition)

        // The selected row is reported again every time it is rebound, not only when it is
        // clicked.
        if (position == mSelectPosition) {
            if (null != mOnGiftSelectedListener) {
                mOnGiftSelectedListener?.onGiftSelected(holder.giftView, position, info)
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("GoTVShowPunchLineSetAdapter", "mOnGiftSelectedListener is null")
                }
            }
        }
        // The handler captures the position and info from this bind. The EmojiInfo callback fires
        // first; the position callback then still sees the old mSelectPosition. For example,
        // moving from row 1 to row 3 reports (1, 3) and then sets mSelectPosition to 3.
        holder.giftView.setOnClickListener {
            mOnGiftSelectedListener?.onGiftSelected(holder.giftView, position, info)
            mOnGiftSelectedListener?.onGiftSelected(mSelectPosition, position)
            mSelectPosition = position
            KLog.info("GoTVShowPunchLineSetAdapter", "position: $position")
        }
        holder.giftView.updateTvItem(info)
    }

    fun setOnGiftSelectedListener(onGiftSelectedListener: OnGiftSelectedListener) {
        mOnGiftSelectedListener = onGiftSelectedListener
    }

    class GoTVShowPunchLineSetViewHolder(val giftView: GoTVShowPunchLineView) : RecyclerView.ViewHolder(giftView)

    /**
     * RecyclerView's entry point; the cast holds because onCreateViewHolder only creates
     * GoTVShowPunchLineSetViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as GoTVShowPunchLineSetViewHolder, position)
    }

    /**
     * 将上电视道具转换为表情信息，找不到对应表情时返回 null
     */
    private fun parseTvItemToEmojiInfo(onTVItemPackage: OnTVItemPackage?): EmojiInfo? {
        if (null == onTVItemPackage) {
            return null
        }
         val emojiListRsp: GetEmojiListRsp? = ServiceCenter2.getService(IInputBarComponent::class.java).module.emojiListRsp
        // packId is the lPackageId of the first emoji whose sId equals the item's sContent. It
        // falls back to 0L when there is no response, no vList or no match. For example, a match
        // whose lPackageId is 7 yields 7.
        val packId: Long = if (null != emojiListRsp) {
            emojiListRsp.vList?.let {
                (it.firstOrNull {
                    (it as EmojiInfo?)?.sId != null && it.sId == onTVItemPackage.sContent
                } as EmojiInfo?)?.lPackageId
            } ?: 0L
        } else {
            0L
        }
        KLog.info("GoTVShowPunchLineSetAdapter","parseTvItemToEmojiInfo packageId = $packId")
        // Whether null is returned depends only on this emoticon lookup. The package id found
        // above never decides it.
        val emoticonById = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonById(onTVItemPackage.sContent)
        return if (null != emoticonById) {
            val emojiInfo = EmojiInfo()
            emojiInfo.sId = onTVItemPackage.sContent
            emojiInfo.iType = onTVItemPackage.iTVType
            emojiInfo.iPrice = emoticonById.iPrice
            emojiInfo.lPackageId = packId
            emojiInfo
        } else {
            null
        }

    }

}
