/*
 * Loads an image URL into a drawee view, clearing its controller for a null or empty URL so no
 * earlier image stays visible.
 */
package com.duowan.kiwi.poke.impl.ktx

import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP

fun SimpleDraweeView.displayImage(avatarPendantUrl: String?) {
    if (FP.empty(avatarPendantUrl)) {
        controller = null
    } else {
        ImageLoader.getInstance().displayImage(avatarPendantUrl, this)
    }
}
