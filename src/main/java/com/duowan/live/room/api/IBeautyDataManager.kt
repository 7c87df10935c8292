/*
 * Interface to load the function entry list, update the channel, and close the beauty dialog.
 */
package com.duowan.live.room.api

interface IBeautyDataManager {
    fun getFunctionEntryList()
    fun updateChannel(gameId : Int, templateId : Int)
    fun dismissBeautyDialog()
}
