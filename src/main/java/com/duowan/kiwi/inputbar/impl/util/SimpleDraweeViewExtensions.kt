/*
 * Wraps image loading for Fresco drawee views: one helper hands a URL to the shared ImageLoader,
 * one turns a file path into a URI string, and two wrap a Bitmap in a BitmapDrawable bounded to
 * its own intrinsic size.
 */
package com.duowan.kiwi.inputbar.impl.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File

fun SimpleDraweeView.display(url: String?) {
    ImageLoader.getInstance().displayImage(url, this)
}

/**
 * A null path returns null instead of building a File.
 */
fun String?.getUriForFile(): String? {
    this ?: return null
    return UriUtil.getUriForFile(File(this)).toString()
}

/**
 * Returns null when the view has no hierarchy and Unit once the placeholder is set, so callers can
 * tell the two cases apart.
 */
fun SimpleDraweeView.placeHolder(bitmap: Bitmap): Unit? {
    val hierarchy = hierarchy ?: return null
    hierarchy.setPlaceholderImage(BitmapDrawable(BaseApp.gContext.resources, bitmap).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    })
    return Unit
}

fun Bitmap.toDrawableWithBound(): BitmapDrawable {
    return BitmapDrawable(BaseApp.gContext.resources, this).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}
