/*
 * Shared keys for the dynamic config and A/B tests of immersion ads, plus the two card style group
 * values.
 */
package com.duowan.kiwi.immersead.impl

const val HY_IMMERSION_LIST_AD_BOTTOM_CARD_STYLE = "hy_immersion_ad_bottom_card_style"

const val HY_DYNAMIC_AD_CLICK_AB_TEST = "hy_dynamic_ad_click_ab_test"

const val CARD_STYLE_CONTROL_GROUP = 0

const val CARD_STYLE_EXPERIMENTAL_GROUP = 1

const val HY_IMMERSION_AD_VIDEO_CARD_DISPLAY = "HYImmersionAdVideoCardDisplay"
