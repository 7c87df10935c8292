/*
 * Bottom auto-play data for a mini app: a red-dot flag and an icon drawable.
 */
package com.duowan.kiwi.fm.view.bottom

import android.graphics.drawable.Drawable

class FmBottomAutoMiniAppData : FmBottomAutoData() {
    var mMiniAppRedPointShow = false
    var drawable: Drawable? = null
}
