/*
 * Describes a downloadable package for a prop shown on the wall, built from a PropOnWallItem's URL
 * with id 0. Once the resinfo module has unzipped the package, the getters resolve fixed file
 * names inside it: one background for each orientation and one button for master or guest.
 */
package com.duowan.kiwi.res.sync.entity.download

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import app.core.ServiceCenter2
import java.io.File

class PropOnWallDownloadItem(item: PropOnWallItem) : ResDownloadItem(
        0, item.resUrl, ResDownloadItem.PropType.BASIC, getCacheDir()) {

    companion object {
        const val BTN_MASTER = "btn1.webp"
        const val BTN_GUEST = "btn2.webp"

        const val BG_PORTRAIT = "bg1.webp"
        const val BG_LANDSCAPE = "bg2.webp"

        const val ON_WALL_RES_DEBUG_DIR = "/propsOnWall"
        const val ON_WALL_RES_RELEASE_DIR = "/.propsOnWall"

        /**
         * The debug directory has no leading dot, so it is not hidden on the file system, unlike
         * the release one.
         */
        private fun getCacheDir() =
                if (ResDownloadItem.enableDebugDir()) ON_WALL_RES_DEBUG_DIR else ON_WALL_RES_RELEASE_DIR
    }

    override fun resType(): ResType {
        return ResType.Default
    }

    fun getOnWallBg(isPortrait: Boolean): File {
        return ServiceCenter2.getService(IResinfoModule::class.java)
                .getResItemUnzipFileChild(this, if (isPortrait) BG_PORTRAIT else BG_LANDSCAPE)
    }

    fun getOnWallBtn(isMaster: Boolean): File {
        return ServiceCenter2.getService(IResinfoModule::class.java)
                .getResItemUnzipFileChild(this, if (isMaster) BTN_MASTER else BTN_GUEST)
    }
}
