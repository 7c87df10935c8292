package com.duowan.kiwi.motorcade.api

/**
 * 车队集结状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MotorcadeGatherStatus
