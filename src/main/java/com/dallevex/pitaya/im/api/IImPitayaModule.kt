/*
 * Declares sharing a moment, given by id and type, into IM.
 */
package com.dallevex.pitaya.im.api

import android.content.Context

interface IImPitayaModule {
    fun shareMomentInfoToIm(context: Context?, momentId: Long, momentType: Int)
}
