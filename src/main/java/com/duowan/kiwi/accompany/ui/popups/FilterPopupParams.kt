/*
 * Holds the filter-popup state (page, skill list, selected skill, game, list tag, sorter, master
 * filter and other-filter config) and passes it across Parcel boundaries. Changing the selected
 * skill or the skill list re-derives the skill levels offered in OtherFilterConfig and clears the
 * levels chosen in the master filter. Assigning a MasterFilter writes the current skill id, game
 * id and filter id into it, so those fields must be set before it. The Parcel constructor reads in
 * the exact order writeToParcel writes, and the filter and config are read last so their parceled
 * values replace the resets the earlier setters cause.
 */
package com.duowan.kiwi.accompany.ui.popups

import android.os.Parcel
import android.os.Parcelable

import com.duowan.HUYA.AccompanySkillProfile
import com.duowan.HUYA.MasterFilter
import com.duowan.HUYA.MasterSorter
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams

class FilterPopupParams() : IFilterPopupParams {
    /**
     * Only a real change to the skill id refreshes the available levels and empties the chosen
     * ones; assigning the same id keeps the user's level choice.
     */
    var mCurrentSkillId: Int = 0
        set(value) {
            if (field == value) return
            field = value
            refreshSkillLevel()
            resetFilterSkillLevel()
        }

    /**
     * -1 is the page value until setCurrentPage stores one.
     */
    var mCurrentPage: Int = -1

    /**
     * Equality is checked with ==, so a new list with equal contents changes nothing and keeps the
     * selected levels.
     */
    var mSkillInfoList: List<AccompanySkillProfile>? = emptyList()
        set(value) {
            if (field == value) return
            field = value
            refreshSkillLevel()
            resetFilterSkillLevel()
        }

    var mCurrentFilterId: String = ""

    var mCurrentOtherFilterConfig: OtherFilterConfig = OtherFilterConfig()

    /**
     * The setter copies skill id, game id and filter id into the assigned object, so its own
     * values for those three fields are never kept.
     */
    var mCurrentMasterFilter: MasterFilter = MasterFilter().apply {
            iGender = 2
        }
        set(value) {
            value.iSkillId = mCurrentSkillId
            value.iGameId = mCurrentGameId
            value.sListTagId = mCurrentFilterId
            field = value
        }

    var mCurrentMasterSorter: MasterSorter = MasterSorter().apply {
        iSorter = 0
        iAsc = 0
    }

    var mCurrentGameId: Int = 0

    override fun getCurrentMasterFilter(): MasterFilter {
        return mCurrentMasterFilter
    }

    override fun getCurrentMasterSorter(): MasterSorter {
        return mCurrentMasterSorter
    }

    override fun getCurrentPage(): Int {
        return mCurrentPage
    }

    override fun getCurrentSkillId(): Int {
        return mCurrentSkillId
    }

    override fun getCurrentSkillInfo(): AccompanySkillProfile? {
        // Null when the list is null or no profile has iId equal to the selected skill id.
        return mSkillInfoList?.find { it.iId == mCurrentSkillId }
    }

    override fun getCurrentSkillInfoList(): List<AccompanySkillProfile> {
        return mSkillInfoList ?: emptyList()
    }

    override fun setCurrentFilterId(filterId: String) {
        mCurrentFilterId = filterId
    }

    override fun setCurrentGameId(gameId: Int) {
        mCurrentGameId = gameId
    }

    override fun setCurrentPage(page: Int) {
        mCurrentPage = page
    }

    override fun setCurrentSkillId(skillId: Int) {
        if (mCurrentSkillId == skillId) return
        mCurrentSkillId = skillId
        refreshSkillLevel()
        resetFilterSkillLevel()
    }

    override fun setSkillInfoList(skillInfoList: List<AccompanySkillProfile>?) {
        if (mSkillInfoList == skillInfoList) return
        mSkillInfoList = skillInfoList
        refreshSkillLevel()
        resetFilterSkillLevel()
    }

    /**
     * Skill id 0 clears the level options; for id 7 the levels come from the profile whose iId is
     * 7, and null is passed if none matches.
     */
    private fun refreshSkillLevel() {
        if (mCurrentSkillId == 0) {
            mCurrentOtherFilterConfig.resetSkillLevel(null)
        } else {
            mCurrentOtherFilterConfig.resetSkillLevel(mSkillInfoList?.find { it.iId == mCurrentSkillId }?.sLevel)
        }
    }

    private fun resetFilterSkillLevel() {
        mCurrentMasterFilter.vSkillLevel = arrayListOf()
    }

    /**
     * Setting mSkillInfoList and mCurrentSkillId here runs their setters and resets levels, which
     * is why the master filter and other-filter config are read after them.
     */
    constructor(source: Parcel) : this() {
        mCurrentPage = source.readInt()
        mSkillInfoList = source.createTypedArrayList(AccompanySkillProfile.CREATOR)
        mCurrentSkillId = source.readInt()
        mCurrentGameId = source.readInt()
        // The non-null assertions throw if the Parcel holds null at these places; writeToParcel
        // always writes a non-null string and objects.
        mCurrentFilterId = source.readString()!!
        mCurrentMasterSorter = source.readParcelable(MasterSorter::class.java.classLoader)!!
        mCurrentMasterFilter = source.readParcelable(MasterFilter::class.java.classLoader)!!
        mCurrentOtherFilterConfig = source.readParcelable(OtherFilterConfig::class.java.classLoader)!!
    }

    override fun toString(): String {
        return "FilterPopupParams(mCurrentPage=$mCurrentPage, mCurrentSkillId=$mCurrentSkillId, mCurrentGameId=$mCurrentGameId, mCurrentFilterId='$mCurrentFilterId')"
    }

    /**
     * Field order here is the wire format and must stay identical to the Parcel constructor's read
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mCurrentPage)
        dest.writeTypedList(mSkillInfoList)
        dest.writeInt(mCurrentSkillId)
        dest.writeInt(mCurrentGameId)
        dest.writeString(mCurrentFilterId)
        dest.writeParcelable(mCurrentMasterSorter, 0)
        dest.writeParcelable(mCurrentMasterFilter, 0)
        dest.writeParcelable(mCurrentOtherFilterConfig, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterPopupParams> = object : Parcelable.Creator<FilterPopupParams> {
            override fun createFromParcel(source: Parcel): FilterPopupParams {
                return FilterPopupParams(source)
            }

            override fun newArray(size: Int): Array<FilterPopupParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
