/*
 * Draws the title row of a search section in a multitype RecyclerView list. Tapping a row posts
 * its SearchType through ArkUtils.send, then logs a click statistic for the User, FMRoom and Skill
 * types; other types log nothing. For Banner titles, binding also clears the text view's compound
 * drawables.
 */
package com.dallevex.pitaya.search.type.title

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.dallevex.pitaya.search.SearchStatistic
import com.dallevex.pitaya.search.type.SearchType
import me.drakeet.multitype.ItemViewBinder

class SearchTypeTitleViewBinder : ItemViewBinder<SearchTypeTitle, SearchTypeTitleViewBinder.TypeHolder>() {
    override fun onBindViewHolder(holder: TypeHolder, item: SearchTypeTitle) {
        holder.title.text = item.name
        holder.itemView.setOnClickListener {
            // The listener captures this item, so rebinding a recycled holder replaces it and the
            // posted type follows the current item.
            ArkUtils.send(item.searchType)
            when (item.searchType) {
                SearchType.User -> SearchStatistic.clickRelatedUser()
                SearchType.FMRoom -> SearchStatistic.clickRelatedRoom()
                SearchType.Skill -> SearchStatistic.clickRelatedSkill()
                else -> {
                }
            }
        }
        // This runs on every bind, after the listener is set, and removes all four compound
        // drawables only when the title is for Banner.
        if (item.searchType == SearchType.Banner) {
            holder.title.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TypeHolder {
        val v = inflater.inflate(R.layout.layout_search_type_title, parent, false)
        return TypeHolder(v)
    }

    class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.name)
    }
}
