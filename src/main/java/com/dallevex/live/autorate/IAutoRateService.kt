/*
 * Takes clarity, live-start and bitrate updates as resolution params and creates managers; only
 * onLiveStart accepts null.
 */
package com.dallevex.live.autorate

import com.duowan.live.one.library.media.manager.ResolutionParam

interface IAutoRateService {
    fun onClarityChange(param: ResolutionParam)
    fun onLiveStart(param: ResolutionParam?)
    fun onAutoBitrate(param: ResolutionParam)
    fun createIAutoRateManager(): IAutoRateManager
}
