/*
 * Models one accompaniment skill for list display and selection, built from a server skill profile
 * or skill filter and passed between Android components as a Parcelable. The secondary
 * constructors copy the profile fields into the primary one, varying only in how bigIcon, isMaster
 * and config are filled. Mutable selection state and the filter config ride along with the
 * immutable profile data, and list diffing compares only id and selection.
 */
package com.dallevex.pitaya.accompany.api.domain

import android.os.Parcelable
import app.core.MapUtils
import com.duowan.HUYA.AccompanySkillFilter
import com.duowan.HUYA.AccompanySkillProfile
import com.dallevex.pitaya.biz.mutex.node.SingleMustGroup
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MasterSkillItem(
    override val name: String? = null,
    override val id: Int = 0,
    override val icon: String? = "",
    override val bigIcon: String? = "",
    val desc: String? = "",

    /**
     * 级别，如:"钻石SUN"
     */
    val level: String? = "",

    /**
     * 单位,如:每包夜
     */
    val unit: String? = "",
    val gameZone: String? = "",
    override var type: String? = "",
    override var isSelected: Boolean = false,
    var config: DetailFilterConfig =
        NO_CONFIG,
    override var isMaster: Boolean = false
) : MasterSkillCategory, DiffUtilItem, Parcelable {
    /**
     * bigIcon is forced to "" and isMaster keeps its default of false, so items from this
     * constructor have no large icon.
     */
    constructor(accompanySkillProfile: AccompanySkillProfile) : this(
        name = accompanySkillProfile.sName,
        id = accompanySkillProfile.iId,
        icon = accompanySkillProfile.sIcon,
        bigIcon = "",
        desc = accompanySkillProfile.sDesc,
        level = accompanySkillProfile.sLevel,
        unit = accompanySkillProfile.sUnit,
        gameZone = accompanySkillProfile.sGameZone
    )

    /**
     * bigIcon is looked up in skillIconMap by the profile's iId, with "" passed as the fallback,
     * so a skill missing from the map still gets a non-null bigIcon.
     */
    constructor(
        accompanySkillProfile: AccompanySkillProfile,
        skillIconMap: Map<Int, String>,
        isMaster: Boolean
    ) : this(
        name = accompanySkillProfile.sName,
        id = accompanySkillProfile.iId,
        icon = accompanySkillProfile.sIcon,
        bigIcon = MapUtils.get(skillIconMap, accompanySkillProfile.iId, ""),
        desc = accompanySkillProfile.sDesc,
        level = accompanySkillProfile.sLevel,
        unit = accompanySkillProfile.sUnit,
        gameZone = accompanySkillProfile.sGameZone,
        isMaster = isMaster
    )

    /**
     * Same lookup as above, but isMaster stays false.
     */
    constructor(
        accompanySkillProfile: AccompanySkillProfile,
        skillIconMap: Map<Int, String>
    ) : this(
        name = accompanySkillProfile.sName,
        id = accompanySkillProfile.iId,
        icon = accompanySkillProfile.sIcon,
        bigIcon = MapUtils.get(skillIconMap, accompanySkillProfile.iId, ""),
        desc = accompanySkillProfile.sDesc,
        level = accompanySkillProfile.sLevel,
        unit = accompanySkillProfile.sUnit,
        gameZone = accompanySkillProfile.sGameZone
    )

    /**
     * tProfile may be null; then id becomes 0 and every copied text field is null, while config is
     * still derived from the whole filter.
     */
    constructor(filter: AccompanySkillFilter) : this(
        name = filter.tProfile?.sName,
        id = filter.tProfile?.iId ?: 0,
        icon = filter.tProfile?.sIcon,
        desc = filter.tProfile?.sDesc,
        level = filter.tProfile?.sLevel,
        unit = filter.tProfile?.sUnit,
        gameZone = filter.tProfile?.sGameZone,
        config = DetailFilterConfig.fromSkillFilter(filter)
    )

    // 比较UI内容是否改变
    override fun areContentsTheSame(other: Any): Boolean {
        // Only selection and id are compared, so a change of name, level or config with the same
        // id and selection returns true; the generated equals, by contrast, checks every
        // constructor property.
        return other is MasterSkillItem
                && this.isSelected == other.isSelected
                && this.id == other.id
    }

    /**
     * Replaces the generated data-class toString, which would print every property.
     */
    override fun toString(): String {
        return "Skill(id=$id,name=$name)"
    }

    companion object {
        /**
         * SORTER_DESC and SORTER_BY_DEFAULT share the value 0, so an order flag and a sort key
         * cannot be told apart by value alone.
         */
        const val SORTER_ASC = 1
        const val SORTER_DESC = 0

        /**
         * 默认排序
         */
        const val SORTER_BY_DEFAULT = 0

        /**
         * 价格排序
         */
        const val SORTER_BY_PRICE = 1

        /**
         * 热度排序
         */
        const val SORTER_BY_POPULARITY = 2

        /**
         * 距离排序
         */
        const val SORTER_BY_DISTANCE = 3

        /**
         * One shared instance serves as the default config, so every item built without a config
         * refers to this same object.
         */
        val NO_CONFIG =
            DetailFilterConfig(
                SingleMustGroup(
                    listOf(),
                    0
                ), SingleMustGroup(
                    listOf(),
                    0
                ), listOf(), listOf()
            )
    }
}
