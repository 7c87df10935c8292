/*
 * Holds the master uid and sign channel that academy clicks report, built from the My tab
 * response.
 */
package com.dallevex.pitaya.my.my.model

import com.duowan.HUYA.GetACMyTabInfoRsp

/**
 * 陪玩学院
 */
data class MyMasterAcademyInfo(
        val masterUid: Long,
        val signChannel: String?) {
    companion object {
        /**
         * A missing profile or level gives masterUid 0. A missing profile gives a null
         * signChannel.
         */
        fun fromJce(jce: GetACMyTabInfoRsp): MyMasterAcademyInfo {
            val masterId = jce.tProfile?.tLevel?.lMasterUid ?: 0L
            val signChannel = jce.tProfile?.sSignChannel
            return MyMasterAcademyInfo(masterId, signChannel)
        }
    }
}
