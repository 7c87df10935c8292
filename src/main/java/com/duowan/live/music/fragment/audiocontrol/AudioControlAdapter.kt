/*
 * Binds AudioControlInfo entries to rows that show each entry's name. The row whose value equals
 * the current LiveProperties.changeAudio setting is coloured with the primary button colour, and
 * the others with the primary text colour. Every row uses the same item layout and view holder
 * type.
 */
package com.duowan.live.music.fragment.audiocontrol

import android.view.View
import android.widget.TextView
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.duowan.live.music.fragment.audiocontrol.data.AudioControlInfo
import com.dallevex.liveconfig.api.LiveProperties

class AudioControlAdapter : BaseRecyclerAdapter<AudioControlInfo>() {

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.lp_music_audio_control_item
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        return ItemHolder(itemView, viewType, this)
    }

    class ItemHolder(
        itemView: View?,
        viewType: Int,
        adapter: BaseRecyclerAdapter<*>?,
    ) : ItemViewHolder<AudioControlInfo, BaseRecyclerAdapter<*>>(itemView, viewType, adapter) {

        var mItemText: TextView? = null

        override fun initView(item: View) {
            mItemText = findItemView(R.id.tv_item) as TextView?
        }

        override fun setData(data: AudioControlInfo, position: Int) {
            val value = data.value
            val changeAudio = LiveProperties.changeAudio.get()
            // Uses ==, so only an entry whose value exactly equals the stored setting is
            // highlighted; without a text view the colour falls back to 0.
            val color = if (value == changeAudio) {
                mItemText?.resources?.getColor(R.color.btn_primary) ?: 0
            } else {
                mItemText?.resources?.getColor(R.color.text_primary) ?: 0
            }
            mItemText?.setTextColor(color)
            mItemText?.text = data.name
        }
    }

}
