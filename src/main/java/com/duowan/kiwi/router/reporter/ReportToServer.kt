package com.duowan.kiwi.router.reporter

import com.duowan.kiwi.router.reporter.filter.HyActionReportFilter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * 在页面中添加此注解，可以自动上报打开此页面时的uri到服务器。
 * @param hyAction 页面路由表的声明。
 * @param filter 上报服务器前的过滤器，可以自行设计过滤规则从而控制是否上报页面。
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportToServer(val filter: KClass<out HyActionReportFilter> = HyActionReportFilter.NoFilter::class, val hyAction: KClass<*>)
