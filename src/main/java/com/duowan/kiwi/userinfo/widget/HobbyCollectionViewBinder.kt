/*
 * Binds each hobby group to a row that holds its title and a three-column grid of hobby tags. Each
 * created holder owns a MultiTypeAdapter that renders HobbyItem entries through a
 * HobbyItemViewBinder sharing the same presenter. Binding replaces that adapter's items with the
 * group's list. The nested HobbyDivideLine decoration is added by the outer list to put a gap
 * below every group.
 */
package com.duowan.kiwi.userinfo.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtil4
import app.core.ViewInflateHelper
import com.dallevex.live.utils.recyclerview.GridSpacingItemDecoration
import com.duowan.kiwi.userinfo.hobby.HobbyCollection
import com.duowan.kiwi.userinfo.hobby.HobbyItem
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class HobbyCollectionViewBinder(val presenter: HobbyPickerPresenter) : ItemViewBinder<HobbyCollection, CommonRecyclerViewHolder>() {

    class HobbyDivideLine : RecyclerView.ItemDecoration() {
        /**
         * 22 dp is converted to pixels once per decoration instance.
         */
        private val mDivideHeight = DensityUtil4.dipToPx(22.toDouble())

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom offset is set, so the last group also gets the gap below it.
            outRect.set(0, 0, 0, mDivideHeight)
        }
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, collection: HobbyCollection) {
        holder.itemView.findViewById<KiwiText>(R.id.hobby_name).text = collection.title
        // Items are set on this holder's own grid adapter and the grid is redrawn.
        val groupAdapter = holder.itemView.findViewById<RecyclerView>(R.id.hobby_recycler).adapter as MultiTypeAdapter
        groupAdapter.setItems(collection.hobbyItems)
        groupAdapter.notifyDataSetChanged()

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val holder = CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_hobby_collection))
        val hobbyRecycler  = holder.itemView.findViewById<RecyclerView>(R.id.hobby_recycler)
        // Three tags per grid row; for example, a group of 7 items fills rows of 3, 3 and 1.
        hobbyRecycler.layoutManager = GridLayoutManager(inflater.context, 3)
        // Each holder gets its own adapter so groups do not overwrite one another.
        val groupAdapter = MultiTypeAdapter()
        groupAdapter.register(HobbyItem::class.java, HobbyItemViewBinder(presenter))
        hobbyRecycler.adapter = groupAdapter
        // Spacing comes from the system display metrics rather than the inflater's context. At
        // density 3.0, for example, 10 dp becomes 30 px, passed with the span count 3.
        val metrics = Resources.getSystem().displayMetrics
        val horizontalSpacing = (10 * metrics.density).toInt()
        hobbyRecycler.addItemDecoration(GridSpacingItemDecoration(3, horizontalSpacing, false))
        return holder
    }
}
