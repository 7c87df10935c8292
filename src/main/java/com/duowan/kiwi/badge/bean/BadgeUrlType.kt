/*
 * Two URL kinds; BadgeEntity.urlType always reports StaticImageUrl.
 */
package com.duowan.kiwi.badge.bean

enum class BadgeUrlType {
    StaticImageUrl,
    WebpImageUrl
}
