/*
 * Declares start and stop hooks plus lookups of an activity effect or its path by resource id.
 */
package com.duowan.kiwi.noble.api

import com.duowan.kiwi.noble.api.entity.ActivityEffectItem

interface IActivityEffectDownloadModule {

    fun onStart()

    fun onStop()

    fun getActivityEffectById(resourceId: Int): ActivityEffectItem?

    fun getActivityEffectPath(resourceId: Int): String?
}
