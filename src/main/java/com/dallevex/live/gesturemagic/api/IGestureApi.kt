/*
 * Contract that fetches gesture resource data as a nullable response.
 */
package com.dallevex.live.gesturemagic.api

import com.duowan.HUYA.GetPresenterResourceRsp

interface IGestureApi {
    fun requestGestureData() : GetPresenterResourceRsp?
}
