// Stand-in for the VAP alpha video engine, which is not rebuilt here: holds the source the player was given.
package com.duowan.kiwi.alphavideo.vap

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import java.io.File
import java.io.FileNotFoundException

class FileContainer {
    private var assetFd: AssetFileDescriptor? = null

    constructor(assetManager: AssetManager, assetsPath: String) {
        assetFd = assetManager.openFd(assetsPath)
    }

    constructor(file: File) {
        if (!file.isFile) throw FileNotFoundException(file.path)
    }

    fun close() {
        assetFd?.close()
        assetFd = null
    }
}
