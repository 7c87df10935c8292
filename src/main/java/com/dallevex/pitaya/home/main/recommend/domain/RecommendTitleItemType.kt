/*
 * Lists the two styles a recommend title item can take.
 */
package com.dallevex.pitaya.home.main.recommend.domain

enum class RecommendTitleItemType{
    NORMAL_TITLE,
    REFRESH_TITLE
}
