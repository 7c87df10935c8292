/*
 * Tells an ordinary invite apart from one started on a personal page.
 */
package com.duowan.kiwi.heartroom.api.entity

enum class InviteScene {

    /**
     * 正常的邀请
     */
    Normal,

    /**
     * 个人页面点击按钮邀请
     */
    PersonalPage
}
