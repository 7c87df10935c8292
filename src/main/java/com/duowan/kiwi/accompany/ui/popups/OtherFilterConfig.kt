package com.duowan.kiwi.accompany.ui.popups

import android.os.Parcel
import android.os.Parcelable
import com.duowan.kiwi.accompany.ui.popups.group.IGroup
import com.duowan.kiwi.accompany.ui.popups.group.Node
import com.duowan.kiwi.accompany.ui.popups.group.ParentExclusiveGroup
import com.duowan.kiwi.accompany.ui.popups.group.SingleMustGroup

/**
 * The master filter options beyond gender and sort: the levels of the chosen skill.
 */
class OtherFilterConfig() : Parcelable {

    var mSkillGroup: IGroup = SingleMustGroup(emptyList())

    /**
     * levelString is the skill's comma-separated level list. Null leaves the group as it is; an
     * empty string leaves only the preselected "全部" node (id -1). Child ids are list positions.
     */
    fun resetSkillLevel(levelString: String?) {
        if (levelString == null) return
        if (levelString.isEmpty()) {
            mSkillGroup = SingleMustGroup(listOf(Node(-1, "全部", true)))
            return
        }
        val childList = levelString.split(',').mapIndexed { index, value -> Node(index, value) }
        mSkillGroup = ParentExclusiveGroup(Node(-1, "全部", true), childList)
    }

    constructor(source: Parcel) : this() {
        mSkillGroup = source.readParcelable(IGroup::class.java.classLoader)!!
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mSkillGroup, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherFilterConfig> = object : Parcelable.Creator<OtherFilterConfig> {
            override fun createFromParcel(source: Parcel): OtherFilterConfig = OtherFilterConfig(source)
            override fun newArray(size: Int): Array<OtherFilterConfig?> = arrayOfNulls(size)
        }
    }
}
