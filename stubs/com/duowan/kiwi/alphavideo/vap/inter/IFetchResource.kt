// Stand-in for the VAP alpha video engine, which is not rebuilt here: supplies the images and texts mixed into a video.
package com.duowan.kiwi.alphavideo.vap.inter

import android.graphics.Bitmap
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
    fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit)
    fun releaseResource(resources: List<Resource>)
}
