/*
 * Single-method loader that displays an image URL, possibly null, in a HuyaImageView.
 */
package com.dallevex.huyaui.helper

import com.dallevex.huyaui.widget.HuyaImageView

fun interface ISimpleImageLoader {

    fun displayImage(url: String?, imageView: HuyaImageView)

}
