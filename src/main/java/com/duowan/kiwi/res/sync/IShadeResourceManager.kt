/*
 * Declares lookup of a shade resource, which downloads a missing resource unless told not to.
 */
package com.duowan.kiwi.res.sync

import com.duowan.kiwi.res.sync.entity.ShadeItem

interface IShadeResourceManager {

    fun shadeItem(shadeType: ShadeType, shadeSourceId: Long, downloadIfNotExist: Boolean = true): ShadeItem?

}
