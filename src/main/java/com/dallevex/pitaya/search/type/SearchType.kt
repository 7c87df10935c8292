/*
 * Defines the search categories, which can be passed between screens as Parcelable, a default
 * catalog of four of them, and a mapping from server catalog records into the same type.
 */
package com.dallevex.pitaya.search.type

import android.os.Parcelable
import com.duowan.HUYA.ACSearchCatalog
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchType(val name: String, val id: String) : Parcelable {
    /**
     * Equality and hash use only id, so entries with the same id but different names count as the
     * same category in sets and lookups.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? SearchType)?.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        val All = SearchType("全部", "all")
        val User = SearchType("用户", "user")
        val FMRoom = SearchType("聊天室", "live")
        val Skill = SearchType("技能", "skill")
        val Banner = SearchType("你可能想找", "banner")
    }
}

/**
 * Banner is left out of this list.
 */
val DEFAULT_SEARCH_CATALOG = listOf(
        SearchType.All,
        SearchType.User,
        SearchType.FMRoom,
        SearchType.Skill
)

fun ACSearchCatalog.searchType() = SearchType(
        name = sCatalogName ?: "",
        id = sCatalogId ?: ""
)
