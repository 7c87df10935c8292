/*
 * Single callback that asks the implementer to restart the old beauty.
 */
package com.duowan.live.beauty.newui.api

interface IRestartOldBeauty {
    fun restartOldBeauty()
}
