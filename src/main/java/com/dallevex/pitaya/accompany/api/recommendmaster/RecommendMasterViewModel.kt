/*
 * Declares a master-list screen that gives its hosting fragment, loads and refreshes the master
 * list and its filter, takes filter choices in two shapes, and opens a filter dialog. The update
 * methods report success through an optional callback that callers may leave out.
 */
package com.dallevex.pitaya.accompany.api.recommendmaster

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.biz.mutex.node.IndexNode

interface RecommendMasterViewModel {

    fun fragment(): Fragment

    fun preloadMasterListFromLocal()

    fun updateMasterFilter(onFinish: ((success: Boolean) -> Unit)? = null)

    fun updateMasterList(
        refresh: Boolean,
        onFinish: ((success: Boolean) -> Unit)? = null
    )

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener)

    fun updateSpecialList(specialList: List<IndexNode>)

    /**
     * This overload also takes a skill id and a gender; the other takes only the map.
     */
    fun selectFilter(skillId: Int, gender: Int, filter: Map<Int, ArrayList<Int>>)

    fun selectFilter(filter: Map<Int, List<Int>>)

    fun resetFilter()

    fun showFilterDialog(fm: FragmentManager): DialogFragment
}
