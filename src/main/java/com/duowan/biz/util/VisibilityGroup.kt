/*
 * Keeps two lists of views, positive and negative, and applies one visibility to each list in a
 * single setVisible call. Views enter through the constructors or the add methods, either directly
 * or by id lookup under an Activity or a view. setVisible stores both values, writes them to every
 * view, and then reports them to an optional listener, positive first.
 */
package com.duowan.biz.util

import android.app.Activity
import android.view.View
import androidx.annotation.MainThread
import com.duowan.ark.ArkUtils
import app.core.ListUtils

/**
 * The annotation marks these lists and visibility writes for the UI thread, and nothing here
 * synchronizes them.
 */
@MainThread
class VisibilityGroup(
    private var positiveGroup: MutableList<View> = mutableListOf(),
    private var negativeGroup: MutableList<View> = mutableListOf()
) {

    /**正向组的可见状态*/
    var positiveVisibility = View.VISIBLE
        /**
         * Both fields start at View.VISIBLE and change only in setVisible, so views added
         * afterwards keep their own visibility until the next call.
         */
        private set
    /**负向组的可见状态*/
    var negativeVisibility = View.VISIBLE
        private set

    enum class Group {
        POSITIVE, NEGATIVE
    }

    /**
     * When this is null, setVisible still updates the views but notifies no one.
     */
    var onVisibilityGroupListener: OnVisibilityGroupListener? = null

    /**
     * Views are looked up by id at construction, so ids missing from the layout give null lookups
     * that reach ListUtils.add.
     */
    constructor(activity: Activity, positive: IntArray, negative: IntArray) : this() {
        addPositive(activity, *positive)
        addNegative(activity, *negative)
    }

    constructor(viewGroup: View, positive: IntArray, negative: IntArray) : this() {
        addPositive(viewGroup, *positive)
        addNegative(viewGroup, *negative)
    }

    /**
     * Empty arrays are skipped, which leaves the default empty lists.
     */
    constructor(positive: Array<View>, negative: Array<View>) : this() {
        if (positive.isNotEmpty()) {
            ListUtils.addAll(positiveGroup, positive.asList(), false)
        }
        if (negative.isNotEmpty()) {
            ListUtils.addAll(negativeGroup, negative.asList(), false)
        }
    }

    fun addNegative(v: View) = ListUtils.add(negativeGroup, v)
    fun addPositive(v: View) = ListUtils.add(positiveGroup, v)
    fun addNegative(vararg v: View) {
        v.forEach {
            ListUtils.add(negativeGroup, it)
        }
    }

    fun addPositive(vararg v: View) {
        v.forEach {
            ListUtils.add(positiveGroup, it)
        }
    }

    fun addPositive(activity: Activity, vararg ids: Int) = add(positiveGroup, activity, *ids)

    fun addNegative(activity: Activity, vararg ids: Int) = add(negativeGroup, activity, *ids)

    fun addPositive(viewGroup: View, vararg ids: Int) = add(positiveGroup, viewGroup, *ids)

    fun addNegative(viewGroup: View, vararg ids: Int) = add(negativeGroup, viewGroup, *ids)

    fun removeNegative(v: View) = ListUtils.remove(negativeGroup, v)

    fun removePositive(v: View) = ListUtils.remove(positiveGroup, v)


    /**
     * Empties both lists but leaves the stored visibilities unchanged.
     */
    fun clear() {
        ListUtils.clear(positiveGroup)
        ListUtils.clear(negativeGroup)
    }

    /**
     * The receiver is generic, so its type is tested at run time: an Activity and a View are both
     * searched with findViewById, and any other type only triggers crashIfDebug. An exception is
     * printed and passed to crashIfDebug, and views added before it stay in the list.
     */
    private fun <T> add(list: MutableList<View>, any: T, vararg ids: Int) {
        try {
            if (any is Activity) {
                ids.forEach {
                    ListUtils.add(list, any.findViewById(it))
                }
            } else if (any is View) {
                ids.forEach {
                    ListUtils.add(list, any.findViewById(it))
                }
            } else {
                ArkUtils.crashIfDebug(TAG, "Unsupported Type:$any")
            }
        }catch (e : Exception){
            e.printStackTrace()
            ArkUtils.crashIfDebug(TAG,e)
        }

    }

    /**
     * 设置可见性
     * @param positiveVisibility 正向可见性
     * @param negativeVisibility 负向可见性
     * [View.VISIBLE], [View.INVISIBLE], [View.GONE]
     */
    fun setVisible(positiveVisibility: Int, negativeVisibility: Int) {
        this.positiveVisibility = positiveVisibility
        this.negativeVisibility = negativeVisibility
        val visibility = this.positiveVisibility
        positiveGroup.forEach {
            it.visibility = visibility
        }
        negativeGroup.forEach {
            it.visibility = negativeVisibility
        }
        // The listener fires once per group after every view in both groups has been updated, even
        // when the values did not change.
        onVisibilityGroupListener?.onVisibilityGroup(Group.POSITIVE, visibility)
        onVisibilityGroupListener?.onVisibilityGroup(Group.NEGATIVE, negativeVisibility)
    }

    companion object {
        const val TAG = "VisibilityGroup"
    }

    interface OnVisibilityGroupListener {
        fun onVisibilityGroup(group: Group, visibility: Int)
    }
}
