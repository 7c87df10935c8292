package com.duowan.kiwi.base.homepage.api

/**
 * None is the value for no tab selected; MockHomePage always reports it.
 */
enum class HomeTab {
    None,
    Homepage, // 首页
    Entertainment, // 娱乐
    Subscribe, // 关注
    Discovery, // 发现
    Mine, // 我的
    Welfare, // 福利
}
