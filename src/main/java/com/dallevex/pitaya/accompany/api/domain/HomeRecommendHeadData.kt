/*
 * Groups the data for the recommend page head: skills, skill groups, banners and the
 * operation-area items.
 */
package com.dallevex.pitaya.accompany.api.domain

data class HomeRecommendHeadData(
    val skills: List<Any>,
    val skillGroup: List<MasterCategoryItem>,
    val bannerItem:List<HomePageBannerItem>,
    val activityAreaItem:HomeRecommendOperationItem,
    val functionAreaItem:List<HomeRecommendOperationItem>
) {
    /**
     * Only skills are printed; a MasterSkillCategory shows its name, or "Null" when that is null,
     * so the output reads like Skills[A, Null].
     */
    override fun toString(): String {
        return "Skills[${
            skills.joinToString { 
                when(it) {
                    is MasterSkillCategory -> it.name ?: "Null"
                    else -> it.toString()
                }
             }
        }]"
    }

}
