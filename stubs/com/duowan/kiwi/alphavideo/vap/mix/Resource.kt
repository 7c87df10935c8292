// Stand-in for the VAP alpha video engine, which is not rebuilt here: one mixed-in resource.
package com.duowan.kiwi.alphavideo.vap.mix

import android.graphics.Bitmap

class Resource {
    var bitmap: Bitmap? = null
    var tag: String = ""
    var type: Src.SrcType = Src.SrcType.IMG
    var loadType: Src.LoadType = Src.LoadType.LOCAL
}
