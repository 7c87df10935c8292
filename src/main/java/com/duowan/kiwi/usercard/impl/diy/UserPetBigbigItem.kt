/*
 * Describes one downloadable user-pet card resource for the shared resource downloader: the pet
 * id, converted to Int, is the item id, the URL is the source, and the target folder depends on
 * whether the debug directory is enabled.
 */
package com.duowan.kiwi.usercard.impl.diy

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

class UserPetBigbigItem(petId: Long, url: String) : ResDownloadItem(petId.toInt(), url, ResDownloadItem.PropType.BASIC, dirName) {

    override fun resType(): ResType {
        return ResType.Privilege
    }

    override fun getPriority(): Int {
        return 258
    }

    companion object {

        const val DEBUG_DIR_NAME = "/userpet/card"
        const val RELEASE_DIR_NAME = "/.userpet/card"

        /**
         * Chosen when the constructor runs; the release path starts with a dot, which marks a
         * hidden folder by convention.
         */
        private val dirName: String
            get() = if (ResDownloadItem.enableDebugDir()) debugDirName else releaseDirName

        private val debugDirName: String
            get() = DEBUG_DIR_NAME

        private val releaseDirName: String
            get() = RELEASE_DIR_NAME
    }
}
