package com.duowan.kiwi.livead.api.adplugin.event

/**
 * <p>
 * 请求停播广告失败
 * </p>
 *
 **/
class RequestStopLiveAdFailed
