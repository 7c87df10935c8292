/*
 * Contract for a service that decides whether automatic bitrate is enabled for a definition.
 */
package com.duowan.live.one.library.media.manager.autorate

interface IAutoResolutionService {
    fun enableAutoRate(definition: Int): Boolean
}
