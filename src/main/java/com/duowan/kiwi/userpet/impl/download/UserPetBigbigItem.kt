/*
 * Describes one pet's card resource for the resource downloader. It has privilege type, priority
 * 258 and no unzipping, and it is stored under a debug or release folder name.
 */
package com.duowan.kiwi.userpet.impl.download

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

/**
 * petId is narrowed with toInt, so ids beyond the Int range wrap around.
 */
class UserPetBigbigItem (
    petId: Long,
    url: String? = ""
) : ResDownloadItem(petId.toInt(), url, PropType.BASIC, getDirName()) {

    override fun resType(): ResType {
        return ResType.Privilege
    }

    override fun getPriority(): Int {
        return 258
    }

    override fun isRequireZip(): Boolean {
        return false
    }

    companion object {

        const val DEBUG_DIR_NAME = "/userpet/card"
        const val RELEASE_DIR_NAME = "/.userpet/card"

        /**
         * Both names begin with a separator so they can be appended directly to the files
         * directory path.
         */
        fun getDirName(): String? {
            return if (enableDebugDir()) getDebugDirName() else getReleaseDirName()
        }

        private fun getDebugDirName(): String {
            return DEBUG_DIR_NAME
        }

        private fun getReleaseDirName(): String {
            return RELEASE_DIR_NAME
        }
    }
}
