/*
 * Groups skill items under a category name so they can be passed in a Parcel. The constructor
 * converts each skill profile using the shared map and defaults a missing name or list to empty.
 */
package com.dallevex.pitaya.accompany.api.domain

import android.os.Parcelable
import com.duowan.HUYA.AccompanySkillProfileGroup
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MasterCategoryItem(
    val category: String,
    var skillList: List<MasterSkillItem>
) : Parcelable {
    constructor(
        aspg: AccompanySkillProfileGroup,
        map: Map<Int, String>
    ) : this(
        category = aspg.sGroupName ?: "",
        skillList = aspg.vSkillProfile?.map { MasterSkillItem(it, map) } ?: emptyList()
    )
}
