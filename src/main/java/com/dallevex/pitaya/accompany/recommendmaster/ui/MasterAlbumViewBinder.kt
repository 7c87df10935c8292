/*
 * Binds a MasterAlbumItem row. The row holds a nested three-column grid of MasterAvatarItem
 * entries, a left icon, a background bitmap loaded asynchronously, a click that routes through the
 * item's action string, and a statistics tag. A weak map keyed by the row view records which
 * background URL that view last requested. Late bitmap callbacks check it so they only apply to
 * the binding they belong to.
 */
package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.ViewInflater
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumItem
import com.dallevex.pitaya.accompany.api.domain.MasterAvatarItem
import com.dallevex.pitaya.accompany.util.MasterAlbumStatisticInfo
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import java.util.WeakHashMap

class MasterAlbumViewBinder(val activity: Activity?) :
    ItemViewBinder<MasterAlbumItem, CommonRecyclerViewHolder>() {

    /**
     * Weak keys let recycled or detached row views be garbage-collected without explicit removal.
     * The value is the background URL of the most recent bind for that view, and a null URL is
     * stored as well.
     */
    private val boundBackgroundUrls = WeakHashMap<android.view.View, String?>()

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {

        return CommonRecyclerViewHolder(
            ViewInflater.inflate(
                inflater.context,
                parent,
                R.layout.biz_accompany_item_master_album
            )
        )
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: MasterAlbumItem) {
        val list: RecyclerView = holder.itemView.findViewById(R.id.rv_list)

        // A fresh adapter and grid manager are created on every bind, so the nested list never
        // shows avatars left from an earlier item.
        val masterListAdapter = MultiTypeAdapter()
        masterListAdapter.register(MasterAvatarItem::class.java, MasterAlbumItemViewBinder(activity))
        masterListAdapter.setItems(item.userList)
        list.layoutManager = GridLayoutManager(list.context, 3)
        list.adapter = masterListAdapter

        ImageLoader.getInstance()
            .displayImage(
                item.leftIconUrl,
                holder.itemView.findViewById<KiwiImageView>(R.id.iv_master_album_left_icon)
            )

        val backgroundUrl = item.backgroundUrl
        // Recorded before the load starts, so the callback below can tell whether this view has
        // since been rebound to another item.
        boundBackgroundUrls[holder.itemView] = backgroundUrl
        ImageLoader.getInstance().loaderImage(backgroundUrl, null,
            object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    // A recycled holder may receive an older load after being rebound. For
                    // example, a view bound to URL a and then to URL b ignores a's late bitmap,
                    // because the map now holds b.
                    if (null != bitmap && boundBackgroundUrls[holder.itemView] == backgroundUrl) {
                        holder.itemView.background = BitmapDrawable(bitmap)
                    }
                }

                // A failed load leaves whatever background the view already has.
                override fun onLoadingFail(reason: String?) {
                }
            })
        //bindClick
        holder.itemView.onSingleClick {
            // Null, empty or whitespace-only actions make the click do nothing, which is why the
            // !! below never meets null.
            if (item.action.isNullOrBlank()) {
                return@onSingleClick
            }
            KRouterCore.builderFromString(item.action!!).start(it.context)
        }
        // The tag is overwritten on each bind, so it carries the trace of the item currently
        // shown.
        holder.itemView.setTag(
            R.id.param_from_module_detail_info,
            MasterAlbumStatisticInfo(item.trace)
        )
    }
}
