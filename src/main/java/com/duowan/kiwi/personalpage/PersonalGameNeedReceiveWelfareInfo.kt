/*
 * Pairs a welfare id with a game base id as one value.
 */
package com.duowan.kiwi.personalpage

data class PersonalGameNeedReceiveWelfareInfo(
    //福利领取id
    var welfareId: String = "",
    var gameBaseId: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalGameNeedReceiveWelfareInfo) return false

        if (welfareId != other.welfareId) return false
        if (gameBaseId != other.gameBaseId) return false

        return true
    }

    /**
     * Both fields take part in equality and the hash, mixed as 31 times the welfareId hash plus
     * the gameBaseId hash.
     */
    override fun hashCode(): Int {
        var result = welfareId.hashCode()
        result = 31 * result + gameBaseId.hashCode()
        return result
    }
}
