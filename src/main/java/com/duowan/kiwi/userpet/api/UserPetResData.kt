/*
 * Holds one pet's resource description keyed by the immutable petId; every other property is
 * mutable with an empty or zero default.
 */
package com.duowan.kiwi.userpet.api

/**
 * As a data class, equals and hashCode include every var, so mutating one changes them.
 */
data class UserPetResData(
        val petId: Long,
        var petName: String = "",
        var petVerb: String = "",
        var supportFlow: Boolean = false,
        var status: Int = 0,
        var weight: Int = 0,
        var petZipUrl: String = "",
        var petBigbigZipUrl: String = "",
        var sourceType: Int = 0,
        var flowPet: String = "",
        var bigBigPet: String = "",
        var marquee_1: String = "",
        var header: String = "",
        var info: String = "",
        var noble: String = "",
        var diyPetHeader: String = "",
        var diyPetInfo: String = "",
        var diyPetNoble: String = "",
        var diyPetGrade: String = "",
        var diyPetEnterGrade: String = "",
        var diyPetScore: String = "",
        var diyPetScoreEnd: String = ""
)
