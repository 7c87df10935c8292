/*
 * Declares a service with one parameterless initialization entry point, initService.
 */
package com.dallevex.live.beauty.base.api

interface ILiveBeautyService {

    fun initService()

}
