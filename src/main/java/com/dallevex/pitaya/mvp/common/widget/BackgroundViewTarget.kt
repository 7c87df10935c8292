/*
 * A Glide target that shows the loaded, error or placeholder drawable as the view's background
 * instead of as image content. The transition argument is not used, so the resource is set with no
 * animation.
 */
package com.dallevex.pitaya.mvp.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 背景 View Target
 */
internal open class BackgroundViewTarget(view: View) : CustomViewTarget<View, Drawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.background = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
