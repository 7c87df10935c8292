/*
 * Holds the selection groups for a filter panel: skill level, gender, price and sort order, each
 * an IGroup of Node entries with one preset as selected. The gender, price and sort groups start
 * with fixed choices, while the skill group starts empty and is rebuilt from a comma-separated
 * string by resetSkillLevel. The whole config is passed as a Parcelable, writing and reading the
 * four groups in the same fixed sequence.
 */
package com.dallevex.pitaya.accompany.widget

import android.os.Parcel
import android.os.Parcelable
import com.dallevex.pitaya.accompany.widget.group.IGroup
import com.dallevex.pitaya.accompany.widget.group.Node
import com.dallevex.pitaya.accompany.widget.group.ParentExclusiveGroup
import com.dallevex.pitaya.accompany.widget.group.SingleMustGroup

class DetailFilterConfig() : Parcelable {

	/**
	 * Starts with no nodes until resetSkillLevel supplies levels.
	 */
	var mSkillGroup: IGroup = emptyGroup()
	var mSexGroup: IGroup = initSexGroup()
	var mPriceGroup: IGroup = initPriceGroup()
	var mSortTypeGroup: IGroup = initSortTypeGroup()

	fun resetSkillLevel(levelString: String?) {
		if (levelString == null) return
		// An empty string is handled first because splitting it would produce one blank level.
		if (levelString.isEmpty()) {
			mSkillGroup = SingleMustGroup(listOf(Node(-1, "全部", true)))
			return
		}
		val levelList = levelString.split(',')
		if (levelList.isEmpty()) return
		val parentNode = Node(-1, "全部", true)
		val childList = mutableListOf<Node>()
		// Each level gets its list index as id; "a,b" yields nodes 0 "a" and 1 "b" under the
		// selected parent -1.
		for ((index, value) in levelList.withIndex()) {
			childList.add(Node(index, value))
		}
		mSkillGroup = ParentExclusiveGroup(parentNode, childList)
	}

	private fun initSortTypeGroup(): IGroup {
		val children = mutableListOf<Node>()
		children.add(Node(SORT_SMART, "智能排序", true))
		children.add(Node(SORT_PRICE_ACE, "价格升序", false))
		children.add(Node(SORT_PRICE_DESC, "价格降序", false))
		return SingleMustGroup(children)
	}

	private fun initSexGroup(): IGroup {
		val children = mutableListOf<Node>()
		children.add(Node(GENDER_DEFAULT, "全部", true))
		children.add(Node(GENDER_MALE, "男", false))
		children.add(Node(GENDER_FEMALE, "女", false))
		return SingleMustGroup(children)
	}

	private fun initPriceGroup(): IGroup {
		val child = mutableListOf<Node>()
		// The parent is selected by default; each child's value is 100 times the number in its
		// label, so "5币" carries 500.
		val parentNode = Node(0, "不限", true)
		child.add(Node(500, "5币", false))
		child.add(Node(1000, "10币", false))
		child.add(Node(1500, "15币", false))
		child.add(Node(2000, "20币", false))
		child.add(Node(2500, "25币", false))
		child.add(Node(3000, "30币", false))
		return ParentExclusiveGroup(parentNode, child)
	}

	private fun emptyGroup(): IGroup {
		return SingleMustGroup(emptyList())
	}

	companion object {
		const val GENDER_DEFAULT = 2
		const val GENDER_MALE = 1
		const val GENDER_FEMALE = 0

		const val SORT_SMART = 0
		const val SORT_PRICE_ACE = 1
		const val SORT_PRICE_DESC = 2

		@JvmField
		val CREATOR: Parcelable.Creator<DetailFilterConfig> = object : Parcelable.Creator<DetailFilterConfig> {
			override fun createFromParcel(source: Parcel): DetailFilterConfig = DetailFilterConfig(source)
			override fun newArray(size: Int): Array<DetailFilterConfig?> = arrayOfNulls(size)
		}
	}

	/**
	 * The read order must match writeToParcel.
	 */
	constructor(source: Parcel) : this() {
		// The no-arg constructor runs first, so the defaults are built and then replaced; a null
		// group read fails through !!.
		mSkillGroup = source.readParcelable(IGroup::class.java.classLoader)!!
		mSexGroup = source.readParcelable(IGroup::class.java.classLoader)!!
		mPriceGroup = source.readParcelable(IGroup::class.java.classLoader)!!
		mSortTypeGroup = source.readParcelable(IGroup::class.java.classLoader)!!
	}

	override fun describeContents() = 0

	/**
	 * Writes skill, sex, price and sort in the sequence the Parcel constructor reads them.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(mSkillGroup, 0)
		dest.writeParcelable(mSexGroup, 0)
		dest.writeParcelable(mPriceGroup, 0)
		dest.writeParcelable(mSortTypeGroup, 0)
	}

}
