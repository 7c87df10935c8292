/*
 * Binds ACSkillLicenceItem entries to RatioImageView rows in a multitype RecyclerView list. Each
 * bind sets the image's aspect ratio from the item's size. It then shows a fixed apply-card
 * drawable for the APPLY_SKILL_LICENCE entry, or loads sLicense through ImageLoader. It also adds
 * a layout-change listener that makes the parent RecyclerView recompute item decorations. The
 * holder's disposable removes that listener and is disposed at the start of the next bind and in
 * onViewRecycled, so a view keeps at most one such listener.
 */
package com.duowan.kiwi.accompany.skill.card.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.DisposeCallback
import app.core.Disposable
import app.core.MathUtils2
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.skill.card.presenter.SkillScoreCardPresenter
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RatioImageView
import me.drakeet.multitype.ItemViewBinder

class SkillScoreItemViewBinder(val onClick: (View, item: ACSkillLicenceItem) -> Unit) :
    ItemViewBinder<ACSkillLicenceItem, SkillScoreItemViewBinder.VH>() {

    /**
     * The inflated root view is the RatioImageView itself; disposable holds the cleanup for the
     * current bind's layout listener.
     */
    class VH(val image: RatioImageView, var disposable: Disposable? = null) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val image = inflater.inflate(R.layout.kiwi_view_skill_score_item, parent, false)
        return VH(image as RatioImageView)
    }

    override fun onBindViewHolder(holder: VH, item: ACSkillLicenceItem) {
        holder.disposable?.dispose()
        // For iWidth 300 and iHeight 200 this gives 1.5; if either dimension is zero or negative,
        // the ratio is 0f.
        val aspectRatio = if (item.iWidth > 0 && item.iHeight > 0) item.iWidth.toFloat() / MathUtils2.atLeast(item.iHeight, 1) else 0f
        holder.image.aspectRatio = aspectRatio
        // This is an identity check, so only that exact shared instance gets the apply-card
        // drawable.
        if (item === SkillScoreCardPresenter.APPLY_SKILL_LICENCE) {
            holder.image.setImageResource(R.drawable.kiwi_view_apply_card)
        } else {
            ImageLoader.getInstance().loaderImage(holder.image, item.sLicense, null, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(loadedImage: Bitmap?) {
                    if (loadedImage != null) {
                        holder.image.setImageBitmap(loadedImage)
                    }
                }

                override fun onLoadingFail(failReason: String?) {
                    KLog.error("SkillScoreItemViewBinder", "load image fail: $failReason")
                }
            })
        }
        // An already-measured view may change size under the new ratio, so decorations are
        // invalidated at once.
        if (holder.image.measuredWidth > 0) {
            (holder.image.parent as? RecyclerView)?.invalidateItemDecorations()
        }
        // The invalidation is posted so it runs outside the layout pass that reported the size
        // change.
        val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // size changed: let the RecyclerView recompute item decorations
                holder.image.post { (holder.image.parent as? RecyclerView)?.invalidateItemDecorations() }
            }
        }
        holder.image.addOnLayoutChangeListener(listener)
        holder.disposable = object : DisposeCallback() {
            override fun onDispose() {
                holder.image.removeOnLayoutChangeListener(listener)
            }
        }
        holder.image.onSingleClick {
            onClick(it, item)
        }
    }

    override fun onViewRecycled(holder: VH) {
        holder.disposable?.dispose()
        // Disposing first removes the listener before the view goes back to the recycled pool.
        super.onViewRecycled(holder)
    }
}
