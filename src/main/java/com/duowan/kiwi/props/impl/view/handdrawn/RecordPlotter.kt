/*
 * Default icon size and spacing, converted from density units to pixels through DensityUtil.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import app.core.DensityUtil

val DEFAULT_ITEM_SIZE = DensityUtil.dimen2px(40.0).toFloat()
val DEFAULT_ITEM_SPACE = DensityUtil.dimen2px(26.0).toFloat()
