/*
 * Shows each EmojiInfo as a punch-line cell in a RecyclerView, with a lock icon whose state
 * depends on the item's emoji package and on unavailable-emoticon data taken from two service
 * modules. The adapter keeps one click callback and gives it to each view holder when that holder
 * is created. Binding then pushes the item data and that callback into the cell's PunchLineView.
 * setOnItemClickListener should be called before holders are created, since a holder keeps the
 * listener it was built with.
 */
package com.duowan.kiwi.inputbar.impl.punchline

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.EmojiInfo
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.gag.view.PunchLineView
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter
import app.core.ServiceCenter2

class PubPunchLineAdapter(context: Context, items: List<EmojiInfo>, itemLayoutId: Int) : RecyclerArkAdapter<EmojiInfo, PubPunchLineAdapter.PunPunchLineViewHolder>(context, items, itemLayoutId) {

    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    private var listener: PunchLineView.OnPunchLineViewClickCallback? = null

    fun setOnItemClickListener(listener: PunchLineView.OnPunchLineViewClickCallback?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: PunPunchLineViewHolder?, item: EmojiInfo?, position: Int) {
        holder?.bindViewHolder(item)
    }

    override fun onCreateViewHolder(itemView: View, viewType: Int): PunPunchLineViewHolder {
        return PunPunchLineViewHolder(itemView, listener)
    }

    /**
     * Both child views are looked up once, at construction. Every item layout given to the adapter
     * must contain item_punch_line_view and iv_lock, or the non-null properties cannot be filled
     * and construction throws.
     */
    class PunPunchLineViewHolder(val view: View, val listener: PunchLineView.OnPunchLineViewClickCallback?) : RecyclerView.ViewHolder(view) {

        val mPunchLineView: PunchLineView = view.findViewById(R.id.item_punch_line_view)
        val mIvLock: ImageView = view.findViewById(R.id.iv_lock)

        fun bindViewHolder(emojiInfo: EmojiInfo?) {

            // A null item returns before anything is set, so the holder keeps whatever it showed
            // for its previous item.
            if (emojiInfo == null) {
                return
            }
            mPunchLineView.setData(emojiInfo)
            mPunchLineView.setOnPunchLineViewClickCallback(listener)
            var emojiPackage = ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiPackage(emojiInfo.lPackageId)
            val unavailEmoticonInfo = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getUnavailEmoticonForLive(emojiInfo.sId)
            if (emojiPackage != null && emojiPackage.iStatus == 1
                    && emojiPackage.lExpireTime < System.currentTimeMillis()) {
                mIvLock.visibility = View.GONE
            } else {
                // The lock image is replaced only when unavailable-emoticon info exists for this
                // sId. Otherwise the ImageView keeps the drawable it already has.
                mIvLock.visibility = View.VISIBLE
                if (unavailEmoticonInfo != null) {
                    // Loading is asynchronous and the bitmap is set only in the completion
                    // callback. A failed load leaves the current image unchanged.
                    ImageLoader.getInstance().loaderImage(mIvLock, unavailEmoticonInfo.imageUrl, null, object : IImageLoaderStrategy.BitmapLoadListener {
                        override fun onLoadingFail(reason: String?) {

                        }

                        override fun onLoadingComplete(bitmap: Bitmap) {
                            mIvLock.setImageBitmap(bitmap)
                        }
                    })
                }
            }
        }
    }
}
