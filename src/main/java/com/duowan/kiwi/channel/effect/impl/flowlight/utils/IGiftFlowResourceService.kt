package com.duowan.kiwi.channel.effect.impl.flowlight.utils

/**
 * 流光礼物资源管理模块
 */
interface IGiftFlowResourceService
